/*
 * Holds one row of the withdrawal history: a title, the money as a float, and a status and a time
 * as strings.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * One withdrawal.
 */
public class WithdrawalRecordItem implements Serializable {
    private String title;
    private float money;
    private String status;
    private String time;

    public String getTitle() {
        return title;
    }

    public float getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
