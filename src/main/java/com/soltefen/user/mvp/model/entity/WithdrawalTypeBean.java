package com.soltefen.user.mvp.model.entity;

/**
 * A balance type that can be withdrawn or transferred: its server code and its title.
 */
public class WithdrawalTypeBean {
    private final String type;
    private final String title;

    public WithdrawalTypeBean(String type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** The picker shows this. */
    @Override
    public String toString() {
        return title;
    }
}
