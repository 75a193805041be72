package com.soltefen.task.mvp.model.stats;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The result of one submitted answer: the coins it earned and the id of the server's answer record,
 * which a reward video for this answer names.
 */
public class AnswerResult implements Serializable {
    private int reward;
    @SerializedName("a_id")
    private String answerId;

    public int getReward() {
        return reward;
    }

    public String getAnswerId() {
        return answerId;
    }
}
