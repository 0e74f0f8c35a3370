/*
 * Plain holder for an ad source, an app id and three ad slot ids.
 */
package org.yy.dial.ad.api.bean;

public class AdConfig {
    public String adSource;
    // AppId
    public String appId;
    // 开屏广告
    public String splashAdId;
    // 退出对话框模板广告
    public String quitDialogExpressAdId;
    // 更多设置页模板广告
    public String moreSettingExpressAdId;
}
