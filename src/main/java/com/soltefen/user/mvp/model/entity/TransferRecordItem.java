/*
 * Holds one row of the transfer history as the server sends it: a title, a whole-number amount and
 * a time string.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * One transfer, in or out.
 */
public class TransferRecordItem implements Serializable {
    private String title;
    private int amount;
    private String time;

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }
}
