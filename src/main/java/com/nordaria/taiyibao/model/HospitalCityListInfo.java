/*
 * Reply that nests cities under provinces. Each ProvinceAndCitiesBean holds a province name and a
 * list of PkecSysCitiesBean, and each of those carries only a city name. Every level has getters
 * only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * Provinces and their cities that offer hospital booking.
 */
public class HospitalCityListInfo extends ErrorResponse {
    private List<ProvinceAndCitiesBean> provinceAndCities;

    public List<ProvinceAndCitiesBean> getProvinceAndCities() {
        return provinceAndCities;
    }

    public static class ProvinceAndCitiesBean {
        private String provinceName;
        private List<PkecSysCitiesBean> pkecSysCities;

        public String getProvinceName() {
            return provinceName;
        }

        public List<PkecSysCitiesBean> getPkecSysCities() {
            return pkecSysCities;
        }

        public static class PkecSysCitiesBean {
            private String cityName;

            public String getCityName() {
                return cityName;
            }
        }
    }
}
