/*
 * Models a three-level region tree: a response holds Province entries, each Province holds City
 * entries, and each City holds Area entries. Each level exposes its name as picker text and falls
 * back to "" when the name is blank. City and Area have EMPTY factories that build placeholders
 * with empty code and name. The toString methods nest, so printing the response prints the whole
 * tree.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.StringUtil;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ProvinceListBean extends ErrorResponse {
    private static final long serialVersionUID = 5409271639847068060L;

    public List<Province> data;

    @Override
    public String toString() {
        // Calls each list element's toString, so the output covers every province, city and area
        // and grows with the tree.
        return "ProvinceListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * 区
     */
    public static class Area implements Serializable, IPickerViewData {
        private static final long serialVersionUID = -66644850242451809L;

        public String districtCode;
        public String districtName;

        /**
         * 防止空指针
         *
         * @return 区
         */
        public static Area EMPTY() {
            // Builds a new instance on each call, so changing one placeholder never affects
            // another.
            Area area = new Area();
            area.districtCode = "";
            area.districtName = "";
            return area;
        }

        @Override
        public String getPickerViewText() {
            // Never null, so the picker always gets a label.
            return StringUtil.isNull(districtName) ? "" : districtName;
        }

        @Override
        public String toString() {
            return "Area{" +
                    "districtCode='" + districtCode + '\'' +
                    ", districtName='" + districtName + '\'' +
                    '}';
        }
    }

    /**
     * 市
     */
    public static class City implements Serializable, IPickerViewData {
        private static final long serialVersionUID = 5561990085869669212L;

        public String cityCode;
        public String cityName;
        /**
         * Stays null in instances made by EMPTY, so callers must check before iterating.
         */
        public List<Area> districts;

        /**
         * 防止空指针
         *
         * @return 市
         */
        public static City EMPTY() {
            // Sets only the code and name; districts is left null.
            City city = new City();
            city.cityCode = "";
            city.cityName = "";
            return city;
        }

        @Override
        public String getPickerViewText() {
            return StringUtil.isNull(cityName) ? "" : cityName;
        }

        @Override
        public String toString() {
            return "City{" +
                    "cityCode='" + cityCode + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", districts=" + districts +
                    '}';
        }
    }

    /**
     * 省
     */
    public static class Province implements Serializable, IPickerViewData {
        private static final long serialVersionUID = 9023033940144489858L;

        public String provinceCode;
        public String provinceName;
        public List<City> cities;

        @Override
        public String getPickerViewText() {
            return StringUtil.isNull(provinceName) ? "" : provinceName;
        }

        @Override
        public String toString() {
            // Its output is labelled ProvinceCityBean, not Province, which matters when searching
            // logs.
            return "ProvinceCityBean{" +
                    "provinceCode='" + provinceCode + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", cities=" + cities +
                    '}';
        }
    }
}
