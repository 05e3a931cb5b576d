/*
 * Base for the app's data-binding screens: onCreate locks portrait, inflates the layout through
 * DataBindingUtil, asks the subclass for a view model through bindData, then runs initData and
 * requestNet. Later result, menu, permission and destroy callbacks are forwarded to that view
 * model whenever it is not null. Every instance also registers in a static list, so finishAll can
 * close all open screens at once. Shared helpers cover navigation through one reused intent, a
 * password bottom sheet, a progress dialog, a login redirect, an update prompt, and a download
 * handler that shows progress and then starts and notifies installation of the finished file.
 */
package com.nordaria.taiyibao.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.DialogInputPwdBinding;
import com.nordaria.taiyibao.model.eventModel.FileLoadingBean;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.pay.PwdKeyboardViewModel;
import com.nordaria.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.event.RxBus;
import me.yokeyword.fragmentation.SupportActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * T is the generated binding class of the layout from getLayoutId; P is the view model returned by
 * bindData, which may be null.
 */
public abstract class BaseActivity<T extends ViewDataBinding, P extends BaseViewModel> extends SupportActivity {

  protected T binding;
  protected P viewModel;
  /**
   * Holds every BaseActivity that has passed onCreate and not yet reached onDestroy; being static,
   * it is shared by all instances.
   */
  public static List<Activity> activities = new ArrayList<>();
  protected Context context;
  protected Map<String, String> cipherParams;
  /**
   * Reused by every intentActivity call, so extras added through putExtra accumulate and remain on
   * it for later navigations from this activity.
   */
  private Intent mIntent;
  private ProgressDialog mProgressDialog;
  private Subscription baseSubscribe;
  private BottomSheetDialog bottomSheetDialog;
  private PwdKeyboardViewModel pwdKeyboardViewModel;
  private PackageInfo packageInfo;
  private PackageManager packageManager;
  private AlertDialog requestUpdateAppDialog;
  private ProgressDialog downloadDialog;
  private Intent installIntent;


  /**
   * context is set here so helpers such as intentToLogin and onEvent can use it; it always refers
   * to this activity itself.
   */
  public BaseActivity() {
    context = this;
  }

