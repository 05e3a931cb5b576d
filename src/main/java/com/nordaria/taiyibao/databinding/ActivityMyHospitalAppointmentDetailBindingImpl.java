/*
 * Binds an appointment detail screen from two sources. A view model supplies a click handler and
 * two observable Boolean fields that control visibility. A registration record supplies twelve
 * text values. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later takes a snapshot of those bits under the instance lock, clears
 * them, recomputes only the values whose bits are set and writes those to the views. The included
 * toolbar binding is invalidated, queried and executed together with this one, and one
 * ViewModelClickListener is reused and pointed at the current view model on each pass.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class ActivityMyHospitalAppointmentDetailBindingImpl extends ActivityMyHospitalAppointmentDetailBinding {

    /**
     * One included layout: slot 1, the info layout, hosts the toolbar layout, whose binding is
     * placed in slot 18 of the 19-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no extra views are looked up by resource id for this layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {18},
            new int[] {R.layout.toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * These twelve text views each show one string from the registration record; they are taken
     * from slots 2 to 6 and 8 to 14 of the bindings array.
     */
    @NonNull
    private final android.widget.TextView registVisitDisplayView;
    @NonNull
    private final android.widget.TextView registAmtView;
    @NonNull
    private final android.widget.TextView personNameView;
    @NonNull
    private final android.widget.TextView personTelView;
    @NonNull
    private final android.widget.TextView registCommentView;
    @NonNull
    private final android.widget.TextView registStatDisplayView;
    @NonNull
    private final android.widget.TextView registCodeView;
    @NonNull
    private final android.widget.TextView hospitalNameView;
    @NonNull
    private final android.widget.TextView hospitalAddressView;
    @NonNull
    private final android.widget.TextView registTimeView;
    @NonNull
    private final android.widget.TextView registActualTimeView;
    @NonNull
    private final android.widget.TextView departmentNameView;
    // listeners
    private com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentDetailBindingImpl.ViewModelClickListener clickListener;

    /**
     * mapBindings walks the root view once and fills a 19-slot array, including the toolbar
     * include, which the private constructor then unpacks.
     */
    public ActivityMyHospitalAppointmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMyHospitalAppointmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved (0 toolbar, 1 view model, 2 and 3 the two Boolean
        // fields), matching the cases in onFieldChange; the slot indices passed here (16, 17, 1,
        // 7, 18, 15) must match the layout's tagging.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Each captured view's tag is cleared, so the tag no longer holds the binding marker.
        this.actionButton.setTag(null);
        this.statusImage.setTag(null);
        this.infoLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registVisitDisplayView = (android.widget.TextView) bindings[10];
        this.registVisitDisplayView.setTag(null);
        this.registAmtView = (android.widget.TextView) bindings[11];
        this.registAmtView.setTag(null);
        this.personNameView = (android.widget.TextView) bindings[12];
        this.personNameView.setTag(null);
        this.personTelView = (android.widget.TextView) bindings[13];
        this.personTelView.setTag(null);
        this.registCommentView = (android.widget.TextView) bindings[14];
        this.registCommentView.setTag(null);
        this.registStatDisplayView = (android.widget.TextView) bindings[2];
        this.registStatDisplayView.setTag(null);
        this.registCodeView = (android.widget.TextView) bindings[3];
        this.registCodeView.setTag(null);
        this.hospitalNameView = (android.widget.TextView) bindings[4];
        this.hospitalNameView.setTag(null);
        this.hospitalAddressView = (android.widget.TextView) bindings[5];
        this.hospitalAddressView.setTag(null);
        this.registTimeView = (android.widget.TextView) bindings[6];
        this.registTimeView.setTag(null);
        this.registActualTimeView = (android.widget.TextView) bindings[8];
        this.registActualTimeView.setTag(null);
        this.departmentNameView = (android.widget.TextView) bindings[9];
        this.departmentNameView.setTag(null);
        this.summaryLayout.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, with bit 0x20; every mask tested in
     * executeBindings contains 0x20, so the next pass recomputes every value. The toolbar is
     * invalidated as well so that its own bindings also rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set or when the toolbar has its own pending
     * bindings; the lock is released before the toolbar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by variable id: 11 goes to setViewModel and 14 to setRegistInfo, and any other id
     * returns false. A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel) variable);
        }
        else if (14 == variableId) {
            setRegistInfo((com.nordaria.taiyibao.model.MyHospitalAppointmentInfo.RegistInfosBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record and marks bit 0x10. The record is never passed to updateRegistration, so
     * changes made inside it appear only after this setter or invalidateAll runs again.
     */
    @Override
    public void setRegistInfo(@Nullable com.nordaria.taiyibao.model.MyHospitalAppointmentInfo.RegistInfosBean RegistInfo) {
        this.registInfo = RegistInfo;
        synchronized(this) {
            // With only 0x10 set, the next pass enters just the 0x30 branches, so the twelve texts
            // are rewritten while visibility and click listeners stay unchanged.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel ViewModel) {
        // Registering in slot 1 drops the listener on any previous view model and listens to the
        // new one, so its change notifications reach onChangeViewModel; passing null only removes
        // the registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of masks 0x22, 0x26 and 0x2a, so a new view model refreshes the
            // click listener and both visibility results.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the toolbar include so that its bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each handler returns true only when it
     * marked a bit, which tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelFlagField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondaryFlagField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the bit; any other property id is ignored and returns false. The
        // toolbar's own content is refreshed by executeBindingsOn at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the field read from viewModel.pendingVisible; bit 0x4 makes the summary
     * layout's visibility be evaluated again.
     */
    private boolean onChangeViewModelFlagField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the field read from viewModel.cancelVisible; bit 0x8 makes the detail layout's
     * visibility be evaluated again.
     */
    private boolean onChangeViewModelSecondaryFlagField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSecondaryFlagField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Because the bits are copied and cleared under the lock, a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0 and is written only under its matching mask. With
        // a null view model, a full pass therefore removes both click listeners and sets both
        // layouts to GONE.
        int viewModelViewModelIsShowSummaryViewInt0 = 0;
        int viewModelViewModelIsShowDetailViewInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewModelIsShowSummaryView = null;
        java.lang.String viewModelRegistInfoRegistVisitDisplay = null;
        java.lang.String viewModelRegistInfoRegistAmt = null;
        android.view.View.OnClickListener viewModelOnRegistStatClickAndroidViewViewJavaLangObjectImplicit = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewModelIsShowCancelView = null;
        java.lang.String viewModelRegistInfoPersonName = null;
        java.lang.String viewModelRegistInfoPersonTel = null;
        java.lang.String viewModelRegistInfoRegistComment = null;
        boolean viewModelViewModelIsShowDetailViewBoolean = false;
        // The view model and record are read once into locals, so the whole pass works on one pair
        // even if a setter replaces a field meanwhile.
        com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelViewModelIsShowCancelViewExtraData = null;
        java.lang.String viewModelRegistInfoRegistStatDisplay = null;
        com.nordaria.taiyibao.model.MyHospitalAppointmentInfo.RegistInfosBean registInfo = this.registInfo;
        java.lang.Boolean viewModelViewModelIsShowSummaryViewExtraData = null;
        java.lang.String viewModelRegistInfoRegistCode = null;
        boolean viewModelViewModelIsShowCancelViewBoolean = false;
        java.lang.String viewModelRegistInfoHospitalName = null;
        java.lang.String viewModelRegistInfoHospitalAddress = null;
        java.lang.String viewModelRegistInfoRegistTime = null;
        java.lang.String viewModelRegistInfoRegistActualTime = null;
        java.lang.String viewModelRegistInfoDepartmentName = null;

        // 0x2e is 0x20 | 0x8 | 0x4 | 0x2, which covers every value that depends on the view model.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                // The single listener is created on first use and pointed at the current view
                // model; with a null view model this local stays null, and the button and image
                // lose their listener.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnRegistStatClickAndroidViewViewJavaLangObjectImplicit = (((clickListener == null) ? (clickListener = new com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentDetailBindingImpl.ViewModelClickListener()) : clickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowSummaryView
                    viewModelViewModelIsShowSummaryView = viewModel.pendingVisible;
                }
                // Registering slot 2 again on each evaluation moves observation to whichever field
                // object the view model holds now, or drops observation when that is null.
                updateRegistration(2, viewModelViewModelIsShowSummaryView);


                // If the field is null, get() is skipped and the Boolean stays null; safeUnbox
                // then gives false, so pendingVisible holding null, or no view model, hides the
                // summary layout with View.GONE.
                if (viewModelViewModelIsShowSummaryView != null) {
                    // read viewModel.isShowSummaryView.get()
                    viewModelViewModelIsShowSummaryViewExtraData = viewModelViewModelIsShowSummaryView.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isShowSummaryView.get())
                viewModelViewModelIsShowDetailViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewModelIsShowSummaryViewExtraData);
                if((dirtyFlags & 0x26L) != 0) {
                    if(viewModelViewModelIsShowDetailViewBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read ViewDataBinding.safeUnbox(viewModel.isShowSummaryView.get()) ? View.VISIBLE : View.GONE
                viewModelViewModelIsShowSummaryViewInt0 = ((viewModelViewModelIsShowDetailViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for viewModel.cancelVisible in slot 3, and its result drives
            // detailLayout. For example, setting cancelVisible to true marks 0x8, so 0x2e and 0x2a
            // match but 0x22 and 0x26 do not, and only detailLayout becomes VISIBLE.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowCancelView
                    viewModelViewModelIsShowCancelView = viewModel.cancelVisible;
                }
                // As in slot 2, a null field here removes the observer from the previous field
                // object.
                updateRegistration(3, viewModelViewModelIsShowCancelView);


                if (viewModelViewModelIsShowCancelView != null) {
                    // read viewModel.isShowCancelView.get()
                    viewModelViewModelIsShowCancelViewExtraData = viewModelViewModelIsShowCancelView.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isShowCancelView.get())
                viewModelViewModelIsShowCancelViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelViewModelIsShowCancelViewExtraData);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelViewModelIsShowCancelViewBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read ViewDataBinding.safeUnbox(viewModel.isShowCancelView.get()) ? View.VISIBLE : View.GONE
                viewModelViewModelIsShowDetailViewInt0 = ((viewModelViewModelIsShowCancelViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x30 is 0x20 | 0x10. With a null record all twelve strings stay null, and each text view
        // is given null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (registInfo != null) {
                    // read registInfo.registVisitDisplay
                    viewModelRegistInfoRegistVisitDisplay = registInfo.getRegistVisitDisplay();
                    // read registInfo.registAmt
                    viewModelRegistInfoRegistAmt = registInfo.getRegistAmt();
                    // read registInfo.personName
                    viewModelRegistInfoPersonName = registInfo.getPersonName();
                    // read registInfo.personTel
                    viewModelRegistInfoPersonTel = registInfo.getPersonTel();
                    // read registInfo.registComment
                    viewModelRegistInfoRegistComment = registInfo.getRegistComment();
                    // read registInfo.registStatDisplay
                    viewModelRegistInfoRegistStatDisplay = registInfo.getRegistStatDisplay();
                    // read registInfo.registCode
                    viewModelRegistInfoRegistCode = registInfo.getRegistCode();
                    // read registInfo.hospitalName
                    viewModelRegistInfoHospitalName = registInfo.getHospitalName();
                    // read registInfo.hospitalAddress
                    viewModelRegistInfoHospitalAddress = registInfo.getHospitalAddress();
                    // read registInfo.registTime
                    viewModelRegistInfoRegistTime = registInfo.getRegistTime();
                    // read registInfo.registActualTime
                    viewModelRegistInfoRegistActualTime = registInfo.getRegistActualTime();
                    // read registInfo.departmentName
                    viewModelRegistInfoDepartmentName = registInfo.getDepartmentName();
                }
        }
        // Listeners are written only when the view model bit or invalidate-all bit is set; the
        // button and the status image share the same listener instance.
        if ((dirtyFlags & 0x22L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnRegistStatClickAndroidViewViewJavaLangObjectImplicit);
            this.statusImage.setOnClickListener(viewModelOnRegistStatClickAndroidViewViewJavaLangObjectImplicit);
        }
        // Each write below uses the same mask as the computation above it, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.detailLayout.setVisibility(viewModelViewModelIsShowDetailViewInt0);
        }
        // Each text view receives the value of its matching getter on the record.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registVisitDisplayView, viewModelRegistInfoRegistVisitDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registAmtView, viewModelRegistInfoRegistAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personNameView, viewModelRegistInfoPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personTelView, viewModelRegistInfoPersonTel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registCommentView, viewModelRegistInfoRegistComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registStatDisplayView, viewModelRegistInfoRegistStatDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registCodeView, viewModelRegistInfoRegistCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalNameView, viewModelRegistInfoHospitalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalAddressView, viewModelRegistInfoHospitalAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registTimeView, viewModelRegistInfoRegistTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registActualTimeView, viewModelRegistInfoRegistActualTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentNameView, viewModelRegistInfoDepartmentName);
        }
        // The summary layout follows pendingVisible, while detailLayout above follows
        // cancelVisible.
        if ((dirtyFlags & 0x26L) != 0) {

            this.summaryLayout.setVisibility(viewModelViewModelIsShowSummaryViewInt0);
        }
        // Runs the toolbar's pending bindings after this layout's own writes, on every pass,
        // whatever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: toolbar
        0x2L: viewModel
        0x4L: viewModel.isShowSummaryView
        0x8L: viewModel.isShowCancelView
        0x10L: registInfo
        0x20L: invalidate all
    */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The current view model; onClick calls it directly, and the listener is attached to views
         * only when setValue returned it for a non-null value.
         */
        private com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public ViewModelClickListener setValue(com.nordaria.taiyibao.viewModel.activityViewModel.MyHospitalAppointmentDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the view model's onClick, so that one handler can tell the
         * button from the status image.
         */
        @Override
        public void onClick(android.view.View arg0) { 
            value.onClick(arg0);
        }
    }
}
