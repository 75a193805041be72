/*
 * Holds the user statistics that Gson reads from the server's JSON; a UserStats is what
 * TaskPresenter.loadStats hands to showBalance. It is a plain bean with one getter and setter per
 * field and no logic of its own.
 */
package com.soltefen.task.mvp.model.stats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so an instance can go through Java serialization. Every field is a primitive, so a
 * JSON key missing from the response leaves that field at 0.
 */
public class UserStats implements Serializable {
    /**
     * Java field names differ from the JSON keys and Gson matches only the SerializedName value.
     * Fields can be renamed freely, but changing a key breaks parsing of that value.
     */
    @SerializedName("balance")
    private int coinBalance;
    @SerializedName("red_com")
    private int redpacketBalance;
    @SerializedName("advert_num")
    private int advertQty;
    @SerializedName("today_advert_num")
    private int todayAdvertQty;
    @SerializedName("answer_num")
    private int answerQty;
    @SerializedName("today_answer_num")
    private int todayAnswerQty;
    /**
     * The key and the field name differ here: cumulative fills guessedQty, and continuity below
     * fills keepGuessRightQty.
     */
    @SerializedName("cumulative")
    private int guessedQty;
    @SerializedName("guess_right")
    private int guessRightQty;
    @SerializedName("continuity")
    private int keepGuessRightQty;
    /**
     * The only non-integer field; the code applies no range check or scaling to the value Gson
     * reads.
     */
    @SerializedName("accuracy")
    private float guessAccuracy;

    public int getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(int coinBalance) {
        this.coinBalance = coinBalance;
    }

    public int getRedpacketBalance() {
        return redpacketBalance;
    }

    public void setRedpacketBalance(int redpacketBalance) {
        this.redpacketBalance = redpacketBalance;
    }

    public int getAdvertQty() {
        return advertQty;
    }

    public void setAdvertQty(int advertQty) {
        this.advertQty = advertQty;
    }

    public int getTodayAdvertQty() {
        return todayAdvertQty;
    }

    public void setTodayAdvertQty(int todayAdvertQty) {
        this.todayAdvertQty = todayAdvertQty;
    }

    public int getAnswerQty() {
        return answerQty;
    }

    public void setAnswerQty(int answerQty) {
        this.answerQty = answerQty;
    }

    public int getTodayAnswerQty() {
        return todayAnswerQty;
    }

    public void setTodayAnswerQty(int todayAnswerQty) {
        this.todayAnswerQty = todayAnswerQty;
    }

    public int getGuessedQty() {
        return guessedQty;
    }

    public void setGuessedQty(int guessedQty) {
        this.guessedQty = guessedQty;
    }

    public int getGuessRightQty() {
        return guessRightQty;
    }

    public void setGuessRightQty(int guessRightQty) {
        this.guessRightQty = guessRightQty;
    }

    public int getKeepGuessRightQty() {
        return keepGuessRightQty;
    }

    public void setKeepGuessRightQty(int keepGuessRightQty) {
        this.keepGuessRightQty = keepGuessRightQty;
    }

    public float getGuessAccuracy() {
        return guessAccuracy;
    }

    public void setGuessAccuracy(float guessAccuracy) {
        this.guessAccuracy = guessAccuracy;
    }
}
