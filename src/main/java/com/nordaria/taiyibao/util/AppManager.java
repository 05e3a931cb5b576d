package com.nordaria.taiyibao.util;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The screens of one flow (the gene-test shop adds each of its screens), so that the last one can
 * close them all at once.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity old = it.next();
            if (old.isFinishing() || old.isDestroyed()) it.remove();
        }
        activities.add(activity);
    }

    /** Finishes every added screen that is still open and forgets them. */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
