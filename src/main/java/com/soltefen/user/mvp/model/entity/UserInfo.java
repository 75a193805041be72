/*
 * Carries the "my" page's data as the server sends it; nothing here changes after parsing, since
 * only getters are exposed.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * The signed-in user as the "my" page shows it.
 */
public class UserInfo implements Serializable {
    private String nickname;
    private String level;
    private String avatar;
    /**
     * Both balances are whole ints, like the ones in BalanceInfo.
     */
    private int balance;
    private int redpacketBalance;
    private int guessedQty;
    private int guessedReward;
    private String inviteCode;
    /**
     * The field and its getter both keep the spelling myOperatpr; code elsewhere calls
     * getMyOperatpr by that name.
     */
    private String myOperatpr;
    private String myInviter;
    /**
     * payPasswordStatus and withdrawalStatus are plain ints whose meanings this class does not
     * define; the code that reads them decides.
     */
    private int payPasswordStatus;
    private int withdrawalStatus;
    private String qqGroup;
    private String phoneNumber;

    public String getNickname() {
        return nickname;
    }

    public String getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBalance() {
        return balance;
    }

    public int getRedpacketBalance() {
        return redpacketBalance;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public int getGuessedReward() {
        return guessedReward;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMyOperatpr() {
        return myOperatpr;
    }

    public String getMyInviter() {
        return myInviter;
    }

    public int getPayPasswordStatus() {
        return payPasswordStatus;
    }

    public int getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
