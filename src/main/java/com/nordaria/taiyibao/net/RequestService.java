package com.nordaria.taiyibao.net;

import com.nordaria.taiyibao.cert.UserCertBean;
import com.nordaria.taiyibao.comm.face.VerificationResultBean;
import com.nordaria.taiyibao.comm.face.VerificationTokenBean;
import com.nordaria.taiyibao.comm.selfverify.ManualAuditBean;
import com.nordaria.taiyibao.comm.selfverify.VerifySelfConfigBean;
import com.nordaria.taiyibao.home.SignUpBean;
import com.nordaria.taiyibao.insure.bean.AccountRecord;
import com.nordaria.taiyibao.insure.record.WholePayBean;
import com.nordaria.taiyibao.insure.record.bean.ClaimFilterBean;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimApplyBean;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimNoticeBean;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimRuleConfig;
import com.nordaria.taiyibao.insure.tpa.bean.ClaimSlipBean;
import com.nordaria.taiyibao.insure.tpa.bean.PolicyBean;
import com.nordaria.taiyibao.insure.tpa.bean.PreviewBean;
import com.nordaria.taiyibao.insure.tpa.search.BankBean;
import com.nordaria.taiyibao.insure.tpa.search.BankListBean;
import com.nordaria.taiyibao.login.activate.ActiveRuleBean;
import com.nordaria.taiyibao.login.bean.LoginBean;
import com.nordaria.taiyibao.model.MerchantBrandInfo;
import com.nordaria.taiyibao.model.StoreTypeInfo;
import com.nordaria.taiyibao.model.AppointmentShopsInfo;
import com.nordaria.taiyibao.model.ChildPackageInfo;
import com.nordaria.taiyibao.model.PackageInfo;
import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.model.AccountOpeningBankInfo;
import com.nordaria.taiyibao.model.MyAppointmentInfo;
import com.nordaria.taiyibao.model.HospitalCityListInfo;
import com.nordaria.taiyibao.model.HospitalListInfo;
import com.nordaria.taiyibao.model.HospitalDepartmentInfo;
import com.nordaria.taiyibao.model.AppointmentAmtInfo;
import com.nordaria.taiyibao.model.AppointmentHospitalTypeInfo;
import com.nordaria.taiyibao.model.AppointmentHospitalInfo;
import com.nordaria.taiyibao.model.MyHospitalAppointmentInfo;
import com.nordaria.taiyibao.model.AppointmentDetailInfo;
import com.nordaria.taiyibao.model.PackageTimeInfo;
import com.nordaria.taiyibao.model.ActiveFamilyFirstInfo;
import com.nordaria.taiyibao.model.AddressCityInfo;
import com.nordaria.taiyibao.model.AddressDistrictInfo;
import com.nordaria.taiyibao.model.AddressProvinceInfo;
import com.nordaria.taiyibao.model.AgreementBean;
import com.nordaria.taiyibao.model.CardListBean;
import com.nordaria.taiyibao.model.CareerBean;
import com.nordaria.taiyibao.model.CertCheckValidBean;
import com.nordaria.taiyibao.model.CertFaceBean;
import com.nordaria.taiyibao.model.CityInfo;
import com.nordaria.taiyibao.model.ClaimInformationData;
import com.nordaria.taiyibao.model.ClaimNoticeInfo;
import com.nordaria.taiyibao.model.CountryBean;
import com.nordaria.taiyibao.model.CountryInfo;
import com.nordaria.taiyibao.model.CreateAKGBOrderInfo;
import com.nordaria.taiyibao.model.DistrictInfo;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.FamilyChangeInfo;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.model.FastRecordClauseInfo;
import com.nordaria.taiyibao.model.FastRecordImgInfo;
import com.nordaria.taiyibao.model.File2ImgBean;
import com.nordaria.taiyibao.model.GroupBean;
import com.nordaria.taiyibao.model.H5UrlInfo;
import com.nordaria.taiyibao.model.HomeArticlesInfo;
import com.nordaria.taiyibao.model.HotCitiesInfo;
import com.nordaria.taiyibao.model.InsuranceInfo;
import com.nordaria.taiyibao.model.InsuranceLogoInfo;
import com.nordaria.taiyibao.model.JYUrl;
import com.nordaria.taiyibao.model.GeneGetHeadersBean;
import com.nordaria.taiyibao.model.GeneTokenBean;
import com.nordaria.taiyibao.model.OrderBean;
import com.nordaria.taiyibao.model.ConfirmOrderBean;
import com.nordaria.taiyibao.model.PackageClassificationInfo;
import com.nordaria.taiyibao.model.MyFamilyCardList;
import com.nordaria.taiyibao.model.MineMessageInfo;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.model.PKECUserInfo;
import com.nordaria.taiyibao.model.OptionGroup;
import com.nordaria.taiyibao.model.OrderStatusInfo;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.PatientInformationData;
import com.nordaria.taiyibao.model.PayCodeInfo;
import com.nordaria.taiyibao.model.PaymentCheckInfo;
import com.nordaria.taiyibao.model.ProvinceListBean;
import com.nordaria.taiyibao.model.RecognizeBean;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.model.ResponseData;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreDetailInfo;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.model.TPACompensationCasesInfo;
import com.nordaria.taiyibao.model.TpaCodeInfo;
import com.nordaria.taiyibao.model.UploadMaxCount;
import com.nordaria.taiyibao.model.User;
import com.nordaria.taiyibao.model.UserAddressListInfo;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.model.UserUpdateBean;
import com.nordaria.taiyibao.personal.order.OrderHealthList;
import com.nordaria.taiyibao.personal.setting.MessageStateBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation of this interface, and every relative path here resolves
 * against the base URL given to the Retrofit builder. Methods returning Observable need an RxJava
 * call adapter registered, and each subscription sends a new request. Methods returning Call send
 * nothing until they are executed or enqueued.
 */
