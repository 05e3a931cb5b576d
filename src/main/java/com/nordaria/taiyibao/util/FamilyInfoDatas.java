/*
 * Holds app-wide values by string key in one lazily created instance; only getInstance is
 * synchronized, and the map is also public.
 */
package com.nordaria.taiyibao.util;

import java.util.HashMap;

/**
 * 当前类注释:全局工具类
 */
public class FamilyInfoDatas {
    private static FamilyInfoDatas instance;

    public static synchronized FamilyInfoDatas getInstance() {
        if (instance == null) {
            instance = new FamilyInfoDatas();
        }
        return instance;
    }

    /**
     * Returns null for an absent key.
     */
    public Object get(String key) {
        return mMap.get(key);
    }

    //用来保存的哈希表
    public final HashMap<String, Object> mMap = new HashMap<String, Object>();

    //保存
    public void put(String key, Object data) {
        mMap.put(key, data);
    }
}
