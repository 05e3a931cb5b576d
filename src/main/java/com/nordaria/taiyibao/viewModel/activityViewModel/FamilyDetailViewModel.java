/*
 * Drives the family member detail form, both for editing an existing member and for creating a new
 * one. initData reads the relation options, the sex and marital options and the optional
 * userFamily from the Intent, then fills the form. A null userFamily means a new member with
 * default choices and today's date. onCheckedChanged makes the sex check boxes and the marital
 * check boxes behave as two-box pairs. onClick4 routes taps to the relation dialog, the date
 * picker, submit and delete. submitFamily validates the fields, maps the displayed labels back to
 * option codes and posts changeFamily. deleteFamily posts deleteFamily. Both successful replies
 * set result 1 and finish the activity.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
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
import com.nordaria.taiyibao.databinding.ActivityFamilyDetailBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.FamilyChangeInfo;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.PatternUtil;
import com.nordaria.taiyibao.view.activity.FamilyDetailActivity;
import com.nordaria.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 家庭成员详情Model
 */

public class FamilyDetailViewModel extends
        BaseViewModel<FamilyDetailActivity, ActivityFamilyDetailBinding>
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Created lazily. It holds the picked birthday so onDateSet can format it.
     */
    private Calendar birthdayCalendar;
    /**
     * One map is reused for both the delete and the change requests, and each use clears it first.
     */
    private HashMap<String, String> params;
    private RequestService service;
    private FamilyInfo.PkecUserFamilyBean userFamily;
    /**
     * These option lists pair display labels with the option codes sent in requests.
     */
    private List<FamilyRelationInfo.OptionTeamList0Bean> relationOptions;
    private List<UserSystemInfo.OptionTeamList0Bean> sexOptions;
    private List<UserSystemInfo.OptionTeamList1Bean> marriedOptions;

    public FamilyDetailViewModel(FamilyDetailActivity context,
                                 ActivityFamilyDetailBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeToolbar.setTitle(getString(R.string.family_detail));
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        Intent intent = context.getIntent();
        FamilyRelationInfo fir = (FamilyRelationInfo) intent.getSerializableExtra("familyRelations");
        UserSystemInfo userSystemInfo = (UserSystemInfo) intent.getSerializableExtra("userSystemInfo");
        userFamily = (FamilyInfo.PkecUserFamilyBean) intent.getSerializableExtra("userFamily");

        // Any exception during setup, such as a missing extra that leaves fir or userSystemInfo
        // null, is swallowed, and the form is left filled only up to that point.
        try {
            relationOptions = fir.getOptionTeamList0();
            sexOptions = userSystemInfo.getOptionTeamList0();
            marriedOptions = userSystemInfo.getOptionTeamList1();
            binding.setUserFamily(userFamily);
            if (userFamily != null) {
                if (userFamily.getFamilyBirthday() == null) {
                    binding.tvBirthDate.setText("");
                } else {
                    // Keeps the first ten characters, the yyyy-MM-dd part. For example,
                    // "1990-05-12 00:00:00" becomes "1990-05-12". A shorter value is shown as is.
                    String birthday = userFamily.getFamilyBirthday().trim();
                    binding.tvBirthDate.setText(birthday.length() > 10 ? birthday.substring(0, 10) : birthday);
                }
            }
            binding.etName.addTextChangedListener(new SyncTextWatcher());
            // Code "1" labels the single box and every other code labels the married box. With
            // several non-"1" options, the last one's label stays.
            for (UserSystemInfo.OptionTeamList1Bean mb : marriedOptions) {
                ("1".equals(mb.getOptionItemCode()) ? binding.cbBachelordom : binding.cbMarried).setText(
                        mb.getOptionDisplayValue());
            }
            // Code "1" labels the man box and every other code labels the woman box, with the same
            // last-one-stays rule.
            for (UserSystemInfo.OptionTeamList0Bean sb : sexOptions) {
                ("1".equals(sb.getOptionItemCode()) ? binding.cbMan : binding.cbWoman).setText(
                        sb.getOptionDisplayValue());
            }

            // Listeners are attached after the labels are set and before the saved values are
            // checked, so checking the saved sex and marital state below already runs the pair
            // logic.
            binding.cbMan.setOnCheckedChangeListener(this);
            binding.cbWoman.setOnCheckedChangeListener(this);
            binding.cbMarried.setOnCheckedChangeListener(this);
            binding.cbBachelordom.setOnCheckedChangeListener(this);
            if (userFamily != null) {
                // Relationship "0" marks the account holder. Its label reads my_self and the
                // delete button is hidden.
                if (!"0".equals(userFamily.getFamilyRelationship())) {
                    // The first option whose code matches is used. With no match, both relation
                    // labels keep the layout's text.
                    for (FamilyRelationInfo.OptionTeamList0Bean optionBean : relationOptions) {
                        if (optionBean.getOptionItemCode().equals(
                                userFamily.getFamilyRelationship())) {
                            binding.tvRelation.setText(optionBean.getOptionDisplayValue());
                            binding.tvHeaderRelation.setText(optionBean.getOptionDisplayValue());
                            break;
                        }
                    }
                } else {
                    binding.tvRelation.setText(getString(R.string.my_self));
                    binding.tvHeaderRelation.setText(getString(R.string.my_self));
                    binding.tvDelete.setVisibility(View.GONE);
                }

                ("1".equals(userFamily.getFamilyMarried()) ? binding.cbBachelordom : binding.cbMarried).setChecked(true);
                ("1".equals(userFamily.getFamilySex()) ? binding.cbMan : binding.cbWoman).setChecked(true);


            } else {
                // New member defaults: man and married are checked, today's date is the birthday,
                // and the first relation option is shown.
                binding.cbMan.setChecked(true);
                binding.cbWoman.setChecked(false);

                binding.cbMarried.setChecked(true);
                binding.cbBachelordom.setChecked(false);

                birthdayCalendar = Calendar.getInstance();
                if (relationOptions != null) {
                    binding.tvRelation.setText(relationOptions.get(0).getOptionDisplayValue());
                }
                binding.tvBirthDate.setText((new SimpleDateFormat("yyyy-MM-dd")).format(
                        birthdayCalendar.getTime()));
            }
        } catch (Exception e) {
            // empty catch ok.
        }
    }

    @Override
    public void requestNet() {

    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // Unchecking the only checked box of a pair re-checks it. Otherwise unchecking is
        // ignored, which also ends the re-entry caused when setChecked(false) is called on the
        // partner box.
        if (!isChecked) {
            // Finds the partner box. Any box other than the three named ones is treated as
            // cbBachelordom, whose partner is cbMarried.
            CompoundButton other = btn == binding.cbMan ? binding.cbWoman
                    : btn == binding.cbWoman ? binding.cbMan
                    : btn == binding.cbMarried ? binding.cbBachelordom : binding.cbMarried;
            if (!other.isChecked()) {
                // Re-checking fires this listener again with isChecked true, which clears the
                // partner box, already unchecked.
                btn.setChecked(true);
            }
            return;
        }
        // The two sex boxes and the two marital boxes each act as a pair: checking one clears the other
        switch (btn.getId()) {
            // Example: checking cbWoman while cbMan is checked calls cbMan.setChecked(false). That
            // re-enters the listener with isChecked false, finds cbWoman checked and returns.
            case R.id.cb_man:
                binding.cbWoman.setChecked(false);
                break;
            case R.id.cb_woman:
                binding.cbMan.setChecked(false);
                break;
            case R.id.cb_married:
                binding.cbBachelordom.setChecked(false);
                break;
            case R.id.cb_bachelordom:
                binding.cbMarried.setChecked(false);
                break;
        }
    }

    private void confirmDelete() {
        // Delete goes through the activity's confirmation dialog instead of calling deleteFamily
        // directly.
        context.showDeleteDialog();
    }

    public void deleteFamily() {
        context.showProgressDialog(getString(R.string.deleting));
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        // Sends the member's id as a string under userFamilyId, so userFamily must be non-null
        // here.
        params.put("userFamilyId", "" + userFamily.getFamilyId());
        if (service == null) {
            service = RequestHelper.getRxRequest(context);
        }
        service.deleteFamily(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteFamilySubscriber(context));
    }

    private void submitFamily() {
        // Name, phone and ID card are used untrimmed, while height, weight and nation are trimmed.
        String name = binding.etName.getText().toString();
        String phone = binding.etPhone.getText().toString();
        String idCard = binding.etIdCard.getText().toString();

        String height = binding.etHeight.getText().toString().trim();
        String weight = binding.etWeight.getText().toString().trim();
        String nation = binding.etNation.getText().toString().trim();
        // Checks stop at the first failure and show one toast. The order is: empty name, a name of
        // 30 or more characters (29 passes), phone pattern, ID card pattern, then empty height,
        // weight and nation.
        if (name.length() == 0) {
            ToastUtil.show(context, getString(R.string.name_not_empty),
                    Toast.LENGTH_SHORT);
            return;
        }
        if (name.length() >= 30) {
            context.showToast("姓名长度超出限制");
            return;
        }
        if (!PatternUtil.isTel(phone)) {
            context.showToast(R.string.show_actual_tel);
            return;
        }
        if (!PatternUtil.isIdCard(idCard)) {
            context.showToast(R.string.show_actual_id);
            return;
        }

        if (height.isEmpty()) {
            ToastUtil.show(context, "身高不能为空",
                    Toast.LENGTH_SHORT);
            return;
        }
        if (weight.isEmpty()) {
            ToastUtil.show(context, "体重不能为空",
                    Toast.LENGTH_SHORT);
            return;
        }
        if (nation.isEmpty()) {
            ToastUtil.show(context, "民族不能为空",
                    Toast.LENGTH_SHORT);
            return;
        }

        context.showProgressDialog(getString(R.string.commit));
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        params.put("familyName", name);
        // Only an edit sends familyId and familyUser. A new member is submitted without them.
        if (userFamily != null) {
            params.put("familyId", "" + userFamily.getFamilyId());
            params.put("familyUser", "" +
                    userFamily.getFamilyUser());
            // The owner keeps relationship "0". The loop below still overrides it if the shown
            // label equals some option's label.
            if ("0".equals(userFamily.getFamilyRelationship())) {
                params.put("familyRelationship", "0");
            }
        }
        // Maps the shown relation label back to its code. The loop does not break, so the last
        // matching option wins, and with no match familyRelationship is sent only in the owner
        // case.
        for (FamilyRelationInfo.OptionTeamList0Bean optionBean : relationOptions) {
            if (optionBean.getOptionDisplayValue().equals(
                    binding.tvRelation.getText().toString())) {
                params.put("familyRelationship", optionBean.getOptionItemCode());
            }
        }
        // Sex and marital codes are found by matching the checked box's label against the option
        // labels. This works because initData copied those labels onto the boxes.
        if (binding.cbMan.isChecked()) {
            for (UserSystemInfo.OptionTeamList0Bean sb : sexOptions) {
                if (sb.getOptionDisplayValue().equals(binding.cbMan.getText().toString())) {
                    params.put("familySex", sb.getOptionItemCode());
                }
            }
        } else {
            for (UserSystemInfo.OptionTeamList0Bean sb : sexOptions) {
                if (sb.getOptionDisplayValue().equals(binding.cbWoman.getText().toString())) {
                    params.put("familySex", sb.getOptionItemCode());
                }
            }
        }
        if (binding.cbMarried.isChecked()) {
            for (UserSystemInfo.OptionTeamList1Bean mb : marriedOptions) {
                if (mb.getOptionDisplayValue().equals(
                        binding.cbMarried.getText().toString())) {
                    params.put("familyMarried", mb.getOptionItemCode());
                }
            }
        } else {
            for (UserSystemInfo.OptionTeamList1Bean mb : marriedOptions) {
                if (mb.getOptionDisplayValue().equals(
                        binding.cbBachelordom.getText().toString())) {
                    params.put("familyMarried", mb.getOptionItemCode());
                }
            }
        }
        // The birthday is sent as the text of tvBirthDate, which initData and onDateSet write as
        // yyyy-MM-dd.
        params.put("familyIdCard", idCard);
        params.put("familyPhone", phone);
        params.put("familyBirthday", binding.tvBirthDate.getText().toString());
        params.put("familyHeight", height);
        params.put("familyWeight", weight);
        params.put("familyNation", nation);
        if (service == null) {
            service = RequestHelper.getRxRequest(context);
        }
        service.changeFamily(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeFamilySubscriber(context));
    }

    /**
     * Entry point for the form's clickable views, dispatched by view id.
     */
    public void onClick4(View view) {
        switch (view.getId()) {
            case R.id.tv_relation:
                if (userFamily != null) {
                    // The owner's relationship cannot change, so the relation dialog is not
                    // offered for it.
                    if ("0".equals(userFamily.getFamilyRelationship())) {
                        break;
                    }
                }
                context.showRelationDialog(relationOptions);
                break;
            case R.id.tv_birth_date:
                context.showDatePicker();
                break;
            case R.id.tv_commit:
                submitFamily();
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
        }
    }

    /**
     * which is an index into relationOptions. Both the form label and the header label change.
     */
    public void onRelationSelected(int which) {
        binding.tvRelation.setText(relationOptions.get(which).getOptionDisplayValue());
        binding.tvHeaderRelation.setText(relationOptions.get(which).getOptionDisplayValue());
    }

    /**
     * month is zero-based, as Calendar.set expects, so picking May arrives as 4 and is printed as
     * 05.
     */
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (birthdayCalendar == null) {
            birthdayCalendar = Calendar.getInstance();
        }
        birthdayCalendar.set(year, month, dayOfMonth);
        binding.tvBirthDate.setText((new SimpleDateFormat("yyyy-MM-dd")).format(
                birthdayCalendar.getTime()));
    }

    private class SyncTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Mirrors the name field into the header while the user types.
            binding.tvHeaderName.setText(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    private class ChangeFamilySubscriber extends PKSubscriber {

        ChangeFamilySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable throwable) {
            // Only the dialog is closed. The form stays as entered.
            super.onError(throwable);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object familyChangeInfo) {
            onChanged((FamilyChangeInfo) familyChangeInfo);
        }

        void onChanged(FamilyChangeInfo result) {
            // The reply's content is not inspected here beyond the base onNext, so reaching this
            // point counts as success.
            super.onNext(result);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
            Intent intent = new Intent();
            FamilyDetailViewModel.this.context.setResult(1, intent);
            FamilyDetailViewModel.this.context.finish();
        }
    }

    private class DeleteFamilySubscriber extends PKSubscriber {

        DeleteFamilySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object errorResponse) {
            onDeleted((ErrorResponse) errorResponse);
        }

        void onDeleted(ErrorResponse result) {
            // Uses the same result code 1 as a change, so the caller receives the same result for
            // a delete as for an update.
            super.onNext(result);
            FamilyDetailViewModel.this.context.dismissProgressDialog();
            Intent intent = new Intent();
            FamilyDetailViewModel.this.context.setResult(1, intent);
            FamilyDetailViewModel.this.context.finish();
        }
    }
}
