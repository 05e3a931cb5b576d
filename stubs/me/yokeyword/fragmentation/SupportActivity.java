/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportActivity, an AppCompatActivity that
 * loads root fragments into a container (one, or several of which one is shown), shows/hides them,
 * finds them by class and hands back presses to the top fragment, then pops the back stack or
 * finishes.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().add(containerId, to, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /** Adds all the fragments to the container; only the one at showPosition is shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) ft.hide(to);
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows showFragment and hides every other fragment shown beside it. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(show);
        if (hideFragment != null) {
            if (hideFragment != showFragment) ft.hide((Fragment) hideFragment);
        } else {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != show && f.getId() == show.getId() && !f.isHidden()) ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** The fragment of that class in this activity's fragment manager, or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) return (T) fragments.get(i);
        }
        return null;
    }

    /** Pops the top fragment of this activity's back stack. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /** Starts toFragment over the top fragment. */
    public void start(ISupportFragment toFragment) {
        Fragment top = topFragment(getSupportFragmentManager(), 0);
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).start(toFragment);
        }
    }

    /** Starts toFragment over the top fragment; its result goes to that fragment. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment top = topFragment(getSupportFragmentManager(), 0);
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).startForResult(toFragment, requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        if (dispatchBack(getSupportFragmentManager())) return;
        onBackPressedSupport();
    }

    private static boolean dispatchBack(FragmentManager fm) {
        Fragment top = topFragment(fm, 0);
        if (top == null) return false;
        if (dispatchBack(top.getChildFragmentManager())) return true;
        return top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport();
    }

    /** No fragment took the back press: pop the back stack, or finish at its root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /** The last added fragment that is shown (in containerId, or in any container for 0). */
    static Fragment topFragment(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.isAdded() && !f.isHidden() && f.getId() != 0
                    && (containerId == 0 || f.getId() == containerId)) {
                return f;
            }
        }
        return null;
    }
}
