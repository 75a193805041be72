/*
 * Holds the outcome of one reward video as a plain bean. The ad side fills it through setters, and
 * readers take the amount, transaction id, error code and remark through the four getters.
 * toString prints every field in one line.
 */
package me.jessyan.armscomponent.commonservice.ads.model;

import java.io.Serializable;

/**
 * What a reward video pays: handed back in an Intent extra, so it is Serializable.
 */
public class RewardResult implements Serializable {
    /**
     * An int, so this reads 0 until setAdPlatformType is called; rewardVerify likewise reads false
     * and each string reads null.
     */
    private int adPlatformType;
    private boolean rewardVerify;
    private String rewardName;
    private String rewardAmount;
    private String transId;
    private String errorCode;
    private String errorMsg;
    private String remark;

    public void setAdPlatformType(int adPlatformType) {
        this.adPlatformType = adPlatformType;
    }

    public void setRewardVerify(boolean rewardVerify) {
        this.rewardVerify = rewardVerify;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Each string is quoted and concatenated as it is, so an unset one prints as the text
        // null; for example, a missing transId gives transId='null'.
        return "RewardResult{adPlatformType=" + adPlatformType + ", rewardVerify=" + rewardVerify
                + ", rewardName='" + rewardName + "', rewardAmount='" + rewardAmount + "', transId='" + transId
                + "', errorCode='" + errorCode + "', errorMsg='" + errorMsg + "', remark='" + remark + "'}";
    }
}
