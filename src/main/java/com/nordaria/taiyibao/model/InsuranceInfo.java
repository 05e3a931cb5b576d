/*
 * Carries a list of policy records and a display flag inside a response that extends
 * ErrorResponse. Each SlipListBean keeps its dates as "yyyy-MM-dd HH:mm:ss" strings and offers two
 * methods that reformat them as "yyyy-MM-dd" for display. formatEndDate first compares the end
 * date with a lazily built date of 2999-01-01 and shows "--" when DateUtils.compareTwoDate returns
 * true for that pair.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.DateUtils;
import com.nordaria.utils.StringUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InsuranceInfo extends ErrorResponse {

    private List<SlipListBean> slipList;
    /**
     * A plain flag that is false until set.
     */
    private boolean slipFieldShowChange;

    public List<SlipListBean> getSlipList() {
        return slipList;
    }

    public boolean isSlipFieldShowChange() {
        return slipFieldShowChange;
    }

    public void setSlipFieldShowChange(boolean slipFieldShowChange) {
        this.slipFieldShowChange = slipFieldShowChange;
    }

    public void setSlipList(List<SlipListBean> slipList) {
        this.slipList = slipList;
    }

    /**
     * 保单信息展示VO类
     */
    public static class SlipListBean {
        //保单号
        private String slipCode;
        //保险产品名称
        private String insuName;
        //保险公司名称
        private String coreName;
        //开始日期
        private String beginDate;
        //结束日期
        private String endDate;
        //金额
        private double currAmt;
        //赔付上限
        public BigDecimal originAmt;
        //赔付占用
        public BigDecimal lockedAmt;
        //状态
        public String status;

        /**
         * Cached per bean: built on the first call to getForeverDate and reused on later calls.
         */
        private Date foreverDate = null;

        public SlipListBean() {
        }

        /**
         * 处理结束时间2999-01-01的情况
         */
        private Date getForeverDate() {
            if (foreverDate == null) {
                // Calendar months are zero-based, so month 0 is January, and the time of day is
                // set to midnight.
                Calendar calendar = Calendar.getInstance();
                calendar.set(2999, 0, 1, 0, 0, 0);
                // set(year, month, day, h, m, s) leaves the current milliseconds from getInstance
                // in place. Clearing them keeps the built date from differing by up to 999 ms from
                // an end date parsed without milliseconds.
                calendar.set(Calendar.MILLISECOND, 0);
                foreverDate = calendar.getTime();
            }
            return foreverDate;
        }

        /**
         * 格式化 起保时间
         */
        public String formatBeginDate() {
            //格式化起保时间
            return DateUtils.dateStrFormatChange(beginDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd");
        }

        /**
         * 格式化 终保时间
         */
        public String formatEndDate() {
            String showEndDate;
            // An end date that StringUtil.isNullStrict treats as empty shows as an empty string,
            // and no parsing is tried.
            if (StringUtil.isNullStrict(endDate)) {
                showEndDate = "";
            } else {//非空
                Date endDate_ = DateUtils.getDateByString(endDate, "yyyy-MM-dd HH:mm:ss");
                // For example, an endDate of "2999-01-01 00:00:00" is meant to hit this branch and
                // show "--". Any other value is reformatted with its time part dropped.
                if (DateUtils.compareTwoDate(getForeverDate(), endDate_)) {//长期保单，显示"--"
                    showEndDate = "--";
                } else {
                    showEndDate = DateUtils.dateStrFormatChange(endDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd");
                }
            }
            return showEndDate;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getCoreName() {
            return coreName;
        }

        /**
         * currAmt is a double, while originAmt and lockedAmt are public BigDecimal fields with no
         * accessors, so those two are read and written directly.
         */
        public double getCurrAmt() {
            return currAmt;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getInsuName() {
            return insuName;
        }

        public String getSlipCode() {
            return slipCode;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setCoreName(String coreName) {
            this.coreName = coreName;
        }

        public void setCurrAmt(double currAmt) {
            this.currAmt = currAmt;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setInsuName(String insuName) {
            this.insuName = insuName;
        }

        public void setSlipCode(String slipCode) {
            this.slipCode = slipCode;
        }
    }


}
