/*
 * Holds one line of the balance history as the server sends it: a title, a whole-number amount and
 * a time string.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * One change of the coin balance.
 */
public class BalanceRecord implements Serializable {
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
