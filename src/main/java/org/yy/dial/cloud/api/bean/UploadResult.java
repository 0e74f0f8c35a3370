/*
 * Plain data holder: two public fields, with no methods and no checks.
 */
package org.yy.dial.cloud.api.bean;

import org.yy.dial.bean.Collection;

import java.util.List;

/**
 * 上传任务的结果：已保存到云端的任务和云端的更新时间
 */
public class UploadResult {
    public List<Collection> list;
    public long lastUpdate;
}
