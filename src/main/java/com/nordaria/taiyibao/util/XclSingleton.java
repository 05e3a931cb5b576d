/*
 * Keeps one lazily created instance for the whole process, whose map lets any code share objects
 * by string key; get returns null for a key never put.
 */
package com.nordaria.taiyibao.util;

import java.util.HashMap;

public class XclSingleton {

  private static XclSingleton instance;

  public final HashMap<String, Object> mMap = new HashMap();


  public static synchronized XclSingleton getInstance() {
    if (instance == null) {
      instance = new XclSingleton();
    }
    return  instance;
  }

  public Object get(String key) {
    return mMap.get(key);
  }

  public void put(String key, Object value) {
    mMap.put(key, value);
  }

}