public interface RequestService {

    /**
     * 用户登录
     *
     * @param jsonObject 用户登录参数
     * @return 无
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("auth/newLogin")
    Observable<LoginBean> login(@Body RequestBody jsonObject);

    /**
     * 证件号登录
     *
     * @param body 参数
     * @return 无
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("auth/loginByCert")
    Observable<LoginBean> idCardLogin(@Body RequestBody body);

    /**
     * 一键登录
     *
     * @param body 参数
     * @return 无
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("auth/oneClick/login")
    Observable<LoginBean> oneClickLogin(@Body RequestBody body);

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     * @return 无
     */
    @POST("captcha/sendCapthaWithoutValidate")
    Observable<ErrorResponse> sendMsg(@Query("mobile") String mobile);

    /**
     * 二次验证码登录发送验证码
     *
     * @param mobile 手机号
     */
    @POST("captcha/sendCaptchaAfterValidate")
    Observable<ErrorResponse> sendLoginMsg(@Query("mobile") String mobile);

    /**
     * 语音验证码
     *
     * @param mobile 手机号
     * @return 无
     */
    @POST("captcha/sendVoiceCaptchaByMobile")
    Observable<ErrorResponse> 
    voiceVerification(@Query("mobile") String mobile);

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @POST("user/get_user_info")
    Observable<UserInfo> getUserInfo();

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @GET("auth/personInfo")
    Observable<ResponseData<User.PersonBean>> getUserInfoByPhone(@Query("telephoneNumber") String phoneNum);

    /**
     * 修改用户信息
     */
    @POST("user/update/force/message")
    Observable<ErrorResponse> userUpdateMessage(@Body Map<String, Object> params);

    /**
     * 首次登录弹窗
     *
     * @return 用户信息
     */
    @POST("user/force/message")
    Observable<ResponseData<UserUpdateBean>> getUserUpdateMessage();

    /**
     * 获取配置项
     *
     * @param optionTeamId 配置项标识
     * @return 配置项信息
     */
    @POST("system/init_option_item")
    Observable<UserSystemInfo> getSystemInfo(@Query("optionTeamId") String optionTeamId);

    /**
     * Same path and query key as getSystemInfo; only the declared return type differs, so the
     * reply is parsed into FamilyRelationInfo. The optionTeamId passed must select a reply of that
     * shape, or the result will not match this type.
     */
    @POST("system/init_option_item")
    Observable<FamilyRelationInfo> getFamilyRelation(@Query("optionTeamId") String optionTeamId);

    /**
     * Third declaration on system/init_option_item, this time read as HotCitiesInfo, so the
     * optionTeamId given must be one whose reply has that shape.
     */
    @POST("system/init_option_item")
    Observable<HotCitiesInfo> getHotCities(@Query("optionTeamId") String optionTeamId);

    /**
     * 重置密码
     *
     * @param options 密码重置参数
     * @return 无
     */
    @POST("user/resetPassword")
    Observable<ErrorResponse> resetPwd(@QueryMap Map<String, Object> options);

    /**
     * 修改密码
     *
     * @param options 密码重置参数
     * @return 无
     */
    @POST("user/change_password")
    Observable<ErrorResponse> revisePwd(@QueryMap Map<String, String> options);

    /**
     * 修改电话号码
     *
     * @param options 手机号参数
     * @return 无
     */
    @POST("user/bind_mobile")
    Observable<ErrorResponse> reviseTel(@QueryMap Map<String, String> options);

    /**
     * 激活规则
     *
     * @return 无
     */
    @GET("auth/active_rule")
    Observable<ActiveRuleBean> authActiveRule();

    /**
     * 下载安装包
     *
     * @return 无
     */
    @GET("app/android/taiyibao.apk")
    @Streaming
    Call<ResponseBody> downloadApk();

    /**
     * 下载文件
     *
     * @return 无
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithUrl(@Url String fileUrl);

    /**
     * 激活 提交按钮
     *
     * @return 无
     */
    @POST("auth/active_user_without_captcha")
    Observable<ErrorResponse> invoke(@QueryMap Map<String, String> options);

    /**
     * 激活 提交按钮
     *
     * @return 无
     */
    @POST("auth/anonymous_change_password")
    Observable<ErrorResponse> activateChangePassword(@QueryMap Map<String, Object> options);

    /**
     * Shares its reply type with activeFamilySecond, so a change to ActiveFamilyFirstInfo affects
     * both calls.
     */
    @POST("auth/activeFamilyFirst")
    Observable<ActiveFamilyFirstInfo> activeFamilyFirst(@QueryMap Map<String, Object> options);

    @POST("auth/activeFamilySecond")
    Observable<ActiveFamilyFirstInfo> activeFamilySecond(@QueryMap Map<String, Object> options);

    /**
     * Takes no arguments and posts an empty body.
     */
    @POST("auth/user_logout")
    Observable<ErrorResponse> logout();

    /**
     * 获取首页新闻列表
     *
     * @param indexPage 请求页码
     * @param pageSize  页面容量
     * @return 新闻列表
     */
    @POST("home/getArticles")
    Observable<HomeArticlesInfo> getHomeArticles(@Query("indexPage") Integer indexPage,
                                                 @Query("pageSize") Integer pageSize);

