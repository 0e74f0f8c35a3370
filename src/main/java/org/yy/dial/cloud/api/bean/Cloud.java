package org.yy.dial.cloud.api.bean;

/**
 * 用户开通的云端服务，未开通时 User.cloud 为 null
 */
public class Cloud {
}
