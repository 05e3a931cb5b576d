/*
 * Connects the login layout's views to a LoginViewModel. The constructor locates 14 views,
 * setViewModel registers the model and flags a rebind, and executeBindings later applies the
 * pending changes. A long of dirty bits, guarded by synchronizing on this, records what must be
 * rebuilt: bit 0x1 means the model changed and bit 0x2 means a full refresh. On each rebind with
 * either bit set, six small listener objects are pointed at the current model and attached to
 * seven clickable views, and each listener forwards clicks to one model method. The voice-code tip
 * text is set from an HTML string resource only on a full refresh.
 */
package com.nordaria.taiyibao.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 8 to 13 are views found by id. The
        // seven views that get click listeners take slots 1 to 7 and are found through their
        // layout tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_account_password, 8);
        sViewsWithIds.put(R.id.et_account, 9);
        sViewsWithIds.put(R.id.password_line, 10);
        sViewsWithIds.put(R.id.et_password, 11);
        sViewsWithIds.put(R.id.remember_password_cb, 12);
        sViewsWithIds.put(R.id.keep_login_cb, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private SendMsgClickListener mSendMsgListener;
    /**
     * Each listener is created on first use in executeBindings and then reused; a rebind only
     * repoints it at the current model.
     */
    private ViewModelClickListener mViewModelListener;
    private ForgetPswClickListener mForgetPswListener;
    private IdLoginClickListener mIdLoginListener;
    private LoginClickListener mLoginListener;
    private VoiceCodeClickListener mVoiceCodeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13, covering the root and every mapped
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields; slot 0 holds the view model, which
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (EditText) bindings[11]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[10]
            , (CheckBox) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tags were needed only to find these views while mapping, so they are reset to null
        // once the views are in hand.
        this.loginButton.setTag(null);
        this.registeredBtn2.setTag(null);
        this.registeredBtn3.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registeredBtn4.setTag(null);
        this.registeredBtn5.setTag(null);
        this.registeredBtn6.setTag(null);
        this.voiceCodeTipsView.setTag(null);
        this.setRootTag(root);
        // Starts with only the 0x2 bit, replacing the initial all-ones value. The first pass
        // therefore sets the listeners, which are null if no model is set yet, and the tip text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. Since 0x2 alone
                // still passes the 0x3 test in executeBindings, the listeners are rebuilt anyway.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was
        // not taken.
        if (10 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Registers the model in observed slot 0, so its change notifications reach onFieldChange.
        // Passing null drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model bit on its own is enough to rebuild every listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 10 changed before the rebind is queued.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed. Changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty. Any other property id returns false, which tells
        // the caller that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        SendMsgClickListener viewModelRegisteredSendMsgAndroidViewViewOnClickListenerMSendMsgListener = null;
        ViewModelClickListener viewModelRegisteredAndroidViewViewOnClickListenerMViewModelListener = null;
        ForgetPswClickListener viewModelRegisteredForgivePswAndroidViewViewOnClickListenerMForgetPswListener = null;
        IdLoginClickListener viewModelRegisteredIdLoginAndroidViewViewOnClickListenerMIdLoginListener = null;
        LoginClickListener viewModelRegisteredLoginClickAndroidViewViewOnClickListenerMLoginListener = null;
        VoiceCodeClickListener viewModelRegisteredSendVoiceCodeAndroidViewViewOnClickListenerMVoiceCodeListener = null;

        // Either bit rebuilds the listeners. With a null model all six locals stay null, and the
        // next block then clears every click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::sendMsg
                    if (mSendMsgListener == null) {
                        mSendMsgListener = new SendMsgClickListener();
                    }
                    // setValue points the reused listener at this model and hands the listener
                    // back.
                    viewModelRegisteredSendMsgAndroidViewViewOnClickListenerMSendMsgListener = mSendMsgListener.setValue(viewModel);
                    // read viewModel::onClick
                    if (mViewModelListener == null) {
                        mViewModelListener = new ViewModelClickListener();
                    }
                    viewModelRegisteredAndroidViewViewOnClickListenerMViewModelListener = mViewModelListener.setValue(viewModel);
                    // read viewModel::forgivePsw
                    if (mForgetPswListener == null) {
                        mForgetPswListener = new ForgetPswClickListener();
                    }
                    viewModelRegisteredForgivePswAndroidViewViewOnClickListenerMForgetPswListener = mForgetPswListener.setValue(viewModel);
                    // read viewModel::idLogin
                    if (mIdLoginListener == null) {
                        mIdLoginListener = new IdLoginClickListener();
                    }
                    viewModelRegisteredIdLoginAndroidViewViewOnClickListenerMIdLoginListener = mIdLoginListener.setValue(viewModel);
                    // read viewModel::loginClick
                    if (mLoginListener == null) {
                        mLoginListener = new LoginClickListener();
                    }
                    viewModelRegisteredLoginClickAndroidViewViewOnClickListenerMLoginListener = mLoginListener.setValue(viewModel);
                    // read viewModel::sendVoiceCode
                    if (mVoiceCodeListener == null) {
                        mVoiceCodeListener = new VoiceCodeClickListener();
                    }
                    viewModelRegisteredSendVoiceCodeAndroidViewViewOnClickListenerMVoiceCodeListener = mVoiceCodeListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginButton.setOnClickListener(viewModelRegisteredLoginClickAndroidViewViewOnClickListenerMLoginListener);
            // Both of these views route clicks to the model's onClick through one listener
            // instance.
            this.registeredBtn2.setOnClickListener(viewModelRegisteredAndroidViewViewOnClickListenerMViewModelListener);
            this.registeredBtn3.setOnClickListener(viewModelRegisteredAndroidViewViewOnClickListenerMViewModelListener);
            this.registeredBtn4.setOnClickListener(viewModelRegisteredForgivePswAndroidViewViewOnClickListenerMForgetPswListener);
            this.registeredBtn5.setOnClickListener(viewModelRegisteredIdLoginAndroidViewViewOnClickListenerMIdLoginListener);
            this.registeredBtn6.setOnClickListener(viewModelRegisteredSendMsgAndroidViewViewOnClickListenerMSendMsgListener);
            this.voiceCodeTipsView.setOnClickListener(viewModelRegisteredSendVoiceCodeAndroidViewViewOnClickListenerMVoiceCodeListener);
        }
        // Only a full refresh sets the tip text; a model change leaves it alone. The string
        // resource is parsed as HTML before it is shown.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.voiceCodeTipsView, Html.fromHtml(this.voiceCodeTipsView.getResources().getString(2131821165)));
        }
    }
    // Listener Stub Implementations
    public static class SendMsgClickListener implements View.OnClickListener{
        /**
         * Holds the model that the next click is forwarded to; it is replaced on every rebind.
         */
        private LoginViewModel value;
        /**
         * Returns null for a null model and itself otherwise, so the result can go straight to
         * setOnClickListener. The other five listeners follow the same rule.
         */
        public SendMsgClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.sendMsg(arg0); 
        }
    }
    /**
     * Forwards clicks to the model's onClick; it is attached to two views at once.
     */
    public static class ViewModelClickListener implements View.OnClickListener{
        private LoginViewModel value;
        public ViewModelClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /**
     * Forwards clicks to forgivePsw on the held model.
     */
    public static class ForgetPswClickListener implements View.OnClickListener{
        private LoginViewModel value;
        public ForgetPswClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.forgivePsw(arg0); 
        }
    }
    /**
     * Forwards clicks to idLogin on the held model.
     */
    public static class IdLoginClickListener implements View.OnClickListener{
        private LoginViewModel value;
        public IdLoginClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.idLogin(arg0); 
        }
    }
    /**
     * Forwards clicks to loginClick on the held model; it is attached to the login button.
     */
    public static class LoginClickListener implements View.OnClickListener{
        private LoginViewModel value;
        public LoginClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.loginClick(arg0); 
        }
    }
    /**
     * Forwards clicks to sendVoiceCode on the held model; it is attached to the voice-code tip
     * view.
     */
    public static class VoiceCodeClickListener implements View.OnClickListener{
        private LoginViewModel value;
        public VoiceCodeClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.sendVoiceCode(arg0); 
        }
    }
}
