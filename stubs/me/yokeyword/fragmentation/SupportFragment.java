/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportFragment, an androidx Fragment that
 * starts other fragments over itself in its container (hiding itself, on the back stack), pops,
 * hands results of fragments started for a result back when they are popped, and calls
 * onLazyInitView the first time it is shown.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import java.util.UUID;

public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String ARG_ID = "fragmentation_stub_id";
    private static final String ARG_RESULT_FROM = "fragmentation_stub_result_from";
    private static final String ARG_REQUEST_CODE = "fragmentation_stub_request_code";
    private static final String ARG_RESULT_CODE = "fragmentation_stub_result_code";
    private static final String ARG_RESULT_DATA = "fragmentation_stub_result_data";
    private static final String STATE_LAZY_DONE = "fragmentation_stub_lazy_done";

    protected FragmentActivity _mActivity;
    private FragmentAnimator mFragmentAnimator;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (savedInstanceState != null) {
            mLazyInitDone = savedInstanceState.getBoolean(STATE_LAZY_DONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_LAZY_DONE, mLazyInitDone);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInitIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) lazyInitIfShown();
    }

    private void lazyInitIfShown() {
        // Only the hidden state counts here, so a fragment resumed off-screen in a ViewPager is
        // initialized at once, whereas Fragmentation also waits for the user-visible hint.
        if (mLazyInitDone || isHidden()) return;
        Fragment parent = getParentFragment();
        if (parent != null && parent.isHidden()) return;
        mLazyInitDone = true;
        onLazyInitView(mSavedInstanceState);
    }

    /** Called once, the first time the fragment is shown. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- start / pop ----

    public void start(ISupportFragment toFragment) {
        // Every start adds a new instance, since Fragmentation's launch modes (single top, single
        // task) have no counterpart in this stub.
        startOver(getParentFragmentManager(), this, toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Bundle args = argsOf((Fragment) toFragment);
        args.putString(ARG_RESULT_FROM, stubId(this));
        args.putInt(ARG_REQUEST_CODE, requestCode);
        start(toFragment);
    }

    /** Starts toFragment in place of this one: this one leaves the back stack. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int containerId = getId();
        fm.popBackStackImmediate();
        Fragment below = SupportActivity.topFragment(fm, containerId);
        startOver(fm, below, containerId, toFragment);
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    static void startOver(FragmentManager fm, SupportFragment from, ISupportFragment toFragment) {
        startOver(fm, from, from.getId(), toFragment);
    }

    private static void startOver(FragmentManager fm, Fragment from, int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        // With no animator set on the starting fragment, this stub runs no transition animation,
        // whereas Fragmentation falls back to the activity's animator, which is vertical by
        // default.
        FragmentAnimator animator = from instanceof SupportFragment ? ((SupportFragment) from).mFragmentAnimator : null;
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        ft.add(containerId, to, tag);
        if (from != null) ft.hide(from);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    // ---- results ----

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_RESULT_FROM)) return;
        args.putInt(ARG_RESULT_CODE, resultCode);
        args.putBundle(ARG_RESULT_DATA, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Bundle args = getArguments();
        // Popped (not merely recreated): the fragment that started this one for a result gets it.
        if (!isRemoving() || args == null || !args.containsKey(ARG_RESULT_FROM)) return;
        String fromId = args.getString(ARG_RESULT_FROM);
        args.remove(ARG_RESULT_FROM);
        FragmentManager fm = getParentFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && fromId.equals(stubId(f))) {
                ((SupportFragment) f).onFragmentResult(args.getInt(ARG_REQUEST_CODE),
                        args.getInt(ARG_RESULT_CODE, 0), args.getBundle(ARG_RESULT_DATA));
                return;
            }
        }
    }

    private static Bundle argsOf(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }

    private static String stubId(Fragment fragment) {
        Bundle args = argsOf(fragment);
        String id = args.getString(ARG_ID);
        if (id == null) {
            id = UUID.randomUUID().toString();
            args.putString(ARG_ID, id);
        }
        return id;
    }
}
