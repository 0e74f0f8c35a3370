package org.yy.dial.buy.api.bean;

/**
 * Posted when a purchase ends.
 */
public class BuyResult {
}