    /**
     * 获取二维码信息
     *
     * @param cid 二维码编码
     * @return 支付二维码
     */
    @POST("user/createOrderCaptcha")
    Observable<PayCodeInfo> getOrderCaptcha(@Query("cid") String cid);

    /**
     * Both ints are primitives and are always sent. The order is pageSize, then currentPage, the
     * reverse of getHomeArticles, so getMyNoticeList(20, 1) asks for page 1 with 20 per page.
     */
    @POST("user/getMyNoticeList")
    Observable<MineMessageInfo> getMyNoticeList(@Query("pageSize") int pageSize, @Query("currentPage") int currentPage);

    @POST("tpa/getTpaPclaimCode")
    Observable<TpaCodeInfo> getTpaCode();

    /**
     * 获取拥有保单列表
     *
     * @return 保单列表
     */
    @POST("user/get_my_slip")
    Observable<InsuranceInfo> getInsuranceList();

    /**
     * 获取唯一帮助中心列表地址
     *
     * @return H5页面地址
     */
    @POST("home/getJYUrl")
    Observable<JYUrl> getJYUrl();

    /**
     * 获取可投保列表
     *
     * @return 投保列表
     */
    @POST("checkup/getPartnerOrders")
    Observable<PartnerOrderInfo> getMallList();

    @POST("home/getPartnerList4Sichuan")
    Observable<PartnerOrderInfo> getPartnerList();

    /**
     * 获取保单日志
     *
     * @return 保单日志
     */
    @POST("user/getInsuLog")
    Observable<InsuranceLogoInfo> getInsuranceLogo();

    /**
     * 获取理赔申请列表
     *
     * @return 协同列表
     */
    @POST("user/getClaimList")
    Observable<RecordListInfo> getRecords(@QueryMap Map<String, Object> options);

    @GET("user/getDirectPay")
    Observable<RecordListInfo> getDirectRecords(@QueryMap Map<String, Object> options);

    /**
     * Same map rules as getDirectRecords: every entry goes into the URL, and a null value throws.
     */
    @GET("user/getOfflineClaims")
    Observable<RecordListInfo> getTraditionalRecords(@QueryMap Map<String, Object> options);

    /**
     * A null caseType or pclaimCode is left out of the query rather than sent empty.
     */
    @GET("user/getOfflineClaimsDetail")
    Observable<ResponseData<RecordListInfo.ClaimListBean>> getOfflineRecordDetail(@Query("pclaimCode")String pclaimCode,@Query("caseType") Integer caseType);

    @GET("user/getDirectPay/detail")
    Observable<ResponseData<RecordListInfo.ClaimListBean>> getDirectRecordDetail(@Query("transCode")String transCode);

    /**
     * 获取地址信息
     *
     * @return 地址列表
     */
    @POST("system/getProvinceListWithCity")
    Observable<CityInfo> getCityList();

    /**
     * 获取国家地区信息
     *
     * @return 地区列表
     */
    @GET("system/countries")
    Observable<ResponseData<List<CountryInfo>>> getCountries();

    @POST("user/get_user_family")
    Observable<FamilyInfo> getFamily();

    @POST("user/changanyijia/cert/info/update")
    Observable<ErrorResponse> 
    updateUserCertInfo(@Body Map<String, Object> p);

    /**
     * 首页-医疗网络搜索项
     *
     * @return 医疗网络搜索项
     */
    @POST("system/getItemListByParams")
    Observable<OptionGroup> getHealthNetTags(@Query("groupId") String groupId, @Query("itemType") Integer itemType);

    @POST("system/get_option_by_group")
    Observable<OptionGroup> getOptionByGroup(@Query("groupId") String groupId);

    /**
     * 删除地址信息
     *
     * @param deleteKey 删除地址参数
     * @return 无
     */
    @POST("commUser/deleteUserAddress")
    Observable<ErrorResponse> deleteAdd(@Query("uaId") int deleteKey);

    /**
     * 修改地址信息
     *
     * @param query 修改地址参数
     * @return 无
     */
    @POST("commUser/changeUserAddress")
    Observable<ErrorResponse> changeAddress(@QueryMap Map<String, Object> query);

    /**
     * Takes no arguments; the reply carries a single string inside ResponseData.
     */
    @POST("tpa/cancelClaims")
    Observable<ResponseData<String>> accountCancel();

    /**
     * 获取已填写地址列表信息
     *
     * @return 地址列表
     */
    @POST("commUser/getUserAddress")
    Observable<UserAddressListInfo> getUserAddress();

    /**
     * 添加地址
     *
     * @param add 添加地址信息
     * @return 无
     */
    @POST("commUser/addUserAddress")
    Observable<ErrorResponse> addAddress(@QueryMap Map<String, Object> add);

    /**
     * 获取省市信息
     *
     * @return 省市列表
     */
    @POST("home/getProvinceList")
    Observable<AddressProvinceInfo> getAddressProvince();

    /**
     * 获取市列表
     *
     * @param provinceId 获取省信息
     * @return 市信息
     */
    @POST("home/getCityList")
    Observable<AddressCityInfo> getAddressCity(@Query("provinceId") int provinceId);

    /**
     * 获取区信息
     *
     * @param cityId 获取区信息
     * @return 区列表
     */
    @POST("home/getDistrictList")
    Observable<AddressDistrictInfo> getAddressDistrict(@Query("cityId") int cityId);

    /**
     * 获取修改家庭成员前置数据
     *
     * @param options 获取内容
     * @return 无
     */
    @POST("user/change_user_family")
    Observable<FamilyChangeInfo> changeFamily(@QueryMap Map<String, String> options);

