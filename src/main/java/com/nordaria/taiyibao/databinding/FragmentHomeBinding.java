/*
 * Gives typed access to the views of the home screen layout and to the HomeFragmentViewModel it
 * binds. Creation goes through the static inflate or bind factories. These call ViewDataBinding to
 * build or locate the R.layout.fragment_home tree and pass each view to the protected constructor
 * in a fixed order. getVm only reads mVm, and storing the view model is left to the concrete
 * setVm.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.flowlayout.FlowLayout;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.HomeFragmentViewModel;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * One of two Banner carousels in the layout; the other is fragmentHomeBannerTop, so each needs
   * its own data and lifecycle handling.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner fragmentHomeBannerTop;

  @NonNull
  public final FrameLayout fragmentHomeSlipBFl;

  @NonNull
  public final TextView homeBarLeft;

  @NonNull
  public final SwipeRefreshLayout homeFragmentRefresh;

  @NonNull
  public final ImageView homeLocationClose;

  @NonNull
  public final TextView homeLocationStart;

  @NonNull
  public final LinearLayout homeLocationTipLl;

  /**
   * Typed as a plain View, so only generic View operations such as visibility or background apply
   * without a cast.
   */
  @NonNull
  public final View homeWatermark;

  /**
   * A FlowLayout from the project's own flowlayout package holding the home function entries; its
   * children are added by calling code.
   */
  @NonNull
  public final FlowLayout itemHomeFunFlowLayout;

  @NonNull
  public final TextView itemHomeHeaderAmtNameTv;

  @NonNull
  public final TextView itemHomeHeaderClaimRecordTv;

  @NonNull
  public final FrameLayout itemHomeHeaderInsuranceMallLl;

  @NonNull
  public final TextView itemHomeHeaderInsuranceMallTv;

  @NonNull
  public final FrameLayout itemHomeHeaderMallLl;

  @NonNull
  public final TextView itemHomeHeaderMallTv;

  @NonNull
  public final TextView itemHomeHeaderMoneyTv;

  @NonNull
  public final ImageView ivInsuLog;

  /**
   * Declared as a LinearLayout despite the rl prefix; code must not cast it to RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlHomeToolbar;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected HomeFragmentViewModel mVm;

  /**
   * Two Banners, several FrameLayouts and many TextViews share types, so an argument order that
   * differs from the field list compiles but swaps views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Banner fragmentHomeBannerTop, FrameLayout fragmentHomeSlipBFl,
      TextView homeBarLeft, SwipeRefreshLayout homeFragmentRefresh, ImageView homeLocationClose,
      TextView homeLocationStart, LinearLayout homeLocationTipLl, View homeWatermark,
      FlowLayout itemHomeFunFlowLayout, TextView itemHomeHeaderAmtNameTv,
      TextView itemHomeHeaderClaimRecordTv, FrameLayout itemHomeHeaderInsuranceMallLl,
      TextView itemHomeHeaderInsuranceMallTv, FrameLayout itemHomeHeaderMallLl,
      TextView itemHomeHeaderMallTv, TextView itemHomeHeaderMoneyTv, ImageView ivInsuLog,
      LinearLayout rlHomeToolbar, RelativeLayout rlLocation, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.fragmentHomeBannerTop = fragmentHomeBannerTop;
    this.fragmentHomeSlipBFl = fragmentHomeSlipBFl;
    this.homeBarLeft = homeBarLeft;
    this.homeFragmentRefresh = homeFragmentRefresh;
    this.homeLocationClose = homeLocationClose;
    this.homeLocationStart = homeLocationStart;
    this.homeLocationTipLl = homeLocationTipLl;
    this.homeWatermark = homeWatermark;
    this.itemHomeFunFlowLayout = itemHomeFunFlowLayout;
    this.itemHomeHeaderAmtNameTv = itemHomeHeaderAmtNameTv;
    this.itemHomeHeaderClaimRecordTv = itemHomeHeaderClaimRecordTv;
    this.itemHomeHeaderInsuranceMallLl = itemHomeHeaderInsuranceMallLl;
    this.itemHomeHeaderInsuranceMallTv = itemHomeHeaderInsuranceMallTv;
    this.itemHomeHeaderMallLl = itemHomeHeaderMallLl;
    this.itemHomeHeaderMallTv = itemHomeHeaderMallTv;
    this.itemHomeHeaderMoneyTv = itemHomeHeaderMoneyTv;
    this.ivInsuLog = ivInsuLog;
    this.rlHomeToolbar = rlHomeToolbar;
    this.rlLocation = rlLocation;
    this.tvLocation = tvLocation;
  }

  /**
   * Abstract, so how the model is stored and whether bindings refresh at once depends on the
   * concrete subclass.
   */
  public abstract void setVm(@Nullable HomeFragmentViewModel vm);

  @Nullable
  public HomeFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no container layout params; the caller adds the root view
    // itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Binds an existing view with the default component rather than inflating.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home for this cast to produce the expected binding.
    return (FragmentHomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
