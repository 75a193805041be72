/*
 * Holds the two balances the transfer page shows, as whole ints parsed from the server's answer.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * The user's coin and red-packet balances.
 */
public class BalanceInfo implements Serializable {
    private int coinBalance;
    private int redpacketBalance;

    public int getCoinBalance() {
        return coinBalance;
    }

    public int getRedpacketBalance() {
        return redpacketBalance;
    }
}
