/*
 * Maps this app's Android layout resource ids to data-binding classes, and maps root-view tags and
 * binding-variable ids back to layout ids and names. A request to build a binding arrives with a
 * layout id. A static SparseIntArray turns that id into a small local key, and a switch on the key
 * checks the root view's tag string and constructs the matching binding class. Layout ids that are
 * not in the table fall through to null, and collectDependencies hands the library's base-adapter
 * mapper to the caller as one more mapper to try. Two nested holder classes keep the reverse
 * tables (tag string to layout id, and variable id to name), each filled once in a static
 * initializer.
 */
package com.nordaria.taiyibao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.databinding.ActivityAddressBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityAddressManageBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityClaimHomeBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityClaimNoticeBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityEditAddressBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityFamilyBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityFamilyDetailBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityHabitPersonInfoBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityHomeBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityInsuranceMallBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityMallBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityMessageDetailsBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityMineMessageBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityMyInsuranceBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityOfflineRecordDetailBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityOnlineMedicalBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityOnlineMedicamentariusBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityOrderBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityPayCodeBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityRapidSettlementClaimsBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityRapidSettlementClaimsDetailBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityRecordDetailBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityResetPwdBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityRevisePwdBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityReviseTelBindingImpl;
import com.nordaria.taiyibao.databinding.ActivitySelectCityBindingImpl;
import com.nordaria.taiyibao.databinding.ActivitySplashBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityStoreDetailBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityStoreMapBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityUserInfoBindingImpl;
import com.nordaria.taiyibao.databinding.ActivityVersionInfoBindingImpl;
import com.nordaria.taiyibao.databinding.BottomEditAddressBindingImpl;
import com.nordaria.taiyibao.databinding.CmActionbarCustomViewBindingImpl;
import com.nordaria.taiyibao.databinding.DialogInputPwdBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentAddOrEditClaimInformationBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentAddOrEditPatientInformationBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentChangeInitialPasswordBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentCheckUserClauseBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentClaimInformationBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentClaimNoticeBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentCommNonOpenLayoutBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentEditActivationInfoBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentHomeBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentInformationRegisterAddressBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentInformationRegisterBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentMallBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentMineBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentMyRecordBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentOnlineMedicamentariusBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentPatientInformationBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentPayCodeBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentPayResultBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentPhotoClaimsBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentPhotoClaimsNotesBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentSignatureBindingImpl;
import com.nordaria.taiyibao.databinding.FragmentUploadIdInformationBindingImpl;
import com.nordaria.taiyibao.databinding.ItemAddressBindingImpl;
import com.nordaria.taiyibao.databinding.ItemAddressManageBindingImpl;
import com.nordaria.taiyibao.databinding.ItemAppointmentHospitalUserBindingImpl;
import com.nordaria.taiyibao.databinding.ItemChildGridAddViewBindingImpl;
import com.nordaria.taiyibao.databinding.ItemChildGridViewBindingImpl;
import com.nordaria.taiyibao.databinding.ItemChooseMapBindingImpl;
import com.nordaria.taiyibao.databinding.ItemChoosePackageShopsTitleBindingImpl;
import com.nordaria.taiyibao.databinding.ItemEditAddressContentBindingImpl;
import com.nordaria.taiyibao.databinding.ItemEditAddressTitleBindingImpl;
import com.nordaria.taiyibao.databinding.ItemFamilyBindingImpl;
import com.nordaria.taiyibao.databinding.ItemFootServiceHotlineBindingImpl;
import com.nordaria.taiyibao.databinding.ItemFooterViewBindingImpl;
import com.nordaria.taiyibao.databinding.ItemInquireStoreLineBindingImpl;
import com.nordaria.taiyibao.databinding.ItemInquireStoreStationBindingImpl;
import com.nordaria.taiyibao.databinding.ItemMyInsuranceBindingImpl;
import com.nordaria.taiyibao.databinding.ItemMyInsuranceChangeBindingImpl;
import com.nordaria.taiyibao.databinding.ItemNoDataBindingImpl;
import com.nordaria.taiyibao.databinding.ItemOverseasBindingImpl;
import com.nordaria.taiyibao.databinding.ItemPopBindingImpl;
import com.nordaria.taiyibao.databinding.ItemResetPwdWithMobileBindingImpl;
import com.nordaria.taiyibao.databinding.ItemResetPwdWithUserBindingImpl;
import com.nordaria.taiyibao.databinding.ItemStoreOnlineBindingImpl;
import com.nordaria.taiyibao.databinding.ItemTpaSignatureLayoutBindingImpl;
import com.nordaria.taiyibao.databinding.LayoutMapStoreBottomBindingImpl;
import com.nordaria.taiyibao.databinding.LayoutNoDataBindingImpl;
import com.nordaria.taiyibao.databinding.LayoutNoPermissionBindingImpl;
import com.nordaria.taiyibao.databinding.LayoutRecordDetailContentBindingImpl;
import com.nordaria.taiyibao.databinding.PopupInquireStoreLocationBindingImpl;
import com.nordaria.taiyibao.databinding.PopupItemFilterBindingImpl;
import com.nordaria.taiyibao.databinding.RecordHeaderLayoutBindingImpl;
import com.nordaria.taiyibao.databinding.TagStoreOptionBindingImpl;
import com.nordaria.taiyibao.databinding.ToolbarBindingImpl;
import com.nordaria.taiyibao.databinding.ViewCardInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data-binding library's lookups for this app's layouts. getDataBinder builds
 * bindings, getLayoutId and convertBrIdToString resolve tags and ids, and collectDependencies
 * names one further mapper. Each lookup returns null or 0 for keys it does not hold instead of
 * throwing, so a miss here is not an error by itself. Only a known layout whose root tag is null
 * or wrong throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys 1 to 89 belong to the layouts whose binding classes are imported at the top, so
   * their switch cases use short class names. Every key must stay above 0. SparseIntArray.get
   * returns 0 for a layout id it does not hold, and getDataBinder reads 0 as "not handled here",
   * so a key of 0 would make its layout return null.
   */
  private static final int LAYOUT_ACTIVITYADDRESS = 1;

  /**
   * Keys only need to be distinct and positive, and their order decides nothing, because the
   * switch jumps straight to the matching case. If two constants shared a value, their switch
   * labels would be duplicates and the class would not compile, so accidental reuse of a key is
   * caught at build time.
   */
  private static final int LAYOUT_ACTIVITYADDRESSMANAGE = 2;

  private static final int LAYOUT_ACTIVITYCLAIMHOME = 3;

  private static final int LAYOUT_ACTIVITYCLAIMNOTICE = 4;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 5;

  private static final int LAYOUT_ACTIVITYFAMILY = 6;

  /**
   * Paired with R.layout.activity_family_detail in the static block. A lookup of that resource id
   * yields 7, and case 7 accepts only the root tag layout/activity_family_detail_0, building an
   * ActivityFamilyDetailBindingImpl. Key 6 (activity_family) is a separate entry, so the shorter
   * tag never satisfies this case.
   */
  private static final int LAYOUT_ACTIVITYFAMILYDETAIL = 7;

  private static final int LAYOUT_ACTIVITYHABITPERSONINFO = 8;

  /**
   * Key 9 is distinct from key 43 (fragment_home). The two layouts have separate resource ids,
   * tags and binding classes. A view tagged layout/fragment_home_0 that is passed with
   * R.layout.activity_home reaches case 9, fails the tag test and throws instead of binding.
   */
  private static final int LAYOUT_ACTIVITYHOME = 9;

  private static final int LAYOUT_ACTIVITYINSURANCEMALL = 10;

  private static final int LAYOUT_ACTIVITYMALL = 11;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 12;

  private static final int LAYOUT_ACTIVITYMINEMESSAGE = 13;

  private static final int LAYOUT_ACTIVITYMYINSURANCE = 14;

  private static final int LAYOUT_ACTIVITYOFFLINERECORDDETAIL = 15;

  private static final int LAYOUT_ACTIVITYONLINEMEDICAL = 16;

  private static final int LAYOUT_ACTIVITYONLINEMEDICAMENTARIUS = 17;

  private static final int LAYOUT_ACTIVITYORDER = 18;

  /**
   * Key 19 (activity_pay_code) and key 51 (fragment_pay_code) follow the same split as the home
   * layouts. Each key accepts only its own full tag string, so the two pay-code layouts can never
   * be built with each other's binding class.
   */
  private static final int LAYOUT_ACTIVITYPAYCODE = 19;

  private static final int LAYOUT_ACTIVITYRAPIDSETTLEMENTCLAIMS = 20;

  private static final int LAYOUT_ACTIVITYRAPIDSETTLEMENTCLAIMSDETAIL = 21;

  private static final int LAYOUT_ACTIVITYRECORDDETAIL = 22;

  private static final int LAYOUT_ACTIVITYRESETPWD = 23;

  private static final int LAYOUT_ACTIVITYREVISEPWD = 24;

  private static final int LAYOUT_ACTIVITYREVISETEL = 25;

  private static final int LAYOUT_ACTIVITYSELECTCITY = 26;

  /**
   * Example trace: getLayoutId("layout/activity_splash_0") returns R.layout.activity_splash.
   * Passing that id to getDataBinder looks up key 27, and case 27 returns a new
   * ActivitySplashBindingImpl when the root tag equals that same string.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 28;

  private static final int LAYOUT_ACTIVITYSTOREMAP = 29;

  private static final int LAYOUT_ACTIVITYUSERINFO = 30;

  private static final int LAYOUT_ACTIVITYVERSIONINFO = 31;

  /**
   * From key 32 the layout names no longer start with activity_. The mapper attaches no meaning to
   * a name prefix; it only compares the whole tag string in the case for each key.
   */
  private static final int LAYOUT_BOTTOMEDITADDRESS = 32;

  private static final int LAYOUT_CMACTIONBARCUSTOMVIEW = 33;

  private static final int LAYOUT_DIALOGINPUTPWD = 34;

  /**
   * Keys 35 and 36 map layouts whose names differ only in the word claim versus patient. They are
   * matched by exact tag strings, so neither binding class can be created from the other layout's
   * view.
   */
  private static final int LAYOUT_FRAGMENTADDOREDITCLAIMINFORMATION = 35;

  private static final int LAYOUT_FRAGMENTADDOREDITPATIENTINFORMATION = 36;

  private static final int LAYOUT_FRAGMENTCHANGEINITIALPASSWORD = 37;

  private static final int LAYOUT_FRAGMENTCHECKUSERCLAUSE = 38;

  private static final int LAYOUT_FRAGMENTCLAIMINFORMATION = 39;

  private static final int LAYOUT_FRAGMENTCLAIMNOTICE = 40;

  private static final int LAYOUT_FRAGMENTCOMMNONOPENLAYOUT = 41;

  private static final int LAYOUT_FRAGMENTEDITACTIVATIONINFO = 42;

  private static final int LAYOUT_FRAGMENTHOME = 43;

  /**
   * Keys 44 and 45 map layouts whose names differ only by an _address suffix. The tag test uses
   * equals, not a prefix match, so layout/fragment_information_register_address_0 never satisfies
   * the case for 44 and falls to that case's throw.
   */
  private static final int LAYOUT_FRAGMENTINFORMATIONREGISTER = 44;

  private static final int LAYOUT_FRAGMENTINFORMATIONREGISTERADDRESS = 45;

  private static final int LAYOUT_FRAGMENTMALL = 46;

  private static final int LAYOUT_FRAGMENTMINE = 47;

  private static final int LAYOUT_FRAGMENTMYRECORD = 48;

  private static final int LAYOUT_FRAGMENTONLINEMEDICAMENTARIUS = 49;

  private static final int LAYOUT_FRAGMENTPATIENTINFORMATION = 50;

  private static final int LAYOUT_FRAGMENTPAYCODE = 51;

  private static final int LAYOUT_FRAGMENTPAYRESULT = 52;

  private static final int LAYOUT_FRAGMENTPHOTOCLAIMS = 53;

  private static final int LAYOUT_FRAGMENTPHOTOCLAIMSNOTES = 54;

  private static final int LAYOUT_FRAGMENTSIGNATURE = 55;

  private static final int LAYOUT_FRAGMENTUPLOADIDINFORMATION = 56;

  /**
   * Keys from 57 map the item_ layouts. They are stored and checked exactly like the screen
   * layouts above; nothing in this mapper treats list items differently.
   */
  private static final int LAYOUT_ITEMADDRESS = 57;

  private static final int LAYOUT_ITEMADDRESSMANAGE = 58;

  private static final int LAYOUT_ITEMAPPOINTMENTHOSPITALUSER = 59;

  private static final int LAYOUT_ITEMCHILDGRIDADDVIEW = 60;

  private static final int LAYOUT_ITEMCHILDGRIDVIEW = 61;

  private static final int LAYOUT_ITEMCHOOSEMAP = 62;

  private static final int LAYOUT_ITEMCHOOSEPACKAGESHOPSTITLE = 63;

  private static final int LAYOUT_ITEMEDITADDRESSCONTENT = 64;

  private static final int LAYOUT_ITEMEDITADDRESSTITLE = 65;

  private static final int LAYOUT_ITEMFAMILY = 66;

  private static final int LAYOUT_ITEMFOOTSERVICEHOTLINE = 67;

  /**
   * Key 68 (item_footer_view) sits beside key 67 (item_foot_service_hotline). The names share a
   * stem but produce different tag strings and different binding classes.
   */
  private static final int LAYOUT_ITEMFOOTERVIEW = 68;

  private static final int LAYOUT_ITEMINQUIRESTORELINE = 69;

  private static final int LAYOUT_ITEMINQUIRESTORESTATION = 70;

  private static final int LAYOUT_ITEMMYINSURANCE = 71;

  private static final int LAYOUT_ITEMMYINSURANCECHANGE = 72;

  private static final int LAYOUT_ITEMNODATA = 73;

  private static final int LAYOUT_ITEMOVERSEAS = 74;

  private static final int LAYOUT_ITEMPOP = 75;

  private static final int LAYOUT_ITEMRESETPWDWITHMOBILE = 76;

  private static final int LAYOUT_ITEMRESETPWDWITHUSER = 77;

  private static final int LAYOUT_ITEMSTOREONLINE = 78;

  private static final int LAYOUT_ITEMTPASIGNATURELAYOUT = 79;

  private static final int LAYOUT_LAYOUTMAPSTOREBOTTOM = 80;

  private static final int LAYOUT_LAYOUTNODATA = 81;

  private static final int LAYOUT_LAYOUTNOPERMISSION = 82;

  private static final int LAYOUT_LAYOUTRECORDDETAILCONTENT = 83;

  private static final int LAYOUT_POPUPINQUIRESTORELOCATION = 84;

  private static final int LAYOUT_POPUPITEMFILTER = 85;

  private static final int LAYOUT_RECORDHEADERLAYOUT = 86;

  private static final int LAYOUT_TAGSTOREOPTION = 87;

  /**
   * Key 88 maps R.layout.toolbar. Its expected root tag is the short string layout/toolbar_0, the
   * shortest tag this mapper checks.
   */
  private static final int LAYOUT_TOOLBAR = 88;

  /**
   * Last key of the imported block. Both lookup tables below are given an initial capacity of 89,
   * matching this block's size. Each table also receives the later keys from 1001 on and grows
   * past that size as they are put.
   */
  private static final int LAYOUT_VIEWCARDINFO = 89;

  /**
   * From here keys start at 1001. Their binding classes are not imported, so their cases spell out
   * the com.nordaria.taiyibao.databinding package in full. The jump in value only keeps these keys
   * apart from 1 to 89; SparseIntArray and the switch accept any distinct positive ints.
   */
  private static final int LAYOUT_ACTIVITYGREENPASSAGE = 1001;

  private static final int LAYOUT_ACTIVITYCALLDOCTOR = 1002;

  private static final int LAYOUT_ACTIVITYSERVICEHOTLINE = 1003;

  private static final int LAYOUT_ACTIVITYGUIDE = 1004;

  private static final int LAYOUT_ACTIVITYINVOKE = 1005;

  private static final int LAYOUT_ACTIVITYINVOKEWITHOUTTEL = 1006;

  private static final int LAYOUT_ACTIVITYMULTIPLEACCOUNTS = 1007;

  private static final int LAYOUT_ACTIVITYHEALTHINFOMATION = 1008;

  /**
   * Key 1009 maps activity_change_card. As with every key, the link to its layout exists only
   * through the put in the static block, so a constant with no put would never be reached from
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCHANGECARD = 1009;


  private static final int LAYOUT_ACTIVITYCONSUMPTIONRECORD = 1011;

  private static final int LAYOUT_POPUPFILTERTIME = 1012;

  private static final int LAYOUT_ITEMCONSUMPTIONRECORD = 1013;

  private static final int LAYOUT_ITEMHEALTHINFORMATION = 1014;

  private static final int LAYOUT_ITEMHALFPOPUP = 1015;

  /**
   * Key 1016 maps dialog_akgb_pay. Its case is found by value alone, whatever its position in the
   * switch; the constants' spelling is used as it stands.
   */
  private static final int LAYOUT_DIALOGAKGBPAY = 1016;

  private static final int LAYOUT_ACTIVITYWEB = 1017;

  private static final int LAYOUT_ACTIVITYSHOWADVERTISE = 1018;

  private static final int LAYOUT_ACTIVITYSHOWCLAUSE = 1019;

  private static final int LAYOUT_ACTIVITYGENETICTESTORDER = 1020;

  private static final int LAYOUT_ACTIVITYCONFIRMANORDER = 1021;

  private static final int LAYOUT_ACTIVITYGENESUCCESSPAGE = 1022;

  private static final int LAYOUT_ACTIVITYLISTREPORTS = 1023;

  private static final int LAYOUT_ACTIVITYREPORTDETAILS = 1024;

  private static final int LAYOUT_ACTIVITYGENEORDERDETAILS = 1025;

  private static final int LAYOUT_ACTIVITYPACKAGECLASSIFICATION = 1026;

  private static final int LAYOUT_ACTIVITYPACKAGEDETAILS = 1027;

  private static final int LAYOUT_ACTIVITYGENEORDERPAY = 1028;

  private static final int LAYOUT_FRAGMENTALLORDER = 1029;

  /**
   * Pairs with R.layout.activity_o_p_m. The constant's name drops the underscores, but the tag
   * string keeps them, as layout/activity_o_p_m_0, and the binding class is
   * ActivityOPMBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYOPM = 1030;

  private static final int LAYOUT_ACTIVITYMYAPPOINTMENT = 1031;

  private static final int LAYOUT_FRAGMENTMYAPPOINTMENT = 1032;

  private static final int LAYOUT_ITEMMYAPPOINTMENT = 1033;

  private static final int LAYOUT_ACTIVITYREVICEDATE = 1034;

  private static final int LAYOUT_ACTIVITYMYHOSPITALAPPOINTMENT = 1035;

  private static final int LAYOUT_ITEMMYAPPOINTMENTHOSPITAL = 1036;

  private static final int LAYOUT_ACTIVITYMYHOSPITALAPPOINTMENTDETAIL = 1037;

  private static final int LAYOUT_ACTIVITYAPPOINTMENTHOSPITAL = 1038;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTHOSPITAL = 1039;

  private static final int LAYOUT_POPUPDOUBLELEVELFILTER = 1040;

  private static final int LAYOUT_FRAGMENTSEARCHHOSPITAL = 1041;

  /**
   * Key 1042 maps item_hospital. It stays separate from key 1036 (item_my_appointment_hospital)
   * because equals compares the whole tag, not the shared hospital suffix.
   */
  private static final int LAYOUT_ITEMHOSPITAL = 1042;

  private static final int LAYOUT_DIALOGAPPOINTMENTCONFIRM = 1043;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTHOSPITALNOW = 1044;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTHOSPITALPAY = 1045;

  private static final int LAYOUT_ACTIVITYBUSINESSONLINE = 1046;

  private static final int LAYOUT_ACTIVITYSTOREONLINE = 1047;

  private static final int LAYOUT_ACTIVITYFASTRECORD = 1048;

  private static final int LAYOUT_FRAGMENTCHECKAPPLYCLAUSE = 1049;

  private static final int LAYOUT_FRAGMENTUPLOAD = 1050;

  private static final int LAYOUT_ITEMUPLOADCHILDIMG = 1051;

  private static final int LAYOUT_ACTIVITYFASTRECORDDETAIL = 1052;

  /**
   * The seven keys from 1076 down to 1070 are declared in falling order, and the static block puts
   * them in the same textual order. Values, not declaration order, tie each constant to its put
   * and its case, so reordering these lines would not change behaviour.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENTAKGB = 1076;

  private static final int LAYOUT_DIALOGVERIFICATIONAKGB = 1075;

  private static final int LAYOUT_ITEMAKGBORDER = 1074;

  private static final int LAYOUT_ACTIVITYAKGBORDERDETAIL = 1073;

  private static final int LAYOUT_ACTIVITYAKGBORDER = 1072;

  private static final int LAYOUT_ACTIVITYAKGB = 1071;

  /**
   * Key 1070 (activity_overseas) is unrelated to key 74 (item_overseas). The two have different
   * resource ids, so a lookup of one never yields the other's key.
   */
  private static final int LAYOUT_ACTIVITYOVERSEAS = 1070;

  /**
   * A further block starts at 1101. Like the 1001 block, its cases use fully qualified binding
   * class names, and its keys only need to differ from every other key.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMENT = 1101;

  private static final int LAYOUT_ITEMAPPOINTMENT = 1102;

  private static final int LAYOUT_ITEMAPPOINTMENTEXTEND = 1103;

  private static final int LAYOUT_FRAGMENTCHOOSEPACKAGE = 1104;

  private static final int LAYOUT_ITEMAPPOINTMENTPACKAGE = 1105;

  private static final int LAYOUT_ITEMPACKAGEDETAIL = 1106;

  private static final int LAYOUT_FRAGMENTPACKAGEDETAIL = 1107;

  private static final int LAYOUT_ITEMAPPOINTMENTFAMILY = 1108;

  private static final int LAYOUT_ITEMAPPOINTMENTNOWFAMILYSELECTED = 1109;

  /**
   * Key 1110 (item_appointment_now) and key 1109 (item_appointment_now_family_selected) have tags
   * where one string extends the other. Because the check is whole-string equality, neither tag
   * satisfies the other's case.
   */
  private static final int LAYOUT_ITEMAPPOINTMENTNOW = 1110;

  private static final int LAYOUT_DIALOGAPPOINTMENT = 1111;

  private static final int LAYOUT_FRAGMENTAPPOINTMENT = 1112;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTNOW = 1113;

  private static final int LAYOUT_ACTIVITYDENTISTAPPOINTMENT = 1114;

  /**
   * The left and right filter popups get separate keys, 1115 and 1116. A view inflated from one
   * must be passed with that same layout id, or the tag test in its case fails.
   */
  private static final int LAYOUT_POPUPFILTERLEFT = 1115;

  private static final int LAYOUT_POPUPFILTERRIGHT = 1116;

  private static final int LAYOUT_ACTIVITYDENTISTDETAIL = 1117;

  private static final int LAYOUT_ACTIVITYFAMILYAUTHORIZATION = 1118;

  private static final int LAYOUT_ACTIVITYMOREFEATURES = 1119;

  private static final int LAYOUT_ITEMFEATURE = 1120;

  private static final int LAYOUT_ACTIVITYWEATHER = 1121;

  /**
   * 1122 is the largest key. SparseIntArray keeps keys sorted and searches them by binary search,
   * so large or sparse values cost nothing extra.
   */
  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 1122;

  /**
   * Maps R.layout resource ids to the local keys above. get returns 0 for any id not put here,
   * which is how getDataBinder recognises layouts that belong elsewhere. It is written only in the
   * static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Runs once during class initialization, before any method of this class can read the table.
    // Each put pairs a resource id with its local key; if two puts used the same resource id, the
    // later one would overwrite the earlier. Example: R.layout.activity_address is stored under
    // key 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_address_manage, LAYOUT_ACTIVITYADDRESSMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_claim_home, LAYOUT_ACTIVITYCLAIMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_claim_notice, LAYOUT_ACTIVITYCLAIMNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_family, LAYOUT_ACTIVITYFAMILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_family_detail, LAYOUT_ACTIVITYFAMILYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_habit_person_info, LAYOUT_ACTIVITYHABITPERSONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_insurance_mall, LAYOUT_ACTIVITYINSURANCEMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_mine_message, LAYOUT_ACTIVITYMINEMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_my_insurance, LAYOUT_ACTIVITYMYINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_offline_record_detail, LAYOUT_ACTIVITYOFFLINERECORDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_online_medical, LAYOUT_ACTIVITYONLINEMEDICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_online_medicamentarius, LAYOUT_ACTIVITYONLINEMEDICAMENTARIUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_order, LAYOUT_ACTIVITYORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_pay_code, LAYOUT_ACTIVITYPAYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_rapid_settlement_claims, LAYOUT_ACTIVITYRAPIDSETTLEMENTCLAIMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_rapid_settlement_claims_detail, LAYOUT_ACTIVITYRAPIDSETTLEMENTCLAIMSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_record_detail, LAYOUT_ACTIVITYRECORDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_revise_pwd, LAYOUT_ACTIVITYREVISEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_revise_tel, LAYOUT_ACTIVITYREVISETEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
        // After this put, a lookup of R.layout.activity_splash gives 27. The same resource id is
        // also the value that InnerLayoutIdLookup stores under the tag layout/activity_splash_0,
        // so the two tables agree on it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_store_map, LAYOUT_ACTIVITYSTOREMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_version_info, LAYOUT_ACTIVITYVERSIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.bottom_edit_address, LAYOUT_BOTTOMEDITADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.cm_actionbar_custom_view, LAYOUT_CMACTIONBARCUSTOMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.dialog_input_pwd, LAYOUT_DIALOGINPUTPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_add_or_edit_claim_information, LAYOUT_FRAGMENTADDOREDITCLAIMINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_add_or_edit_patient_information, LAYOUT_FRAGMENTADDOREDITPATIENTINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_change_initial_password, LAYOUT_FRAGMENTCHANGEINITIALPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_check_user_clause, LAYOUT_FRAGMENTCHECKUSERCLAUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_claim_information, LAYOUT_FRAGMENTCLAIMINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_claim_notice, LAYOUT_FRAGMENTCLAIMNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_comm_non_open_layout, LAYOUT_FRAGMENTCOMMNONOPENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_edit_activation_info, LAYOUT_FRAGMENTEDITACTIVATIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_information_register, LAYOUT_FRAGMENTINFORMATIONREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_information_register_address, LAYOUT_FRAGMENTINFORMATIONREGISTERADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_my_record, LAYOUT_FRAGMENTMYRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_online_medicamentarius, LAYOUT_FRAGMENTONLINEMEDICAMENTARIUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_patient_information, LAYOUT_FRAGMENTPATIENTINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_pay_code, LAYOUT_FRAGMENTPAYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_pay_result, LAYOUT_FRAGMENTPAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_photo_claims, LAYOUT_FRAGMENTPHOTOCLAIMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_photo_claims_notes, LAYOUT_FRAGMENTPHOTOCLAIMSNOTES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_signature, LAYOUT_FRAGMENTSIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_upload_id_information, LAYOUT_FRAGMENTUPLOADIDINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_address, LAYOUT_ITEMADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_address_manage, LAYOUT_ITEMADDRESSMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_appointment_hospital_user, LAYOUT_ITEMAPPOINTMENTHOSPITALUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_child_grid_add_view, LAYOUT_ITEMCHILDGRIDADDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_child_grid_view, LAYOUT_ITEMCHILDGRIDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_choose_map, LAYOUT_ITEMCHOOSEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_choose_package_shops_title, LAYOUT_ITEMCHOOSEPACKAGESHOPSTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_edit_address_content, LAYOUT_ITEMEDITADDRESSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_edit_address_title, LAYOUT_ITEMEDITADDRESSTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_family, LAYOUT_ITEMFAMILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_foot_service_hotline, LAYOUT_ITEMFOOTSERVICEHOTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_footer_view, LAYOUT_ITEMFOOTERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_inquire_store_line, LAYOUT_ITEMINQUIRESTORELINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_inquire_store_station, LAYOUT_ITEMINQUIRESTORESTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_my_insurance, LAYOUT_ITEMMYINSURANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_my_insurance_change, LAYOUT_ITEMMYINSURANCECHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_no_data, LAYOUT_ITEMNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_overseas, LAYOUT_ITEMOVERSEAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_pop, LAYOUT_ITEMPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_reset_pwd_with_mobile, LAYOUT_ITEMRESETPWDWITHMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_reset_pwd_with_user, LAYOUT_ITEMRESETPWDWITHUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_store_online, LAYOUT_ITEMSTOREONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_tpa_signature_layout, LAYOUT_ITEMTPASIGNATURELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.layout_map_store_bottom, LAYOUT_LAYOUTMAPSTOREBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.layout_no_permission, LAYOUT_LAYOUTNOPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.layout_record_detail_content, LAYOUT_LAYOUTRECORDDETAILCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.popup_inquire_store_location, LAYOUT_POPUPINQUIRESTORELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.popup_item_filter, LAYOUT_POPUPITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.record_header_layout, LAYOUT_RECORDHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.tag_store_option, LAYOUT_TAGSTOREOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.toolbar, LAYOUT_TOOLBAR);
        // Last put of the 1 to 89 block. The table has now reached its initial capacity, and the
        // puts that follow make the array grow.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.view_card_info, LAYOUT_VIEWCARDINFO);
        // First put of the 1001 block. The puts here follow the declaration order of the
        // constants, though any order gives the same table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_green_passage, LAYOUT_ACTIVITYGREENPASSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_call_doctor, LAYOUT_ACTIVITYCALLDOCTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_service_hotline, LAYOUT_ACTIVITYSERVICEHOTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_invoke, LAYOUT_ACTIVITYINVOKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_invoke_without_tel, LAYOUT_ACTIVITYINVOKEWITHOUTTEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_multiple_accounts, LAYOUT_ACTIVITYMULTIPLEACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_health_infomation, LAYOUT_ACTIVITYHEALTHINFOMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_change_card, LAYOUT_ACTIVITYCHANGECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_consumption_record, LAYOUT_ACTIVITYCONSUMPTIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.popup_filter_time, LAYOUT_POPUPFILTERTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_consumption_record, LAYOUT_ITEMCONSUMPTIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_health_information, LAYOUT_ITEMHEALTHINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_half_popup, LAYOUT_ITEMHALFPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.dialog_akgb_pay, LAYOUT_DIALOGAKGBPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_show_advertise, LAYOUT_ACTIVITYSHOWADVERTISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_show_clause, LAYOUT_ACTIVITYSHOWCLAUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_genetic_test_order, LAYOUT_ACTIVITYGENETICTESTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_confirm_an_order, LAYOUT_ACTIVITYCONFIRMANORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_gene_success_page, LAYOUT_ACTIVITYGENESUCCESSPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_list_reports, LAYOUT_ACTIVITYLISTREPORTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_report_details, LAYOUT_ACTIVITYREPORTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_gene_order_details, LAYOUT_ACTIVITYGENEORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_package_classification, LAYOUT_ACTIVITYPACKAGECLASSIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_package_details, LAYOUT_ACTIVITYPACKAGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_gene_order_pay, LAYOUT_ACTIVITYGENEORDERPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_all_order, LAYOUT_FRAGMENTALLORDER);
        // Maps R.layout.activity_o_p_m to key 1030. This is the only layout in the table whose
        // name splits single letters with underscores; the tag checked in its case keeps that
        // spelling.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_o_p_m, LAYOUT_ACTIVITYOPM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_my_appointment, LAYOUT_ACTIVITYMYAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_my_appointment, LAYOUT_FRAGMENTMYAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_my_appointment, LAYOUT_ITEMMYAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_revice_date, LAYOUT_ACTIVITYREVICEDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_my_hospital_appointment, LAYOUT_ACTIVITYMYHOSPITALAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_my_appointment_hospital, LAYOUT_ITEMMYAPPOINTMENTHOSPITAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_my_hospital_appointment_detail, LAYOUT_ACTIVITYMYHOSPITALAPPOINTMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_appointment_hospital, LAYOUT_ACTIVITYAPPOINTMENTHOSPITAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_appointment_hospital, LAYOUT_FRAGMENTAPPOINTMENTHOSPITAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.popup_double_level_filter, LAYOUT_POPUPDOUBLELEVELFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_search_hospital, LAYOUT_FRAGMENTSEARCHHOSPITAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_hospital, LAYOUT_ITEMHOSPITAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.dialog_appointment_confirm, LAYOUT_DIALOGAPPOINTMENTCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_appointment_hospital_now, LAYOUT_FRAGMENTAPPOINTMENTHOSPITALNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_appointment_hospital_pay, LAYOUT_FRAGMENTAPPOINTMENTHOSPITALPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_business_online, LAYOUT_ACTIVITYBUSINESSONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_store_online, LAYOUT_ACTIVITYSTOREONLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_fast_record, LAYOUT_ACTIVITYFASTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_check_apply_clause, LAYOUT_FRAGMENTCHECKAPPLYCLAUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_upload_child_img, LAYOUT_ITEMUPLOADCHILDIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_fast_record_detail, LAYOUT_ACTIVITYFASTRECORDDETAIL);
        // These seven puts run from activity_appointment_akgb to activity_overseas, matching the
        // falling keys 1076 to 1070. SparseIntArray sorts its keys itself, so insertion order has
        // no effect on lookups.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_appointment_akgb, LAYOUT_ACTIVITYAPPOINTMENTAKGB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.dialog_verification_akgb, LAYOUT_DIALOGVERIFICATIONAKGB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_akgb_order, LAYOUT_ITEMAKGBORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_akgborder_detail, LAYOUT_ACTIVITYAKGBORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_akgborder, LAYOUT_ACTIVITYAKGBORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_akgb, LAYOUT_ACTIVITYAKGB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_overseas, LAYOUT_ACTIVITYOVERSEAS);
        // First put of the 1101 block, mapping R.layout.activity_appointment to 1101. This key is
        // distinct from 1076 (activity_appointment_akgb) even though the names share a prefix.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_appointment, LAYOUT_ACTIVITYAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_appointment, LAYOUT_ITEMAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_appointment_extend, LAYOUT_ITEMAPPOINTMENTEXTEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_choose_package, LAYOUT_FRAGMENTCHOOSEPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_appointment_package, LAYOUT_ITEMAPPOINTMENTPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_package_detail, LAYOUT_ITEMPACKAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_package_detail, LAYOUT_FRAGMENTPACKAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_appointment_family, LAYOUT_ITEMAPPOINTMENTFAMILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_appointment_now_family_selected, LAYOUT_ITEMAPPOINTMENTNOWFAMILYSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_appointment_now, LAYOUT_ITEMAPPOINTMENTNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.dialog_appointment, LAYOUT_DIALOGAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_appointment, LAYOUT_FRAGMENTAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.fragment_appointment_now, LAYOUT_FRAGMENTAPPOINTMENTNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_dentist_appointment, LAYOUT_ACTIVITYDENTISTAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.popup_filter_left, LAYOUT_POPUPFILTERLEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.popup_filter_right, LAYOUT_POPUPFILTERRIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_dentist_detail, LAYOUT_ACTIVITYDENTISTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_family_authorization, LAYOUT_ACTIVITYFAMILYAUTHORIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_more_features, LAYOUT_ACTIVITYMOREFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.item_feature, LAYOUT_ITEMFEATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
        // Last put. After it, every local key declared above has a resource id pointing to it; a
        // new layout needs a constant, a put here, a case in getDataBinder and a tag entry in
        // InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.nordaria.taiyibao.R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the library's
   * base-adapters mapper. Lookups that this class answers with null or 0 can then be tried there.
   * No other mapper is listed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. The layout id is first narrowed to a local key; 0 means
   * the layout is not one of this class's, and the method returns null without reading the tag.
   * For a known layout the root tag must be non-null and equal the expected string, otherwise the
   * method throws. On a match it constructs a new binding object on every call, and nothing is
   * cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_weather gives 1121 here, and any id that was never put in the
    // static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the null-tag check sits inside this test, a view with no tag that comes from an
    // unrelated layout reaches the final null return rather than the exception below.
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read. The tag's value is compared as an Object, so it is
      // not cast to String before the case tests.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout ends in a RuntimeException rather than null, so the caller
        // fails here instead of receiving no binding for a layout this mapper owns.
        throw new RuntimeException("view must have a tag");
      }
      // The cases list the 1001+ keys first and 1 to 89 last. Order has no effect, because each
      // case ends in a return or a throw and none can fall through into the next.
      switch(localizedLayoutId) {
        // Example trace: getLayoutId("layout/activity_weather_0") gives R.layout.activity_weather,
        // the static table turns that into 1121, and this case returns a new
        // ActivityWeatherBindingImpl. A view whose tag names any other layout lands on this case's
        // throw.
        case  LAYOUT_ACTIVITYWEATHER: {
          // Calling equals on the literal works for any tag type. A tag that is not a String, such
          // as an Integer, simply fails the test and reaches the throw, with no
          // ClassCastException.
          if ("layout/activity_weather_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityWeatherBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string conversion,
          // which calls the tag's toString. The tag is known to be non-null at this point, so the
          // conversion never yields the text null.
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        // Case for the highest key, 1122. It is reached only with R.layout.activity_privacy_policy
        // and builds ActivityPrivacyPolicyBindingImpl for the tag
        // layout/activity_privacy_policy_0.
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREFEATURES: {
          if ("layout/activity_more_features_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityMoreFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        // Key 1118 (activity_family_authorization) and key 6 (activity_family) are separate cases.
        // The longer tag never satisfies case 6, and the shorter never satisfies this one.
        case  LAYOUT_ACTIVITYFAMILYAUTHORIZATION: {
          if ("layout/activity_family_authorization_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityFamilyAuthorizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_authorization is invalid. Received: " + tag);
        }
        // Key 1076 builds ActivityAppointmentAkgbBindingImpl. It is unrelated to key 1101
        // (activity_appointment), whose case further down expects the shorter tag
        // layout/activity_appointment_0.
        case  LAYOUT_ACTIVITYAPPOINTMENTAKGB: {
          if ("layout/activity_appointment_akgb_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityAppointmentAkgbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_akgb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDENTISTDETAIL: {
          if ("layout/activity_dentist_detail_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityDentistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dentist_detail is invalid. Received: " + tag);
        }
        // Key 1116 handles only popup_filter_right. Passing a popup_filter_left view with this
        // resource id fails the test and throws, because the left popup's tag is checked under key
        // 1115.
        case  LAYOUT_POPUPFILTERRIGHT: {
          if ("layout/popup_filter_right_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.PopupFilterRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_filter_right is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPFILTERLEFT: {
          if ("layout/popup_filter_left_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.PopupFilterLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_filter_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDENTISTAPPOINTMENT: {
          if ("layout/activity_dentist_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityDentistAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dentist_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFICATIONAKGB: {
          if ("layout/dialog_verification_akgb_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.DialogVerificationAkgbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification_akgb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAKGBORDER: {
          if ("layout/item_akgb_order_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemAkgbOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_akgb_order is invalid. Received: " + tag);
        }
        // The three layouts activity_akgborder_detail, activity_akgborder and activity_akgb have
        // tags where one extends another. Each case checks full equality, so for example a
        // layout/activity_akgborder_0 tag under key 1071 throws.
        case  LAYOUT_ACTIVITYAKGBORDERDETAIL: {
          if ("layout/activity_akgborder_detail_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityAkgborderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_akgborder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKGBORDER: {
          if ("layout/activity_akgborder_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityAkgborderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_akgborder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAKGB: {
          if ("layout/activity_akgb_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityAkgbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_akgb is invalid. Received: " + tag);
        }
        // Key 1070 builds ActivityOverseasBindingImpl from a layout/activity_overseas_0 tag. The
        // item_overseas view goes through key 74 and builds ItemOverseasBindingImpl, an imported
        // class.
        case  LAYOUT_ACTIVITYOVERSEAS: {
          if ("layout/activity_overseas_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityOverseasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overseas is invalid. Received: " + tag);
        }
        // Key 1113 (fragment_appointment_now) differs from key 1044
        // (fragment_appointment_hospital_now); the two tags share only their ends. Each binding
        // class is reachable only through its own layout id.
        case  LAYOUT_FRAGMENTAPPOINTMENTNOW: {
          if ("layout/fragment_appointment_now_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentAppointmentNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_now is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENT: {
          if ("layout/fragment_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPOINTMENT: {
          if ("layout/dialog_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.DialogAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTNOW: {
          if ("layout/item_appointment_now_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemAppointmentNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_now is invalid. Received: " + tag);
        }
        // Key 1109 builds ItemAppointmentNowFamilySelectedBindingImpl, and its tag extends the one
        // for item_appointment_now. Equality keeps the two cases apart.
        case  LAYOUT_ITEMAPPOINTMENTNOWFAMILYSELECTED: {
          if ("layout/item_appointment_now_family_selected_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemAppointmentNowFamilySelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_now_family_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTFAMILY: {
          if ("layout/item_appointment_family_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemAppointmentFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPACKAGEDETAIL: {
          if ("layout/fragment_package_detail_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentPackageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_package_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGEDETAIL: {
          if ("layout/item_package_detail_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemPackageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTPACKAGE: {
          if ("layout/item_appointment_package_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemAppointmentPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_package is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPACKAGE: {
          if ("layout/fragment_choose_package_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentChoosePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTEXTEND: {
          if ("layout/item_appointment_extend_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemAppointmentExtendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_extend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENT: {
          if ("layout/item_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment is invalid. Received: " + tag);
        }
        // Key 1101 builds ActivityAppointmentBindingImpl. Its tag layout/activity_appointment_0 is
        // a prefix of the tags for activity_appointment_hospital and activity_appointment_akgb,
        // and those views cannot reach this binding.
        case  LAYOUT_ACTIVITYAPPOINTMENT: {
          if ("layout/activity_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTRECORD: {
          if ("layout/activity_fast_record_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityFastRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_record is invalid. Received: " + tag);
        }
        // Key 1049 (fragment_check_apply_clause) and key 38 (fragment_check_user_clause) differ in
        // one word. Each view binds only through its own case.
        case  LAYOUT_FRAGMENTCHECKAPPLYCLAUSE: {
          if ("layout/fragment_check_apply_clause_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentCheckApplyClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_apply_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTRECORDDETAIL: {
          if ("layout/activity_fast_record_detail_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityFastRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_record_detail is invalid. Received: " + tag);
        }
        // Key 1050 builds FragmentUploadBindingImpl from fragment_upload, while key 56 handles
        // fragment_upload_id_information with a different tag and class.
        case  LAYOUT_FRAGMENTUPLOAD: {
          if ("layout/fragment_upload_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADCHILDIMG: {
          if ("layout/item_upload_child_img_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemUploadChildImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_child_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREONLINE: {
          if ("layout/activity_store_online_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityStoreOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESSONLINE: {
          if ("layout/activity_business_online_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityBusinessOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_online is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTHOSPITALPAY: {
          if ("layout/fragment_appointment_hospital_pay_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_hospital_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTHOSPITALNOW: {
          if ("layout/fragment_appointment_hospital_now_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_hospital_now is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPOINTMENTCONFIRM: {
          if ("layout/dialog_appointment_confirm_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.DialogAppointmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOSPITAL: {
          if ("layout/item_hospital_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHOSPITAL: {
          if ("layout/fragment_search_hospital_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentSearchHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDOUBLELEVELFILTER: {
          if ("layout/popup_double_level_filter_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.PopupDoubleLevelFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_double_level_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTHOSPITAL: {
          if ("layout/fragment_appointment_hospital_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPOINTMENTHOSPITAL: {
          if ("layout/activity_appointment_hospital_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityAppointmentHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYHOSPITALAPPOINTMENTDETAIL: {
          if ("layout/activity_my_hospital_appointment_detail_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_hospital_appointment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYAPPOINTMENTHOSPITAL: {
          if ("layout/item_my_appointment_hospital_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemMyAppointmentHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_appointment_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYHOSPITALAPPOINTMENT: {
          if ("layout/activity_my_hospital_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_hospital_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVICEDATE: {
          if ("layout/activity_revice_date_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityReviceDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revice_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYAPPOINTMENT: {
          if ("layout/item_my_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemMyAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYAPPOINTMENT: {
          if ("layout/fragment_my_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentMyAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYAPPOINTMENT: {
          if ("layout/activity_my_appointment_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityMyAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_appointment is invalid. Received: " + tag);
        }
        // Key 1030 checks the tag layout/activity_o_p_m_0, with underscores between the letters,
        // and builds ActivityOPMBindingImpl. A tag spelled without those underscores throws here.
        case  LAYOUT_ACTIVITYOPM: {
          if ("layout/activity_o_p_m_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityOPMBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_o_p_m is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLORDER: {
          if ("layout/fragment_all_order_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.FragmentAllOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_order is invalid. Received: " + tag);
        }
        // Key 1028 builds ActivityGeneOrderPayBindingImpl. Its sibling key 1025
        // (activity_gene_order_details) shares the prefix but has its own tag and class.
        case  LAYOUT_ACTIVITYGENEORDERPAY: {
          if ("layout/activity_gene_order_pay_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityGeneOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gene_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGEDETAILS: {
          if ("layout/activity_package_details_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityPackageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGECLASSIFICATION: {
          if ("layout/activity_package_classification_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityPackageClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENEORDERDETAILS: {
          if ("layout/activity_gene_order_details_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityGeneOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gene_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAILS: {
          if ("layout/activity_report_details_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTREPORTS: {
          if ("layout/activity_list_reports_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityListReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENESUCCESSPAGE: {
          if ("layout/activity_gene_success_page_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityGeneSuccessPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gene_success_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMANORDER: {
          if ("layout/activity_confirm_an_order_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityConfirmAnOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_an_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENETICTESTORDER: {
          if ("layout/activity_genetic_test_order_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityGeneticTestOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_genetic_test_order is invalid. Received: " + tag);
        }
        // Key 1019 builds ActivityShowClauseBindingImpl from a layout/activity_show_clause_0 tag.
        // Key 1018 (activity_show_advertise) sits next to it in the switch, and the two are
        // unrelated.
        case  LAYOUT_ACTIVITYSHOWCLAUSE: {
          if ("layout/activity_show_clause_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityShowClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWADVERTISE: {
          if ("layout/activity_show_advertise_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityShowAdvertiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_advertise is invalid. Received: " + tag);
        }
        // Key 1017 builds ActivityWebBindingImpl. Its tag layout/activity_web_0 is short, but
        // equality still rejects any longer tag that begins with the same letters.
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAKGBPAY: {
          if ("layout/dialog_akgb_pay_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.DialogAkgbPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_akgb_pay is invalid. Received: " + tag);
        }
        // Key 1015 builds ItemHalfPopupBindingImpl. Its throw message names item_half_popup, which
        // helps locate the layout when a tag comes through wrong.
        case  LAYOUT_ITEMHALFPOPUP: {
          if ("layout/item_half_popup_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemHalfPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_half_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHINFORMATION: {
          if ("layout/item_health_information_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemHealthInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSUMPTIONRECORD: {
          if ("layout/item_consumption_record_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ItemConsumptionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consumption_record is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPFILTERTIME: {
          if ("layout/popup_filter_time_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.PopupFilterTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_filter_time is invalid. Received: " + tag);
        }
        // Key 1011 builds ActivityConsumptionRecordBindingImpl. The list-item layout
        // item_consumption_record is key 1013, with its own case above.
        case  LAYOUT_ACTIVITYCONSUMPTIONRECORD: {
          if ("layout/activity_consumption_record_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityConsumptionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consumption_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECARD: {
          if ("layout/activity_change_card_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityChangeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHINFOMATION: {
          if ("layout/activity_health_infomation_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityHealthInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_infomation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEACCOUNTS: {
          if ("layout/activity_multiple_accounts_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityMultipleAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_accounts is invalid. Received: " + tag);
        }
        // Key 1006 (activity_invoke_without_tel) and key 1005 (activity_invoke) have tags where
        // one extends the other. Equality keeps each binding class tied to its own layout.
        case  LAYOUT_ACTIVITYINVOKEWITHOUTTEL: {
          if ("layout/activity_invoke_without_tel_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityInvokeWithoutTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoke_without_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOKE: {
          if ("layout/activity_invoke_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityInvokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoke is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEHOTLINE: {
          if ("layout/activity_service_hotline_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityServiceHotlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_hotline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLDOCTOR: {
          if ("layout/activity_call_doctor_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityCallDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_doctor is invalid. Received: " + tag);
        }
        // Key 1001, the lowest of the non-imported keys, is the last case using a fully qualified
        // class name. The cases after it build imported classes by short name.
        case  LAYOUT_ACTIVITYGREENPASSAGE: {
          if ("layout/activity_green_passage_0".equals(tag)) {
            return new com.nordaria.taiyibao.databinding.ActivityGreenPassageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_green_passage is invalid. Received: " + tag);
        }
        // First case for the imported block, key 1. ActivityAddressBindingImpl is named without a
        // package because it is imported at the top of the file.
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANAGE: {
          if ("layout/activity_address_manage_0".equals(tag)) {
            return new ActivityAddressManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIMHOME: {
          if ("layout/activity_claim_home_0".equals(tag)) {
            return new ActivityClaimHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIMNOTICE: {
          if ("layout/activity_claim_notice_0".equals(tag)) {
            return new ActivityClaimNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claim_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILY: {
          if ("layout/activity_family_0".equals(tag)) {
            return new ActivityFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYDETAIL: {
          if ("layout/activity_family_detail_0".equals(tag)) {
            return new ActivityFamilyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHABITPERSONINFO: {
          if ("layout/activity_habit_person_info_0".equals(tag)) {
            return new ActivityHabitPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_habit_person_info is invalid. Received: " + tag);
        }
        // Key 9 builds ActivityHomeBindingImpl only for the tag layout/activity_home_0. A
        // fragment_home view passed with this id throws here instead of binding the wrong class.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCEMALL: {
          if ("layout/activity_insurance_mall_0".equals(tag)) {
            return new ActivityInsuranceMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALL: {
          if ("layout/activity_mall_0".equals(tag)) {
            return new ActivityMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
          if ("layout/activity_message_details_0".equals(tag)) {
            return new ActivityMessageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMESSAGE: {
          if ("layout/activity_mine_message_0".equals(tag)) {
            return new ActivityMineMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINSURANCE: {
          if ("layout/activity_my_insurance_0".equals(tag)) {
            return new ActivityMyInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINERECORDDETAIL: {
          if ("layout/activity_offline_record_detail_0".equals(tag)) {
            return new ActivityOfflineRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEMEDICAL: {
          if ("layout/activity_online_medical_0".equals(tag)) {
            return new ActivityOnlineMedicalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_medical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEMEDICAMENTARIUS: {
          if ("layout/activity_online_medicamentarius_0".equals(tag)) {
            return new ActivityOnlineMedicamentariusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_medicamentarius is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        // Key 19 builds ActivityPayCodeBindingImpl. Key 51 builds FragmentPayCodeBindingImpl from
        // its own tag further down.
        case  LAYOUT_ACTIVITYPAYCODE: {
          if ("layout/activity_pay_code_0".equals(tag)) {
            return new ActivityPayCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAPIDSETTLEMENTCLAIMS: {
          if ("layout/activity_rapid_settlement_claims_0".equals(tag)) {
            return new ActivityRapidSettlementClaimsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rapid_settlement_claims is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAPIDSETTLEMENTCLAIMSDETAIL: {
          if ("layout/activity_rapid_settlement_claims_detail_0".equals(tag)) {
            return new ActivityRapidSettlementClaimsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rapid_settlement_claims_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDETAIL: {
          if ("layout/activity_record_detail_0".equals(tag)) {
            return new ActivityRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVISEPWD: {
          if ("layout/activity_revise_pwd_0".equals(tag)) {
            return new ActivityRevisePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revise_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVISETEL: {
          if ("layout/activity_revise_tel_0".equals(tag)) {
            return new ActivityReviseTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_revise_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCITY: {
          if ("layout/activity_select_city_0".equals(tag)) {
            return new ActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
        }
        // Key 27, reached through the trace given with the constant: a layout/activity_splash_0
        // tag yields a new ActivitySplashBindingImpl on each call.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDETAIL: {
          if ("layout/activity_store_detail_0".equals(tag)) {
            return new ActivityStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREMAP: {
          if ("layout/activity_store_map_0".equals(tag)) {
            return new ActivityStoreMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONINFO: {
          if ("layout/activity_version_info_0".equals(tag)) {
            return new ActivityVersionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_info is invalid. Received: " + tag);
        }
        // Key 32 builds BottomEditAddressBindingImpl. Key 5 (activity_edit_address) shares words
        // with it but checks a different tag.
        case  LAYOUT_BOTTOMEDITADDRESS: {
          if ("layout/bottom_edit_address_0".equals(tag)) {
            return new BottomEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_edit_address is invalid. Received: " + tag);
        }
        // Key 33 builds CmActionbarCustomViewBindingImpl. The layout name is used exactly as given
        // in the tag string layout/cm_actionbar_custom_view_0.
        case  LAYOUT_CMACTIONBARCUSTOMVIEW: {
          if ("layout/cm_actionbar_custom_view_0".equals(tag)) {
            return new CmActionbarCustomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_actionbar_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTPWD: {
          if ("layout/dialog_input_pwd_0".equals(tag)) {
            return new DialogInputPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOREDITCLAIMINFORMATION: {
          if ("layout/fragment_add_or_edit_claim_information_0".equals(tag)) {
            return new FragmentAddOrEditClaimInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_edit_claim_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOREDITPATIENTINFORMATION: {
          if ("layout/fragment_add_or_edit_patient_information_0".equals(tag)) {
            return new FragmentAddOrEditPatientInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_or_edit_patient_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEINITIALPASSWORD: {
          if ("layout/fragment_change_initial_password_0".equals(tag)) {
            return new FragmentChangeInitialPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_initial_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKUSERCLAUSE: {
          if ("layout/fragment_check_user_clause_0".equals(tag)) {
            return new FragmentCheckUserClauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_user_clause is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAIMINFORMATION: {
          if ("layout/fragment_claim_information_0".equals(tag)) {
            return new FragmentClaimInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAIMNOTICE: {
          if ("layout/fragment_claim_notice_0".equals(tag)) {
            return new FragmentClaimNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMNONOPENLAYOUT: {
          if ("layout/fragment_comm_non_open_layout_0".equals(tag)) {
            return new FragmentCommNonOpenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_non_open_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITACTIVATIONINFO: {
          if ("layout/fragment_edit_activation_info_0".equals(tag)) {
            return new FragmentEditActivationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_activation_info is invalid. Received: " + tag);
        }
        // Key 43 builds FragmentHomeBindingImpl and is the counterpart of key 9. Passing an
        // activity_home view with R.layout.fragment_home throws here.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATIONREGISTER: {
          if ("layout/fragment_information_register_0".equals(tag)) {
            return new FragmentInformationRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATIONREGISTERADDRESS: {
          if ("layout/fragment_information_register_address_0".equals(tag)) {
            return new FragmentInformationRegisterAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information_register_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRECORD: {
          if ("layout/fragment_my_record_0".equals(tag)) {
            return new FragmentMyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEMEDICAMENTARIUS: {
          if ("layout/fragment_online_medicamentarius_0".equals(tag)) {
            return new FragmentOnlineMedicamentariusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_medicamentarius is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTINFORMATION: {
          if ("layout/fragment_patient_information_0".equals(tag)) {
            return new FragmentPatientInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_information is invalid. Received: " + tag);
        }
        // Key 51 builds FragmentPayCodeBindingImpl from a layout/fragment_pay_code_0 tag. Key 52
        // (fragment_pay_result) follows as an unrelated case.
        case  LAYOUT_FRAGMENTPAYCODE: {
          if ("layout/fragment_pay_code_0".equals(tag)) {
            return new FragmentPayCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYRESULT: {
          if ("layout/fragment_pay_result_0".equals(tag)) {
            return new FragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOCLAIMS: {
          if ("layout/fragment_photo_claims_0".equals(tag)) {
            return new FragmentPhotoClaimsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_claims is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOCLAIMSNOTES: {
          if ("layout/fragment_photo_claims_notes_0".equals(tag)) {
            return new FragmentPhotoClaimsNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_claims_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNATURE: {
          if ("layout/fragment_signature_0".equals(tag)) {
            return new FragmentSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADIDINFORMATION: {
          if ("layout/fragment_upload_id_information_0".equals(tag)) {
            return new FragmentUploadIdInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_id_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSMANAGE: {
          if ("layout/item_address_manage_0".equals(tag)) {
            return new ItemAddressManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPOINTMENTHOSPITALUSER: {
          if ("layout/item_appointment_hospital_user_0".equals(tag)) {
            return new ItemAppointmentHospitalUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_appointment_hospital_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDGRIDADDVIEW: {
          if ("layout/item_child_grid_add_view_0".equals(tag)) {
            return new ItemChildGridAddViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_grid_add_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDGRIDVIEW: {
          if ("layout/item_child_grid_view_0".equals(tag)) {
            return new ItemChildGridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEMAP: {
          if ("layout/item_choose_map_0".equals(tag)) {
            return new ItemChooseMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPACKAGESHOPSTITLE: {
          if ("layout/item_choose_package_shops_title_0".equals(tag)) {
            return new ItemChoosePackageShopsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_package_shops_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITADDRESSCONTENT: {
          if ("layout/item_edit_address_content_0".equals(tag)) {
            return new ItemEditAddressContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_address_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITADDRESSTITLE: {
          if ("layout/item_edit_address_title_0".equals(tag)) {
            return new ItemEditAddressTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_address_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILY: {
          if ("layout/item_family_0".equals(tag)) {
            return new ItemFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTSERVICEHOTLINE: {
          if ("layout/item_foot_service_hotline_0".equals(tag)) {
            return new ItemFootServiceHotlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_foot_service_hotline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERVIEW: {
          if ("layout/item_footer_view_0".equals(tag)) {
            return new ItemFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINQUIRESTORELINE: {
          if ("layout/item_inquire_store_line_0".equals(tag)) {
            return new ItemInquireStoreLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquire_store_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINQUIRESTORESTATION: {
          if ("layout/item_inquire_store_station_0".equals(tag)) {
            return new ItemInquireStoreStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inquire_store_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINSURANCE: {
          if ("layout/item_my_insurance_0".equals(tag)) {
            return new ItemMyInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINSURANCECHANGE: {
          if ("layout/item_my_insurance_change_0".equals(tag)) {
            return new ItemMyInsuranceChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_insurance_change is invalid. Received: " + tag);
        }
        // Key 73 (item_no_data) and key 81 (layout_no_data) end in the same words but differ in
        // prefix. Each binding class is reachable only with its own layout id and tag.
        case  LAYOUT_ITEMNODATA: {
          if ("layout/item_no_data_0".equals(tag)) {
            return new ItemNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERSEAS: {
          if ("layout/item_overseas_0".equals(tag)) {
            return new ItemOverseasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overseas is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOP: {
          if ("layout/item_pop_0".equals(tag)) {
            return new ItemPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESETPWDWITHMOBILE: {
          if ("layout/item_reset_pwd_with_mobile_0".equals(tag)) {
            return new ItemResetPwdWithMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reset_pwd_with_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESETPWDWITHUSER: {
          if ("layout/item_reset_pwd_with_user_0".equals(tag)) {
            return new ItemResetPwdWithUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reset_pwd_with_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREONLINE: {
          if ("layout/item_store_online_0".equals(tag)) {
            return new ItemStoreOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTPASIGNATURELAYOUT: {
          if ("layout/item_tpa_signature_layout_0".equals(tag)) {
            return new ItemTpaSignatureLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tpa_signature_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAPSTOREBOTTOM: {
          if ("layout/layout_map_store_bottom_0".equals(tag)) {
            return new LayoutMapStoreBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_map_store_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNODATA: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new LayoutNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOPERMISSION: {
          if ("layout/layout_no_permission_0".equals(tag)) {
            return new LayoutNoPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECORDDETAILCONTENT: {
          if ("layout/layout_record_detail_content_0".equals(tag)) {
            return new LayoutRecordDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_record_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINQUIRESTORELOCATION: {
          if ("layout/popup_inquire_store_location_0".equals(tag)) {
            return new PopupInquireStoreLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_inquire_store_location is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPITEMFILTER: {
          if ("layout/popup_item_filter_0".equals(tag)) {
            return new PopupItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDHEADERLAYOUT: {
          if ("layout/record_header_layout_0".equals(tag)) {
            return new RecordHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGSTOREOPTION: {
          if ("layout/tag_store_option_0".equals(tag)) {
            return new TagStoreOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_store_option is invalid. Received: " + tag);
        }
        // Key 88 builds ToolbarBindingImpl. Its tag layout/toolbar_0 is the shortest string
        // checked in this switch.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // Last case, key 89. After it the switch closes, so a positive key with no case would fall
        // through to the null return below.
        case  LAYOUT_VIEWCARDINFO: {
          if ("layout/view_card_info_0".equals(tag)) {
            return new ViewCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_card_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id was not in the table, for example a layout from another module. A
    // null result here lets the caller try the mappers from collectDependencies.
    return null;
  }

  /**
   * Counterpart for layouts whose binding covers several root views. Null or empty input returns
   * null before any lookup. For a known layout only views[0] is read, and a null tag there throws.
   * No branch in this method constructs a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method, so a layout id gives the same key in both methods.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other array elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, returning 0 for null or unknown
   * tags. Example: layout/toolbar_0 gives R.layout.toolbar, while layout/toolbar_1 gives 0 because
   * only _0 tags are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the table is touched means a null tag never triggers initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and fills its map. HashMap.get
    // returns null for a tag with no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 rather than throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 10 are known, and any other int, including
   * negatives, yields null because SparseArray.get returns null for absent keys. Example: 10
   * yields vm and 0 yields _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its table. Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in a nested class, so it is built on the first use of
   * convertBrIdToString rather than when the outer class loads. JVM class initialization finishes
   * before any caller can read sKeys.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 11 matches the eleven puts below, ids 0 through 10, so this table does not
     * grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 maps to _all. The other ten names follow in alphabetical order with consecutive ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "content");
      sKeys.put(3, "describe");
      sKeys.put(4, "family");
      sKeys.put(5, "info");
      sKeys.put(6, "isShow");
      sKeys.put(7, "item");
      sKeys.put(8, "show");
      sKeys.put(9, "title");
      // Id 10 maps to vm. This is the highest id stored, so convertBrIdToString(11) returns null.
      sKeys.put(10, "vm");
    }
  }

  /**
   * Holds the tag-to-layout map in a nested class, so the map is built on the first non-null call
   * to getLayoutId. Its keys must match the literals in getDataBinder's switch, or getLayoutId and
   * getDataBinder would disagree about which tags exist.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are boxed R.layout ids. The initial capacity of 89 is
     * below the number of puts, so the map resizes while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // The first entry. Each key is the exact root tag that the matching case in getDataBinder
      // compares against, and each value is the resource id that the outer table maps to a local
      // key; here the tag leads to R.layout.activity_address, and that id to key 1.
      sKeys.put("layout/activity_address_0", com.nordaria.taiyibao.R.layout.activity_address);
      sKeys.put("layout/activity_address_manage_0", com.nordaria.taiyibao.R.layout.activity_address_manage);
      sKeys.put("layout/activity_claim_home_0", com.nordaria.taiyibao.R.layout.activity_claim_home);
      sKeys.put("layout/activity_claim_notice_0", com.nordaria.taiyibao.R.layout.activity_claim_notice);
      sKeys.put("layout/activity_edit_address_0", com.nordaria.taiyibao.R.layout.activity_edit_address);
      sKeys.put("layout/activity_family_0", com.nordaria.taiyibao.R.layout.activity_family);
      sKeys.put("layout/activity_family_detail_0", com.nordaria.taiyibao.R.layout.activity_family_detail);
      sKeys.put("layout/activity_habit_person_info_0", com.nordaria.taiyibao.R.layout.activity_habit_person_info);
      sKeys.put("layout/activity_home_0", com.nordaria.taiyibao.R.layout.activity_home);
      sKeys.put("layout/activity_insurance_mall_0", com.nordaria.taiyibao.R.layout.activity_insurance_mall);
      sKeys.put("layout/activity_mall_0", com.nordaria.taiyibao.R.layout.activity_mall);
      sKeys.put("layout/activity_message_details_0", com.nordaria.taiyibao.R.layout.activity_message_details);
      sKeys.put("layout/activity_mine_message_0", com.nordaria.taiyibao.R.layout.activity_mine_message);
      sKeys.put("layout/activity_my_insurance_0", com.nordaria.taiyibao.R.layout.activity_my_insurance);
      sKeys.put("layout/activity_offline_record_detail_0", com.nordaria.taiyibao.R.layout.activity_offline_record_detail);
      sKeys.put("layout/activity_online_medical_0", com.nordaria.taiyibao.R.layout.activity_online_medical);
      sKeys.put("layout/activity_online_medicamentarius_0", com.nordaria.taiyibao.R.layout.activity_online_medicamentarius);
      sKeys.put("layout/activity_order_0", com.nordaria.taiyibao.R.layout.activity_order);
      sKeys.put("layout/activity_pay_code_0", com.nordaria.taiyibao.R.layout.activity_pay_code);
      sKeys.put("layout/activity_rapid_settlement_claims_0", com.nordaria.taiyibao.R.layout.activity_rapid_settlement_claims);
      sKeys.put("layout/activity_rapid_settlement_claims_detail_0", com.nordaria.taiyibao.R.layout.activity_rapid_settlement_claims_detail);
      sKeys.put("layout/activity_record_detail_0", com.nordaria.taiyibao.R.layout.activity_record_detail);
      sKeys.put("layout/activity_reset_pwd_0", com.nordaria.taiyibao.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_revise_pwd_0", com.nordaria.taiyibao.R.layout.activity_revise_pwd);
      sKeys.put("layout/activity_revise_tel_0", com.nordaria.taiyibao.R.layout.activity_revise_tel);
      sKeys.put("layout/activity_select_city_0", com.nordaria.taiyibao.R.layout.activity_select_city);
      sKeys.put("layout/activity_splash_0", com.nordaria.taiyibao.R.layout.activity_splash);
      sKeys.put("layout/activity_store_detail_0", com.nordaria.taiyibao.R.layout.activity_store_detail);
      sKeys.put("layout/activity_store_map_0", com.nordaria.taiyibao.R.layout.activity_store_map);
      sKeys.put("layout/activity_user_info_0", com.nordaria.taiyibao.R.layout.activity_user_info);
      sKeys.put("layout/activity_version_info_0", com.nordaria.taiyibao.R.layout.activity_version_info);
      sKeys.put("layout/bottom_edit_address_0", com.nordaria.taiyibao.R.layout.bottom_edit_address);
      sKeys.put("layout/cm_actionbar_custom_view_0", com.nordaria.taiyibao.R.layout.cm_actionbar_custom_view);
      sKeys.put("layout/dialog_input_pwd_0", com.nordaria.taiyibao.R.layout.dialog_input_pwd);
      sKeys.put("layout/fragment_add_or_edit_claim_information_0", com.nordaria.taiyibao.R.layout.fragment_add_or_edit_claim_information);
      sKeys.put("layout/fragment_add_or_edit_patient_information_0", com.nordaria.taiyibao.R.layout.fragment_add_or_edit_patient_information);
      sKeys.put("layout/fragment_change_initial_password_0", com.nordaria.taiyibao.R.layout.fragment_change_initial_password);
      sKeys.put("layout/fragment_check_user_clause_0", com.nordaria.taiyibao.R.layout.fragment_check_user_clause);
      sKeys.put("layout/fragment_claim_information_0", com.nordaria.taiyibao.R.layout.fragment_claim_information);
      sKeys.put("layout/fragment_claim_notice_0", com.nordaria.taiyibao.R.layout.fragment_claim_notice);
      sKeys.put("layout/fragment_comm_non_open_layout_0", com.nordaria.taiyibao.R.layout.fragment_comm_non_open_layout);
      sKeys.put("layout/fragment_edit_activation_info_0", com.nordaria.taiyibao.R.layout.fragment_edit_activation_info);
      sKeys.put("layout/fragment_home_0", com.nordaria.taiyibao.R.layout.fragment_home);
      sKeys.put("layout/fragment_information_register_0", com.nordaria.taiyibao.R.layout.fragment_information_register);
      sKeys.put("layout/fragment_information_register_address_0", com.nordaria.taiyibao.R.layout.fragment_information_register_address);
      sKeys.put("layout/fragment_mall_0", com.nordaria.taiyibao.R.layout.fragment_mall);
      sKeys.put("layout/fragment_mine_0", com.nordaria.taiyibao.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_record_0", com.nordaria.taiyibao.R.layout.fragment_my_record);
      sKeys.put("layout/fragment_online_medicamentarius_0", com.nordaria.taiyibao.R.layout.fragment_online_medicamentarius);
      sKeys.put("layout/fragment_patient_information_0", com.nordaria.taiyibao.R.layout.fragment_patient_information);
      sKeys.put("layout/fragment_pay_code_0", com.nordaria.taiyibao.R.layout.fragment_pay_code);
      sKeys.put("layout/fragment_pay_result_0", com.nordaria.taiyibao.R.layout.fragment_pay_result);
      sKeys.put("layout/fragment_photo_claims_0", com.nordaria.taiyibao.R.layout.fragment_photo_claims);
      sKeys.put("layout/fragment_photo_claims_notes_0", com.nordaria.taiyibao.R.layout.fragment_photo_claims_notes);
      sKeys.put("layout/fragment_signature_0", com.nordaria.taiyibao.R.layout.fragment_signature);
      sKeys.put("layout/fragment_upload_id_information_0", com.nordaria.taiyibao.R.layout.fragment_upload_id_information);
      sKeys.put("layout/item_address_0", com.nordaria.taiyibao.R.layout.item_address);
      sKeys.put("layout/item_address_manage_0", com.nordaria.taiyibao.R.layout.item_address_manage);
      sKeys.put("layout/item_appointment_hospital_user_0", com.nordaria.taiyibao.R.layout.item_appointment_hospital_user);
      sKeys.put("layout/item_child_grid_add_view_0", com.nordaria.taiyibao.R.layout.item_child_grid_add_view);
      sKeys.put("layout/item_child_grid_view_0", com.nordaria.taiyibao.R.layout.item_child_grid_view);
      sKeys.put("layout/item_choose_map_0", com.nordaria.taiyibao.R.layout.item_choose_map);
      sKeys.put("layout/item_choose_package_shops_title_0", com.nordaria.taiyibao.R.layout.item_choose_package_shops_title);
      sKeys.put("layout/item_edit_address_content_0", com.nordaria.taiyibao.R.layout.item_edit_address_content);
      sKeys.put("layout/item_edit_address_title_0", com.nordaria.taiyibao.R.layout.item_edit_address_title);
      sKeys.put("layout/item_family_0", com.nordaria.taiyibao.R.layout.item_family);
      sKeys.put("layout/item_foot_service_hotline_0", com.nordaria.taiyibao.R.layout.item_foot_service_hotline);
      sKeys.put("layout/item_footer_view_0", com.nordaria.taiyibao.R.layout.item_footer_view);
      sKeys.put("layout/item_inquire_store_line_0", com.nordaria.taiyibao.R.layout.item_inquire_store_line);
      sKeys.put("layout/item_inquire_store_station_0", com.nordaria.taiyibao.R.layout.item_inquire_store_station);
      sKeys.put("layout/item_my_insurance_0", com.nordaria.taiyibao.R.layout.item_my_insurance);
      sKeys.put("layout/item_my_insurance_change_0", com.nordaria.taiyibao.R.layout.item_my_insurance_change);
      sKeys.put("layout/item_no_data_0", com.nordaria.taiyibao.R.layout.item_no_data);
      sKeys.put("layout/item_overseas_0", com.nordaria.taiyibao.R.layout.item_overseas);
      sKeys.put("layout/item_pop_0", com.nordaria.taiyibao.R.layout.item_pop);
      sKeys.put("layout/item_reset_pwd_with_mobile_0", com.nordaria.taiyibao.R.layout.item_reset_pwd_with_mobile);
      sKeys.put("layout/item_reset_pwd_with_user_0", com.nordaria.taiyibao.R.layout.item_reset_pwd_with_user);
      sKeys.put("layout/item_store_online_0", com.nordaria.taiyibao.R.layout.item_store_online);
      sKeys.put("layout/item_tpa_signature_layout_0", com.nordaria.taiyibao.R.layout.item_tpa_signature_layout);
      sKeys.put("layout/layout_map_store_bottom_0", com.nordaria.taiyibao.R.layout.layout_map_store_bottom);
      sKeys.put("layout/layout_no_data_0", com.nordaria.taiyibao.R.layout.layout_no_data);
      sKeys.put("layout/layout_no_permission_0", com.nordaria.taiyibao.R.layout.layout_no_permission);
      sKeys.put("layout/layout_record_detail_content_0", com.nordaria.taiyibao.R.layout.layout_record_detail_content);
      sKeys.put("layout/popup_inquire_store_location_0", com.nordaria.taiyibao.R.layout.popup_inquire_store_location);
      sKeys.put("layout/popup_item_filter_0", com.nordaria.taiyibao.R.layout.popup_item_filter);
      sKeys.put("layout/record_header_layout_0", com.nordaria.taiyibao.R.layout.record_header_layout);
      sKeys.put("layout/tag_store_option_0", com.nordaria.taiyibao.R.layout.tag_store_option);
      // After this put, getLayoutId("layout/toolbar_0") returns R.layout.toolbar, which the outer
      // table then maps to key 88.
      sKeys.put("layout/toolbar_0", com.nordaria.taiyibao.R.layout.toolbar);
      sKeys.put("layout/view_card_info_0", com.nordaria.taiyibao.R.layout.view_card_info);
      // First entry for the layouts with keys from 1001. These entries sit in the same order as
      // their puts in the outer table, though HashMap lookups do not depend on order.
      sKeys.put("layout/activity_green_passage_0", com.nordaria.taiyibao.R.layout.activity_green_passage);
      sKeys.put("layout/activity_call_doctor_0", com.nordaria.taiyibao.R.layout.activity_call_doctor);
      sKeys.put("layout/activity_service_hotline_0", com.nordaria.taiyibao.R.layout.activity_service_hotline);
      sKeys.put("layout/activity_guide_0", com.nordaria.taiyibao.R.layout.activity_guide);
      sKeys.put("layout/activity_invoke_0", com.nordaria.taiyibao.R.layout.activity_invoke);
      sKeys.put("layout/activity_invoke_without_tel_0", com.nordaria.taiyibao.R.layout.activity_invoke_without_tel);
      sKeys.put("layout/activity_multiple_accounts_0", com.nordaria.taiyibao.R.layout.activity_multiple_accounts);
      sKeys.put("layout/activity_health_infomation_0", com.nordaria.taiyibao.R.layout.activity_health_infomation);
      sKeys.put("layout/activity_change_card_0", com.nordaria.taiyibao.R.layout.activity_change_card);
      sKeys.put("layout/activity_consumption_record_0", com.nordaria.taiyibao.R.layout.activity_consumption_record);
      sKeys.put("layout/popup_filter_time_0", com.nordaria.taiyibao.R.layout.popup_filter_time);
      sKeys.put("layout/item_consumption_record_0", com.nordaria.taiyibao.R.layout.item_consumption_record);
      sKeys.put("layout/item_health_information_0", com.nordaria.taiyibao.R.layout.item_health_information);
      sKeys.put("layout/item_half_popup_0", com.nordaria.taiyibao.R.layout.item_half_popup);
      sKeys.put("layout/dialog_akgb_pay_0", com.nordaria.taiyibao.R.layout.dialog_akgb_pay);
      sKeys.put("layout/activity_web_0", com.nordaria.taiyibao.R.layout.activity_web);
      sKeys.put("layout/activity_show_advertise_0", com.nordaria.taiyibao.R.layout.activity_show_advertise);
      sKeys.put("layout/activity_show_clause_0", com.nordaria.taiyibao.R.layout.activity_show_clause);
      sKeys.put("layout/activity_genetic_test_order_0", com.nordaria.taiyibao.R.layout.activity_genetic_test_order);
      sKeys.put("layout/activity_confirm_an_order_0", com.nordaria.taiyibao.R.layout.activity_confirm_an_order);
      sKeys.put("layout/activity_gene_success_page_0", com.nordaria.taiyibao.R.layout.activity_gene_success_page);
      sKeys.put("layout/activity_list_reports_0", com.nordaria.taiyibao.R.layout.activity_list_reports);
      sKeys.put("layout/activity_report_details_0", com.nordaria.taiyibao.R.layout.activity_report_details);
      sKeys.put("layout/activity_gene_order_details_0", com.nordaria.taiyibao.R.layout.activity_gene_order_details);
      sKeys.put("layout/activity_package_classification_0", com.nordaria.taiyibao.R.layout.activity_package_classification);
      sKeys.put("layout/activity_package_details_0", com.nordaria.taiyibao.R.layout.activity_package_details);
      sKeys.put("layout/activity_gene_order_pay_0", com.nordaria.taiyibao.R.layout.activity_gene_order_pay);
      sKeys.put("layout/fragment_all_order_0", com.nordaria.taiyibao.R.layout.fragment_all_order);
      // Keeps the underscore spelling layout/activity_o_p_m_0, the same string tested in the case
      // for key 1030. A differently spelled tag returns 0 from getLayoutId.
      sKeys.put("layout/activity_o_p_m_0", com.nordaria.taiyibao.R.layout.activity_o_p_m);
      sKeys.put("layout/activity_my_appointment_0", com.nordaria.taiyibao.R.layout.activity_my_appointment);
      sKeys.put("layout/fragment_my_appointment_0", com.nordaria.taiyibao.R.layout.fragment_my_appointment);
      sKeys.put("layout/item_my_appointment_0", com.nordaria.taiyibao.R.layout.item_my_appointment);
      sKeys.put("layout/activity_revice_date_0", com.nordaria.taiyibao.R.layout.activity_revice_date);
      sKeys.put("layout/activity_my_hospital_appointment_0", com.nordaria.taiyibao.R.layout.activity_my_hospital_appointment);
      sKeys.put("layout/item_my_appointment_hospital_0", com.nordaria.taiyibao.R.layout.item_my_appointment_hospital);
      sKeys.put("layout/activity_my_hospital_appointment_detail_0", com.nordaria.taiyibao.R.layout.activity_my_hospital_appointment_detail);
      sKeys.put("layout/activity_appointment_hospital_0", com.nordaria.taiyibao.R.layout.activity_appointment_hospital);
      sKeys.put("layout/fragment_appointment_hospital_0", com.nordaria.taiyibao.R.layout.fragment_appointment_hospital);
      sKeys.put("layout/popup_double_level_filter_0", com.nordaria.taiyibao.R.layout.popup_double_level_filter);
      sKeys.put("layout/fragment_search_hospital_0", com.nordaria.taiyibao.R.layout.fragment_search_hospital);
      sKeys.put("layout/item_hospital_0", com.nordaria.taiyibao.R.layout.item_hospital);
      sKeys.put("layout/dialog_appointment_confirm_0", com.nordaria.taiyibao.R.layout.dialog_appointment_confirm);
      sKeys.put("layout/fragment_appointment_hospital_now_0", com.nordaria.taiyibao.R.layout.fragment_appointment_hospital_now);
      sKeys.put("layout/fragment_appointment_hospital_pay_0", com.nordaria.taiyibao.R.layout.fragment_appointment_hospital_pay);
      sKeys.put("layout/activity_business_online_0", com.nordaria.taiyibao.R.layout.activity_business_online);
      sKeys.put("layout/activity_store_online_0", com.nordaria.taiyibao.R.layout.activity_store_online);
      sKeys.put("layout/activity_fast_record_0", com.nordaria.taiyibao.R.layout.activity_fast_record);
      sKeys.put("layout/fragment_check_apply_clause_0", com.nordaria.taiyibao.R.layout.fragment_check_apply_clause);
      sKeys.put("layout/fragment_upload_0", com.nordaria.taiyibao.R.layout.fragment_upload);
      sKeys.put("layout/item_upload_child_img_0", com.nordaria.taiyibao.R.layout.item_upload_child_img);
      sKeys.put("layout/activity_fast_record_detail_0", com.nordaria.taiyibao.R.layout.activity_fast_record_detail);
      sKeys.put("layout/activity_appointment_akgb_0", com.nordaria.taiyibao.R.layout.activity_appointment_akgb);
      sKeys.put("layout/dialog_verification_akgb_0", com.nordaria.taiyibao.R.layout.dialog_verification_akgb);
      sKeys.put("layout/item_akgb_order_0", com.nordaria.taiyibao.R.layout.item_akgb_order);
      sKeys.put("layout/activity_akgborder_detail_0", com.nordaria.taiyibao.R.layout.activity_akgborder_detail);
      sKeys.put("layout/activity_akgborder_0", com.nordaria.taiyibao.R.layout.activity_akgborder);
      sKeys.put("layout/activity_akgb_0", com.nordaria.taiyibao.R.layout.activity_akgb);
      sKeys.put("layout/activity_overseas_0", com.nordaria.taiyibao.R.layout.activity_overseas);
      sKeys.put("layout/activity_appointment_0", com.nordaria.taiyibao.R.layout.activity_appointment);
      sKeys.put("layout/item_appointment_0", com.nordaria.taiyibao.R.layout.item_appointment);
      sKeys.put("layout/item_appointment_extend_0", com.nordaria.taiyibao.R.layout.item_appointment_extend);
      sKeys.put("layout/fragment_choose_package_0", com.nordaria.taiyibao.R.layout.fragment_choose_package);
      sKeys.put("layout/item_appointment_package_0", com.nordaria.taiyibao.R.layout.item_appointment_package);
      sKeys.put("layout/item_package_detail_0", com.nordaria.taiyibao.R.layout.item_package_detail);
      sKeys.put("layout/fragment_package_detail_0", com.nordaria.taiyibao.R.layout.fragment_package_detail);
      sKeys.put("layout/item_appointment_family_0", com.nordaria.taiyibao.R.layout.item_appointment_family);
      sKeys.put("layout/item_appointment_now_family_selected_0", com.nordaria.taiyibao.R.layout.item_appointment_now_family_selected);
      sKeys.put("layout/item_appointment_now_0", com.nordaria.taiyibao.R.layout.item_appointment_now);
      sKeys.put("layout/dialog_appointment_0", com.nordaria.taiyibao.R.layout.dialog_appointment);
      sKeys.put("layout/fragment_appointment_0", com.nordaria.taiyibao.R.layout.fragment_appointment);
      sKeys.put("layout/fragment_appointment_now_0", com.nordaria.taiyibao.R.layout.fragment_appointment_now);
      sKeys.put("layout/activity_dentist_appointment_0", com.nordaria.taiyibao.R.layout.activity_dentist_appointment);
      sKeys.put("layout/popup_filter_left_0", com.nordaria.taiyibao.R.layout.popup_filter_left);
      sKeys.put("layout/popup_filter_right_0", com.nordaria.taiyibao.R.layout.popup_filter_right);
      sKeys.put("layout/activity_dentist_detail_0", com.nordaria.taiyibao.R.layout.activity_dentist_detail);
      sKeys.put("layout/activity_family_authorization_0", com.nordaria.taiyibao.R.layout.activity_family_authorization);
      sKeys.put("layout/activity_more_features_0", com.nordaria.taiyibao.R.layout.activity_more_features);
      sKeys.put("layout/item_feature_0", com.nordaria.taiyibao.R.layout.item_feature);
      sKeys.put("layout/activity_weather_0", com.nordaria.taiyibao.R.layout.activity_weather);
      // The last entry, mapping the tag for activity_privacy_policy to its resource id, which the
      // outer table maps to key 1122. After the map is built, later calls only read it.
      sKeys.put("layout/activity_privacy_policy_0", com.nordaria.taiyibao.R.layout.activity_privacy_policy);
    }
  }
}
