/*
 * A plain data holder for an account, with display fields, membership flags and the linked cloud
 * record, all read directly through public fields.
 */
package org.yy.dial.login.api.bean;

import org.yy.dial.cloud.api.bean.Cloud;

public class User {
    public String nickname;
    public String avatar;
    // 会员已过期
    public boolean expire;
    // 永久会员
    public boolean forever;
    // UTC 时间，yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
    public String expire_time;
    // 未开通云端时为 null
    public Cloud cloud;
}
