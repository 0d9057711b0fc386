package com.bralavo.wbekyc.api;

import com.bralavo.wbekyc.models.CardHolderFamilyInfoRequest;
import com.bralavo.wbekyc.models.MemberStatusUpdateReqModel;
import com.bralavo.wbekyc.models.RationAuthenticateUserOtpRequest;
import com.bralavo.wbekyc.models.RationAuthentication.RationAuthenticateUserRequest;
import com.bralavo.wbekyc.models.RationAuthentication.RationVerifyOtpRequest;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyRequest;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationCardHolderLoginResponse;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationCardHolderLoginResquest;
import com.bralavo.wbekyc.models.RequestOtpModel;
import com.bralavo.wbekyc.models.SaleRegisterResponseModel;
import com.bralavo.wbekyc.models.SeedingRequestModel;
import com.bralavo.wbekyc.models.StockHeaderPs;
import com.bralavo.wbekyc.models.StockSummaryReportModel;
import com.bralavo.wbekyc.models.VerifyOtpRequestModel;
import com.bralavo.wbekyc.models.postTransaction.PostTransactionRequest;
import com.bralavo.wbekyc.models.postTransaction.PostTransactionResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service for the seeding server
 */
public interface  WbAuaSeedAccess {

  /**
   * Retrofit Web Service call for logging in
   * @param agentId  agent id
   * @param password    password
   * @param latitude    latitude
   * @param longitude   longitude
   * @param deviceDateTime device date time
   * @param imei     device id sent as macId
   * @param duareSarkarId duare sarkar agent id
   * @return  Call<ResponseBody>
   */
  @FormUrlEncoded
  @POST("/api/AppLogin")
  Call<ResponseBody> appLogin(@Field("agentId") String agentId,
                              @Field("password") String password,
                              @Field("latitude") String latitude,
                              @Field("longitude") String longitude,
                              @Field("deviceDateTime") String deviceDateTime,
                              @Field("macId") String imei,
                              @Field("duareSarkarAgentId") String duareSarkarId);

  /**
   * Retrofit Web Service call for the version details
   * @param appType app type
   * @param buildNumber build number
   * @return  Call<ResponseBody>
   */
  @GET("/api/GetVersionDetails")
  Call<ResponseBody> getVersionDetails(@Query("appType") String appType, @Query("buildNumber") String buildNumber);

  /**
   * Retrofit Web Service call for the pending cards
   * @param agentId  agent id
   * @param deviceDateTime    mac id
   * @param distCode    level
   * @param subDistCode   geography
   * @return  Call<ResponseBody>
   */
  @GET("/api/GetPendingCards")
  Call<ResponseBody> getPendingCards(@Query("agentId") String agentId,
                              @Query("macId") String deviceDateTime,
                              @Query("level") String distCode,
                              @Query("geography") String subDistCode);

    /**
     * Retrofit Web Service call for the pending cards with the pdf flag
     * @param agentId  agent id
     * @param deviceDateTime    mac id
     * @param distCode    level
     * @param subDistCode   geography
     * @param pdf_enable pdf flag
     * @return  Call<ResponseBody>
     */
    @GET("/api/GetPendingCards")
    Call<ResponseBody> getPendingCardsPdf(@Query("agentId") String agentId,
                                        @Query("macId") String deviceDateTime,
                                        @Query("level") String distCode,
                                        @Query("geography") String subDistCode,
                                        @Query("pdf") boolean pdf_enable);

  /**
   * Retrofit Web Service call for the agent summary
   * @param agentId  agent id
   * @param macId    mac id
   * @return  Call<ResponseBody>
   */
  @GET("/api/GetAgentSummary")
  Call<ResponseBody> getAgentSummary(@Query("agentId") String agentId,
                                     @Query("macId") String macId);


  /**
   * Retrofit Web Service call for the card holder family info
   * @param cardHolderFamilyInfoRequest  request body
   * @return  Call<ResponseBody>
   */
  @POST("/api/CardHolderFamilyInfo")
  Call<ResponseBody> getMemberDetails(@Body CardHolderFamilyInfoRequest cardHolderFamilyInfoRequest);

  /**
   * Retrofit Web Service call for verifying an otp
   * @param verifyOtpRequestModel  request body
   * @return  Call<ResponseBody>
   */
  @POST("/api/VerifyOtp")
  Call<ResponseBody> verifyOTP(@Body VerifyOtpRequestModel verifyOtpRequestModel);

  /**
   * Retrofit Web Service call for confirming an ekyc
   * @return  Call<ResponseBody>
   */
  @POST("/api/ConfirmEKYC")
  Call<ResponseBody> confirmEkyc(@Query("deviceTxnNo") String deviceTxnNo,
                                 @Query("status") String status,
                                 @Query("latitude") String latitude,
                                 @Query("longitude") String longitude,
                                 @Query("distCode") String distCode,
                                 @Query("macId") String macId,
                                 @Query("duareSarkarAgentId") String duareSarkarId,
                                 @Query("beneficiaryDuareSarkarId") String beneficiaryDuareSarkarId);

