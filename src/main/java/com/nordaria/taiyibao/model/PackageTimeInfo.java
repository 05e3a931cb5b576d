package com.nordaria.taiyibao.model;

/**
 * When a check-up package can be booked: the last bookable date ("yyyy-MM-dd") and, for a
 * third-party package, how many places are left.
 */
public class PackageTimeInfo extends ErrorResponse {
    private String latestDate;
    private ThirdInfosBean thirdInfos;

    public String getLatestDate() {
        return latestDate;
    }

    public ThirdInfosBean getThirdInfos() {
        return thirdInfos;
    }

    public static class ThirdInfosBean {
        private int unusedNum;
        private int maxNum;

        public int getUnusedNum() {
            return unusedNum;
        }

        public int getMaxNum() {
            return maxNum;
        }
    }
}
