/*
 * Caches the user's function switches, fetched from the permission endpoint, in a map keyed by
 * function name, and answers whether a function is enabled. requestUserPermission fetches on an io
 * thread and stores the result through setUserPermissionInfo before delivering it on the main
 * thread, so observers read an up-to-date map. Lookups fall back to a caller-supplied default when
 * nothing is cached.
 */
package com.nordaria.taiyibao.comm.manager;

import android.content.Context;

import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc    : 功能模块管理
 * </pre>
 */

public class FuncManager {

    private static FuncManager instance;

    private FuncManager() {
        allFunMap = new HashMap<>();
    }

    public static FuncManager get() {
        if (instance == null) {
            synchronized (FuncManager.class) {
                if (instance == null) {
                    instance = new FuncManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced as a whole on each update rather than mutated, so readers see either the old map or
     * the new one. volatile makes the new reference visible across threads.
     */
    private volatile Map<String, UserPermissionInfo.OpenListBean> allFunMap;
    private final Object lock = new Object();

    /**
     * openList is added first and myInfoList second, so a name present in both ends up with the
     * myInfoList bean. A null info leaves the existing map untouched.
     */
    private void listToMap(UserPermissionInfo mUserPermissionInfo) {
        if (mUserPermissionInfo == null) {
            return;
        }
        Map<String, UserPermissionInfo.OpenListBean> map = new HashMap<>();
        if (ListUtil.isNotEmpty(mUserPermissionInfo.getOpenList())) {
            for (UserPermissionInfo.OpenListBean bean : mUserPermissionInfo.getOpenList()) {
                map.put(bean.getFunctionName(), bean);
            }
        }
        if (ListUtil.isNotEmpty(mUserPermissionInfo.getMyInfoList())) {
            for (UserPermissionInfo.OpenListBean bean : mUserPermissionInfo.getMyInfoList()) {
                map.put(bean.getFunctionName(), bean);
            }
        }
        allFunMap = map;
    }

    /**
     * Empties the current map in place, so funIsOpen returns its default for every key until new
     * info arrives.
     */
    public void clear() {
        allFunMap.clear();
    }

    /**
     * @param key 功能名称
     */
    public boolean funIsOpen(String key, boolean defaultIsOpen) {
        // Example: with no info loaded, or with the key absent, funIsOpen(key, true) returns true.
        // A cached bean returns its own isOpen regardless of the default.
        if (!allFunMap.isEmpty() && allFunMap.containsKey(key)) {
            UserPermissionInfo.OpenListBean bean = allFunMap.get(key);
            if (bean == null) {
                return defaultIsOpen;
            }
            return bean.isOpen();
        }
        return defaultIsOpen;
    }

    public UserPermissionInfo.OpenListBean getFunBean(String key) {
        if (!allFunMap.isEmpty() && allFunMap.containsKey(key)) {
            return allFunMap.get(key);
        }
        return null;
    }

    /**
     * The map step runs on the io scheduler before observeOn, so the cache is updated before the
     * subscriber's onNext runs on the main thread.
     */
    public void requestUserPermission(io.reactivex.Observer<UserPermissionInfo> subscriber) {
        RequestHelper.getRxRequest().getUserPermission()
                .map(info -> {
                    if (info != null) {
                        FuncManager.get().setUserPermissionInfo(info);
                    }
                    return info;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void setUserPermissionInfo(UserPermissionInfo mUserPermissionInfo) {
        synchronized (lock) {
            listToMap(mUserPermissionInfo);
        }
    }

    /**
     * Fetches fresh permissions and emits one Boolean for functionName, computed from the cache
     * the map step has just refreshed. Each callback runs the PKSubscriber behaviour first, then
     * forwards to subscriber when it is non-null.
     */
    public void requestUserPermission(final Context context,
                                      final String functionName,
                                      final boolean defaultIsOpen,
                                      final io.reactivex.Observer<Boolean> subscriber) {
        requestUserPermission(new PKSubscriber<UserPermissionInfo>(context) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (subscriber != null) {
                    subscriber.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (subscriber != null) {
                    subscriber.onError(e);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (subscriber != null) {
                    subscriber.onSubscribe(d);
                }
            }

            @Override
            public void onNext(UserPermissionInfo userPermissionInfo) {
                super.onNext(userPermissionInfo);
                if (subscriber != null) {
                    subscriber.onNext(FuncManager.this.funIsOpen(functionName, defaultIsOpen));
                }
            }
        });
    }
}
