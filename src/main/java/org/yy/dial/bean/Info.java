/*
 * toString gives title, a full-width colon and value, or the value alone when title is null or
 * empty.
 */
package org.yy.dial.bean;

import android.text.TextUtils;

/**
 * 客户的一条自定义信息
 */
public class Info {
    public String title;
    public String value;

    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    @Override
    public String toString() {
        return hasTitle() ? title + "：" + value : value;
    }
}
