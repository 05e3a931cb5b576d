/*
 * Base for screen view models that hold their host activity and its data binding, with subclasses
 * supplying initData and requestNet. The fragment methods only forward to the activity's fragment
 * navigation, so a view model can swap screens without touching fragment transactions. OnRefresh
 * connects a pull-to-refresh gesture to requestNet, and BackPressClickListener triggers the
 * activity's back handling. The lifecycle, permission, result and menu hooks have empty or
 * false-returning bodies, so subclasses override only what they need.
 */
package com.nordaria.taiyibao.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import me.yokeyword.fragmentation.ISupportFragment;

public abstract class BaseViewModel<T extends BaseActivity, P extends ViewDataBinding> extends BaseObservable {

    /**
     * Public so the inner listener classes and subclasses can call activity methods such as
     * loading fragments, showing dialogs and starting activities.
     */
    public T context;
    /**
     * Typed to the subclass's generated binding class, so subclasses reach views and included
     * layouts without casting.
     */
    protected P binding;

    public BaseViewModel(T context, P binding) {
        this.context = context;
        this.binding = binding;
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    /**
     * Subclasses do their setup here, such as reading intent extras, configuring the toolbar or
     * placing the root fragment.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * OnRefresh calls this again on every pull-to-refresh, so implementations must be safe to run
     * more than once.
     */
    public abstract void requestNet();

    /**
     * 加载多个同级根Fragment,frameId 容器id
     * showPosition 需要显示Fragment的位置 targetFragments 根Fragment
     */
    public void loadMultipleFragment(int frameId, int showPosition, ISupportFragment... targetFragments) {
        context.loadMultipleRootFragment(frameId, showPosition, targetFragments);
    }

    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        context.loadRootFragment(containerId, toFragment);
    }

    /**
     * 加入BackStack的方式loadRootFragment()
     *
     * @param addToBackStack 是否加入 栈
     * @param allowAnim      是否允许动画
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        context.loadRootFragment(containerId, toFragment, addToBackStack, allowAnim);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        context.showHideFragment(showFragment);
    }

    /**
     * 显示一个fragment隐藏另一个
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        context.showHideFragment(showFragment, hideFragment);
    }

    /**
     * A non-static inner class, so each instance is tied to one view model and refreshes through
     * that view model's requestNet.
     */
    public class OnRefresh implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            requestNet();
        }

    }

    /**
     * Attach this to a toolbar's navigation icon so a tap behaves like the back key.
     */
    public class BackPressClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            context.onBackPressedSupport();
        }
    }

    public void onDestroy() {
    }

    /**
     * 获取权限
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }


    /**
     * 返回
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Returns false unless a subclass overrides it to build the menu itself.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
