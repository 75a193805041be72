/*
 * Turns each quiz and advert request into a call on AnswerApi, obtained anew from the repository
 * manager per request. Methods that act for the user read the token from the "share_data" store at
 * call time, so a token saved after the model was made is still sent. The list, answer and
 * advert-check requests go without it.
 */
package com.soltefen.task.mvp.model;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.model.answer.AnswerApi;
import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.Question;
import com.soltefen.task.mvp.model.stats.UserStats;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;

/**
 * The quiz and advert requests, over AnswerApi. Requests that name the user send the stored token.
 */
public class TaskModel implements IModel {
    private final IRepositoryManager repositoryManager;

    @Inject
    public TaskModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    private AnswerApi api() {
        // The repository manager supplies the Retrofit service for AnswerApi; the model keeps no
        // copy of it.
        return repositoryManager.obtainRetrofitService(AnswerApi.class);
    }

    private static String token() {
        return SPUtils.getInstance("share_data").getString("token");
    }

    public Observable<BaseResponse<List<Question>>> getAnswerList() {
        return api().fetchAnswerList();
    }

    public Observable<BaseResponse<UserStats>> getUserStats() {
        return api().fetchAnswerInfo(token());
    }

    public Observable<BaseResponse<AnswerResult>> startAnswer(long id, String answer) {
        return api().startAnswer(id, answer);
    }

    /** Whether an advert may be watched now on this channel ("home" or "answer"). */
    public Observable<BaseResponse> loadAnswerInfo(String channel) {
        // Goes to the same AnswerApi request as checkAdvertInfo; only the argument's name differs.
        return api().checkAdvertInfo(channel);
    }

    public Observable<BaseResponse<Integer>> setAdvertReward(String channel, int clicked, String advertMoney, String transId, String answerId, String remark) {
        return api().setAdvertReward(token(), channel, clicked, advertMoney, transId, answerId, remark);
    }

    public Observable<BaseResponse> checkAdvertInfo(String remark) {
        return api().checkAdvertInfo(remark);
    }

    public Observable<BaseResponse> createAdvert(String answerId, String requestId, String platformName, String ritId, String ecpm, int biddingType) {
        // The token comes first, ahead of the advert details the caller supplies.
        return api().createAdvert(token(), answerId, requestId, platformName, ritId, ecpm, biddingType);
    }
}