    /**
     * 删除家庭成员
     *
     * @param options 删除用参数
     * @return 无
     */
    @POST("user/delete_user_family")
    Observable<ErrorResponse> deleteFamily(@QueryMap Map<String, String> options);

    /**
     * 理赔申请
     *
     * @param options 申请理赔参数
     * @return 无
     */
    @POST("tpa/insertTapPclaimWithDetail")
    Observable<ErrorResponse> insertTapPclaimWithDetail(@QueryMap Map<String, Object> options);

    /**
     * The caller builds the body and chooses its media type. Unlike insertTapPclaimWithDetail,
     * nothing is placed in the query string.
     */
    @POST("tpa/new/insertTapPclaimWithDetail")
    Observable<ErrorResponse> insertTpaPclaimWithDetailNew(@Body RequestBody body);

    @POST("tpa/commitClaimToPending")
    Observable<ErrorResponse> commitClaimToPending(@Query("pclaimCode") String pclaimCode);

    /**
     * 删除理赔材料
     *
     * @param detailCode 删除理赔材料参数
     * @return 无
     */
    @POST("tpa/delTapPclaimDetail")
    Observable<ErrorResponse> delTapPclaimDetail(@Query("detailCode") String detailCode);

    /**
     * 文件转图片
     *
     * @param requestBody 文件转换参数
     * @return 图片列表
     */
    @POST("tpa/file2img")
    Observable<ResponseData<List<File2ImgBean>>> file2Img(@Body RequestBody requestBody);

    /**
     * 上传最大数量
     *
     * @return 最大数量
     */
    @POST("tpa/getImageMaxCount")
    Observable<UploadMaxCount> getUploadMaxCount();

    /**
     * 获取功能开关信息
     *
     * @return 功能开关信息
     */
    @GET("system/confirmIsFunctionOpen")
    Observable<UserPermissionInfo> getUserPermission();

    /**
     * 获取商户信息
     *
     * @param options
     * @return 商户信息
     */
    @POST("system/getShopsList")
    Observable<ShopsListInfo> getShopList(@QueryMap Map<String, Object> options);

    /**
     * 获取商户详情
     *
     * @param merchantCode 商户编码
     * @return 商户详情信息
     */
    @POST("system/getShopIntro")
    Observable<StoreDetailInfo> getStoreDetail(@Query("merchantCode") String merchantCode);

    /**
     * 生成支付验证码
     *
     * @param password 密码
     * @param captcha  验证码
     * @return 无
     */
    @POST("user/PaymentCheckPassword")
    Observable<PaymentCheckInfo> checkPayment(@Query("password") String password, @Query("captcha") String captcha);

    /**
     * 获取商户地址
     *
     * @return 商户地址
     */
    @POST("system/getDistrictListWithCity")
    Observable<DistrictInfo> getDistrictList(@Query("cityId") String cityId);

    /**
     * 获取商户地址
     *
     * @return 商户地址
     */
    @POST("system/getMetroStationsWithCity")
    Observable<SubwayListInfo> getSubway(@Query("cityId") String cityId);

    /**
     * 获取H5页面地址
     *
     * @return H5页面地址
     */
    @POST("order/getUrlForJBZC")
    Observable<H5UrlInfo> getJBZCUrl(@Query("userName") String userName);

    /**
     * Retrofit URL-encodes query values, so the signature is passed unescaped; escaping it first
     * would encode it twice.
     */
    @GET("agreement/generateAgreement")
    Observable<H5UrlInfo> generateAgreement(@Query("agreementType") int agreementType, @Query("cardCode") String cardCode, @Query("signature") String signature);

    @GET("agreement/queryAgreement")
    Observable<AgreementBean> getAgreement(@Query("agreementType") int agreementType, @Query("cardCode") String cardCode);

    /**
     * The return type is the raw ResponseBody, so no converter runs. The caller reads the text
     * itself and should close the body.
     */
    @POST("home/getSignMD5")
    Observable<ResponseBody> getSignMd5();

    @POST("tpc/client/fileCopy")
    Observable<ErrorResponse> tcpCommitCaseWithOss(@Body RequestBody body);

    /**
     * TokenInfo is not imported, so it resolves from this package.
     */
    @GET("pkbAuth/getToken")
    Observable<ResponseData<TokenInfo>> getToken();

    @GET("system/confirmIsFieldShow")
    Observable<OrderStatusInfo> checkOrderStatus();

    @POST("tpa/getToken")
    Observable<OSSInfo> getPhotoToken();

    @GET("jump/getDetailUrl")
    Observable<H5UrlInfo> getHealthOrderDetailUrl(@Query("orderType") int orderType, @Query("registCode") String registCode);

    @GET("order/healthOrderList")
    Observable<OrderHealthList> getOrderHealthList(@QueryMap Map<String, Object> options);

    /**
     * 预览理赔申请文件
     *
     * @param userId 理赔编码
     * @return 无
     */
    @Multipart
    @POST("tpa/previewClaimInfo")
    Observable<ResponseData<String>> previewClaimFile(
            @Query("pclaimCode") String userId,
            @Part MultipartBody.Part file
    );

    @GET("user/getQuerySignUpInfo")
    Observable<ResponseData<SignUpBean>> getQuerySignUpInfo();

    /**
     * Both codes go in the query string, and only the file travels in the multipart body.
     */
    @Multipart
    @POST("tpa/previewClaimInfoCPI")
    Observable<ResponseData<String>> previewGeneralClaimFile(
            @Query("pclaimCode") String pclaimCode,
            @Query("slipCode") String slipCode,
            @Part MultipartBody.Part file
    );

