/*
 * Gives typed access to twenty-four views of the layout_record_detail_content data-binding layout:
 * five hook images, several linear sections, one ConstraintLayout, a SwipeRefreshLayout, a plain
 * View and a set of text views. It declares no bindable property and no setter, so all it carries
 * are the view references set once in the constructor. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists.
 * The overloads without a component argument fetch DataBindingUtil's default component and forward
 * it to the deprecated ones that take it explicitly.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;

/**
 * Abstract, so callers never construct it directly; they get it from the factories below, whose
 * casts rely on the layout id producing a binding that extends this type.
 */
public abstract class LayoutRecordDetailContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHook1;
    @NonNull
    public final ImageView ivHook2;
    @NonNull
    public final ImageView ivHook3;
    @NonNull
    public final ImageView ivHook4;
    @NonNull
    public final ImageView ivHook5;
    @NonNull
    public final LinearLayout rapidDetailInfoLl;
    @NonNull
    public final LinearLayout recordDetailApplyProgress;
    /**
     * Typed as ConstraintLayout, unlike the other container fields, which are LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout recordDetailApplyWrong;
    @NonNull
    public final LinearLayout recordDetailBottom;
    @NonNull
    public final TextView recordDetailCallPhone;
    @NonNull
    public final TextView recordDetailCheckPicture;
    @NonNull
    public final TextView recordDetailNotice;
    @NonNull
    public final TextView recordDetailRecall;
    @NonNull
    public final LinearLayout recordDetailRecallLl;
    @NonNull
    public final TextView recordDetailRecallTimeTv;
    @NonNull
    public final TextView recordDetailResubmit;
    @NonNull
    public final LinearLayout recordDetailResultLl;
    @NonNull
    public final TextView recordDetailResultTitleTv;
    /**
     * Typed as SwipeRefreshLayout, so callers can set its refresh listener and indicator state
     * without a cast.
     */
    @NonNull
    public final SwipeRefreshLayout recordDetailSrl;
    /**
     * Declared as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View recordDetailWatermark;
    @NonNull
    public final LinearLayout recordDetailWholePayLl;
    @NonNull
    public final TextView recordDetailWrongContentTv;
    @NonNull
    public final TextView recordDetailWrongTitleTv;
    @NonNull
    public final TextView tvReminderWords;

    /**
     * Arguments arrive in the same order as the fields. i is the local field count passed to
     * ViewDataBinding and obj is the binding component; each view is stored unchanged.
     */
    protected LayoutRecordDetailContentBinding(Object obj, View view, int i, ImageView ivHook1, ImageView ivHook2, ImageView ivHook3, ImageView ivHook4, ImageView ivHook5, LinearLayout rapidDetailInfoLl, LinearLayout recordDetailApplyProgress, ConstraintLayout recordDetailApplyWrong, LinearLayout recordDetailBottom, TextView recordDetailCallPhone, TextView recordDetailCheckPicture, TextView recordDetailNotice, TextView recordDetailRecall, LinearLayout recordDetailRecallLl, TextView recordDetailRecallTimeTv, TextView recordDetailResubmit, LinearLayout recordDetailResultLl, TextView recordDetailResultTitleTv, SwipeRefreshLayout recordDetailSrl, View recordDetailWatermark, LinearLayout recordDetailWholePayLl, TextView recordDetailWrongContentTv, TextView recordDetailWrongTitleTv, TextView tvReminderWords) {
        super(obj, view, i);
        this.ivHook1 = ivHook1;
        this.ivHook2 = ivHook2;
        this.ivHook3 = ivHook3;
        this.ivHook4 = ivHook4;
        this.ivHook5 = ivHook5;
        this.rapidDetailInfoLl = rapidDetailInfoLl;
        this.recordDetailApplyProgress = recordDetailApplyProgress;
        this.recordDetailApplyWrong = recordDetailApplyWrong;
        this.recordDetailBottom = recordDetailBottom;
        this.recordDetailCallPhone = recordDetailCallPhone;
        this.recordDetailCheckPicture = recordDetailCheckPicture;
        this.recordDetailNotice = recordDetailNotice;
        this.recordDetailRecall = recordDetailRecall;
        this.recordDetailRecallLl = recordDetailRecallLl;
        this.recordDetailRecallTimeTv = recordDetailRecallTimeTv;
        this.recordDetailResubmit = recordDetailResubmit;
        this.recordDetailResultLl = recordDetailResultLl;
        this.recordDetailResultTitleTv = recordDetailResultTitleTv;
        this.recordDetailSrl = recordDetailSrl;
        this.recordDetailWatermark = recordDetailWatermark;
        this.recordDetailWholePayLl = recordDetailWholePayLl;
        this.recordDetailWrongContentTv = recordDetailWrongContentTv;
        this.recordDetailWrongTitleTv = recordDetailWrongTitleTv;
        this.tvReminderWords = tvReminderWords;
    }

    @NonNull
    public static LayoutRecordDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Looks up the default component, which may be null, then delegates to the four-argument
        // overload.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRecordDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // Inflates layout_record_detail_content with viewGroup as parent and adds the root to it
        // only when attachToParent is true; the result is cast to this type.
        return (LayoutRecordDetailContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_record_detail_content, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static LayoutRecordDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same default-component lookup, delegating to the two-argument overload that inflates
        // without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRecordDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent and attachment off, the root gets no layout params from a parent
        // until a caller adds it.
        return (LayoutRecordDetailContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_record_detail_content, null, false, obj);
    }

    public static LayoutRecordDetailContentBinding bind(@NonNull View view) {
        // Delegates with the default component to the deprecated two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRecordDetailContentBinding bind(@NonNull View view, @Nullable Object obj) {
        // Wraps a view already inflated from layout_record_detail_content instead of inflating a
        // new one; the result is cast to this type.
        return (LayoutRecordDetailContentBinding) ViewDataBinding.bind(obj, view, R.layout.layout_record_detail_content);
    }
}
