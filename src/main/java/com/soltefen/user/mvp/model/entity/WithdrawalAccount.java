/*
 * Describes one saved withdrawal account. Its id is what withdraw, submitRealName and
 * deleteWithdrawalAccount send as account_id.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * An account a withdrawal is paid to (WECHAT, ALIPAY or BANK).
 */
public class WithdrawalAccount implements Serializable {
    private long id;
    /**
     * The account kind as a string; bankName applies to bank accounts.
     */
    private String type;
    private String realName;
    private String account;
    private String bankName;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getRealName() {
        return realName;
    }

    public String getAccount() {
        return account;
    }

    public String getBankName() {
        return bankName;
    }
}