    @GET("user/getGenerateSignUpUrl")
    Observable<ResponseData<String>> getGenerateSignUpUrl();

    @POST("user/sQZTHCInterface")
    Observable<ErrorResponse> updateSignUpState();

    /**
     * 生成授权书
     */
    @POST("tpa/generateAssignmentOfBenefits")
    Observable<ResponseData<String>> generateAuthorFile(@Body RequestBody query);

    @POST("tpa/previewClaimInfoNoticeCPI")
    Observable<ResponseData<String>> previewClaimInfoNotice(@Body RequestBody query);

    @GET("tpa/createClaimInfoNotice")
    Observable<ClaimNoticeBean> getClaimInfoNotice(@Query("slipCode") String slipCode);

    @GET("tpa/getClaimApplyInitialInfo")
    Observable<ResponseData<ClaimSlipBean>> getClaimSlipInfo();

    @POST("tpa/getThisClaimInfo")
    Observable<TPACompensationCasesInfo> getThisClaimInfo(@Query("pclaimCode") String pclaimCode, @Query("claimCaseSubmitWay") Integer claimCaseSubmitWay);

    @POST("tpa/getClaimFile")
    Observable<ClaimNoticeInfo> getClaimFile(@Query("claimCode") String claimCode);

    /**
     * The two ints are always sent. Any of the three strings that is null is left out of the
     * query.
     */
    @GET("tpa/getBankDetails")
    Observable<ResponseData<List<BankBean>>> getBankDetailList(@Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("bankCode") String bankCode,
                                                               @Query("bankDetailName") String bankDetailName,
                                                               @Query("bankName") String bankName
    );

    @GET("tpa/getBanks")
    Observable<ResponseData<BankListBean>> getOpenBankList();


    @POST("user/getOfflineClaimsNew")
    Observable<RecordListInfo> getTraditionalRecordsNew(@QueryMap Map<String, Object> options);

    /**
     * Same as getTraditionalRecordsNew: the options go in the query string, not the body.
     */
    @POST("user/getDirectPayNew")
    Observable<RecordListInfo> getDirectRecordsNew(@QueryMap Map<String, Object> options);

    @GET("system/sysCode/LYBao")
    Observable<ResponseData<String>> checkSignAuthor();

    @GET("tpa/slipCodeLimitInfo")
    Observable<ResponseData<String>> checkSlipLimitInfo(@Query("slipCode") String slipCode);

    @POST("tpa/getBankList")
    Observable<AccountOpeningBankInfo> getBankList();

    @GET("tpa/getInsuSlipSignAuthApply")
    Observable<ResponseData<Integer>> getSignEnable(@Query("slipCode") String slipCode);

    @GET("tpa/checkClaimCommitCount")
    Observable<ResponseData<String>> checkClaimCount(@Query("slipCode") String slipCode, @Query("certId") String certId);

    @POST("tpa/checkClaimApplyInfo")
    Observable<ResponseData<ClaimApplyBean>> checkClaimApplyInfo(@Body Map<String, Object> body);

    /**
     * The Java parameter code is sent under the query key type.
     */
    @GET("system/sysCode/findByType")
    Observable<ResponseData<String>> checkCodeBySlip(@Query("type") String code, @Query("slipCode") String slipCode);

    @POST("tpa/validSignature")
    Observable<ErrorResponse> tpaSignOcr(@Body RequestBody params);

    @Multipart
    @POST("auth/userSignCheck")
    Observable<ResponseData<String>> userSignOcr(@Part("type") int type, @Part MultipartBody.Part file);

    @GET("user/changanyijia/cert/info/get")
    Observable<UserCertBean> getUserCertInfo();

    /**
     * type is a primitive and is always sent; a null equipment is omitted.
     */
    @GET("auth/face/check")
    Observable<ResponseData<VerifySelfConfigBean>> getVerifySelfConfig(@Query("equipment") String equipment, @Query("type") int type);

    @GET("user/changanyijia/cert/info/getInvalidAlert")
    Observable<CertCheckValidBean> requestUserCertIsValid();

    /**
     * Both values are Integer, so a null leaves that key out of the query.
     */
    @GET("auth/getUser/authentication")
    Observable<ResponseData<CertFaceBean>> getCertAndFaceConfig(@Query("type") Integer type, @Query("node") Integer node);

    @POST("auth/authenticationByPhone")
    Observable<ErrorResponse> authByPhone(@Body Map<String, Object> body);

    @GET("auth/getAudit")
    Observable<ResponseData<ManualAuditBean>> getManualAuditResult(@Query("type") int type);

    @GET("tpa/claimDetailExtPayAmt")
    Observable<ResponseData<WholePayBean>> tpaRecordDetailWholePay(@Query("pclaimCode") String pclaimCode);

    /**
     * This is a GET, so the explanation text travels URL-encoded in the query string and grows the
     * URL with its length.
     */
    @GET("tpa/saveDescription")
    Observable<ErrorResponse> tpaSaveDescription(@Query("pclaimCode") String pclaimCode, @Query("explanation") String explanation);

    @GET("user/queryUserSignatureImage")
    Observable<ResponseData<String>> getUserSignImage();

    /**
     * The token is sent under the key verificationToken; type is always present.
     */
    @GET("face/body/app/verification/result")
    Observable<ResponseData<VerificationResultBean>> getVerificationResult(@Query("verificationToken") String token, @Query("type") int type);

    /**
     * The parameter is declared as HashMap, not Map, so callers must pass a HashMap. The
     * configured converter turns it into the request body.
     */
    @POST("auth/auditCommit")
    Observable<ErrorResponse> manualAuditSubmit(@Body HashMap<String, Object> params);

