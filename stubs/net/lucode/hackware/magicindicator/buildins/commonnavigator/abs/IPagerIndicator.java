/*
 * Stand-in for MagicIndicator's IPagerIndicator (not served by any registry): the type of the
 * view drawn behind the titles; the app gives none.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Empty here, while the library's indicator interface receives the pager's scroll and selection
 * calls.
 */
public interface IPagerIndicator {
}
