/*
 * Holds the server paths the app calls and the hosts they belong to. Most constants are relative
 * endpoint paths with no leading slash, grouped by a first segment such as auth/, user/, system/,
 * tpa/ or home/, while the default host ends in a slash. URL_HOST, URL_IMAGE, URL_HOST_NEW and
 * URL_HOME are non-final statics that take their values once, from the backend.url system property
 * or the default host. imageUrl joins URL_IMAGE to a relative image path.
 */
package com.nordaria.taiyibao.comm;

import com.nordaria.utils.StringUtil;

/**
 * 远程URL
 */
public class UrlRemote {

  /**
   * Like the other paths, this one carries neither host nor leading slash, and it shares the user/
   * prefix with the account and family endpoints below.
   */
  public static final String URL_REVISE_TEL = "user/bind_mobile";
  /**
   * 用户退出
   */
  public static final String URL_USER_QUIT = "auth/user_logout";
  /**
   * 获取配置选项列表
   */
  public static final String URL_INIT_ITEM = "system/init_option_item";
  /**
   * 获取验证码
   */
  public static final String URL_SEND_MSG = "captcha/sendCapthaWithoutValidate";
  /**
   *  语音验证码
   */
  public static final String URL_VOICE_VERIFICATION = "captcha/sendVoiceCaptchaByMobile";
  /**
   * 验证后获取登录验证码
   */
  public static final String URL_SEND_LOGIN_MSG = "captcha/sendCaptchaAfterValidate";
  /**
   * 获取支持城市
   */
  public static final String URL_GET_CITY = "system/getProvinceListWithCity";
  public static final String URL_GET_DISTRIC_LIST = "system/getDistrictListWithCity";
  /**
   * 根据代码查询数据字典
   */
  public static final String URL_CHECK_CODE_BY_SLIP = "system/sysCode/findByType";
  /**
   * 查询省、市、区列表
   */
  public static final String URL_GET_PROVINCE_CITY = "system/listProvinceCityDistrict";
  /**
   * 获取所在城市地铁站
   */
  public static final String URL_GET_SUBWAY = "system/getMetroStationsWithCity";
  /**
   * 获取合作门店信息
   */
  public static final String URL_GET_SHOPS_LIST = "system/getShopsList";
  /**
   * 获取门店简介
   */
  public static final String URL_GET_SHOP_DETAIL = "system/getShopIntro";
  /**
   * 获取字典数据
   */
  public static final String GET_OPTION_BY_GROUP = "system/get_option_by_group";
  /**
   * 获取门店过滤标签
   */
  public static final String URL_GET_HEALTH_NET_TAG = "system/getItemListByParams";
  /**
   * 获取用户详细信息
   */
  public static final String URL_USER_INFO = "user/get_user_info";
  /**
   * 取用户信息列表
   */
  public static final String URL_USER_FAMILY = "user/get_user_family";
  /**
   * 修改用户密码
   */
  public static final String URL_REVISE_PWD = "user/change_password";
  /**
   * 激活规则
   */
  public static final String AUTH_RULE = "auth/active_rule";
  /**
   * 匿名修改密码
   */
  public static final String ACTIVATE_CHANGE_PASSWORD = "auth/anonymous_change_password";
  /**
   * 修改用户信息
   */
  public static final String URL_CHANGE_FAMILY = "user/change_user_family";
  public static final String URL_DELETE_FAMILY = "user/delete_user_family";
  /**
   * 获取保险单列表
   */
  public static final String URL_GET_INSURANCE = "user/get_my_slip";
  /**
   * 无验证码激活用户
   */
  public static final String URL_INVOKE = "auth/active_user_without_captcha";
  /**
   * 获取token
   */
  public static final String URL_GET_TOKEN = "pkbAuth/getToken";
  /**
   * 获取合作商订单
   */
  public static final String URL_GET_MALL_LIST = "checkup/getPartnerOrders";
  /**
   * 创建订单验证码
   */
  public static final String URL_ORDER_CAPTCHA = "user/createOrderCaptcha";
  /**
   * 登录
   */
  public static final String URL_LOGIN = "auth/newLogin";
  /**
   * 上传头像
   */
  public static final String URL_UPLOAD_AVATAR = "user/uploadUserImage";
  /**
   * 删除地址
   */
  public static final String URL_DELETE_ADDRESS = "commUser/deleteUserAddress";
  /**
   * 获取上传tpa理赔图片数
   */
  public static final String URL_GET_UPLOAD_MAX_COUNT = "tpa/getImageMaxCount";
  /**
   * 获取首页图片地址
   */
  public static final String URL_GET_HOME_IMAGES = "home/list_link_product";
  /**
   * 获取新首页图片地址
   */
  public static final String URL_GET_IMAGES = "home/list_link_product2";
  /**
   * 获取新文章
   */
  public static final String URL_GET_HOME_ARTICLES = "home/getArticles";
  public static final String URL_JIANYI_URL = "home/getJYUrl";
  /**
   * 获取合作商名称logo
   */
  public static final String URL_GET_INSU_LOGO = "user/getInsuLog";

