/*
 * Holds one row of the subordinate list, used for both the invited-users type and the whole-team
 * type: nickname, phone number and time.
 */
package com.soltefen.user.mvp.model.entity;

import java.io.Serializable;

/**
 * A user this user invited.
 */
public class SubordinateListItem implements Serializable {
    private String nickname;
    private String phoneNumber;
    private String time;

    public String getNickname() {
        return nickname;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTime() {
        return time;
    }
}
