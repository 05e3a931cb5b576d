/*
 * Runs the screen that adds a new patient record or edits the one returned by fragment.getRow(),
 * and that row decides the mode throughout: a non-null row prefills the form and locks the
 * certificate type and number. Rule configuration observed from TpaViewModel supplies the option
 * lists and names which optional sections to reveal; only revealed sections are later validated
 * and sent. Submitting runs isDataComplete, which rebuilds mNetParams from the views. Any newly
 * picked certificate photos are then uploaded to OSS on a worker thread before addOrEdit posts the
 * record. Selected codes, photo paths and URLs travel in view tags beside the displayed text.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.nordaria.android.compress.ImageCompressor;
import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.data.OnStringCompleteListener;
import com.nordaria.pickerview.view.OptionsPickerView;
import com.nordaria.pickerview.view.TimePickerView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.oss.ImageItemBean;
import com.nordaria.taiyibao.comm.oss.OssTaskManager;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.databinding.FragmentAddOrEditPatientInformationBinding;
import com.nordaria.taiyibao.login.activate.CareerDialog;
import com.nordaria.taiyibao.model.CountryInfo;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.OSSInfo;
import com.nordaria.taiyibao.model.OptionGroup;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.taiyibao.model.ProvinceSingle;
import com.nordaria.taiyibao.net.NetParams;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.util.TextUtil;
import com.nordaria.taiyibao.widget.ChoosePhotoDialog;
import com.nordaria.taiyibao.widget.CommonDialog;
import com.nordaria.taiyibao.widget.OptionPickerHelper;
import com.nordaria.taiyibao.widget.ProvincePicker;
import com.nordaria.taiyibao.widget.TimePickerHelper;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.EditTransInformation;
import com.nordaria.utils.Gender;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.KeybordUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.ParseUtil;
import com.nordaria.utils.PatternUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import executor.AppExecutors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Picker selections keep their display name in a view's text and their code in its tag; validation
 * reads both and rejects a section when either is empty, so any path that sets one has to set the
 * other.
 */
public class AddOrEditPatientInformationViewModel extends BaseFragmentViewModel<AddOrEditPatientInformationFragment, FragmentAddOrEditPatientInformationBinding> implements View.OnClickListener, ProvincePicker.OnProvinceSelectListener {

    private static final String TAG = "AddOrEditPatientInformationViewModel";
    /**
     * Resolved lazily through getTpaViewModel; read it through that getter, since the field stays
     * null until first asked.
     */
    private TpaViewModel mTpaViewModel;
    /**
     * Certificate type options from the rule config; isDataComplete maps the displayed type name
     * back to its code through this list, so a name absent from it fails as unselected.
     */
    private List<OptionTeamBean> mIdTypeOptions;
    /**
     * Loaded once by getGenderData and then reused; setGender can only fill and lock the gender
     * field once this list holds the derived gender.
     */
    private List<OptionTeamBean> mGenderOptions;
    /**
     * Relationship options from the rule config; like the type list, it turns the displayed name
     * back into the numeric code that is sent.
     */
    private List<OptionTeamBean> mRelationOptions;
    private OptionsPickerView<OptionTeamBean> mGenderPickerView;
    private OptionsPickerView<OptionTeamBean> mCertTypePicker;
    private OptionsPickerView<OptionTeamBean> mRelationPicker;
    /**
     * Built by initCountPicker only after the country list arrives, so it stays null until then;
     * the tap handler checks for that and fetches again.
     */
    private OptionsPickerView<CountryInfo> mCountryPicker;
    private ProvincePicker mHouseholdPicker;
    private TimePickerView mBirthdayPicker;
    /**
     * Cached upload credentials, reused for later submissions until isExpire reports true, at
     * which point getToken replaces them.
     */
    private OSSInfo mOSSInfo;
    /**
     * Holds only photos picked in this session, keyed by PIC_FIRST or PIC_SECOND. Photos loaded
     * from an existing record are never added, so an edit without a new photo skips the upload
     * step entirely.
     */
    private Map<String, ImageItemBean> mNeedUploadMap = new HashMap<>();
    /**
     * Request body shared by isDataComplete, checkDynamicData and addOrEdit; cleared at the start
     * of every validation pass and filled as each check passes.
     */
    private NetParams mNetParams = new NetParams();

    /**
     * Which photo slot the next picked image fills: 1 for the front view and 2 for the back view,
     * set just before startPick.
     */
    private int mSelectedKey;
    /**
     * Map keys for the two photos; each is also passed to TpaTool.generatePatientInfoName to build
     * its storage path, and they feed recognizeeImpurl1 and recognizeeImpurl2 respectively.
     */
    private static final String PIC_FIRST = "idCardNationalEmblem";
    private static final String PIC_SECOND = "idCardHeadPortrait";
    /**
     * Whitespace variants that are rejected in a new certificate number and stripped from any
     * number before sending: non-breaking space, ordinary space, full-width ideographic space and
     * tab.
     */
    private final String[] checkBank = {String.valueOf((char) 160), " ", "\u3000", "\t"};
    private ProvincePicker mProvincePickerView;
    /**
     * Selected province, city and district. The address section fails validation while this is
     * null, and its codes, not the displayed text, are what get sent.
     */
    private ProvinceSingle mProvinceBean;
    private final Pattern EMAIL_PATTERN = Pattern.compile("^[^\\x00-\\x20\\x7F@]+@[^\\x00-\\x20\\x7F@.]+(\\.[^\\x00-\\x20\\x7F@.]+)+$");
    /**
     * Pickers for the certificate validity start and end dates, each created on its first tap and
     * reused afterwards.
     */
    private TimePickerView mStartTimePicker;
    private TimePickerView mEndTimePicker;
    /**
     * Created once on the first tap on the career row, with names and code taken from the rule
     * config of that moment.
     */
    private CareerDialog mCareerDialog;

    public TpaViewModel getTpaViewModel() {
        if (mTpaViewModel == null) {
            mTpaViewModel = TpaViewModel.get(context);
        }
        return mTpaViewModel;
    }

