package com.nordaria.utils;

import java.util.Collection;
import java.util.List;

/**
 * 集合工具类。
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * True when index is a valid position of list.
     */
    public static boolean checkRange(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
