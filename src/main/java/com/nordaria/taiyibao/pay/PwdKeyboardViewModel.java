/*
 * Backs the six-digit keypad in the password bottom sheet. onClick maps each key to append, delete
 * or close; the password field feeds the GridPasswordView through the passWord binding adapter;
 * and results go out to the listener as ActionBean events.
 */
package com.nordaria.taiyibao.pay;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.jungly.gridpasswordview.GridPasswordView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.base.BaseItemViewModel;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.StringUtil;

public class PwdKeyboardViewModel extends BaseItemViewModel {
    /**
     * Current entry; null after setPassword(null), which appendDigit treats as empty.
     */
    public ObservableField<String> password = new ObservableField<>();
    private final IOperateClickListener<ActionBean> listener;

    public PwdKeyboardViewModel(BaseActivity context, IOperateClickListener<ActionBean> listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Appends the digit. When the text already had five or more characters, the new value is also
     * sent as pwdDone, e.g. "12345" plus "6" gives "123456" and fires pwdDone with it.
     */
    private void appendDigit(String digit) {
        String pwd = password.get();
        if (StringUtil.isNull(pwd)) {
            pwd = "";
        }
        if (pwd.length() < 5) {
            password.set(pwd + digit);
        } else {
            password.set(pwd + digit);
            if (listener != null) {
                listener.action(new ActionBean("pwdDone", password.get()));
            }
        }
    }

    /**
     * Sends dismissBottom with no bean; the owner then hides the sheet and the progress dialog.
     */
    private void notifyDismiss() {
        if (listener != null) {
            listener.action(new ActionBean("dismissBottom", null));
        }
    }

    /**
     * Removes the last character, e.g. "123" becomes "12"; it returns early when StringUtil.isNull
     * flags the text, such as a null entry.
     */
    private void deleteDigit(String pwd) {
        if (StringUtil.isNull(pwd)) {
            return;
        }
        password.set(pwd.substring(0, pwd.length() - 1));
    }

    /**
     * Data binding calls this whenever a passWord attribute value changes, copying the value into
     * the grid view.
     */
    @BindingAdapter("passWord")
    public static void setPassWord(GridPasswordView passwordView, String pwd) {
        passwordView.setPassword(pwd);
    }

    public void onClick(View v) {
        // Keys not listed fall to default and do nothing.
        switch (v.getId()) {
            // 数字键盘
            case R.id.bt_0:
                appendDigit("0");
                break;
            case R.id.bt_1:
                appendDigit("1");
                break;
            case R.id.bt_2:
                appendDigit("2");
                break;
            case R.id.bt_3:
                appendDigit("3");
                break;
            case R.id.bt_4:
                appendDigit("4");
                break;
            case R.id.bt_5:
                appendDigit("5");
                break;
            case R.id.bt_6:
                appendDigit("6");
                break;
            case R.id.bt_7:
                appendDigit("7");
                break;
            case R.id.bt_8:
                appendDigit("8");
                break;
            case R.id.bt_9:
                appendDigit("9");
                break;
            // 删除
            case R.id.bt_del:
                deleteDigit(password.get());
                break;
            case R.id.bt_close:
                notifyDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Passing null clears the entry, as showPasswordDialog does before each prompt.
     */
    public void setPassword(String pwd) {
        password.set(pwd);
    }
}