    public AddOrEditPatientInformationViewModel(AddOrEditPatientInformationFragment f, FragmentAddOrEditPatientInformationBinding v) {
        super(f, v);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.rlAoePiToolbar.actionbarHomeBtn.setOnClickListener(this);
        binding.rlAoePiToolbar.customActionbarNextStep.setOnClickListener(this);
        // Pull-to-refresh is turned off; the refresh layout serves only as the busy indicator
        // while delete runs.
        binding.srlAoePi.setColorSchemeColors(-12873503);
        binding.srlAoePi.setEnabled(false);
        // Order matters: editInitView fills the type and number before initAddListener could
        // attach its watchers, and initAddListener returns early in edit mode anyway, so prefilled
        // values never trigger gender and birthday derivation.
        editInitView();
        initAddListener();
        // A TransformationMethod changes only how the number is drawn; getText still returns the
        // raw characters, which every check below reads.
        binding.etVisitorIdCode.setTransformationMethod(new EditTransInformation());
        initRuleConfig();
    }

    private void initRuleConfig() {
        // Runs each time a rule configuration is posted; a null value is ignored, leaving pickers
        // and sections from an earlier value as they were.
        getTpaViewModel().getRuleConfig().observe(fragment, ruleConfig -> {
            if (ruleConfig == null) {
                return;
            }
            //关系选择
            if (ListUtil.isNotEmpty(ruleConfig.insurerType)) {
                mRelationOptions = ruleConfig.insurerType;
                int defIndex = 0;
                // In edit mode the picker opens on the record's current relation; in add mode it
                // starts on the first option.
                if (fragment.getRow() != null && StringUtil.isNotNull(fragment.getRow().getRelation())) {
                    defIndex = OptionTeamBean.getIndexFromDisplayValue(mRelationOptions, fragment.getRow().getRelation(), 0);
                }
                // The helper receives the target text view so a chosen option can be written into
                // it; isDataComplete later maps that text back to a code.
                mRelationPicker = OptionPickerHelper.initPickerView(context, mRelationOptions, defIndex, binding.tvVisitorRelationship);
            }
            //证件类型
            if (ListUtil.isNotEmpty(ruleConfig.certificatesType)) {
                mIdTypeOptions = ruleConfig.certificatesType;
                int defIndex = 0;
                if (fragment.getRow() != null && StringUtil.isNotNull(fragment.getRow().getCerttype())) {
                    defIndex = OptionTeamBean.getIndexFromDisplayValue(mIdTypeOptions, fragment.getRow().getCerttype(), 0);
                }
                mCertTypePicker = OptionPickerHelper.initPickerView(context, mIdTypeOptions, defIndex, binding.tvVisitorIdType);
            }

            //新增或修改
            if (ListUtil.isNotEmpty(ruleConfig.patientInformationConfigurationList)) {
                // Each entry reveals one optional section and wires its click handler. Visibility
                // is the only switch checkDynamicData consults, so a section missing from this
                // list is neither validated nor sent, and unknown entries are ignored.
                for (String pic : ruleConfig.patientInformationConfigurationList) {
                    if ("nationality".equals(pic)) {
                        //国籍选择
                        if (fragment.getRow() == null) {
                            initCountPicker(false);
                        }
                        binding.aoePatientCountryLl.setVisibility(View.VISIBLE);
                        binding.aoePatientCountryLl.setOnClickListener(v -> {
                            KeybordUtil.closeKeybord(context);
                            if (mCountryPicker == null) {
                                initCountPicker(true);
                            } else {
                                mCountryPicker.show();
                            }
                        });
                    } else if ("career".equals(pic)) {
                        //职业选择
                        binding.aoePatientJobLl.setVisibility(View.VISIBLE);
                        binding.aoePatientJobLl.setOnClickListener(v -> {
                            if (mCareerDialog == null) {
                                // These values are captured when the dialog is first built, so
                                // later config updates do not change a dialog that already exists.
                                String oneName = ruleConfig.getFirstCareerName();
                                String twoName = ruleConfig.getSecondCareerName();
                                String twoTag = ruleConfig.getSecondCareerCode();
                                mCareerDialog = new CareerDialog(context, oneName, twoName, twoTag, bean -> {
                                    if (bean != null) {
                                        binding.aoePatientJobTv.setText(bean.name);
                                        // The career code goes in the tag; checkDynamicData
                                        // requires both the name and this tag.
                                        binding.aoePatientJobTv.setTag(bean.code);
                                    }
                                });
                            }
                            mCareerDialog.show();
                        });
                    } else if ("validityPeriod".equals(pic)) {
                        //有效期选择
                        binding.aoePatientCardStartLl.setVisibility(View.VISIBLE);
                        binding.aoePatientCardEndLl.setVisibility(View.VISIBLE);
                        // Evaluated once when the section is revealed, so an edited record's
                        // prefilled end date shows the expiry warning straight away.
                        setCertExpiredTip();
                        binding.aoePatientCardStartLl.setOnClickListener(v -> {
                            KeybordUtil.closeKeybord(context);
                            if (mStartTimePicker == null) {
                                // Dates are written as yyyy-MM-dd, the format checkDynamicData
                                // parses when comparing start and end.
                                mStartTimePicker = TimePickerHelper.create(context, (date, v1) -> binding.aoePatientCardStartTv.setText(DateUtils.getStringByDate(date, "yyyy-MM-dd")));
                            }
                            mStartTimePicker.show();
                        });
                        // This listener sits on the end text view itself, which the checkbox below
                        // disables while long-term validity is ticked.
                        binding.aoePatientCardEndTv.setOnClickListener(v -> {
                            KeybordUtil.closeKeybord(context);
                            if (mEndTimePicker == null) {
                                mEndTimePicker = TimePickerHelper.create(context, (date, v12) -> binding.aoePatientCardEndTv.setText(DateUtils.getStringByDate(date, "yyyy-MM-dd")));
                            }
                            mEndTimePicker.show();
                        });
                        // Ticking writes the long-term label into the end date and blocks manual
                        // picking; unticking clears the text, so a date must be chosen again.
                        // Either change fires the watcher below.
                        binding.aoePatientCardLongEndCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            binding.aoePatientCardEndTv.setText(isChecked ? "长期有效" : "");
                            binding.aoePatientCardEndTv.setEnabled(!isChecked);
                        });
                        // Re-evaluates the expiry warning on every change to the end date, whether
                        // it comes from the picker or from the checkbox.
                        binding.aoePatientCardEndTv.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                setCertExpiredTip();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    } else if ("phoneNum".equals(pic)) {
                        //电话选择
                        binding.aoePatientPhoneLl.setVisibility(View.VISIBLE);
                    } else if ("address".equals(pic)) {
                        //地址选择
                        binding.aoePatientProvinceLl.setVisibility(View.VISIBLE);
                        binding.aoePatientAddressLl.setVisibility(View.VISIBLE);
                        binding.aoePatientProvinceLl.setOnClickListener(v -> {
                            KeybordUtil.closeKeybord(context);
                            if (mProvincePickerView == null) {
                                // Passes this ViewModel as the listener, so a chosen region
                                // arrives in select and sets mProvinceBean.
                                mProvincePickerView = new ProvincePicker(context, AddOrEditPatientInformationViewModel.this).loading(context);
                            }
                            mProvincePickerView.show();
                        });
                    } else if ("birthday".equals(pic)) {
                        //生日选择
                        binding.aoePatientBirthdayLl.setVisibility(View.VISIBLE);
                        binding.aoePatientBirthdayLl.setOnClickListener(v -> {
                            KeybordUtil.closeKeybord(context);
                            if (mBirthdayPicker == null) {
                                mBirthdayPicker = TimePickerHelper.create(context, (date, v1) -> binding.aoePatientBirthdayTv.setText(DateUtils.getStringByDate(date, "yyyy-MM-dd")));
                            }
                            mBirthdayPicker.show();
                        });
                    } else if ("householdRegistration".equals(pic)) {
                        //户籍选择
                        binding.aoePatientHouseholdLl.setVisibility(View.VISIBLE);
                        binding.aoePatientHouseholdLl.setOnClickListener(v -> {
                            KeybordUtil.closeKeybord(context);
                            if (mHouseholdPicker == null) {
                                // The household picker writes only its two-level text; no codes
                                // are kept, and only that text is sent.
                                mHouseholdPicker = new ProvincePicker(context, false, result -> {
                                    if (result != null) {
                                        binding.aoePatientHouseholdTv.setText(result.formatTwo());
                                    }
                                }).loading(context);
                            }
                            mHouseholdPicker.show();
                        });
                    } else if ("postcode".equals(pic)) {
                        //邮编
                        binding.aoePatientZipLl.setVisibility(View.VISIBLE);
                    } else if ("email".equals(pic)) {
                        //邮箱选择
                        binding.aoePatientEmailLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initAddListener() {
        // Derivation watchers exist only in add mode; in edit mode the type and number fields are
        // disabled and keep the record's values.
        if (fragment.getRow() != null) {
            return;
        }
        binding.tvVisitorIdType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A type change first swaps the allowed characters and labels, then re-derives
                // gender and birthday, because the same number may or may not count as an ID
                // number under the new type.
                setIdCardTip();
                setGender();
                setBirthday();
            }
        });
        binding.etVisitorIdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the number re-runs derivation, so a number that stops being valid
                // immediately clears and unlocks the derived fields.
                setGender();
                setBirthday();
            }
        });
    }

    /**
     * Fetches the country list behind a progress dialog and builds a picker preselecting the
     * record's country in edit mode, or a fixed default name in add mode. isShow opens it at once
     * for the tap path.
     */
    private void initCountPicker(boolean isShow) {
        fragment.showProgressDialog("加载中");
        SystemRequest.getCounties(new PKDataSubscriber<List<CountryInfo>>(context) {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                fragment.dismissProgressDialog();
            }

            @Override
            public void onNexted(@Nullable List<CountryInfo> list) {
                super.onNexted(list);
                fragment.dismissProgressDialog();
                // An empty list closes the dialog but leaves mCountryPicker null, so the next tap
                // fetches the list again.
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                String defName;
                if (fragment.getRow() != null) {
                    defName = fragment.getRow().countryName;
                } else {
                    defName = "中国";
                }
                // Linear search by exact name, stopping at the first hit; with no match position 0
                // is preselected. For example, if the default name sits at index 3, defPos becomes
                // 3.
                int defPos = 0;
                if (StringUtil.isNotNull(defName)) {
                    for (int i = 0; i < list.size(); i++) {
                        CountryInfo info = list.get(i);
                        if (defName.equals(info.countryName)) {
                            defPos = i;
                            break;
                        }
                    }
                }
                mCountryPicker = OptionPickerHelper.initPickerWithListener(context, list, defPos, (options, position, v) -> {
                    if (v != null) {
                        binding.aoePatientCountryTv.setText(v.getPickerViewText());
                        // The country code goes in the tag; checkDynamicData rejects the section
                        // when it is empty.
                        binding.aoePatientCountryTv.setTag(v.countryCode);
                    }
                });
                if (isShow && mCountryPicker != null) {
                    mCountryPicker.show();
                }
            }
        });
    }

    /**
     * 弹出删除警告
     */
    private void showTip() {
        // Only offered in edit mode, since a new record has nothing to delete.
        if (fragment != null && fragment.getRow() != null) {
            DialogUtil.showDoubleCustomDialog(context, "删除提示", "确认删除当前数据?", new CommonDialog.DialogClickListener() {
                @Override
                public void onPositiveClick() {
                    delete();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
    }

    private void delete() {
        if (fragment.getRow() == null) {
            return;
        }
        // The swipe layout's spinner stands in for a progress dialog during the delete request.
        binding.srlAoePi.setRefreshing(true);
        RequestHelper.getRxRequest().deleteTreatmentPerson(fragment.getRow().getRecognizeeId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onNext(ErrorResponse errorResponse) {
                        super.onNext(errorResponse);
                        binding.srlAoePi.setRefreshing(false);
                        ToastUtil.show("删除成功");
                        // RESULT_OK lets the previous screen know its list changed before this
                        // screen pops; on error the spinner stops and the screen stays open.
                        fragment.setFragmentResult(Activity.RESULT_OK, null);
                        fragment.pop();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        binding.srlAoePi.setRefreshing(false);
                    }
                });
    }

    private void editInitView() {
        if (fragment.getRow() == null) {
            return;
        }
        binding.etVisitorName.setText(fragment.getRow().getRecognizeeName() != null ? fragment.getRow().getRecognizeeName() : "");
        // 未返回性别时根据身份证号推算
        if (StringUtil.isNull(fragment.getRow().getGender()) && ("身份证".equals(fragment.getRow().getCerttype()) || "户口本".equals(fragment.getRow().getCerttype())) && IDCardUtil.isIdCardSimple(fragment.getRow().getRecognizeeCertid())) {
            Gender gender = IDCardUtil.getGenderByIdCard(fragment.getRow().getRecognizeeCertid());
            if (gender != null) {
                binding.tvVisitorGender.setText(gender.getName());
                binding.tvVisitorGender.setTag(gender.getId());
            }
        } else {
            binding.tvVisitorGender.setText(fragment.getRow().getGender() != null ? fragment.getRow().getGender() : "");
            binding.tvVisitorGender.setTag(fragment.getRow().getRecognizeeGender());
        }
        binding.tvVisitorRelationship.setText(fragment.getRow().getRelation() != null ? fragment.getRow().getRelation() : "");
        // Edit mode locks type and number. setIdCardTip runs once the type text is set, so the
        // labels and the allowed characters match the record's type.
        binding.rlVisitorIdType.setEnabled(false);
        binding.tvVisitorIdType.setEnabled(false);
        binding.tvVisitorIdType.setText(fragment.getRow().getCerttype() != null ? fragment.getRow().getCerttype() : "");
        setIdCardTip();
        binding.etVisitorIdCode.setEnabled(false);
        binding.etVisitorIdCode.setText(fragment.getRow().getRecognizeeCertid() != null ? fragment.getRow().getRecognizeeCertid() : "");
        if (StringUtil.isNotNull(fragment.getRow().getImgVisitAddress1())) {
            Glide.with(fragment).load(fragment.getRow().getImgVisitAddress1()).into(binding.ivAoePositivePic);
            // The remote URL goes into the tag so the photo checks in isDataComplete pass without
            // a new pick; because nothing enters mNeedUploadMap, addOrEdit keeps the record's
            // existing image fields.
            binding.ivAoePositivePic.setTag(fragment.getRow().getImgVisitAddress1());
        }
        if (StringUtil.isNotNull(fragment.getRow().getImgVisitAddress2())) {
            Glide.with(fragment).load(fragment.getRow().getImgVisitAddress2()).into(binding.ivAoeBackPic);
            binding.ivAoeBackPic.setTag(fragment.getRow().getImgVisitAddress2());
        }
        binding.aoePatientCardStartTv.setText(fragment.getRow().recognizeeCertStartDate);
        // The stored end date is converted for display, and when it becomes the long-term label
        // the checkbox is ticked and the field disabled. This runs before initRuleConfig attaches
        // the checkbox listener, so ticking here does not rewrite the text.
        String end = Constants.convertIdCardLongDate(fragment.getRow().recognizeeCertEndDate);
        binding.aoePatientCardEndTv.setText(end);
        if (StringUtil.isNotNull(end) && end.equals("长期有效")) {
            binding.aoePatientCardEndTv.setEnabled(false);
            binding.aoePatientCardLongEndCb.setChecked(true);
        }
        // A missing birthday is derived from a valid ID-format number, for example 19900215
        // becomes 1990-02-15; otherwise the stored value is shown as is.
        if (StringUtil.isNull(fragment.getRow().recognizeeBirthday) && ("身份证".equals(fragment.getRow().getCerttype())
                || "户口本".equals(fragment.getRow().getCerttype()))
                && IDCardUtil.isIdCardSimple(fragment.getRow().getRecognizeeCertid())) {
            String birthday = IDCardUtil.getBirthByIdCard(fragment.getRow().getRecognizeeCertid());
            binding.aoePatientBirthdayTv.setText(DateUtils.dateStrFormatChange(birthday, "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            binding.aoePatientBirthdayTv.setText(fragment.getRow().recognizeeBirthday);
        }
        binding.aoePatientCountryTv.setText(fragment.getRow().countryName);
        binding.aoePatientCountryTv.setTag(fragment.getRow().recognizeeCountry);
        binding.aoePatientHouseholdTv.setText(fragment.getRow().recognizeeHouseRegister);
        binding.aoePatientJobTv.setText(fragment.getRow().recognizeeCareer);
        binding.aoePatientJobTv.setTag(fragment.getRow().recognizeeCareerCode);
        binding.aoePatientPhoneEt.setText(fragment.getRow().recognizeeMobile);
        binding.aoePatientProvinceTv.setText(fragment.getRow().concatProvince());
        // Rebuilds the address selection from the record so an unchanged address passes validation
        // and its codes are sent again without reopening the picker.
        if (StringUtil.isNotNull(fragment.getRow().recognizeeProvince)) {
            mProvinceBean = new ProvinceSingle();
            mProvinceBean.provinceCode = fragment.getRow().recognizeeProvince;
            mProvinceBean.provinceName = fragment.getRow().provinceName;
            mProvinceBean.cityCode = fragment.getRow().recognizeeCity;
            mProvinceBean.cityName = fragment.getRow().cityName;
            mProvinceBean.districtCode = fragment.getRow().recognizeeCounty;
            mProvinceBean.districtName = fragment.getRow().countyName;
        }
        binding.aoePatientAddressTv.setText(fragment.getRow().recognizeeAddress);
        binding.aoePatientPostCodeTv.setText(fragment.getRow().recognizeeZipcode);
        binding.aoePatientEmailTv.setText(fragment.getRow().recognizeeEmail);
    }

    /**
     * Runs action at once when the options are cached. Otherwise it fetches the sex option group
     * and runs action only after a non-empty list arrives; an empty group or a failed request
     * means action never runs.
     */
    private void getGenderData(Runnable action) {
        if (ListUtil.isNotEmpty(mGenderOptions)) {
            if (action != null) {
                action.run();
            }
            return;
        }
        RequestHelper.getRxRequest().getOptionByGroup("sys.sex")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<OptionGroup>(context) {
                    @Override
                    public void onSuccess(OptionGroup group) {
                        super.onSuccess(group);
                        if (group == null || ListUtil.isEmpty(group.getOptionItems())) {
                            return;
                        }
                        mGenderOptions = group.getOptionItems();
                        if (action != null) {
                            action.run();
                        }
                    }
                }.loading(context));
    }

    /**
     * Unlike setGender, blank type or number returns without clearing, so a previously derived
     * birthday and its locked state stay while the number is empty.
     */
    private void setBirthday() {
        String idType = binding.tvVisitorIdType.getText().toString();
        String id = binding.etVisitorIdCode.getText().toString().trim();
        if (StringUtil.isNull(idType) || StringUtil.isNull(id)) {
            return;
        }
        // Any other type, or a number failing the simple check, clears the date and unlocks both
        // the text and its row for manual picking.
        if (!("身份证".equals(idType) || "户口本".equals(idType))
                || !IDCardUtil.isIdCardSimple(id)) {
            binding.aoePatientBirthdayTv.setText("");
            binding.aoePatientBirthdayTv.setEnabled(true);
            binding.aoePatientBirthdayLl.setEnabled(true);
            return;
        }
        // A derived date is shown as yyyy-MM-dd and locked; for example an embedded 20010709
        // becomes 2001-07-09. When nothing can be extracted, the field is left as it was.
        String birthday = IDCardUtil.getBirthByIdCard(id);
        if (StringUtil.isNotNull(birthday)) {
            binding.aoePatientBirthdayTv.setText(DateUtils.dateStrFormatChange(birthday, "yyyyMMdd", "yyyy-MM-dd"));
            binding.aoePatientBirthdayTv.setEnabled(false);
            binding.aoePatientBirthdayLl.setEnabled(false);
        }
    }

    /**
     * Hides the warning for an empty date or any text containing the long-term marker; otherwise
     * shows it only when TextUtil.isCertExpired reports the date as expired.
     */
    private void setCertExpiredTip() {
        String endDate = binding.aoePatientCardEndTv.getText().toString();
        if (StringUtil.isNull(endDate) || endDate.contains("长期")) {
            binding.aoePatientCertExpiredTv.setVisibility(View.GONE);
        } else {
            boolean isExpired = TextUtil.isCertExpired(endDate);
            binding.aoePatientCertExpiredTv.setVisibility(isExpired ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Blank input, a type other than ID card or household register, or a number failing the simple
     * check each clear text and tag and unlock the field. A valid number fills and locks it only
     * when the derived name matches a loaded option, whose code becomes the tag.
     */
    private void setGender() {
        String idType = binding.tvVisitorIdType.getText().toString().trim();
        String id = binding.etVisitorIdCode.getText().toString().trim();
        if (StringUtil.isNull(idType) || StringUtil.isNull(id)) {
            binding.tvVisitorGender.setText("");
            binding.tvVisitorGender.setTag(null);
            binding.tvVisitorGender.setEnabled(true);
            binding.rlVisitorGender.setEnabled(true);
            return;
        }
        if (!("身份证".equals(idType) || "户口本".equals(idType))
                || !IDCardUtil.isIdCardSimple(id)) {
            binding.tvVisitorGender.setText("");
            binding.tvVisitorGender.setTag(null);
            binding.tvVisitorGender.setEnabled(true);
            binding.rlVisitorGender.setEnabled(true);
            return;
        }
        Gender gender = IDCardUtil.getGenderByIdCard(id);
        if (gender != null) {
            OptionTeamBean option = OptionTeamBean.getItemFromDisplayValue(mGenderOptions, gender.getName());
            if (option != null) {
                binding.tvVisitorGender.setText(option.getOptionDisplayValue());
                binding.tvVisitorGender.setTag(option.getOptionItemCode());
                binding.tvVisitorGender.setEnabled(false);
                binding.rlVisitorGender.setEnabled(false);
            }
        }
    }

    /**
     * 设置身份证的提示
     */
    private void setIdCardTip() {
        String idType = binding.tvVisitorIdType.getText().toString().trim();
        if (StringUtil.isNull(idType)) {
            return;
        }
        // Only the ID card type limits typing to digits, X, x and the asterisk and shows the
        // format tip. Every other type, household register included, allows letters and digits and
        // relabels the photo slots as front and back.
        if (idType.equals("身份证")) {
            binding.etVisitorIdCode.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx*"));
            binding.aoePatientCertTipTv.setVisibility(View.VISIBLE);
            binding.aoePatientNationalTv.setText("上传国徽面");
            binding.aoePatientHeadTv.setText("上传人像面");
        } else {
            binding.etVisitorIdCode.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ*"));
            binding.aoePatientCertTipTv.setVisibility(View.GONE);
            binding.aoePatientNationalTv.setText("上传正面");
            binding.aoePatientHeadTv.setText("上传背面");
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        // Shared handler for the views that register this ViewModel as their click listener,
        // including the two toolbar buttons set up in initData.
        switch (v.getId()) {
            case R.id.actionbar_home_btn:
                if (fragment != null) {
                    fragment.pop();
                }
                break;
            case R.id.action_delete:
                showTip();
                break;
            case R.id.tv_visitor_gender:
                KeybordUtil.closeKeybord(context);
                // The gender picker is built lazily once the options are loaded, preselects the
                // record's gender in edit mode and opens at once; later taps reuse it.
                if (mGenderPickerView == null) {
                    getGenderData(() -> {
                        int defPosition = 0;
                        if (fragment.getRow() != null && StringUtil.isNotNull(fragment.getRow().getGender())) {
                            defPosition = OptionTeamBean.getIndexFromDisplayValue(mGenderOptions, fragment.getRow().getGender());
                        }
                        mGenderPickerView = OptionPickerHelper.initPickerWithListener(context, mGenderOptions, defPosition, (options, position, v1) -> {
                            if (v1 != null) {
                                binding.tvVisitorGender.setText(v1.getPickerViewText());
                                binding.tvVisitorGender.setTag(v1.getOptionItemCode());
                            }
                        });
                        if (mGenderPickerView != null) {
                            mGenderPickerView.show();
                        }
                    });
                } else {
                    mGenderPickerView.show();
                }
                break;
            case R.id.tv_visitor_relationship:
                KeybordUtil.closeKeybord(context);
                // Relation and type pickers exist only after a rule config with non-empty lists
                // has arrived; before that the tap does nothing.
                if (mRelationPicker != null) {
                    mRelationPicker.show();
                }
                break;
            case R.id.tv_visitor_id_type:
                KeybordUtil.closeKeybord(context);
                if (mCertTypePicker != null) {
                    mCertTypePicker.show();
                }
                break;
            case R.id.iv_aoe_positive_pic:
                // Records the slot first, because the pick result arrives later in
                // afterSelectPhoto and is routed by this value.
                mSelectedKey = 1;
                startPick();
                break;
            case R.id.iv_aoe_back_pic:
                mSelectedKey = 2;
                startPick();
                break;
            case R.id.custom_actionbar_next_step:
                // Validation comes first. With no newly picked photo the record is saved at once
                // with null paths, keeping its current images; otherwise the OSS token is
                // refreshed if missing or expired, and only then does the upload start.
                if (isDataComplete()) {
                    if (mNeedUploadMap.isEmpty()) {
                        addOrEdit(null, null);
                    } else {
                        if (mOSSInfo == null || mOSSInfo.isExpire()) {
                            getToken(token -> {
                                mOSSInfo = token;
                                uploadIdPhoto();
                            });
                        } else {
                            uploadIdPhoto();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uploads pending photos one after another on a worker thread, then saves on the main thread
     * only if every one of them succeeded.
     */
    private void uploadIdPhoto() {
        fragment.showProgressDialog("上传中");
        final String id = binding.etVisitorIdCode.getText().toString().trim();
        AppExecutors.getDefaultWorkExecutor().execute(() -> {
            for (Map.Entry<String, ImageItemBean> entry : mNeedUploadMap.entrySet()) {
                ImageItemBean bean = entry.getValue();
                // Photos uploaded in an earlier attempt are skipped, so a retry after a partial
                // failure resends only the failed ones.
                if (bean.isOssSuccess) {
                    continue;
                }
                // Compression and path naming happen only on the first attempt, keyed off an empty
                // ossSavePath; a retry reuses the compressed file and the same path, built from
                // the user card code, the typed number and the map key.
                if (StringUtil.isNull(bean.ossSavePath)) {
                    bean.url = ImageCompressor.compressSync(context, bean.url);
                    bean.ossSavePath = TpaTool.generatePatientInfoName(UserDataManager.get().getUserCardCode(), id, entry.getKey());
                }
                try {
                    OssTaskManager.uploadSync(context, mOSSInfo, bean.ossSavePath, bean.url);
                    bean.isOssSuccess = true;
                } catch (ClientException | ServiceException e) {
                    AppExecutors.getMainExecutor().execute(() -> ToastUtil.show("图片上传失败,请尝试切换网络重试:" + e.getMessage()));
                    e.printStackTrace();
                }
            }
            // Any photo still not uploaded ends this attempt after closing the dialog; the save is
            // skipped, and the next tap on next step retries.
            for (ImageItemBean bean : mNeedUploadMap.values()) {
                if (!bean.isOssSuccess) {
                    AppExecutors.getMainExecutor().execute(() -> fragment.dismissProgressDialog());
                    return;
                }
            }
            // For example, when only the back photo was replaced, bean1 is null and addOrEdit
            // receives null and the new path, so the record's first image is kept.
            AppExecutors.getMainExecutor().execute(() -> {
                ImageItemBean bean1 = mNeedUploadMap.get(PIC_FIRST);
                ImageItemBean bean2 = mNeedUploadMap.get(PIC_SECOND);
                addOrEdit(bean1 != null ? bean1.ossSavePath : null, bean2 != null ? bean2.ossSavePath : null);
            });
        });
    }

    /**
     * 添加 或编辑就诊人
     */
    private void addOrEdit(String firstUrl, String threeUrl) {
        // Completes the params just rebuilt by isDataComplete and never clears them itself, so it
        // must only run after a successful validation pass.
        PKLogUtil.d(TAG, "firstUrl=" + firstUrl + ", secondUrl=" + threeUrl);
        fragment.showProgressDialog("保存中");
        // Edit mode adds the record's identity fields and current image fields, with setNotNull
        // skipping null values. Freshly uploaded paths below overwrite either image field.
        if (fragment.getRow() != null) {
            mNetParams.set("recognizeeId", fragment.getRow().getRecognizeeId());
            mNetParams.setNotNull("userId", fragment.getRow().getUserId());
            mNetParams.setNotNull("recognizeeCode", fragment.getRow().getRecognizeeCode());
            mNetParams.setNotNull("recognizeeImpurl1", fragment.getRow().getRecognizeeImpurl1());
            mNetParams.setNotNull("recognizeeImpurl2", fragment.getRow().getRecognizeeImpurl2());
        }
        if (StringUtil.isNotNull(firstUrl)) {
            mNetParams.set("recognizeeImpurl1", firstUrl);
        }
        if (StringUtil.isNotNull(threeUrl)) {
            mNetParams.set("recognizeeImpurl2", threeUrl);
        }
        RequestHelper.getRxRequest().updateTreatmentPerson(mNetParams.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<ErrorResponse>(context) {
                    @Override
                    public void onSuccess(ErrorResponse response) {
                        super.onSuccess(response);
                        fragment.dismissProgressDialog();
                        if (fragment.getRow() != null) {
                            // The toast depends on the mode; then, as in delete, RESULT_OK is
                            // returned and the screen pops.
                            ToastUtil.show("修改成功");
                        } else {
                            ToastUtil.show("添加成功");
                        }
                        // Tells the previous screen to refresh.
                        fragment.setFragmentResult(Activity.RESULT_OK, null);
                        fragment.pop();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        fragment.dismissProgressDialog();
                    }
                });
    }

    /**
     * 检测数据完整性
     */
    private boolean isDataComplete() {
        // Clearing first keeps values from an earlier pass out of this request. Fields are added
        // as their checks pass, with the core identity fields written only at the very end.
        mNetParams.clearAll();
        //姓名
        String name = binding.etVisitorName.getText().toString().trim();
        if (StringUtil.isNull(name)) {
            ToastUtil.show("请输入就诊人姓名");
            return false;
        }
        // Names longer than 50 characters are rejected after trimming.
        if (name.length() > 50) {
            ToastUtil.show("就诊人姓名过长");
            return false;
        }
        //证件
        String certTypeName = binding.tvVisitorIdType.getText().toString().trim();
        // The displayed type is mapped back to its code and parsed as an int; an unknown name or a
        // non-numeric code gives -1 and counts as unselected.
        String certTypeCode = OptionTeamBean.getItemCodeFromValue(mIdTypeOptions, certTypeName);
        int certType = ParseUtil.parseStringToInt(certTypeCode, -1);
        if (StringUtil.isNull(certTypeName) || certType == -1) {
            ToastUtil.show("请选择证件类型");
            return false;
        }
        String id = binding.etVisitorIdCode.getText().toString().trim();
        if ("身份证".equals(certTypeName)) {
            if (StringUtil.isNull(id)) {
                ToastUtil.show("请输入有效的身份证号");
                return false;
            }
            // Format checks on an ID card number run only for new records, so an edited record's
            // stored number is not rechecked.
            if (fragment.getRow() == null) {
                if (!IDCardUtil.isIdCardSimple(id)) {
                    ToastUtil.show("就诊人证件号不规范");
                    return false;
                }
                // The embedded birth date must be a real yyyyMMdd date, and daysBetween between
                // today and that date must not be negative.
                String birth = IDCardUtil.getBirthByIdCard(id);
                if (StringUtil.isNotNull(birth)) {
                    if (!DateUtils.isDate(birth, "yyyyMMdd")) {
                        ToastUtil.show("就诊人证件号不规范");
                        return false;
                    }
                    Date date = DateUtils.getDateByString(birth, "yyyyMMdd");
                    if (DateUtils.daysBetween(new Date(), date) < 0) {
                        ToastUtil.show("就诊人证件号不规范");
                        return false;
                    }
                }
            }
        } else {
            if (StringUtil.isNull(id)) {
                ToastUtil.show("请输入有效的证件号");
                return false;
            }
            // Other certificate types only need a non-empty number of at most 30 characters.
            if (id.length() > 30) {
                ToastUtil.show("请输入有效的证件号");
                return false;
            }
        }
        if (fragment.getRow() == null) {
            // New numbers containing any whitespace variant are rejected outright instead of being
            // silently cleaned.
            for (String bank : checkBank) {
                if (id.contains(bank)) {
                    ToastUtil.show("只可输入数字,请去掉空格！");
                    return false;
                }
            }
        }
        // Stripping runs in both modes, so an edited number such as 1234 5678 is sent as 12345678.
        for (String bank : checkBank) {
            id = id.replace(bank, "");
        }
        //性别
        String genderTact = binding.tvVisitorGender.getText().toString().trim();
        // Both the displayed name and the tagged code must be present; text without its tag still
        // fails.
        Object genderCode = binding.tvVisitorGender.getTag();
        if (StringUtil.isNull(genderTact) || genderCode == null) {
            ToastUtil.show("请选择性别");
            return false;
        }
        // For the ID card and household register types with a valid number, the chosen gender must
        // equal the one derived from the number, and the toast names the gender to choose.
        if (("身份证".equals(certTypeName) || "户口本".equals(certTypeName))
                && IDCardUtil.isIdCardSimple(id)) {
            Gender gender = IDCardUtil.getGenderByIdCard(id);
            if (gender != null && !genderTact.equals(gender.getName())) {
                ToastUtil.show("性别与身份证号不一致，请选择：" + gender.getName());
                return false;
            }
        }
        //关系
        String relationName = binding.tvVisitorRelationship.getText().toString().trim();
        String relationCode = OptionTeamBean.getItemCodeFromValue(mRelationOptions, relationName);
        int relation = ParseUtil.parseStringToInt(relationCode, -1);
        if (StringUtil.isNull(relationName) || relation == -1) {
            ToastUtil.show("请选择与申请人关系");
            return false;
        }
        // The self relation is allowed only when the patient name equals the logged-in user's
        // name; when no user name is known, the check is skipped.
        if ("本人".equals(relationName)
                && StringUtil.isNotNull(UserDataManager.get().getUserName())
                && !name.equals(UserDataManager.get().getUserName())) {
            ToastUtil.show("关系为本人，就诊人非申请人本人");
            return false;
        }

        //动态数据是否正确
        if (!checkDynamicData()) {
            return false;
        }

        //证件正反面
        String posUrl = (String) binding.ivAoePositivePic.getTag();
        if (StringUtil.isNull(posUrl)) {
            ToastUtil.show("请上传证件正面照片");
            return false;
        }
        String backUrl = (String) binding.ivAoeBackPic.getTag();
        if (StringUtil.isNull(backUrl)) {
            ToastUtil.show("请上传证件反面照片");
            return false;
        }

        // These core fields are written only after every check, including the optional ones, has
        // passed.
        mNetParams.set("recognizeeName", name);
        mNetParams.setNotNull("recognizeeGender", genderCode);
        mNetParams.set("recognizeeRelation", relation);
        mNetParams.set("recognizeeCertid", id);
        mNetParams.set("recognizeeCerttype", certType);
        return true;
    }

    /**
     * 检测动态控制的信息是否合法
     */
    private boolean checkDynamicData() {
        //1.有效期检测
        if (binding.aoePatientCardStartLl.getVisibility() == View.VISIBLE) {
            // Each block runs only when the rule config revealed its section and writes its params
            // as soon as it passes. An early false therefore leaves earlier sections' values in
            // mNetParams until the next clearAll.
            String start = binding.aoePatientCardStartTv.getText().toString();
            if (StringUtil.isNull(start)) {
                ToastUtil.show("请选择有效期起");
                return false;
            }
            String end = binding.aoePatientCardEndTv.getText().toString();
            if (StringUtil.isNull(end)
                    && !binding.aoePatientCardLongEndCb.isChecked()) {
                ToastUtil.show("请选择有效期止或勾选长期有效");
                return false;
            }
            //判断结束时间晚于开始时间
            end = Constants.replaceIdCardEndDate(end);
            Date startDate = DateUtils.getDateByString(start, "yyyy-MM-dd");
            Date endDate = DateUtils.getDateByString(end, "yyyy-MM-dd");
            int daySpan = DateUtils.daysBetween(startDate, endDate);
            if (daySpan >= 0) {
                ToastUtil.show("结束日期不可等于或早于开始日期");
                return false;
            }
            mNetParams.set("recognizeeCertStartDate", start);
            mNetParams.set("recognizeeCertEndDate", end);
        }
        //2.出生日期检测
        if (binding.aoePatientBirthdayLl.getVisibility() == View.VISIBLE) {
            String birthday = binding.aoePatientBirthdayTv.getText().toString();
            if (StringUtil.isNull(birthday)) {
                ToastUtil.show("请选择出生日期");
                return false;
            }
            String idCertType = binding.tvVisitorIdType.getText().toString();
            String certCode = binding.etVisitorIdCode.getText().toString().trim();
            // For ID card and household register numbers that pass the simple check, the chosen
            // birthday must equal the embedded one; for example a number embedding 19851120
            // requires 1985-11-20.
            if (("身份证".equals(idCertType) || "户口本".equals(idCertType))
                    && IDCardUtil.isIdCardSimple(certCode)) {
                //出生日期不同才处理
                String idBirthday = IDCardUtil.getBirthByIdCard(certCode);
                idBirthday = DateUtils.dateStrFormatChange(idBirthday, "yyyyMMdd", "yyyy-MM-dd");
                if (StringUtil.isNotNull(idBirthday) && !birthday.equals(idBirthday)) {
                    ToastUtil.show("身份证号计算出的出生日期为：" + idBirthday + "，当前所填写的出生日期为：" + birthday + "，请重新填写");
                    return false;
                }
            }
            mNetParams.set("recognizeeBirthday", birthday);
        }
        //3.国籍
        if (binding.aoePatientCountryLl.getVisibility() == View.VISIBLE) {
            String country = binding.aoePatientCountryTv.getText().toString();
            // The country code from the tag is required, not just the displayed name.
            String countryCode = (String) binding.aoePatientCountryTv.getTag();
            if (StringUtil.isNull(country) || StringUtil.isNull(countryCode)) {
                ToastUtil.show("请选择国籍");
                return false;
            }
            mNetParams.setNotNull("recognizeeCountry", countryCode);
        }
        //4.户籍选择
        if (binding.aoePatientHouseholdLl.getVisibility() == View.VISIBLE) {
            String household = binding.aoePatientHouseholdTv.getText().toString();
            if (StringUtil.isNull(household)) {
                ToastUtil.show("请选择户籍");
                return false;
            }
            // Only the household text is sent, since its picker keeps no codes.
            mNetParams.set("recognizeeHouseRegister", household);
        }
        //5.职业检测
        if (binding.aoePatientJobLl.getVisibility() == View.VISIBLE) {
            String careerName = binding.aoePatientJobTv.getText().toString().trim();
            // The career code is set either by the dialog callback or by the edit-mode prefill.
            String careerCode = (String) binding.aoePatientJobTv.getTag();
            if (StringUtil.isNull(careerName) || StringUtil.isNull(careerCode)) {
                ToastUtil.show("请选择职业");
                return false;
            }
            mNetParams.set("recognizeeCareer", careerName);
            mNetParams.setNotNull("recognizeeCareerCode", careerCode);
        }
        //6.联系电话
        if (binding.aoePatientPhoneLl.getVisibility() ==  View.VISIBLE) {
            String phone = binding.aoePatientPhoneEt.getText().toString().trim();
            if (StringUtil.isNull(phone)) {
                ToastUtil.show("请填写联系电话");
                return false;
            }
            // A non-empty number still has to pass PatternUtil.isMobile.
            if (!PatternUtil.isMobile(phone)) {
                ToastUtil.show("请输入正确的手机号");
                return false;
            }
            mNetParams.set("recognizeeMobile", phone);
        }
        //7.联系地址
        if (binding.aoePatientProvinceLl.getVisibility() ==  View.VISIBLE) {
            String region = binding.aoePatientProvinceTv.getText().toString();
            // Both the displayed region and mProvinceBean are required, because the codes come
            // from the bean.
            if (StringUtil.isNull(region) || mProvinceBean == null) {
                ToastUtil.show("请选择联系地址");
                return false;
            }
            String detailAddr = binding.aoePatientAddressTv.getText().toString().trim();
            if (StringUtil.isNull(detailAddr)) {
                ToastUtil.show("请填写详细地址");
                return false;
            }
            // The detail address is trimmed and limited to 50 characters.
            if (detailAddr.length() > 50) {
                ToastUtil.show("详细地址最多不能超过50个字");
                return false;
            }
            mNetParams.set("recognizeeAddress", detailAddr);
            if (mProvinceBean != null) {
                mNetParams.setNotNull("recognizeeProvince", mProvinceBean.provinceCode);
                mNetParams.setNotNull("recognizeeCity", mProvinceBean.cityCode);
                mNetParams.setNotNull("recognizeeCounty", mProvinceBean.districtCode);
            }
        }
        //8.邮政编码
        if (binding.aoePatientZipLl.getVisibility() == View.VISIBLE) {
            // The postcode is only checked for being non-empty; no format is enforced.
            String post = binding.aoePatientPostCodeTv.getText().toString();
            if (StringUtil.isNull(post)) {
                ToastUtil.show("请填写邮编");
                return false;
            }
            mNetParams.set("recognizeeZipcode", post);
        }
        //9.邮箱信息
        if (binding.aoePatientEmailLl.getVisibility() == View.VISIBLE) {
            String email = binding.aoePatientEmailTv.getText().toString();
            if (StringUtil.isNull(email)) {
                ToastUtil.show("请填写电子邮箱");
                return false;
            }
            // The whole address must match EMAIL_PATTERN; the text is not trimmed first.
            boolean isEmail = EMAIL_PATTERN.matcher(email).matches();
            if (!isEmail) {
                ToastUtil.show("请填写正确的电子邮箱");
                return false;
            }
            mNetParams.set("recognizeeEmail", email);
        }
        return true;
    }

    /**
     * Offers camera or gallery; both routes end in afterSelectPhoto with a file path, which fills
     * the slot chosen by mSelectedKey.
     */
    private void startPick() {
        new ChoosePhotoDialog(context)
                .setTakePhotoAction(this::afterSelectPhoto)
                .setChoosePhotoAction(() -> ImagePicker.with().pick(context, new OnStringCompleteListener() {
                    @Override
                    public void onPickComplete(String path) {
                        afterSelectPhoto(path);
                    }
                }))
                .show();
    }

    //获取到照片或返回照片路径
    private void afterSelectPhoto(String photoPath) {
        // A missing path, or a fragment with no context, is ignored.
        if (StringUtil.isNull(photoPath) || fragment.getContext() == null) {
            return;
        }
        if (mSelectedKey == 1) {
            Glide.with(fragment).load(photoPath).into(binding.ivAoePositivePic);
            // A fresh ImageItemBean replaces any earlier one for this slot, so a photo picked
            // again after a successful upload goes through compression and upload again.
            mNeedUploadMap.put(PIC_FIRST, new ImageItemBean(photoPath));
            // The local path in the tag is what satisfies the photo check in isDataComplete.
            binding.ivAoePositivePic.setTag(photoPath);
        }
        if (mSelectedKey == 2) {
            Glide.with(fragment).load(photoPath).into(binding.ivAoeBackPic);
            mNeedUploadMap.put(PIC_SECOND, new ImageItemBean(photoPath));
            binding.ivAoeBackPic.setTag(photoPath);
        }
    }

    /**
     * Requests fresh OSS credentials; action runs only on success, so a failed request ends the
     * submit without an upload.
     */
    private void getToken(IOperateClickListener<OSSInfo> action) {
        RequestHelper.getRxRequest().getPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<OSSInfo>(context) {
                    @Override
                    public void onSuccess(OSSInfo ossInfo) {
                        super.onSuccess(ossInfo);
                        if (action != null) {
                            action.action(ossInfo);
                        }
                    }
                }.loading(context));
    }

    @Override
    public void requestNet() {
        // Fetches the user profile when missing, since isDataComplete compares against the user
        // name and uploads build paths from the user card code.
        if (UserDataManager.get().getUserInfo() == null) {
            UserDataManager.requestUserInfo(context, null);
        }
        // Preloads gender options so setGender can map a gender derived from the number.
        getGenderData(null);
    }

    @Override
    public void select(ProvinceSingle result) {
        // Assigned even when null, so a null result clears the selection and the address check
        // then fails until a region is chosen again.
        mProvinceBean = result;
        if (result != null) {
            binding.aoePatientProvinceTv.setText(mProvinceBean.formatThree());
        }
    }
}
