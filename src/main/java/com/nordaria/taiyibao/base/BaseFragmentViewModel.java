/*
 * Base view model tied to one fragment and its data-binding object, which it keeps in public
 * fields along with the hosting activity for subclasses to use. Subclasses supply initData and
 * requestNet. The lifecycle hooks do nothing unless overridden. Three inner listeners finish the
 * activity, pop the fragment, or rerun requestNet on pull-to-refresh.
 */
package com.nordaria.taiyibao.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public abstract class BaseFragmentViewModel<T extends BaseFragment, P extends ViewDataBinding> extends BaseObservable {
    public T fragment;
    public P binding;
    private Intent mIntent;
    protected BaseActivity context;

    public String getString(@StringRes int res) {
        return fragment.getString(res);
    }

    public BaseFragmentViewModel(T fragment, P binding) {
        this.fragment = fragment;
        this.binding = binding;
        // Requires the fragment to be attached to a BaseActivity when the view model is built:
        // getContext() returns null before attachment, and any other activity type throws
        // ClassCastException here.
        context = (BaseActivity) this.fragment.getContext();
    }

    public abstract void initData(Bundle savedInstanceState);

    public abstract void requestNet();

    public void setHasData(boolean hasData) {
        fragment.setHasData(hasData);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onHiddenChanged(boolean hidden) {

    }

    public void onDestroyView() {

    }

    public void onDestroy() {

    }

    public class FinishActivityClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            fragment.getActivity().finish();
        }
    }

    public class PopBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            fragment.pop();
        }
    }

    public class OnRefresh implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reruns the subclass's whole network load rather than a lighter
            // refresh.
            requestNet();
        }
    }
}