    @POST("face/body/app/verification/token")
    Observable<ResponseData<VerificationTokenBean>> getVerificationToken(@Body Map<String, Object> query);

    /**
     * Each map key becomes a part name and its RequestBody is sent as it stands. The file part is
     * added after the map entries.
     */
    @Multipart
    @POST("user/uploadUserSignatureImage")
    Observable<ResponseData<String>> uploadUserSign(@PartMap Map<String, RequestBody> maps, @Part MultipartBody.Part file);

    @Multipart
    @POST("user/uploadUserImage")
    Observable<ErrorResponse> uploadAvatar(@Part MultipartBody.Part file);

    @GET("user/getClaimListByGroupId")
    Observable<ResponseData<List<GroupBean>>> getDataByGroupId(@Query("groupId") String groupId);

    @GET("user/getClaimListConf")
    Observable<ResponseData<List<ClaimFilterBean>>> getClaimListConf();

    /**
     * isSpecial is sent as "true" or "false"; page and per are primitives and are always present.
     */
    @GET("accountChange/getByCardCode")
    Observable<ResponseData<AccountRecord>> getInsuranceAccountRecord(@Query("cardCode") String cardCode, @Query("isSpecial") boolean isSpecial, @Query("page") int page, @Query("per") int per);

    /**
     * The path has no prefix, so it resolves directly under the base URL. The query key is
     * slip_code with an underscore, not the slipCode used elsewhere.
     */
    @GET("getRuleConfig")
    Observable<ResponseData<ClaimRuleConfig>> getClaimRuleConfig(@Query("slip_code") String slip_code);

    @GET("tpa/getOverClaimImages")
    Observable<ResponseData<List<String>>> getOfflineClaimImages(@Query("pclaimCode") String pclaimCode, @Query("caseType") Integer caseType);

    @GET("tpa/getClaimRulesByType")
    Observable<FastRecordClauseInfo> getFastRecordClause(@Query("claimType") int claimType);

    @GET("message/switch/query")
    Observable<ResponseData<MessageStateBean>> getMessageState();

    /**
     * The converter writes each entry into the body with its Integer value as given.
     */
    @POST("message/switch/update")
    Observable<ErrorResponse> switchMessageState(@Body Map<String, Integer> query);

    /**
     * 获取省市区信息
     *
     * @return 省市区列表
     */
    @GET("system/listProvinceCityDistrict")
    Observable<ProvinceListBean> getProvinceCity();

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("checkup/loginUrl")
    Observable<ResponseData<String>> checkUrlLogin(@Body RequestBody params);

    /**
     * Same endpoint and parameter form as changeAddress.
     */
    @POST("commUser/changeUserAddress")
    Observable<ErrorResponse> changeShippingAddress(@QueryMap Map<String, Object> add);

    @POST("user/selectPayeePerson")
    Observable<ClaimInformationData> selectPayeePerson();

    @POST("user/selectTreatmentPerson")
    Observable<PatientInformationData> selectTreatmentPerson();

    @POST("user/updatePayeePerson")
    Observable<ErrorResponse> updatePayeePerson(@QueryMap Map<String, Object> query);

    /**
     * payeeId is a primitive long, so it is always present, and 0 is sent as 0 rather than
     * omitted.
     */
    @POST("user/deletePayeePerson")
    Observable<ErrorResponse> deletePayeePerson(@Query("payeeId")long args);

    @POST("user/updateRecognizee")
    Observable<ErrorResponse> updateTreatmentPerson(@Body Map<String, Object> query);

    /**
     * recognizeeId follows the same rule as payeeId: always sent, with 0 included.
     */
    @POST("user/deleteTreatmentPerson")
    Observable<ErrorResponse> deleteTreatmentPerson(@Query("recognizeeId")long args);

    /**
     * All eight values go into the query string of a POST with an empty body. Any null argument,
     * caseType included, is dropped from the URL rather than sent empty.
     */
    @POST("tpc/client/create")
    Observable<ResponseData<String>> tpcCreateCase(@Query("caseType") Integer caseType,
                                                   @Query("realName") String realName,
                                                   @Query("identityNo") String identityNo,
                                                   @Query("birthday") String birthday,
                                                   @Query("slipCode") String slipCode,
                                                   @Query("identityType") String identityType,
                                                   @Query("incidentDate") String incidentDate,
                                                   @Query("mobile") String mobile
    );

    /**
     * Retrofit URL-encodes the id as a single path segment, so a slash inside it becomes %2F
     * rather than a new segment. A null id throws IllegalArgumentException when the call is built.
     */
    @POST("tpc/case/{id}/commit")
    Observable<ErrorResponse> tpcCommitCase(@Path("id") String id);

    @POST("tpc/photo/previewClaimInfo")
    Observable<ResponseData<PreviewBean>> tpcPreviewClaimInfo(@Body RequestBody body);

    /**
     * The argument, named url here, is sent as the photoId query value.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("tpc/photo/delete")
    Observable<ErrorResponse> tpcPhotoDelete(@Query("photoId") String url);

    @POST("tpc/photo/uploadOssUrl")
    Observable<ErrorResponse> tpcUploadOssUrl(@Body RequestBody body);

    @POST("tpc/photo/uploadUrl")
    Observable<ResponseData<String>> tpcUploadPhoto(@Body RequestBody body);

    @GET("tpc/revocationCase")
    Observable<ErrorResponse> tcpRevocationCase(@Query("pclaimCode") String pclaimCode);

    @GET("user/revocationCase")
    Observable<ErrorResponse> recordRevocationCase(@Query("pclaimCode") String pclaimCode);

    @POST("auth/auditSuccessCommit")
    Observable<ErrorResponse> updateFaceSuccess(@Body Map<String, Object> query);

    /**
     * Uses the same type part as userSignOcr. Each entry of parts is added to the body in list
     * order, and an empty list sends only the type part.
     */
    @Multipart
    @POST("user/ocr/recognizeIdentityCard")
    Observable<ResponseData<RecognizeBean>> recognizedIdCard(@Part("type") int type, @Part List<MultipartBody.Part> parts);

