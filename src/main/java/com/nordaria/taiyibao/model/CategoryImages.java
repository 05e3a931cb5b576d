/*
 * Groups banner link products by numeric position. getPositions joins position codes, such as the
 * TYPE values, into a comma-separated string, and getImages picks the matching entry from the
 * loaded data.
 */
package com.nordaria.taiyibao.model;

import androidx.annotation.Nullable;

import banner.BannerSource;

import com.nordaria.utils.ListUtil;

import java.util.List;

public class CategoryImages extends ErrorResponse {

    public List<Data> data;

    public static class Data {
        public int position;
        public List<LinkProductBean> linkProducts;
    }

    public static   interface TYPE {
        //旧版首页 顶部
        int HOME_OLD_TOP = 1;
        // 新版首页 顶部
        int HOME_TOP_NEW = 2;
        // 首页 底部
        int HOME_BOTTOM = 3;
        //线上购买 首页
        int ONLINE_TOP = 4;
        //线下服务 首页
        int O2O_TOP = 5;
        // TYB 首页
        int TYB_HOME = 6;
    }

    /**
     * Joins in argument order and keeps duplicates. For example, getPositions(TYPE.HOME_TOP_NEW,
     * TYPE.HOME_BOTTOM) gives "2,3", and null or no arguments give an empty string.
     */
    public static String getPositions(int... types) {
        if (types == null || types.length == 0) {
            return "";
        }
        int len = types.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(types[i]);
            if (i != len - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * A linear scan where the first entry with a matching position wins. Returns null when
     * ListUtil.isEmpty reports no data or nothing matches, and can also return a matching entry's
     * null list.
     */
    @Nullable
    public List<LinkProductBean> getImages(int position) {
        if (ListUtil.isEmpty(this.data)) {
            return null;
        }
        for (Data data : this.data) {
            if (data.position == position) {
                return data.linkProducts;
            }
        }
        return null;
    }

    public static class LinkProductBean implements BannerSource {
        public String linkProductImg;
        public String linkProductName;
        public String linkProductUrl;

        @Override
        public String bannerImageUrl() {
            return linkProductImg;
        }
    }
}
