/*
 * Overlays a "no permission" layout for one function code and decides whether it shows. request
 * asks FuncManager asynchronously; while that runs a progress dialog and the overlay are shown. A
 * true result hides the whole view, a false or null result shows a message with the function's
 * name, and an error also hides it. show applies the same outcome from a result the caller already
 * knows, with no request.
 */
package com.nordaria.taiyibao.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding;
import com.nordaria.taiyibao.model.OpenFunctionHelper;
import com.nordaria.taiyibao.net.BaseObserver;

import io.reactivex.disposables.Disposable;

public class UserPermissionView extends FrameLayout {

    private static final String TAG = "UserPermissionView";
    /**
     * Kept for inflating the layout, building the progress dialog and reading string resources.
     */
    private final Context context;
    private LayoutNoPermissionBinding binding;
    private ProgressDialog mProgressDialog;

    public UserPermissionView(@NonNull Context context) {
        this(context, null);
    }

    public UserPermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPermissionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here, passing null attrs and 0 style values as needed.
     */
    public UserPermissionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        inflateBinding();
    }

    private void inflateBinding() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_no_permission, this, true);
    }

    public void request(String funcCode) {
        // Derives the display name from the function code before delegating.
        String funcName = OpenFunctionHelper.mappingName(funcCode);
        request(funcCode, funcName);
    }

    public void request(String funcCode, String funcName) {
        // Refreshes the function data by default.
        request(funcCode, funcName, true);
    }

    public void request(String funcCode, final String funcName, boolean isRefreshFunc) {
        // The view's state changes only through the observer callbacks below, after the request
        // starts.
        FuncManager.get().requestUserPermission(context, funcCode, isRefreshFunc, new BaseObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The dialog and overlay appear at subscribe time, with the no-data image hidden
                // until a denial is known.
                showProgressDialog();
                binding.ivNoData.setVisibility(GONE);
                binding.setIsShow(true);
            }

            @Override
            protected void onNexted(Boolean nexted) {
                super.onNexted(nexted);
                dismissProgressDialog();
                // Only a non-null true grants access; null counts as a denial and shows the
                // message.
                if (nexted != null && nexted) {
                    binding.setIsShow(false);
                    setVisibility(GONE);
                } else {
                    binding.setDescribe(getDescribeText(funcName));
                    binding.ivNoData.setVisibility(VISIBLE);
                    binding.setIsShow(true);
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
                // On error the view hides itself, so a failed request never leaves the overlay
                // covering the content.
                binding.setIsShow(false);
                setVisibility(GONE);
            }
        });
    }

    private void showProgressDialog() {
        // The dialog is created once and reused by later requests; the back key can cancel it, but
        // touches outside cannot.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage("加载中...");
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Dismisses only a dialog that exists and is showing, so calling it twice does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private String getDescribeText(String funcName) {
        // Fills the err_no_permission string with funcName.
        return context.getString(R.string.err_no_permission, funcName);
    }

    public void show(boolean isPermission, String funcName) {
        // Gives the same visible result as a true or false answer in request.
        if (isPermission) {
            binding.setIsShow(false);
            setVisibility(GONE);
        } else {
            binding.setDescribe(getDescribeText(funcName));
            binding.ivNoData.setVisibility(VISIBLE);
            binding.setIsShow(true);
            setVisibility(VISIBLE);
        }
    }
}
