/*
 * Binds the appointment layout to an AppointmentFragmentViewModel and drives two included
 * bindings, the toolbar and the no-permission layout. It shows or hides ivBack and the appointment
 * RelativeLayout from the view model's unavailable field. onFieldChange handles five observer
 * slots: the view model, the two included bindings, and the unavailable field, registered twice,
 * once for each view it controls. Each observed change sets its own dirty bit; executeBindings
 * takes the bits, recomputes only the visibilities whose mask matches, then runs the included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach both included
 * bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentFragmentViewModel;

public class FragmentAppointmentBindingImpl extends FragmentAppointmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Nine bindings slots: 0 the root, 1 the FrameLayout, 2 the RelativeLayout, 3 ivBack, 4
        // and 5 the two includes, and 6 to 8 the views mapped by id.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The include inside slot 0's view, the root, is stored in slot 4 and built from the
        // toolbar layout; the next call stores the no-permission include, found inside the
        // FrameLayout at slot 1, in slot 5.
        includes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {4}
            , new int[] {R.layout.toolbar});
        includes.setIncludes(1
            , new String[] {"layout_no_permission"}
            , new int[] {5}
            , new int[] {R.layout.layout_no_permission});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.srl, 6);
        viewIdMap.put(R.id.rv_appointment, 7);
        viewIdMap.put(R.id.tv_no_data_reason, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;

    public FragmentAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private FragmentAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots, which onFieldChange maps as 0 the view model, 1 the toolbar, 2 the
        // no-permission binding, and 3 and 4 the unavailable field.
        super(bindingComponent, root, 5
            , (ToolbarBinding) bindings[4]
            , (ImageView) bindings[3]
            , (LayoutNoPermissionBinding) bindings[5]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[8]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.rlAppointment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, and it lies in all three masks of executeBindings, so both
                // visibilities are recomputed; the includes are invalidated separately because
                // their bits live in their own bindings.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        layoutNoPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in either include also counts, even when this binding's own bits are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNoPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((AppointmentFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppointmentFragmentViewModel ViewModel) {
        // Moving slot 0 to the new view model does not re-register slots 3 and 4 by itself;
        // executeBindings does that, and bit 0x1 reaches it through both the 0x29 and the 0x31
        // masks.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings observe with the same lifecycle as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutNoPermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AppointmentFragmentViewModel) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
            case 2 :
                return onNoPermissionChanged((LayoutNoPermissionBinding) object, fieldId);
            case 3 :
                // Slots 3 and 4 observe the same unavailable field, so one set() on it reaches
                // this case and the next, setting bits 0x8 and 0x10 together.
                return onRelativeLayoutFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onImageFlagChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(AppointmentFragmentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2, like 0x4 below, is in none of the masks in executeBindings, so a
                    // change here updates no view of this binding; the include itself is bound by
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNoPermissionChanged(LayoutNoPermissionBinding NoPermission, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRelativeLayoutFlagChanged(ObservableField<Boolean> RelativeLayoutFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImageFlagChanged(ObservableField<Boolean> ImageFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so bits set during the pass start another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        AppointmentFragmentViewModel viewModel = mViewModel;
        int viewModelImageFlagViewVISIBLEViewGONE = 0;
        int viewModelRelativeLayoutFlagViewGONEViewVISIBLE = 0;

        // 0x39 is the union of bits 0x1, 0x8, 0x10 and 0x20, the only bits that either visibility
        // depends on.
        if ((dirtyFlags & 0x39L) != 0) {

            // 0x29 combines 0x1, 0x8 and 0x20: a new view model, a change of the field in slot 3,
            // or a full invalidation.
            if ((dirtyFlags & 0x29L) != 0) {
                    ObservableField<Boolean> viewModelRelativeLayoutFlag = null;
                    Boolean viewModelRelativeLayoutFlagGet = null;

                    if (viewModel != null) {
                        viewModelRelativeLayoutFlag = viewModel.unavailable;
                    }
                    // Points slot 3 at the current field; with no view model the value passed is
                    // null, so nothing is observed there.
                    updateRegistration(3, viewModelRelativeLayoutFlag);

                    if (viewModelRelativeLayoutFlag != null) {
                        viewModelRelativeLayoutFlagGet = viewModelRelativeLayoutFlag.get();
                    }

                    // safeUnbox turns a null value into false, so with no view model rlAppointment
                    // is shown and ivBack is hidden.
                    boolean safeUnboxViewModelRelativeLayoutFlag = ViewDataBinding.safeUnbox(viewModelRelativeLayoutFlagGet);
                    if((dirtyFlags & 0x29L) != 0) {
                        if(safeUnboxViewModelRelativeLayoutFlag) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // the relative layout is hidden while the flag is set
                    viewModelRelativeLayoutFlagViewGONEViewVISIBLE = ((safeUnboxViewModelRelativeLayoutFlag) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x31 combines 0x1, 0x10 and 0x20, the counterpart for ivBack of the 0x29 test.
            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<Boolean> viewModelImageFlag = null;
                    Boolean viewModelImageFlagGet = null;

                    if (viewModel != null) {
                        viewModelImageFlag = viewModel.unavailable;
                    }
                    updateRegistration(4, viewModelImageFlag);

                    if (viewModelImageFlag != null) {
                        viewModelImageFlagGet = viewModelImageFlag.get();
                    }

                    boolean safeUnboxViewModelImageFlag = ViewDataBinding.safeUnbox(viewModelImageFlagGet);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(safeUnboxViewModelImageFlag) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // the image is shown only while the flag is set
                    viewModelImageFlagViewVISIBLEViewGONE = ((safeUnboxViewModelImageFlag) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Example: unavailable set to true gives bits 0x18; 0x18 & 0x31 is 0x10, so ivBack becomes
        // VISIBLE, and 0x18 & 0x29 is 0x8, so rlAppointment becomes GONE.
        if ((dirtyFlags & 0x31L) != 0) {

            this.ivBack.setVisibility(viewModelImageFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.rlAppointment.setVisibility(viewModelRelativeLayoutFlagViewGONEViewVISIBLE);
        }
        // The includes are bound last, after this binding's own views, and these calls run on
        // every pass whatever bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutNoPermission);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): layoutNoPermission
        flag 3 (0x8L): viewModel.unavailable
        flag 4 (0x10L): viewModel.unavailable
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unavailable.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unavailable.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unavailable.get()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unavailable.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
