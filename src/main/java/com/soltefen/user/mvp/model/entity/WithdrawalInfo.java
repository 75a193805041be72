/*
 * Holds what the server reports for one balance type's withdrawal: balance, amount, real money,
 * ratio, status flags and the saved accounts.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * What a withdrawal of one balance type would pay, with the user's withdrawal accounts.
 */
public class WithdrawalInfo implements Serializable {
    private int balance;
    private int withMoney;
    /**
     * realMoney is a float while balance and withMoney are ints, so the amount paid out can carry
     * a fraction.
     */
    private float realMoney;
    private String subscriptionRatio;
    private int withStatus;
    private String remark;
    /**
     * The three per-channel status ints are kept as sent; their meanings are not defined here.
     */
    private int withWeChatStatus;
    private int withAlipayStatus;
    private int withBankCardStatus;
    private java.util.List<WithdrawalAccount> withdrawalAccountList;

    public int getBalance() {
        return balance;
    }

    public int getWithMoney() {
        return withMoney;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public String getSubscriptionRatio() {
        return subscriptionRatio;
    }

    public int getWithStatus() {
        return withStatus;
    }

    public String getRemark() {
        return remark;
    }

    public int getWithWeChatStatus() {
        return withWeChatStatus;
    }

    public int getWithAlipayStatus() {
        return withAlipayStatus;
    }

    public int getWithBankCardStatus() {
        return withBankCardStatus;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public java.util.List<WithdrawalAccount> getWithdrawalAccountList() {
        return withdrawalAccountList;
    }
}
