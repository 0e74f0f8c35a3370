/*
 * Holds one dial prefix as a public string, with no checks.
 */
package org.yy.dial.bean;

/**
 * 拨号前缀，由 DialConfig 保存
 */
public class Prefix {
    public String number;
}