  /** Runs before the layout is inflated (window flags and the like). */
  protected void beforeInflater() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    beforeInflater();
    // beforeInflater runs first because window features must be requested before setContentView,
    // and binding must be assigned before bindData runs because subclasses cast it and build their
    // view models from it.
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    // Paired with removeActivity in onDestroy, which keeps the static list in step with the
    // screens that are alive.
    addActivity(this);
    // A screen whose page state lives in its fragments (e.g. the mall) returns no view model.
    viewModel = bindData();
    // initData runs before requestNet, so any setup the view model does there is finished before
    // its first network request starts.
    initData(savedInstanceState);
    requestNet();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (viewModel != null) {
      viewModel.onActivityResult(requestCode, resultCode, data);
    }
  }


  protected abstract int getLayoutId();

  /**
   * Called once from onCreate, after binding is set; the result becomes viewModel and may be null,
   * which each forwarding method checks.
   */
  protected abstract P bindData();

  protected void initData(Bundle savedInstanceState) {
    if (viewModel != null) viewModel.initData(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    removeActivity(this);
    if (viewModel != null) viewModel.onDestroy();
  }


  public void addActivity(Activity activity) {
    activities.add(activity);
  }

  public void removeActivity(Activity activity) {
    activities.remove(activity);
  }

  /**
   * Calls finish on each registered activity that is not already finishing, then empties the list.
   */
  public void finishAll() {
    for (Activity activity : activities) {
      if (activity.isFinishing()) {
        continue;
      }
      activity.finish();
    }
    activities.clear();
  }

  public void showToast(@StringRes int resId) {
    ToastUtil.show(BaseActivity.this, getString(resId), Toast.LENGTH_SHORT);
  }

  public void showToast(String msg) {
    ToastUtil.show(BaseActivity.this, msg, Toast.LENGTH_SHORT);
  }


  /**
   * 描述：进行网络的数据
   */
  protected void requestNet() {
    if (viewModel != null) viewModel.requestNet();
  }


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The view model may add items first; the return value still comes from super.
    if (viewModel != null) viewModel.onCreateOptionsMenu(menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // When a view model exists, its return value alone decides whether the item was handled;
    // otherwise super decides.
    return viewModel != null ? viewModel.onOptionsItemSelected(item) : super.onOptionsItemSelected(item);
  }

  /**
   * 接收权限请求的回调并转给 viewModel
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (viewModel != null) viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Builds the bottom sheet only on the first call and reuses it afterwards; each call clears the
   * entered password before showing, so a reopened sheet starts empty.
   */
  public void showInputPwdDialog() {
    if (bottomSheetDialog == null) {
      bottomSheetDialog = new BottomSheetDialog(this);
      bottomSheetDialog.setCancelable(false);
      bottomSheetDialog.setCanceledOnTouchOutside(false);
      // This local binding is the sheet's own layout and hides the activity's binding field inside
      // this block.
      DialogInputPwdBinding binding
          = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_input_pwd, null, false);
      // Whatever the keyboard view model hands back is posted to the default RxBus, so the result
      // reaches its subscribers rather than a callback in this activity.
      this.pwdKeyboardViewModel = new PwdKeyboardViewModel(this, bean -> RxBus.getDefault().post(bean));
      binding.setVm(pwdKeyboardViewModel);
      bottomSheetDialog.setContentView(binding.getRoot());
      BottomSheetBehavior behavior
          = BottomSheetBehavior.from(bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      behavior.setHideable(false);
    }
    pwdKeyboardViewModel.setPassword(null);
    bottomSheetDialog.show();
  }

  /**
   * Only valid after showInputPwdDialog, which is the only place bottomSheetDialog is created.
   */
  public void dismissInputPwdDialog() {
    bottomSheetDialog.dismiss();
  }

  /**
   * Points the shared intent at the given class and starts it; call putExtra first, and note that
   * extras from earlier calls are still on the intent.
   */
  public void intentActivity(Class clazz) {
    if (mIntent == null) {
      mIntent = new Intent();
    }
    mIntent.setClass(this, clazz);
    startActivity(mIntent);
  }

  /**
   * Each putExtra overload creates the shared intent on demand and adds one extra; putting the
   * same key again replaces the earlier value.
   */
  public void putExtra(String key, int value) {
    if (mIntent == null) {
      mIntent = new Intent();
    }
    mIntent.putExtra(key, value);
  }

  public void putExtra(String key, double value) {
    if (mIntent == null) {
      mIntent = new Intent();
    }
    mIntent.putExtra(key, value);
  }

  public void putExtra(String key, String value) {
    if (mIntent == null) {
      mIntent = new Intent();
    }
    mIntent.putExtra(key, value);
  }

  public void putExtra(String key, Parcelable value) {
    if (mIntent == null) {
      mIntent = new Intent();
    }
    mIntent.putExtra(key, value);
  }

  public void putExtra(String key, Serializable value) {
    if (mIntent == null) {
      mIntent = new Intent();
    }
    mIntent.putExtra(key, value);
  }

  /**
   * Reads the top activity of the current task and returns without effect when it is already the
   * login screen, so repeated calls do not stack login screens; otherwise the saved isLogin flag
   * is cleared before login opens.
   */
  public void intentToLogin() {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
    String classShortName = cn.getClassName();
    // Named, not referenced: the base classes do not depend on the screens.
    String loginActivity = "com.nordaria.taiyibao.login.LoginActivity";
    if (loginActivity.equals(classShortName)) {
      return;
    }
    Intent loginIntent = new Intent().setClassName(BaseActivity.this, loginActivity);
    SpUtil.setParam(context, "isLogin", false);
    startActivity(loginIntent);
  }

  /**
   * Returns the name of the running process whose pid matches this one, or an empty string when
   * none of the listed processes matches.
   */
  private String getAppProcessName(Context context) {
    int myPid = android.os.Process.myPid();
    ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
    for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
      if (appProcess.pid == myPid) {
        return appProcess.processName;
      }
    }
    return "";
  }

  /**
   * Moves to the main thread before showing the dialog, so callers on any thread can request the
   * update prompt.
   */
  public void update() {
    Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
      showUpdateDialog();
    });
  }

  /**
   * The dialog is built once and cannot be cancelled, and its only labelled button opens the app's
   * detail through IntentUtil; show is skipped while it is already visible.
   */
  private void showUpdateDialog() {
    if (requestUpdateAppDialog == null) {
      requestUpdateAppDialog = new AlertDialog.Builder(BaseActivity.this, R.style.AlertDialogCustom)
          .setTitle("您的太医保需升级方可正常使用")
          .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              IntentUtil.launchAppDetail1(context);
            }
          }).setNegativeButton("", null).setCancelable(false).create();
    }
    if (!requestUpdateAppDialog.isShowing()) {
      requestUpdateAppDialog.show();
    }
  }

  /**
   * Looks up the package info on the first call and caches it along with the package manager;
   * later calls return the cached versionName, and a NameNotFoundException from the lookup goes to
   * the caller.
   */
  public String getVersionName() throws PackageManager.NameNotFoundException {
    if (packageInfo == null) {
      if (packageManager == null) {
        packageManager = getPackageManager();
      }
      packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
    }
    return packageInfo.versionName;
  }

  /**
   * One dialog is reused across calls and only its message changes; touches outside it do not
   * close it.
   */
  public void showProgressDialog(String message) {
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(BaseActivity.this);
      // 设置ProgressDialog 是否可以按退回按键取消
      mProgressDialog.setCancelable(true);
      mProgressDialog.setCanceledOnTouchOutside(false);
    }
    mProgressDialog.setMessage(message);
    mProgressDialog.show();
  }

  /**
   * Does nothing when the dialog was never created or is already hidden.
   */
  public void dismissProgressDialog() {
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * Handles a download state event on the main thread, since it touches dialogs and notifications.
   * A finished event closes the progress dialog, opens the installer for the file and posts a
   * notification whose tap opens the same file; any other event shows and updates the progress
   * dialog.
   */
  public void onEvent(FileLoadingBean bean) {
    Observable.just(bean).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FileLoadingBean>() {
      @Override
      public void call(FileLoadingBean fileLoadingBean) {
        if (fileLoadingBean == null) {
          return;
        }
        /**下载完成*/
        if (fileLoadingBean.isDown()) {
          if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
          }
          // installIntent is only set by the first finished event, so later finished events in
          // this activity return here without starting the installer or notifying again.
          if (installIntent != null) {
            return;
          }
          IntentUtil.intentToInstall(context, fileLoadingBean.getFile());
          NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
          Notification.Builder notification = new Notification.Builder(BaseActivity.this.context);
          // From Android 8.0 (API 26) a notification needs a channel; creating a channel whose id
          // already exists does not add a second one.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download", getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notification.setChannelId("download");
          }
          notification.setSmallIcon(R.mipmap.ic_launcher)
              .setTicker("太医保下载完成")
              .setContentTitle(getString(R.string.app_name))
              .setContentText("下载完成")
              .setWhen(System.currentTimeMillis())
              .setAutoCancel(true)
              .setSmallIcon(R.mipmap.ic_launcher);
          installIntent = new Intent();
          installIntent.setAction(Intent.ACTION_VIEW);
          // Only the file URI is taken from IntentUtil's install intent; the action, APK MIME
          // type, read-permission flag and category are set here so the installer can open the
          // file.
          installIntent.setDataAndType(IntentUtil.getInstallApkIntent(BaseActivity.this.context, fileLoadingBean.getFile()).getData(), "application/vnd.android.package-archive");
          installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          installIntent.addCategory(Intent.CATEGORY_DEFAULT);
          // FLAG_ONE_SHOT lets this pending intent be sent only once.
          PendingIntent pendingIntent =
              PendingIntent.getActivity(BaseActivity.this.context, 1, installIntent, PendingIntent.FLAG_ONE_SHOT);
          /**进入安装界面*/
          notification.setContentIntent(pendingIntent);
          // The tag is the app name and the id is the process id, so a later notify with the same
          // pair replaces this notification rather than adding another.
          notificationManager.notify(getString(R.string.app_name),
              android.os.Process.myPid(), notification.build());
          return;
        }
        /**下载中*/
        if (downloadDialog == null) {
          downloadDialog = new ProgressDialog(BaseActivity.this.context, R.style.AlertDialogCustom);
          // The values are progress and total cast to int and then divided by 1024, which fits
          // this KB format; for example, a total of 3,145,728 gives a max of 3072.
          downloadDialog.setProgressNumberFormat("%1d KB/%2d KB");
          downloadDialog.setTitle("正在下载，请稍后...");
          downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
          downloadDialog.setCancelable(false);
        }
        downloadDialog.show();
        downloadDialog.setProgress((int) fileLoadingBean.getProgress() / 1024);
        downloadDialog.setMax((int) fileLoadingBean.getTotal() / 1024);
      }
    });
  }
}
