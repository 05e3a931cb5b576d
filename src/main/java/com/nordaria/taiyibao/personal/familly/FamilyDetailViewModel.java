/*
 * Drives the family-member detail form. initData reads the relation options, system options and an
 * optional existing member from the launching intent, fills labels and defaults, and wires the
 * checkboxes. Layout clicks reach onClick, which opens dialogs on FamilyDetailActivity or runs
 * saveFamily, and the activity calls back into onDataSelect, onRelationItemClick and onDelete.
 * Save and delete fill the shared params map and send it through RequestHelper's Rx request on an
 * IO thread. The reply is handled on the main thread, where success sets RESULT_OK and finishes
 * the activity.
 */
package com.nordaria.taiyibao.personal.familly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Toast;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityFamilyDetailBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.FamilyChangeInfo;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.PatternUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FamilyDetailViewModel extends BaseViewModel<FamilyDetailActivity, ActivityFamilyDetailBinding>
    implements CompoundButton.OnCheckedChangeListener {
    /**
     * Reused by both save and delete; it is cleared before each fill, so no key from an earlier
     * request carries into the next.
     */
    private HashMap<String, String> params;
    /**
     * Holds the chosen birth date; it is set to today for a new member, or created on the first
     * date pick.
     */
    private Calendar calendar;
    /**
     * The option lists come from the intent, and initData replaces a missing one with an empty
     * list, so the loops over them see no null once setup has passed that point.
     */
    private List<FamilyRelationInfo.OptionTeamList0Bean> mRelations;
    private List<UserSystemInfo.OptionTeamList0Bean> mGenders;
    private List<UserSystemInfo.OptionTeamList1Bean> mMarriedStates;
    /**
     * The member being edited, or null when a new one is added; initData, saveFamily, onClick and
     * onDelete all branch on it.
     */
    private FamilyInfo.PkecUserFamilyBean userFamily;

    public FamilyDetailViewModel(FamilyDetailActivity activity, ActivityFamilyDetailBinding binding) {
        super(activity, binding);
    }

    @Override public void requestNet() {

    }

    /**
     * 保存用户家庭信息
     */
    private void saveFamily() {
        String familyName = binding.etFamilyName.getText().toString();
        String familyPhone = binding.etFamilyTel.getText().toString();
        String familyIdCard = binding.etFamilyIdcard.getText().toString();
        String familyHeight = binding.etFamilyStature.getText().toString().trim();
        String familyWeight = binding.etFamilyWeight.getText().toString().trim();
        String familyNation = binding.etFamilyNation.getText().toString().trim();
        // Checks stop at the first failure with one toast each, so this order decides which
        // message the user sees. The name isn't trimmed; a length of 29 passes and 30 is rejected.
        if (familyName.length() == 0) {
            ToastUtil.show(context, getString(R.string.name_null), Toast.LENGTH_SHORT);
            return;
        }
        if (familyName.length() >= 30) {
            context.showToast("姓名长度超出限制");
            return;
        }

        if (!PatternUtil.isMobile(familyPhone)) {
            context.showToast(R.string.mobile_pattern_error);
            return;
        }
        if (!IDCardUtil.isIdCardSimple(familyIdCard)) {
            context.showToast(R.string.identity_error);
            return;
        }
        // Height, weight and nation were trimmed above, so input of only spaces counts as empty
        // here.
        if (familyHeight.isEmpty()) {
            ToastUtil.show(context, "身高不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (familyWeight.isEmpty()) {
            ToastUtil.show(context, "体重不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (familyNation.isEmpty()) {
            ToastUtil.show(context, "民族不能为空", Toast.LENGTH_SHORT);
            return;
        }

        // The progress dialog is dismissed only in ChangeSubscriber's onNext or onError.
        context.showProgressDialog(getString(R.string.saving));
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        params.put("familyName", familyName);
        // 是否是修改还是添加
        if (userFamily != null) {
            // Only an edited member carries its familyId and familyUser; a new member sends
            // neither key.
            params.put("familyId", userFamily.getFamilyId() + "");
            params.put("familyUser", userFamily.getFamilyUser() + "");
            // A member whose code is "0" keeps that code unless the loop below finds an option
            // whose display text equals the relation label.
            if ("0".equals(userFamily.getFamilyRelationship())) {
                params.put("familyRelationship", "0");
            }
        }

        // The code is found by the label's display text. There is no break, so the last matching
        // option wins; with no match, the key keeps any value set above or stays absent.
        for (FamilyRelationInfo.OptionTeamList0Bean bean : mRelations) {
            if (bean.getOptionDisplayValue().equals(binding.tvRelation.getText().toString())) {
                params.put("familyRelationship", bean.getOptionItemCode());
            }
        }

        // When the man box is unchecked, the woman label is looked up, even if neither box is
        // checked. initData set these labels from mGenders, which is why matching on display text
        // finds a code.
        if (binding.cbMan.isChecked()) {
            for (UserSystemInfo.OptionTeamList0Bean bean : mGenders) {
                if (bean.getOptionDisplayValue().equals(binding.cbMan.getText().toString())) {
                    params.put("familySex", bean.getOptionItemCode());
                }
            }
        } else {
            for (UserSystemInfo.OptionTeamList0Bean bean : mGenders) {
                if (bean.getOptionDisplayValue().equals(binding.cbWoman.getText().toString())) {
                    params.put("familySex", bean.getOptionItemCode());
                }
            }
        }

        // Marital state uses the same lookup, keyed on the labels initData gave the married and
        // single boxes.
        if (binding.cbMarried.isChecked()) {
            for (UserSystemInfo.OptionTeamList1Bean bean : mMarriedStates) {
                if (bean.getOptionDisplayValue().equals(binding.cbMarried.getText().toString())) {
                    params.put("familyMarried", bean.getOptionItemCode());
                }
            }
        } else {
            for (UserSystemInfo.OptionTeamList1Bean bean : mMarriedStates) {
                if (bean.getOptionDisplayValue().equals(binding.cbBachelordom.getText().toString())) {
                    params.put("familyMarried", bean.getOptionItemCode());
                }
            }
        }
        params.put("familyIdCard", familyIdCard);
        params.put("familyPhone", familyPhone);

        // The birth date is sent as the label's yyyy-MM-dd text, taken from today, the stored
        // value or the picker.
        String birDate = binding.tvBirthDate.getText().toString();
        params.put("familyBirthday", birDate);
        params.put("familyHeight", familyHeight);
        params.put("familyWeight", familyWeight);
        params.put("familyNation", familyNation);
        // The call runs on an IO thread, and ChangeSubscriber handles the reply on the main
        // thread.
        RequestHelper.getRxRequest()
            .changeFamily(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ChangeSubscriber(context));
    }

    /**
     * Only asks for confirmation; the request itself is sent from onDelete after the user confirms
     * in the activity's dialog.
     */
    private void delete() {
        context.showDeleteDialog();
    }

    /**
     * 初始化数据
     */
    @Override public void initData(Bundle savedInstanceState) {
        // The title goes to the toolbar binding, while the inner Toolbar's own title is set empty
        // before it becomes the support action bar.
        binding.famillyDetailToolbar.setTitle(getString(R.string.family_info_detail));
        binding.famillyDetailToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.famillyDetailToolbar.toolbar);
        binding.famillyDetailToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // 接收上一页传递过来的参数
        Intent intent = context.getIntent();
        // Any exception in the try block below is swallowed and ends the rest of the setup,
        // leaving the later labels, listeners and defaults unset.
        FamilyRelationInfo familyRelations = (FamilyRelationInfo) intent.getSerializableExtra("familyRelations");
        UserSystemInfo systemInfo = (UserSystemInfo) intent.getSerializableExtra("userSystemInfo");
        userFamily = (FamilyInfo.PkecUserFamilyBean) intent.getSerializableExtra("userFamily");

        // Missing extras turn into null lists through these ternaries and then into empty lists
        // below.
        try {
            mRelations = familyRelations != null ? familyRelations.getOptionTeamList0() : null;
            mGenders = systemInfo != null ? systemInfo.getOptionTeamList0() : null;
            mMarriedStates = systemInfo != null ? systemInfo.getOptionTeamList1() : null;
            if (mRelations == null) mRelations = new ArrayList<>();
            if (mGenders == null) mGenders = new ArrayList<>();
            if (mMarriedStates == null) mMarriedStates = new ArrayList<>();
            binding.setFamily(userFamily);
            if (userFamily != null) {
                // The stored birthday is trimmed and cut to its first 10 characters. For example,
                // "1990-05-01 00:00:00" becomes "1990-05-01". A value shorter than 10 characters
                // is shown whole.
                String birthday = userFamily.getFamilyBirthday() != null ? userFamily.getFamilyBirthday().trim() : "";
                binding.tvBirthDate.setText(birthday.substring(0, Math.min(10, birthday.length())));
            }
            // Keeps the name header in step with the name field as the user types.
            binding.etFamilyName.addTextChangedListener(new NameTextWatcher());

            // Code "1" labels the single box and any other code labels the married box; with
            // several codes other than "1", the last one's text wins. saveFamily later matches
            // against these labels.
            for (UserSystemInfo.OptionTeamList1Bean marriedState : mMarriedStates) {
                if ("1".equals(marriedState.getOptionItemCode())) {
                    binding.cbBachelordom.setText(marriedState.getOptionDisplayValue());
                } else {
                    binding.cbMarried.setText(marriedState.getOptionDisplayValue());
                }
            }

            for (UserSystemInfo.OptionTeamList0Bean gender : mGenders) {
                if ("1".equals(gender.getOptionItemCode())) {
                    binding.cbMan.setText(gender.getOptionDisplayValue());
                } else {
                    binding.cbWoman.setText(gender.getOptionDisplayValue());
                }
            }

            // The listeners are attached before the boxes are checked below, so each
            // setChecked(true) there also unchecks its partner through onCheckedChanged.
            binding.cbMan.setOnCheckedChangeListener(this);
            binding.cbWoman.setOnCheckedChangeListener(this);
            binding.cbMarried.setOnCheckedChangeListener(this);
            binding.cbBachelordom.setOnCheckedChangeListener(this);

            if (userFamily != null) {
                // Code "0" marks the user's own entry. Its relation is shown as myself, the delete
                // button is hidden, and onClick won't open the relation dialog for it.
                if ("0".equals(userFamily.getFamilyRelationship())) {
                    binding.tvRelation.setText(getString(R.string.myself));
                    binding.tvFamilyRelation.setText(getString(R.string.myself));
                    binding.tvDelete.setVisibility(View.GONE);
                } else {
                    // The first option with a matching code sets both labels; if none matches,
                    // they keep their layout text.
                    for (FamilyRelationInfo.OptionTeamList0Bean relation : mRelations) {
                        if (relation.getOptionItemCode().equals(userFamily.getFamilyRelationship())) {
                            binding.tvRelation.setText(relation.getOptionDisplayValue());
                            binding.tvFamilyRelation.setText(relation.getOptionDisplayValue());
                            break;
                        }
                    }
                }

                // Any married code other than "1", null included, checks the married box; likewise
                // any sex other than "1" checks the woman box.
                if ("1".equals(userFamily.getFamilyMarried())) { // 如果是未婚
                    binding.cbBachelordom.setChecked(true);
                } else { //已婚
                    binding.cbMarried.setChecked(true);
                }
                if ("1".equals(userFamily.getFamilySex())) { // 如果是男性
                    binding.cbMan.setChecked(true);
                } else {
                    binding.cbWoman.setChecked(true);
                }
            } else {
                // A new member defaults to man and married, the first relation option and today's
                // date.
                binding.cbMan.setChecked(true);
                binding.cbWoman.setChecked(false);
                binding.cbMarried.setChecked(true);
                binding.cbBachelordom.setChecked(false);
                calendar = Calendar.getInstance();// 当前日期
                if (mRelations != null && !mRelations.isEmpty()) {
                    // An empty relation list leaves the relation label unset.
                    binding.tvRelation.setText(mRelations.get(0).getOptionDisplayValue());
                }
                // 日期的显示样式
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                binding.tvBirthDate.setText(dateFormat.format(calendar.getTime()));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Makes each pair behave like radio buttons. Only a check is handled: unchecking the partner
     * calls back here with isChecked false and returns at once, which ends the chain. A checked
     * box that is tapped off stays off, leaving both boxes of the pair unchecked.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.cb_bachelordom:
                binding.cbMarried.setChecked(false);
                break;
            case R.id.cb_married:
                binding.cbBachelordom.setChecked(false);
                break;
            case R.id.cb_man:
                binding.cbWoman.setChecked(false);
                break;
            case R.id.cb_woman:
                binding.cbMan.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatched from the layout by view id; the relation choice is locked for the entry whose
     * code is "0".
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_date:
                context.showDataPicker();
                break;
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_save:
                saveFamily();
                break;
            case R.id.tv_relation:
                if (userFamily == null || !"0".equals(userFamily.getFamilyRelationship())) {
                    context.showRelationDialog(mRelations);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择日期后
     */
    public void onDataSelect(DatePicker view, int year, int month, int date) {
        // For example, set(2020, 4, 1) shows "2020-05-01", because months are zero-based; the time
        // of day is kept but not shown.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.set(year, month, date);
        // 日期的显示样式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        binding.tvBirthDate.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Runs after the user confirms the activity's delete dialog. It reads userFamily, which is set
     * only when editing, and the delete button is hidden for the user's own entry.
     */
    public void onDelete() {
        context.showProgressDialog(getString(R.string.deleting));
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        params.put("userFamilyId", userFamily.getFamilyId() + "");
        RequestHelper.getRxRequest()
            .deleteFamily(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DeleteSubscriber(context));
    }

    /**
     * position indexes mRelations, the same list the dialog's adapter was built from. Both labels
     * take the choice, and saveFamily later maps the text back to a code.
     */
    public void onRelationItemClick(int position) {
        binding.tvRelation.setText(mRelations.get(position).getOptionDisplayValue());
        binding.tvFamilyRelation.setText(mRelations.get(position).getOptionDisplayValue());
    }

    private class NameTextWatcher implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Copies the whole current text, not just the changed span, into the header on every
         * change.
         */
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.tvFamilyName.setText(s);
        }

        @Override public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Handles the save reply after PKSubscriber's own handling runs through super. Success returns
     * RESULT_OK with an empty intent and finishes the screen; an error only closes the progress
     * dialog, leaving the form open.
     */
    private class ChangeSubscriber extends PKSubscriber<FamilyChangeInfo> {

        ChangeSubscriber(Context context) {
            super(context);
        }

        @Override public void onCompleted() {
            super.onCompleted();
        }

        @Override public void onError(Throwable error) {
            super.onError(error);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override public void onNext(FamilyChangeInfo familyChangeInfo) {
            super.onNext(familyChangeInfo);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
            Intent data = new Intent();
            FamilyDetailViewModel.this.context.setResult(Activity.RESULT_OK, data);
            FamilyDetailViewModel.this.context.finish();
        }
    }

    /**
     * Deletion follows the same pattern: success closes the screen with RESULT_OK, and failure
     * only dismisses the progress dialog.
     */
    private class DeleteSubscriber extends PKSubscriber<ErrorResponse> {
        DeleteSubscriber(Context context) {
            super(context);
        }

        @Override public void onCompleted() {
            super.onCompleted();
        }

        @Override public void onError(Throwable error) {
            super.onError(error);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override public void onNext(ErrorResponse response) {
            super.onNext(response);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
            Intent data = new Intent();
            FamilyDetailViewModel.this.context.setResult(Activity.RESULT_OK, data);
            FamilyDetailViewModel.this.context.finish();
        }
    }
}
