/*
 * Backs a six-digit numeric keypad. Each key press edits the observable password string, which
 * data binding pushes into a GridPasswordView through the static passWord adapter. Appending the
 * sixth digit posts the full password as pwdDone over RxBus, and later digits are ignored. The
 * delete key trims one digit and the cancel icon posts a dismiss action, while setPassword lets
 * the caller set the value directly.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.jungly.gridpasswordview.GridPasswordView;
import com.nordaria.taiyibao.R;
import app.event.RxBus;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

public class PwdKeyboardViewModel extends BaseItemViewModel {

    /**
     * Observed by the layout; appendDigit treats null as empty.
     */
    public ObservableField<String> password = new ObservableField<>();

    public PwdKeyboardViewModel(BaseActivity activity) {
        super(activity);
    }

    private void dismissKeyboard() {
        RxBus.getInstance().post(new ActionBean("dismissBottom", null));
    }

    /**
     * Static, as data binding requires for a binding adapter; it copies whatever string the field
     * holds into the grid view.
     */
    @BindingAdapter("passWord")
    public static void bindPassword(GridPasswordView gridPasswordView, String pwd) {
        gridPasswordView.setPassword(pwd);
    }

    private void appendDigit(String str) {
        String pwd = password.get() == null ? "" : password.get();
        // Caps the length at six, so a seventh press is ignored and pwdDone is not posted a second
        // time.
        if (pwd.length() >= 6) {
            return;
        }
        // With four digits or fewer the digit is only appended. Exactly five means this press
        // completes the password: "12345" plus "7" becomes "123457" and is posted.
        if (pwd.length() < 5) {
            password.set(pwd + str);
        } else {
            // 输满六位后通知密码输入完成
            password.set(pwd + str);
            ActionBean bean = new ActionBean("pwdDone", password.get());
            RxBus.getInstance().post(bean);
        }
    }

    private void deleteDigit(String pwd) {
        if (pwd.isEmpty()) {
            return;
        }
        password.set(pwd.substring(0, pwd.length() - 1));
    }

    public void onKeyClick(View view) {
        // Read once here for deleteDigit; the digit keys read the field again inside appendDigit.
        String pwd = password.get();
        switch (view.getId()) {
            case R.id.iv_cancel_dialog:
                dismissKeyboard();
                break;
            case R.id.tv_num_one:
                appendDigit("1");
                break;
            case R.id.tv_num_two:
                appendDigit("2");
                break;
            case R.id.tv_num_three:
                appendDigit("3");
                break;
            case R.id.tv_num_four:
                appendDigit("4");
                break;
            case R.id.tv_num_five:
                appendDigit("5");
                break;
            case R.id.tv_num_six:
                appendDigit("6");
                break;
            case R.id.tv_num_seven:
                appendDigit("7");
                break;
            case R.id.tv_num_eight:
                appendDigit("8");
                break;
            case R.id.tv_num_nine:
                appendDigit("9");
                break;
            case R.id.tv_num_zero:
                appendDigit("0");
                break;
            case R.id.tv_num_subtract:
                deleteDigit(pwd);
                break;
            default:
                break;
        }
    }

    public void setPassword(String pwd) {
        password.set(pwd);
    }
}
