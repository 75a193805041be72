/*
 * Declares the Retrofit endpoints behind the user part as RxJava observables, each answer wrapped
 * in BaseResponse. GET calls pass their arguments as query parameters, form POSTs send them as
 * url-encoded fields, and the image upload goes as a single multipart part. Presenters reach an
 * instance through UserModel.api() and subscribe to these calls. The paged list endpoints take a
 * page number that RecordListPresenter counts from 1.
 */
package com.soltefen.user.mvp.model.api;

import com.soltefen.user.mvp.model.entity.BalanceInfo;
import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.model.entity.SubordinateListItem;
import com.soltefen.user.mvp.model.entity.TransferRecordItem;
import com.soltefen.user.mvp.model.entity.UserInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The user part's requests; the user is the one whose token the request carries.
 */
public interface UserApi {
    @GET("user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * type is a balance type's code as a string; AccountWithdrawalPresenter keeps it so it can
     * load the same info again.
     */
    @GET("user/withdrawal_info")
    Observable<BaseResponse<WithdrawalInfo>> getWithdrawalInfo(@Query("type") String type);

    /** Status 2: the server wants the account holder's real name first. */
    @FormUrlEncoded
    @POST("user/withdraw")
    Observable<BaseResponse> withdraw(@Field("account_id") long accountId, @Field("amount") int amount,
                                      @Field("pay_password") String payPassword, @Field("type") String type);

    /**
     * Answers the real-name request that a withdrawal's status 2 brings; account_id names the
     * account being paid to.
     */
    @FormUrlEncoded
    @POST("user/real_name")
    Observable<BaseResponse> submitRealName(@Field("account_id") long accountId, @Field("name") String name, @Field("card_num") String cardNum);

    /**
     * Removes one saved withdrawal account by the id it carries in WithdrawalAccount.
     */
    @FormUrlEncoded
    @POST("user/delete_account")
    Observable<BaseResponse> deleteWithdrawalAccount(@Field("account_id") long accountId);

    /** @return the uploaded image's URL */
    @Multipart
    @POST("user/upload")
    Observable<BaseResponse<String>> uploadImage(@Part MultipartBody.Part file);

    /**
     * qr_code takes the URL that an earlier uploadImage call returned; any field passed as null is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("user/add_account")
    Observable<BaseResponse> addWithdrawalMode(@Field("type") String type, @Field("real_name") String realName, @Field("account") String account,
                                               @Field("bank_name") String bankName, @Field("open_bank") String openBank,
                                               @Field("qr_code") String qrCode, @Field("pay_password") String payPassword);

    /**
     * Gives the coin and red-packet balances together in one object.
     */
    @GET("user/balance")
    Observable<BaseResponse<BalanceInfo>> getBalance();

    /**
     * Asks the server to send a verify code for the person named by this phone and name; transfer
     * then sends that code back.
     */
    @FormUrlEncoded
    @POST("user/send_code")
    Observable<BaseResponse> sendVerifyCode(@Field("phone") String phone, @Field("name") String name);

    /**
     * amount is a whole int; asset_type is a balance type's code and code is the verify code sent
     * before.
     */
    @FormUrlEncoded
    @POST("user/transfer")
    Observable<BaseResponse> transfer(@Field("asset_type") String assetType, @Field("amount") int amount, @Field("phone") String phone,
                                      @Field("name") String name, @Field("code") String code, @Field("pay_password") String payPassword);

    /**
     * One page of coin balance changes.
     */
    @GET("user/balance_records")
    Observable<BaseResponse<List<BalanceRecord>>> getBalanceRecords(@Query("page") int page);

    /**
     * One page of past withdrawals.
     */
    @GET("user/withdrawal_records")
    Observable<BaseResponse<List<WithdrawalRecordItem>>> getWithdrawalRecords(@Query("page") int page);

    /**
     * One page of past transfers.
     */
    @GET("user/transfer_records")
    Observable<BaseResponse<List<TransferRecordItem>>> getTransferRecords(@Query("page") int page);

    /** type 0: the users this user invited; 1: their whole team. */
    @GET("user/subordinates")
    Observable<BaseResponse<List<SubordinateListItem>>> getSubordinates(@Query("type") int type, @Query("page") int page);

    /** type: total, team or manage commission. */
    @GET("user/reward_records")
    Observable<BaseResponse<List<BalanceRecord>>> getRewardRecords(@Query("type") String type, @Query("page") int page);

    /** kind: "login" or "pay". */
    @FormUrlEncoded
    @POST("user/change_password")
    Observable<BaseResponse> changePassword(@Field("kind") String kind, @Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * Sends an invite code to set the user's operator.
     */
    @FormUrlEncoded
    @POST("user/set_operator")
    Observable<BaseResponse> setOperator(@Field("invite_code") String inviteCode);

    /**
     * Returns a plain list of strings; what each string holds is left to the caller.
     */
    @GET("user/more_apps")
    Observable<BaseResponse<List<String>>> getMoreApps();
}
