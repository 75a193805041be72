/*
 * Declares the Retrofit endpoints for the quiz and advert-reward features. Each method maps to one
 * server path and returns an RxJava Observable wrapping a BaseResponse, so nothing is sent until a
 * caller subscribes. GET calls put their arguments in the query string. The FormUrlEncoded POST
 * calls send each @Field as a form field under the exact key shown, so those keys must match what
 * the server expects character for character.
 */
package com.soltefen.task.mvp.model.answer;

import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.Question;
import com.soltefen.task.mvp.model.stats.UserStats;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AnswerApi {
    // 题目列表
    @GET("auction/answer/lists")
    Observable<BaseResponse<List<Question>>> fetchAnswerList();

    // 提交答案
    @FormUrlEncoded
    @POST("auction/answercore/start_ans")
    Observable<BaseResponse<AnswerResult>> startAnswer(@Field("ans_id") long ans_id, @Field("ans_correct") String ans_correct);

    // 用户统计信息
    @GET("auction/answer/ans_info")
    Observable<BaseResponse<UserStats>> fetchAnswerInfo(@Query("dev_token") String devToken);

    /**
     * Sends seven form fields, with the token argument travelling under the key data, and expects
     * an Integer result in the response body.
     */
    @FormUrlEncoded
    @POST("auction/advert/set_reward")
    Observable<BaseResponse<Integer>> setAdvertReward(@Field("data") String token, @Field("channels") String channel, @Field("is_mode") int mode,
                                                          @Field("advert_money") String advertMoney, @Field("trans_id") String transId, @Field("a_id") String answerId, @Field("remark") String remark);


    // 广告数据上报
    @FormUrlEncoded
    @POST("auction/advert/create_advert")
    Observable<BaseResponse> createAdvert(@Field("data") String data, @Field("a_id") String answerId, @Field("Requestld") String requestId,
                                          @Field("AdNetworkPlatformName") String platformName, @Field("AdNetworkRitld") String ritId, @Field("ecpm") String ecpm, @Field("ReqBiddingType") int biddingType);

    // 校验广告信息
    @GET("auction/advert/check_info")
    Observable<BaseResponse> checkAdvertInfo(@Query("channels") String channels);

    // ecpm上传
    @FormUrlEncoded
    @POST("auction/callback/ecpm_ffqq")
    Observable<BaseResponse> ecpmCallback(@Field("data") String data);
}