    @GET("card/cards")
    Observable<CardListBean> getAllCard();

    @GET("home/getPKH5Url")
    Observable<H5UrlInfo> getPKH5Url(@Query("type") String type);

    /**
     * All three values are query strings, and a null one is omitted.
     */
    @GET("tpa/getPolicyNumByOutTime")
    Observable<ResponseData<List<PolicyBean>>> getPolicyByOutTime(@Query("outTime") String outTime, @Query("relativeName") String relativeName, @Query("relativeCerId") String relativeCerId);

    @GET("system/country/list")
    Observable<ResponseData<List<CountryBean>>> getCountryList();

    @GET("system/career/list")
    Observable<ResponseData<List<CareerBean>>> getCareerList(@Query("code") String code);

    @POST("card/updateInsuPerson")
    Observable<ErrorResponse> cardUpdateInsuPerson(@Body RequestBody body);

    /**
     * PUT with the card code as a path segment plus a query map. A null cardCode, or a null key or
     * value in params, makes Retrofit throw before any request goes out; an empty map adds no
     * query string.
     */
    @PUT("card/defaultCard/{cardCode}")
    Observable<ErrorResponse> defaultCard(@Path("cardCode") String cardCode, @QueryMap Map<String, String> params);

    // -- older screens: the calls of the older-version screens (view/, viewModel/), each at the path its name gives
    /** The overseas medical services (海外医疗), each with its page. */
    @POST("home/getOverseasList")
    Observable<com.nordaria.taiyibao.model.OverseasInfo.Info> getOverseasList();

    /** The logged-in card's orders of the partner exam centre (爱康国宾). */
    @POST("order/getAKGBOrderList")
    Observable<com.nordaria.taiyibao.model.AKGBOrderInfo> getAKGBOrderList();

    /** The quick claim's uploader: the logged-in user's name. */
    @POST("tpa/getPKECUserInfo")
    Observable<PKECUserInfo> getPKECUserInfo();

    /** Files a quick-claim photo already put in the object store (imageUrl: its object key) under the claim code. */
    @POST("tpa/uploadImage")
    Observable<ErrorResponse> uploadImage(@Query("recordId") String recordId, @Query("imageId") String imageId, @Query("userName") String userName, @Query("uploadDate") String uploadDate, @Query("source") String source, @Query("imageType") int imageType, @Query("imageUrl") String imageUrl);

    /** The quick claim's claim detail: the images filed under the claim code. */
    @POST("tpa/getFastRecordImg")
    Observable<FastRecordImgInfo> getFastRecordImg(@Query("recordId") String recordId);

    /** Second login step of a person holding several cards: logs in with the card picked. */
    @POST("auth/loginFamilySecond")
    Observable<User> loginFamilySecond(@QueryMap Map<String, String> params);

    /** The cards of the logged-in person's family, the default one marked. */
    @POST("card/getMyFamilyCardList")
    Observable<MyFamilyCardList> getMyFamilyCardList();

    /** Makes the given family card the default one. */
    @POST("card/getDefaultFamilyCard")
    Observable<MyFamilyCardList> getDefaultFamilyCard(@Query("cardCode") String cardCode);

    /** Creates an order of the partner drug shop (the H5 page's order JSON as the body). */
    @POST("order/createAKGBOrder")
    Observable<CreateAKGBOrderInfo> createAKGBOrder(@Body RequestBody body);

    /** Pays a partner drug-shop order with the SMS code sent to the user's mobile. */
    @POST("order/payAKGBOrder")
    Observable<ErrorResponse> payAKGBOrder(@Query("validateCode") String validateCode, @Query("orderId") String orderId);

    /** The gene-test packages on sale. */
    @POST("gene/getGeneProductList")
    Observable<PackageClassificationInfo> getGeneProductList();

    /** Creates a gene-test order for a package, member and address. */
    @POST("gene/newGeneOrder")
    Observable<ConfirmOrderBean> newGeneOrder(@QueryMap Map<String, Object> params);

    /** Pays a gene-test order with the SMS code sent to the mobile. */
    @POST("gene/submitGeneOrder")
    Observable<ErrorResponse> submitGeneOrder(@Query("geneOrderCode") String geneOrderCode, @Query("mobile") String mobile, @Query("validateCode") String validateCode);

    /** The user's gene-test orders, a page at a time (status filter per tab). */
    @POST("gene/getGeneOrderList")
    Observable<OrderBean> getGeneOrderList(@QueryMap Map<String, Object> params);

    /** Cancels an unpaid gene-test order. */
    @POST("gene/cancelGeneOrder")
    Observable<ErrorResponse> cancelGeneOrder(@Query("geneordId") int geneordId);

    /** The download tokens of an order's reports. */
    @POST("gene/getTokens")
    Observable<GeneTokenBean> getTokens(@Query("geneordId") int geneordId);

    /** The signed headers that the report host wants for a download. */
    @POST("gene/getHeaders")
    Observable<GeneGetHeadersBean> getHeaders(@Query("downloadUrl") String downloadUrl);

