package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * The server's envelope: status 1 is success, msg a message to show, result the payload.
 */
public class BaseResponse<T> implements Serializable {
    private int status;
    private String msg;
    private T result;

    public boolean isSuccess() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
