/*
 * Cancels outstanding requests when the Activity that started them is destroyed. Callers register
 * an IRequestLifecycle against an Activity and unregister it when the request finishes.
 * onActivityDestroyed calls onCancel on whatever is still listed and then drops the entry. Every
 * read and write of the map happens under the map's own lock. These callbacks fire only once this
 * object is registered with the Application as its activity lifecycle callbacks.
 */
package com.nordaria.taiyibao.net;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nordaria.taiyibao.net.listener.IRequestLifecycle;
import com.nordaria.utils.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 全局生命周期管理类
 *
 */
public class RequestLifecycle implements Application.ActivityLifecycleCallbacks {
    private static RequestLifecycle instance;

    /**
     * Holds each Activity strongly until it is destroyed or its last listener unregisters.
     */
    private HashMap<Activity, ArrayList<IRequestLifecycle>> map = new HashMap<Activity, ArrayList<IRequestLifecycle>>();

    public static RequestLifecycle get() {
        if (instance == null) {
            synchronized (RequestLifecycle.class) {
                if (instance == null) {
                    instance = new RequestLifecycle();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (map) {
            if (!map.containsKey(activity)) {
                return;
            }

            // An empty list skips the cancel loop and goes straight to the removal below.
            if (ListUtil.isNotEmpty(map.get(activity))) {
                for (IRequestLifecycle requestLifecycle : map.get(activity)) {
                    if (requestLifecycle != null) requestLifecycle.onCancel();
                }
            }
            map.remove(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * 注册
     *
     * @param activity 上下文
     */
    public void register(Activity activity, IRequestLifecycle requestLifecycle) {
        synchronized (map) {
            // No duplicate check is made, so a listener registered twice is stored twice and gets
            // onCancel twice.
            if (map.containsKey(activity)) {
                ArrayList<IRequestLifecycle> requestLifecycles = map.get(activity);
                requestLifecycles = (requestLifecycles == null) ? new ArrayList<IRequestLifecycle>() : requestLifecycles;
                requestLifecycles.add(requestLifecycle);
            } else {
                map.put(activity, new ArrayList<IRequestLifecycle>(Collections.singleton(requestLifecycle)));
            }
        }
    }

    /**
     * 请求完成时，取消注册Activity和请求接口
     *
     * @param activity         上下文
     * @param requestLifecycle 接口
     */
    public void unregister(Activity activity, IRequestLifecycle requestLifecycle) {
        synchronized (map) {
            if (map.get(activity) != null) {   //移除接口
                // ArrayList.remove drops only the first matching entry, so a listener added twice
                // must be unregistered twice before the Activity's entry goes away.
                map.get(activity).remove(requestLifecycle);

                if (map.get(activity).size() == 0) {//如果Activity没有对应的接口存在，移除Activity
                    map.remove(activity);
                }
            }
        }
    }
}