    /** A report's PDF from the report host, with its signed headers. */
    @Streaming
    @POST
    Observable<ResponseBody> downloadGeneReports(@Url String url, @retrofit2.http.Header("api_id") String apiId, @retrofit2.http.Header("api_time") long apiTime, @retrofit2.http.Header("api_hash") String apiHash, @Body RequestBody body);


    /** The user's physical-exam appointments in one order state (0 pending, 10 booked, 30 overdue), a page at a time. */
    @POST("checkup/getMyAppointment")
    Observable<MyAppointmentInfo> getMyAppointment(@QueryMap Map<String, Object> params);

    /** Cancels an appointment booked with the partner exam centre (merchant group AKGB). */
    @POST("checkup/cancelOrder")
    Observable<ErrorResponse> cancelOrder(@Query("orderId") String orderId);

    /** Cancels an appointment booked with another exam centre. */
    @POST("checkup/cancelThirdOrder")
    Observable<ErrorResponse> cancelThirdOrder(@Query("orderId") String orderId);

    /** One appointment's details, with its tags (the exam shop's code among them). */
    @POST("checkup/getAppointmentDetail")
    Observable<AppointmentDetailInfo> getAppointmentDetail(@Query("orderId") String orderId);

    /** The free and total places of a shop's package on a day, and the latest day that can be booked. */
    @POST("checkup/getPackageTimeInfo")
    Observable<PackageTimeInfo> getPackageTimeInfo(@QueryMap Map<String, String> params);

    /** Moves an appointment to another day. */
    @POST("checkup/reviceAppointmentDate")
    Observable<ErrorResponse> reviceAppointmentDate(@Query("orderId") String orderId, @Query("checkupTime") String checkupTime);


    /** The user's hospital (green passage) appointments, a page at a time (a size of 0: all of them). */
    @POST("hospital/getMyHospitalAppointment")
    Observable<MyHospitalAppointmentInfo> getMyHospitalAppointment(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** Cancels a booked hospital appointment by its registration code. */
    @POST("hospital/cancelHospitalAppointment")
    Observable<ErrorResponse> cancelHospitalAppointment(@Query("registCode") String registCode);


    /** The provinces and cities that have hospitals open to booking. */
    @POST("hospital/getHospitalAppointmentCity")
    Observable<HospitalCityListInfo> getHospitalAppointmentCity();

    /** The bookable hospitals of a city whose name holds the keyword, a page at a time (a size of 0: all of them). */
    @POST("hospital/getHospitalList")
    Observable<HospitalListInfo> getHospitalList(@Query("cityName") String cityName, @Query("keyword") String keyword, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /** A hospital's departments. */
    @POST("hospital/getHospitalDepartment")
    Observable<HospitalDepartmentInfo> getHospitalDepartment(@Query("hosptCode") String hosptCode);

    /** The registration fee of a hospital, department and visit type. */
    @POST("hospital/getAppointmentAmt")
    Observable<AppointmentAmtInfo> getAppointmentAmt(@Query("hosptCode") String hosptCode, @Query("sourceId") String sourceId, @Query("dptCode") String dptCode, @Query("visitType") String visitType);

    /** The visit types of a hospital booking (an option team, by its name). */
    @POST("hospital/getAppointmentType")
    Observable<AppointmentHospitalTypeInfo> getAppointmentType(@Query("optionTeamName") String optionTeamName);

    /** Books a hospital visit (the order as the JSON body); the unpaid registration comes back. */
    @POST("hospital/appointmentHospital")
    Observable<AppointmentHospitalInfo> appointmentHospital(@Body RequestBody body);

    /** Pays a hospital booking with the SMS code sent to the mobile. */
    @POST("hospital/payForAppointmentHospital")
    Observable<ErrorResponse> payForAppointmentHospital(@Query("registCode") String registCode, @Query("validateCode") String validateCode, @Query("mobile") String mobile);

    /** The physical-exam merchants of a city, each with its packages and shops (cityId, districtId, isMarried, sex, priceRange). */
    @POST("checkup/getAppointmentList")
    Observable<AppointmentListInfo> getAppointmentList(@QueryMap Map<String, String> params);

    /** One exam package's details: price, contents and its merchant's group and shops (productId, cityId). */
    @POST("checkup/getPackageInfo")
    Observable<PackageInfo> getPackageInfo(@QueryMap Map<String, String> params);

    /** The partner exam centre's sub-packages of a package. */
    @POST("checkup/getChildPackage")
    Observable<ChildPackageInfo> getChildPackage(@Query("productCode") String productCode);

    /** The partner exam centre's shops in a city that take a sub-package. */
    @POST("checkup/getAKGBShop")
    Observable<AppointmentShopsInfo> getAKGBShop(@Query("ppcCode") String ppcCode, @Query("merchantId") String merchantId, @Query("cityName") String cityName);

    /** Books an exam package for the members in the JSON array body (one order each). */
    @POST("checkup/createOrder")
    Observable<ErrorResponse> createOrder(@Body RequestBody body);

    /** Books a partner exam centre's sub-package for the members in the JSON array body. */
    @POST("checkup/createThirdOrder")
    Observable<ErrorResponse> createThirdOrder(@Body RequestBody body);

    /** The shop types (an option team, by its id: 4 the store types). */
    @POST("system/init_option_item")
    Observable<StoreTypeInfo> getStoreType(@Query("optionTeamId") int optionTeamId);

    /** The brands (merchants) of a city's dentist (SPC) or TCM (CMA) clinics. */
    @POST("system/getBrand")
    Observable<MerchantBrandInfo> getBrand(@Query("registerType") String registerType, @Query("cityName") String cityName);

}
