/*
 * resultOk treats a null response, or any status other than 200, as failure, so callers can test
 * it before reading data.
 */
package org.yy.dial.base.api;

/**
 * The cloud's answer: a status code (200 is success), a message to show, and the data.
 */
public class BaseResponse<T> {
    public int status;
    public String message;
    public T data;

    public static boolean resultOk(BaseResponse<?> response) {
        return response != null && response.status == 200;
    }
}
