/*
 * Drives a hospital appointment booking screen: it loads the data the form needs, tracks the
 * user's choices, prices the visit and submits the order. requestNet creates the request service
 * and zips six requests into one Boolean. LoadDataSubscriber then fills the family list adapter
 * and picks the first visit type and department as defaults. Changing department or visit type
 * re-prices the visit through requestAppointmentAmt. The book button validates the selection and
 * shows a confirm dialog, and submitAppointment posts the order and opens the pay fragment on
 * success. Family members are selected or edited through ActionBean events on RxBus, and returning
 * from the family detail screen reloads the family list.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.SelectUserAdapter;
import com.nordaria.taiyibao.databinding.FragmentAppointmentHospitalNowBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.AppointmentAmtInfo;
import com.nordaria.taiyibao.model.AppointmentHospitalDisplayInfo;
import com.nordaria.taiyibao.model.AppointmentHospitalInfo;
import com.nordaria.taiyibao.model.AppointmentHospitalTypeInfo;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.model.HospitalDepartmentInfo;
import com.nordaria.taiyibao.model.HospitalListInfo;
import com.nordaria.taiyibao.model.PostHospitalAppointmentOrderInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.personal.familly.FamilyDetailActivity;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalNowFragment;
import com.nordaria.taiyibao.view.fragment.AppointmentHospitalPayFragment;
import com.nordaria.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AppointmentHospitalNowViewModel
  extends BaseFragmentViewModel<AppointmentHospitalNowFragment, FragmentAppointmentHospitalNowBinding>
{
  /**
   * Created in initData and holding the chosen appointment day; the date picker opens on it and
   * onDateSet writes back into it.
   */
  private Calendar calendar;
  private AppointmentAmtInfo amtInfo;
  private FamilyInfo familyInfo;
  private FamilyRelationInfo familyRelation;
  private UserSystemInfo userSystemInfo;
  private RequestService requestService;
  private SelectUserAdapter userAdapter;
  private HospitalDepartmentInfo departmentInfo;
  /**
   * RxBus subscription made in initData and disposed in onDestroyView.
   */
  public Disposable subscription;
  /**
   * Copied from the fragment's cityName in initData and passed as the second argument of every fee
   * request.
   */
  public String sourceId;
  public ObservableField<HospitalListInfo.RegistedHosptListBean> hospital = new ObservableField();
  public ObservableField<String> appointmentDate = new ObservableField();
  public ObservableField<AppointmentHospitalTypeInfo> visitTypeInfo = new ObservableField();
  /**
   * Length of the comment text as a string, updated by WordCountWatcher on every edit.
   */
  public ObservableField<String> inputCount = new ObservableField("0");
  /**
   * Fee shown on screen and sent with the order; replaced by rgpPrice each time a fee response
   * arrives.
   */
  public ObservableField<String> registAmount = new ObservableField("0");
  /**
   * Set to true once the first load finishes, whether it succeeded, returned false or failed.
   */
  public ObservableField<Boolean> dataLoaded = new ObservableField(Boolean.valueOf(false));
  public ObservableField<Boolean> loadingVisible = new ObservableField(Boolean.valueOf(true));
  public ObservableField<String> selectedDepartmentName = new ObservableField();
  /**
   * One Boolean per family member, handed to SelectUserAdapter via setCheckedStates, so the
   * adapter and this class work on the same list.
   */
  private List<Boolean> checkedStates;
  private AppointmentHospitalTypeInfo.OptionItemsBean selectedVisitType;
  private HospitalDepartmentInfo.DepartmentListBean selectedDepartment;
  /**
   * Parallel to departmentInfo's department list: entry i is the name of department i, which
   * selectDepartment relies on.
   */
  private String[] departmentNames;
  private FamilyInfo.PkecUserFamilyBean selectedUser;
  
  public AppointmentHospitalNowViewModel(AppointmentHospitalNowFragment fragment, FragmentAppointmentHospitalNowBinding binding, HospitalListInfo.RegistedHosptListBean hospitalBean)
  {
    super(fragment, binding);
    this.hospital.set(hospitalBean);
  }
  
  /**
   * Prices the current choice from the hospital code, sourceId, department code and visit type
   * code; AppointmentAmtSubscriber writes the result into registAmount. It uses requestService,
   * which is created in requestNet, so it must run after that.
   */
  private void requestAppointmentAmt()
  {
    // Without a department or a visit type there is nothing to price.
    if ((this.selectedDepartment == null) || (this.selectedVisitType == null)) {
      return;
    }
    this.fragment.showProgressDialog(R.string.progressing);
    // Work runs on the io scheduler and results arrive on the main thread, so the subscriber can
    // touch the dialog and bound fields.
    this.requestService.getAppointmentAmt(this.hospital.get().getHosptCode(), this.sourceId, this.selectedDepartment.getDptCode(), this.selectedVisitType.getOptionItemCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppointmentAmtSubscriber(this.context));
  }
  
  /**
   * Reloads the family list; FamilyListSubscriber then clears the current selection and rebuilds
   * the checked states.
   */
  private void requestFamily()
  {
    this.fragment.showProgressDialog(R.string.progressing);
    this.requestService.getFamily().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FamilyListSubscriber(this.context));
  }
  
  /**
   * Reads selectedUser, selectedVisitType and selectedDepartment without null checks, so a caller
   * must have them set; the bt_appointment branch of onClick checks all three before showing the
   * confirm dialog.
   */
  public void submitAppointment()
  {
    this.fragment.showProgressDialog(R.string.progressing);
    PostHospitalAppointmentOrderInfo orderInfo = new PostHospitalAppointmentOrderInfo();
    orderInfo.setRegistHosptCode(this.hospital.get().getHosptCode());
    orderInfo.setRegistAmt(this.registAmount.get());
    orderInfo.setRegistPerson(this.selectedUser.getFamilyId());
    orderInfo.setRegistVisitType(this.selectedVisitType.getOptionItemCode());
    orderInfo.setRegistDepartment(this.selectedDepartment.getDptCode());
    orderInfo.setRegistTime(this.appointmentDate.get());
    orderInfo.setRegistComment(this.binding.etComment.getText().toString().trim());
    // The order object is serialized with Gson and sent as a UTF-8 JSON request body.
    String json = new Gson().toJson(orderInfo);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    this.requestService.appointmentHospital(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppointmentSubscriber(this.context));
  }
  
  /**
   * The index comes from the items dialog built from departmentNames and picks the same position
   * in the department list; for example, index 2 selects the third department and then re-prices
   * the visit.
   */
  public void selectDepartment(int index)
  {
    this.selectedDepartment = this.departmentInfo.getDepartmentList().get(index);
    this.selectedDepartmentName.set(this.departmentNames[index]);
    requestAppointmentAmt();
  }
  
  public void onClick(View view)
  {
    // Dispatches on the clicked view's id; views not listed are ignored.
    switch (view.getId())
    {
    default: 
      return;
    case R.id.tv_appointment_hospital_date: 
      this.fragment.showDatePicker(this.calendar);
      return;
    // Checks run in order (family member, department, visit type), and only the first missing one
    // is reported as a toast.
    case R.id.bt_appointment: 
      if (this.selectedUser == null)
      {
        this.fragment.showToast(R.string.please_select_family);
        return;
      }
      if (this.selectedDepartment == null)
      {
        this.fragment.showToast(R.string.please_select_department);
        return;
      }
      if (this.selectedVisitType == null)
      {
        this.fragment.showToast(R.string.please_select_hospital_appointment_type);
        return;
      }
      // Collects the chosen values, including the current fee, into a display object for the
      // confirm dialog.
      AppointmentHospitalDisplayInfo displayInfo = new AppointmentHospitalDisplayInfo();
      displayInfo.setHospitalName(this.hospital.get().getHosptName());
      displayInfo.setHospitalAddress(this.hospital.get().getHosptAddress());
      displayInfo.setAppointmentType(this.selectedVisitType.getOptionDisplayValue());
      displayInfo.setAppointmentDepartment(this.selectedDepartment.getDptName());
      displayInfo.setAppointmentDate(this.appointmentDate.get());
      displayInfo.setUserName(this.selectedUser.getFamilyName());
      displayInfo.setUserPhone(this.selectedUser.getFamilyPhone());
      displayInfo.setAppointmentAmt(this.registAmount.get());
      this.fragment.showConfirmDialog(displayInfo);
      return;
    case R.id.rl_appointment_now_add: 
      // Opens family creation with request code 3, while the edit event uses 0; onActivityResult
      // does not look at the code.
      Intent intent = new Intent(this.context, FamilyDetailActivity.class);
      intent.putExtra("familyRelations", this.familyRelation);
      intent.putExtra("userSystemInfo", this.userSystemInfo);
      this.fragment.startActivityForResult(intent, 3);
      return;
    case R.id.tv_appointment_hospital_department: 
      // An empty department list shows a toast instead of an empty dialog.
      if (this.departmentNames.length == 0)
      {
        this.fragment.showToast(R.string.have_no_hospital_department);
        return;
      }
      this.fragment.showItemsDialog(this.departmentNames);
      return;
    }
  }
  
  /**
   * The month arrives zero-based from DatePicker, which is also what Calendar.set expects, so it
   * is passed through unchanged.
   */
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
  {
    this.calendar.set(year, month, dayOfMonth);
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    this.appointmentDate.set(format.format(this.calendar.getTime()));
  }
  
  public void initData(Bundle savedInstanceState)
  {
    // Every ActionBean posted on RxBus reaches ActionEventListener until onDestroyView disposes
    // this subscription.
    this.subscription = RxBus.getInstance().toObservable(ActionBean.class).subscribe(new ActionEventListener());
    this.binding.includeToolbar.toolbar.requestFocus();
    this.binding.includeToolbar.toolbar.setNavigationIcon(R.mipmap.icon_toolbar_back);
    this.binding.includeToolbar.toolbar.setTitle("");
    this.binding.includeToolbar.setTitle(getString(R.string.appointment_hospital_title));
    this.binding.includeToolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());
    this.sourceId = this.fragment.cityName;
    this.calendar = Calendar.getInstance();
    // The default appointment is three days from today. It rolls over month ends: the 30th of a
    // 31-day month becomes the 2nd of the next month.
    this.calendar.add(Calendar.DATE, 3);
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    this.appointmentDate.set(format.format(this.calendar.getTime()));
    // The first radio button is checked before its listener is attached, so this default does not
    // fire a fee request before requestService exists.
    this.binding.rbTypeFirst.setChecked(true);
    this.binding.rgAppointmentType.setOnCheckedChangeListener(new VisitTypeCheckedListener());
    this.binding.etComment.addTextChangedListener(new WordCountWatcher());
  }
  
  /**
   * Any result carrying non-null data reloads the family list, whatever the request code.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      requestFamily();
    }
  }
  
  public void onDestroyView()
  {
    // Disposed before the superclass call so that RxBus events stop reaching this view model once
    // its view is gone.
    if (this.subscription != null) {
      this.subscription.dispose();
    }
    super.onDestroyView();
  }
  
  /**
   * Creates requestService, then zips six requests. zip emits once after all six have emitted, and
   * an error in any one goes to LoadDataSubscriber.onError. The initial fee is requested with an
   * empty department code and visit type "1".
   */
  public void requestNet()
  {
    this.fragment.showProgressDialog(R.string.progressing);
    this.requestService = RequestHelper.getRxRequest(this.context);
    Observable.zip(this.requestService.getHospitalDepartment(this.hospital.get().getHosptCode()), this.requestService.getAppointmentAmt(this.hospital.get().getHosptCode(), this.sourceId, "", "1"), this.requestService.getAppointmentType("registVisitType"), this.requestService.getFamily(), this.requestService.getFamilyRelation("2"), this.requestService.getSystemInfo("1"), new Function6<HospitalDepartmentInfo, AppointmentAmtInfo, AppointmentHospitalTypeInfo, FamilyInfo, FamilyRelationInfo, UserSystemInfo, Boolean>()
    {
      public Boolean apply(HospitalDepartmentInfo hospitalDepartmentInfo, AppointmentAmtInfo appointmentAmtInfo, AppointmentHospitalTypeInfo appointmentTypeInfo, FamilyInfo familyInfo, FamilyRelationInfo familyRelationInfo, UserSystemInfo userSystemInfo)
      {
        // Checks run in order (visit types, fee, departments, family) and return false at the
        // first missing part. visitTypeInfo and departmentInfo are stored as their checks pass, so
        // they can be set even when the result is false.
        if ((appointmentTypeInfo == null) || (appointmentTypeInfo.getOptionItems() == null)) {
          return Boolean.valueOf(false);
        }
        if ((appointmentAmtInfo == null) || (appointmentAmtInfo.getRegistAmt() == null)) {
          return Boolean.valueOf(false);
        }
        AppointmentHospitalNowViewModel.this.visitTypeInfo.set(appointmentTypeInfo);
        if ((hospitalDepartmentInfo == null) || (hospitalDepartmentInfo.getDepartmentList() == null)) {
          return Boolean.valueOf(false);
        }
        AppointmentHospitalNowViewModel.this.departmentInfo = hospitalDepartmentInfo;
        // Builds departmentNames in the same order as the department list, so that indexes match.
        AppointmentHospitalNowViewModel.this.departmentNames = new String[AppointmentHospitalNowViewModel.this.departmentInfo.getDepartmentList().size()];
        int i = 0;
        for (HospitalDepartmentInfo.DepartmentListBean bean : AppointmentHospitalNowViewModel.this.departmentInfo.getDepartmentList())
        {
          AppointmentHospitalNowViewModel.this.departmentNames[i] = bean.getDptName();
          i += 1;
        }
        if ((familyInfo == null) || (familyInfo.getPkecUserFamily() == null)) {
          return Boolean.valueOf(false);
        }
        // The list is created on first use, and one false is appended per family member.
        if (AppointmentHospitalNowViewModel.this.checkedStates == null) {
          AppointmentHospitalNowViewModel.this.checkedStates = new ArrayList<>();
        }
        // one unchecked state per family member
        for (FamilyInfo.PkecUserFamilyBean bean : familyInfo.getPkecUserFamily()) {
          AppointmentHospitalNowViewModel.this.checkedStates.add(Boolean.valueOf(false));
        }
        // These four fields are stored only when every check passed; LoadDataSubscriber reads them
        // only on a true result.
        AppointmentHospitalNowViewModel.this.amtInfo = appointmentAmtInfo;
        AppointmentHospitalNowViewModel.this.familyInfo = familyInfo;
        AppointmentHospitalNowViewModel.this.familyRelation = familyRelationInfo;
        AppointmentHospitalNowViewModel.this.userSystemInfo = userSystemInfo;
        return Boolean.valueOf(true);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber(this.context));
  }
  
  /**
   * Receives each ActionBean from RxBus; accept casts the object and dispatches on the action
   * string, and unknown actions are ignored.
   */
  private class ActionEventListener
    implements Consumer
  {
    private ActionEventListener() {}
    
    public void onActionEvent(ActionBean actionBean)
    {
      String action = actionBean.getAction();
      switch (action)
      {
      case "selectFamily": 
        // The event's bean becomes the member used for validation and the order; the checked-state
        // list is not changed here.
        AppointmentHospitalNowViewModel.this.selectedUser = (FamilyInfo.PkecUserFamilyBean)actionBean.getBean();
        break;
      case "editFamily": 
        // Opens the detail screen for the chosen member with request code 0; on return,
        // onActivityResult reloads the family list.
        Intent intent = new Intent(AppointmentHospitalNowViewModel.this.context, FamilyDetailActivity.class);
        intent.putExtra("familyRelations", AppointmentHospitalNowViewModel.this.familyRelation);
        intent.putExtra("userSystemInfo", AppointmentHospitalNowViewModel.this.userSystemInfo);
        intent.putExtra("userFamily", (FamilyInfo.PkecUserFamilyBean)actionBean.getBean());
        AppointmentHospitalNowViewModel.this.fragment.startActivityForResult(intent, 0);
        break;
      default: 
        break;
      }
    }
    
    public void accept(Object o)
    {
      onActionEvent((ActionBean)o);
    }
  }
  
  /**
   * Handles a fee response. A null response or a null amount leaves the previous registAmount in
   * place.
   */
  private class AppointmentAmtSubscriber
    extends PKSubscriber
  {
    AppointmentAmtSubscriber(Context context)
    {
      super(context);
    }
    
    public void onAmtLoaded(AppointmentAmtInfo appointmentAmtInfo)
    {
      if ((appointmentAmtInfo == null) || (appointmentAmtInfo.getRegistAmt() == null)) {
        return;
      }
      AppointmentHospitalNowViewModel.this.registAmount.set(appointmentAmtInfo.getRegistAmt().getRgpPrice());
    }
    
    public void onCompleted()
    {
      // The progress dialog is closed both on completion and on error.
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
    }
    
    public void onError(Throwable e)
    {
      super.onError(e);
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
    }
    
    public void onNext(Object o)
    {
      onAmtLoaded((AppointmentAmtInfo)o);
    }
  }
  
  private class AppointmentSubscriber
    extends PKSubscriber
  {
    AppointmentSubscriber(Context context)
    {
      super(context);
    }
    
    public void onAppointmentSuccess(AppointmentHospitalInfo hospitalInfo)
    {
      // An error code of 0 means the order was accepted: the whole response goes to the pay
      // fragment as a Serializable. Any other code shows the server's message as a toast.
      if (hospitalInfo.getErrorCode() == 0)
      {
        Bundle bundle = new Bundle();
        bundle.putSerializable("hospitalInfo", hospitalInfo);
        AppointmentHospitalNowViewModel.this.fragment.start(AppointmentHospitalPayFragment.newInstance(bundle));
        return;
      }
      ToastUtil.show(AppointmentHospitalNowViewModel.this.context, hospitalInfo.getErrorMessage(), Toast.LENGTH_SHORT);
    }
    
    public void onCompleted()
    {
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
    }
    
    public void onError(Throwable e)
    {
      super.onError(e);
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
    }
    
    public void onNext(Object o)
    {
      onAppointmentSuccess((AppointmentHospitalInfo)o);
    }
  }
  
  private class FamilyListSubscriber
    extends PKSubscriber
  {
    FamilyListSubscriber(Context context)
    {
      super(context);
    }
    
    public void onFamilyLoaded(FamilyInfo familyInfo)
    {
      // Shows a "no data" toast and keeps the old state if the list is null or empty, or if the
      // adapter has not yet been created by a successful first load.
      if ((familyInfo == null) || (familyInfo.getPkecUserFamily() == null) || (familyInfo.getPkecUserFamily().size() == 0) || (AppointmentHospitalNowViewModel.this.userAdapter == null))
      {
        ToastUtil.show(AppointmentHospitalNowViewModel.this.context, AppointmentHospitalNowViewModel.this.getString(R.string.http_no_data), Toast.LENGTH_SHORT);
        return;
      }
      AppointmentHospitalNowViewModel.this.familyInfo = familyInfo;
      // A fresh list invalidates the old choice, so the selection is cleared and the states are
      // rebuilt; for example, three members give [false, false, false].
      AppointmentHospitalNowViewModel.this.selectedUser = null;
      AppointmentHospitalNowViewModel.this.checkedStates.clear();
      int i = 0;
      while (i < AppointmentHospitalNowViewModel.this.familyInfo.getPkecUserFamily().size())
      {
        // The list was just cleared, so inserting at i appends in order.
        AppointmentHospitalNowViewModel.this.checkedStates.add(i, Boolean.valueOf(false));
        i += 1;
      }
      // The adapter gets the new list and the same checkedStates object, then redraws.
      AppointmentHospitalNowViewModel.this.userAdapter.setUserList(AppointmentHospitalNowViewModel.this.familyInfo.getPkecUserFamily());
      AppointmentHospitalNowViewModel.this.userAdapter.setCheckedStates(AppointmentHospitalNowViewModel.this.checkedStates);
      AppointmentHospitalNowViewModel.this.userAdapter.notifyDataSetChanged();
    }
    
    public void onCompleted()
    {
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
    }
    
    public void onError(Throwable e)
    {
      super.onError(e);
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
    }
    
    public void onNext(Object o)
    {
      onFamilyLoaded((FamilyInfo)o);
    }
  }
  
  private class LoadDataSubscriber
    extends PKSubscriber
  {
    LoadDataSubscriber(Context context)
    {
      super(context);
    }
    
    /**
     * Marks loading as done in both branches. On success it builds the adapter from the stored
     * family, sets the fee from the initial response and defaults to the first visit type and
     * first department.
     */
    public void onDataChecked(Boolean success)
    {
      AppointmentHospitalNowViewModel.this.dataLoaded.set(Boolean.valueOf(true));
      if (success.booleanValue())
      {
        AppointmentHospitalNowViewModel.this.userAdapter = new SelectUserAdapter(AppointmentHospitalNowViewModel.this.context, AppointmentHospitalNowViewModel.this.familyInfo.getPkecUserFamily());
        AppointmentHospitalNowViewModel.this.userAdapter.setCheckedStates(AppointmentHospitalNowViewModel.this.checkedStates);
        AppointmentHospitalNowViewModel.this.binding.selectUserList.setAdapter(AppointmentHospitalNowViewModel.this.userAdapter);
        AppointmentHospitalNowViewModel.this.registAmount.set(AppointmentHospitalNowViewModel.this.amtInfo.getRegistAmt().getRgpPrice());
        if (AppointmentHospitalNowViewModel.this.visitTypeInfo.get().getOptionItems().size() != 0) {
          // Defaulting to the first option matches the first radio button checked in initData.
          AppointmentHospitalNowViewModel.this.selectedVisitType = AppointmentHospitalNowViewModel.this.visitTypeInfo.get().getOptionItems().get(0);
        }
        if (AppointmentHospitalNowViewModel.this.departmentInfo.getDepartmentList().size() != 0) {
          AppointmentHospitalNowViewModel.this.selectedDepartment = AppointmentHospitalNowViewModel.this.departmentInfo.getDepartmentList().get(0);
        }
        // The name is shown only when the department list was not empty.
        if (AppointmentHospitalNowViewModel.this.selectedDepartment != null) {
          AppointmentHospitalNowViewModel.this.selectedDepartmentName.set(AppointmentHospitalNowViewModel.this.selectedDepartment.getDptName());
        }
        AppointmentHospitalNowViewModel.this.loadingVisible.set(Boolean.valueOf(false));
        AppointmentHospitalNowViewModel.this.setHasData(true);
      }
      else
      {
        // On a false result the form is hidden behind the no-data state and a toast is shown.
        AppointmentHospitalNowViewModel.this.context.showToast(R.string.http_no_data);
        AppointmentHospitalNowViewModel.this.setHasData(false);
        AppointmentHospitalNowViewModel.this.loadingVisible.set(Boolean.valueOf(false));
      }
    }
    
    public void onCompleted()
    {
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
    }
    
    /**
     * A failed request ends the load the same way a false result does: loader hidden and no data
     * shown.
     */
    public void onError(Throwable e)
    {
      super.onError(e);
      AppointmentHospitalNowViewModel.this.fragment.dismissProgressDialog();
      AppointmentHospitalNowViewModel.this.dataLoaded.set(Boolean.valueOf(true));
      AppointmentHospitalNowViewModel.this.loadingVisible.set(Boolean.valueOf(false));
      AppointmentHospitalNowViewModel.this.setHasData(false);
    }
    
    public void onNext(Object o)
    {
      onDataChecked((Boolean)o);
    }
  }
  
  /**
   * Maps the radio group to an index into the visit type options and re-prices the visit; with
   * options [A, B], checking the second button selects B.
   */
  private class VisitTypeCheckedListener
    implements RadioGroup.OnCheckedChangeListener
  {
    private VisitTypeCheckedListener() {}
    
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId)
    {
      // first radio button selects the first visit type, any other the second
      int index;
      if (checkedId == R.id.rb_type_first) {
        index = 0;
      } else {
        index = 1;
      }
      AppointmentHospitalNowViewModel.this.selectedVisitType = AppointmentHospitalNowViewModel.this.visitTypeInfo.get().getOptionItems().get(index);
      AppointmentHospitalNowViewModel.this.requestAppointmentAmt();
    }
  }
  
  private class WordCountWatcher
    implements TextWatcher
  {
    private WordCountWatcher() {}
    
    public void afterTextChanged(Editable s) {}
    
    /**
     * Shows a toast when the text already holds 200 or more characters before an edit; it does not
     * block the edit itself.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
      if (s.length() >= 200) {
        ToastUtil.show(AppointmentHospitalNowViewModel.this.context, AppointmentHospitalNowViewModel.this.getString(R.string.input_count_out_of_index), Toast.LENGTH_SHORT);
      }
    }
    
    /**
     * Updates the counter after every change; typing "abc" into an empty field gives "3".
     */
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      AppointmentHospitalNowViewModel.this.inputCount.set(String.valueOf(s.length()));
    }
  }
}