  /**
   * 获取理赔记录
   */
  public static final String URL_GET_RECORDS = "user/getClaimList";
  /**
   * These tpa/ paths belong to the claim flow, along with URL_GET_UPLOAD_MAX_COUNT and the tpa/
   * paths further down.
   */
  public static final String URL_UPLOAD_IMAGE = "tpa/insertTapPclaimWithDetail";
  public static final String URL_GET_TPA_CODE = "tpa/getTpaPclaimCode";
  /**
   * Ends in getToken like URL_GET_TOKEN, but it sits under tpa/ rather than pkbAuth/, so the two
   * are separate endpoints.
   */
  public static final String URL_GET_PHOTO_TOKEN = "tpa/getToken";
  public static final String URL_RECOGNIZE_IDCARD = "user/ocr/recognizeIdentityCard";
  public static final String URL_PAYMENT_CHECK = "user/PaymentCheckPassword";
  /**
   * URL_HOST and URL_IMAGE are not final and can be reassigned at runtime. URL_HOME below is
   * computed only once, when the class initialises, so changing URL_HOST later leaves URL_HOME on
   * the old host.
   */
  // The system property backend.url points all three hosts at another server (runs and tests: the
  // local backend stand-in in stubs/backend).
  public static String URL_HOST = System.getProperty("backend.url", "https://www.api-host.example/");
  /**
   * URL_IMAGE and URL_HOST_NEW also copy the host only once, at class initialisation. imageUrl
   * therefore keeps the first host unless URL_IMAGE itself is reassigned.
   */
  public static String URL_IMAGE = URL_HOST;
  public static  String URL_HOST_NEW = URL_HOST;
  /**
   * With the default host this is that host followed by PKECUser/, with a single slash between
   * them because the host already ends in one.
   */
  public static String URL_HOME = URL_HOST + "PKECUser/";
  /**
   * This download address is fixed and absolute, so neither backend.url nor later changes to
   * URL_HOST affect it.
   */
  public static final String URL_DOWNLOAD_APK = "http://download.api-host.example/";
  public static final String URL_GET_PartnerList = "home/getPartnerList4Sichuan";

  /**
   * Returns an empty string when StringUtil.isNull holds for the path. Otherwise it prefixes
   * URL_IMAGE as it stands at call time, adding no separator. A path img/a.png thus becomes
   * URL_IMAGE followed directly by img/a.png, which relies on URL_IMAGE ending in a slash and the
   * path not starting with one.
   */
  public static String imageUrl(String url) {
    if (StringUtil.isNull(url)) {
      return "";
    } else {
      return URL_IMAGE + url;
    }
  }
  //理赔
  public static final String URL_GET_FAST_RECORD_CLAUSE = "tpa/getClaimRulesByType";
  /**
   * Another fixed absolute host, not derived from URL_HOST.
   */
  public static final String GENE_HOME = "http://test.partner-site.example/";
  public static final String ONE_CLICK_LOGIN = "auth/oneClick/login";
  public static final String ID_CARD_LOGIN = "auth/loginByCert";
  public static final String GET_CLAIM_FILE = "tpa/getClaimFile";
  public static final String URL_GET_USER_ADDRESS = "commUser/getUserAddress";
  public static final String URL_EDIT_ADDRESS = "commUser/addUserAddress";
  public static final String URL_CHANGE_ADDRESS = "commUser/changeUserAddress";
  /**
   * These home/ address lists are separate endpoints from the system/ province, city and district
   * paths above.
   */
  public static final String URL_GET_ADDRESS_PROVINCE = "home/getProvinceList";
  public static final String URL_GET_ADDRESS_CITY = "home/getCityList";
  public static final String URL_GET_ADDRESS_DISTRICT = "home/getDistrictList";
  /**
   * Payee and treated-person paths come in delete, select and update forms, all under user/.
   */
  public static final String DELETE_PAYEE_PERSON = "user/deletePayeePerson";
  public static final String DELETE_TREATMENT_PERSON = "user/deleteTreatmentPerson";
  public static final String SELECT_PAYEE_PERSON = "user/selectPayeePerson";
  public static final String SELECT_TREATMENT_PERSON = "user/selectTreatmentPerson";
  public static final String UPDATE_PAYEE_PERSON = "user/updatePayeePerson";
  public static final String UPDATE_PATIENT = "user/updateRecognizee";

  //理赔
  public static final String GET_THIS_CLAIM_INFO = "tpa/getThisClaimInfo";
  public static final String DEL_TAP_PCLAIM_DETAIL = "tpa/delTapPclaimDetail";
  //文件转图片
  public static final String URL_FILE2IMG = "tpa/file2img";
  //修改被保险人信息
  public static final String CARD_UPDATE_INSU_PERSON = "card/updateInsuPerson";
  //获取银行列表
  public static final String GET_BANK_LIST = "tpa/getBankList";

  public static final String GET_PK_H5 = "home/getPKH5Url";
  public static final String GET_AGREEMENT = "agreement/queryAgreement";
  public static final String GET_H5_JBZC = "order/getUrlForJBZC";
  //订单列表
  public static final String GET_ORDER_HEALTH = "order/healthOrderList";
}