  /**
   * Retrofit Web Service call for a seeding request
   * @param postSeedingRequest  request body
   * @return  Call<ResponseBody>
   */
  @POST("/api/SeedingRequest")
  Call<ResponseBody> postSeedingRequest(@Body SeedingRequestModel postSeedingRequest);

    /**
     * Retrofit Web Service call for a mobile seeding request
     * @param postMobileSeedingRequest  request body
     * @return  Call<ResponseBody>
     */
    @POST("/api/MobileSeedingRequest")
    Call<ResponseBody> postMobileSeedingRequest(@Body SeedingRequestModel postMobileSeedingRequest);

   /**
     * Retrofit Web Service call for generating an otp
     * @param genOtpRequestModel  request body
     * @return  Call<ResponseBody>
     */
    @POST("/api/GenOtpRequest")
    Call<ResponseBody> genOtpRequest(@Body RequestOtpModel genOtpRequestModel);

   /**
     * Retrofit Web Service call for updating a member status
     * @param memberStatusUpdateReqModel  request body
     * @return  Call<ResponseBody>
     */
    @POST("/api/UpdateMemberStatus")
    Call<ResponseBody> postMemberStatus(@Body MemberStatusUpdateReqModel memberStatusUpdateReqModel);

  /** Retrofit Web Service call for update
   * @param deviceId device id
   * @param buildNumber current build number
   * @return  Call<ResponseBody>
   */
  @GET("/Downloads/applyPatch.json")
  Call<ResponseBody> getPatchUpdate(@Query("deviceId") String deviceId, @Query("buildNumber") String buildNumber);

    @Multipart
    @POST("/UploadLogFiles")
    Call<ResponseBody> uploadLog(
            @Part MultipartBody.Part logfile
    );

    @GET("/api/GetEkycOtp")
    Call<ResponseBody> getEkycOtp(@Query("aadhaarNumber") String aadhaarNumber,
                                  @Query("sessionId") String sessionId,
                                  @Query("otpType") String otpType,
                                  @Query("beneficiaryId") String beneficiaryId);

    @GET("/api/VerifyEkycOtp")
    Call<ResponseBody> verifyEkycOtp(@Query("aadhaarNumber") String aadhaarNumber,
                                     @Query("otp") String otp,
                                     @Query("txnId") String txnId,
                                     @Query("otpType") String otpType,
                                     @Query("beneficiaryId") String beneficiaryId,
                                     @Query("agentId") String agentId,
                                     @Query("deviceTxnId") String deviceTxnId,
                                     @Query("sessionId") String sessionId,
                                     @Query("source") String source);

    @POST("/api/RationCardHolderLogin")
    Call<RationCardHolderLoginResponse> rationCardHolderLogin(@Body RationCardHolderLoginResquest request);

    @GET("/api/GetDuareStockDetails")
    Call<ResponseBody> getDuareStockDetails(@Query("officeId") String officeId);

    @POST("/api/PostStockHeaderPs")
    Call<ResponseBody> postStockHeaderPs(@Body List<StockHeaderPs> stockHeaderPs);

    @POST("/api/RationCardSearchGetFamilyInfo")
    Call<ResponseBody> rationCardSearchGetFamilyInfo(@Body RationCardHolderFamilyRequest request);

    @GET("/api/GetLastBillDetails")
    Call<ResponseBody> getLastBillDetails(@Query("cardNo") String cardNo);

    @POST("/api/RationAuthenticateUser")
    Call<ResponseBody> rationAuthenticateUser(@Body RationAuthenticateUserRequest request);

    @POST("/api/RationAuthenticateUser")
    Call<ResponseBody> rationAuthenticateUser(@Body RationAuthenticateUserOtpRequest request);

    @POST("/api/RationVerifyOTP")
    Call<ResponseBody> rationVerifyOTP(@Body RationVerifyOtpRequest request);

    @POST("/api/PostTransaction")
    Call<PostTransactionResponse> postTransaction(@Body PostTransactionRequest request);

    @GET("/api/StockSummaryReport")
    Call<StockSummaryReportModel> StockSummaryReport(@Query("officeId") String officeId,
                                                     @Query("date") String date,
                                                     @Query("dealerCode") String dealerCode,
                                                     @Query("reportType") String reportType);

    @GET("/api/SaleRegister")
    Call<SaleRegisterResponseModel> SaleRegister(@Query("fromDate") String fromDate, @Query("toDate") String toDate);

    @GET("/api/GetPaperRollReport")
    Call<ResponseBody> getPaperRollReport(@Query("officeId") int officeId,
                                          @Query("month") String month,
                                          @Query("level") String level,
                                          @Query("state") String state,
                                          @Query("sortBy") String sortBy,
                                          @Query("isExport") String isExport,
                                          @Query("timestamp") String timestamp,
                                          @Query("pageSize") String pageSize,
                                          @Query("pageNumber") String pageNumber,
                                          @Query("search") String search,
                                          @Query("sortOrder") String sortOrder);
}
