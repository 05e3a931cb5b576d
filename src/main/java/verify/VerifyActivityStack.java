/*
 * Tracks verification activities in one shared, static list fed by lifecycle hooks, so
 * finishActivity can call finish on each tracked activity and hasVerifyActivity can report whether
 * any is still tracked.
 */
package verify;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class VerifyActivityStack {
    public List<Activity> actList = new ArrayList<>();

    public static VerifyActivityStack mInstance = new VerifyActivityStack();


    /**
     * This adds without a duplicate check, while onActivityResumed adds only when the activity is
     * absent.
     */
    public void onActivityCreated(Activity activity) {
        actList.add(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        if (actList.contains(activity)) {
            actList.remove(activity);
        }
    }

    public void onActivityResumed(Activity activity) {
        if (!actList.contains(activity)) {
            actList.add(activity);
        }
    }

    public void finishActivity(){
        if (actList.size() > 0) {
            for (Activity activity : actList) {
                activity.finish();
            }
        }
    }

    public boolean hasVerifyActivity() {
        return actList.size() > 0;
    }

    public static VerifyActivityStack getInstance() {
        return mInstance;
    }

}
