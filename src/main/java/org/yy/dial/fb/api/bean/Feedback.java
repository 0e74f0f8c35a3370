package org.yy.dial.fb.api.bean;

/**
 * 反馈内容，交给 FeedbackApi 提交
 */
public class Feedback {
}
