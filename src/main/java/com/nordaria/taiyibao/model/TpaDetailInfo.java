/*
 * Carries a list of detail rows plus a separate total count, on a type that extends ErrorResponse.
 * Each RowsBean is a flat set of codes, an id, an image URL string and a status number for one
 * detail entry, with getters and setters only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class TpaDetailInfo extends ErrorResponse {

    /**
     * Null until set; when present it is the same list object that was passed to setRows.
     */
    private List<RowsBean> rows;
    /**
     * Kept apart from rows: nothing ties it to rows.size(), so the two can differ, for example 5
     * rows held with a total of 20.
     */
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {

        /**
         * Shares its name and String type with TpaInfo.RowsBean.pclaimCode; nothing here checks
         * that the two match.
         */
        private String pclaimCode;
        private String pclaimDetailCardcode;
        private String pclaimDetailCode;
        private int pclaimDetailId;
        private String pclaimDetailImgurl;
        private String pclaimDetailPersoncode;
        /**
         * An int status that reads 0 when unset, which cannot be told apart from a stored 0.
         */
        private int pclaimDetailStatus;

        public String getPclaimCode() {
            return pclaimCode;
        }

        public String getPclaimDetailCardcode() {
            return pclaimDetailCardcode;
        }

        public String getPclaimDetailCode() {
            return pclaimDetailCode;
        }

        public int getPclaimDetailId() {
            return pclaimDetailId;
        }

        public String getPclaimDetailImgurl() {
            return pclaimDetailImgurl;
        }

        public String getPclaimDetailPersoncode() {
            return pclaimDetailPersoncode;
        }

        public int getPclaimDetailStatus() {
            return pclaimDetailStatus;
        }

        public void setPclaimCode(String pclaimCode) {
            this.pclaimCode = pclaimCode;
        }

        public void setPclaimDetailCardcode(String pclaimDetailCardcode) {
            this.pclaimDetailCardcode = pclaimDetailCardcode;
        }

        public void setPclaimDetailCode(String pclaimDetailCode) {
            this.pclaimDetailCode = pclaimDetailCode;
        }

        public void setPclaimDetailId(int pclaimDetailId) {
            this.pclaimDetailId = pclaimDetailId;
        }

        public void setPclaimDetailImgurl(String pclaimDetailImgurl) {
            this.pclaimDetailImgurl = pclaimDetailImgurl;
        }

        public void setPclaimDetailPersoncode(String pclaimDetailPersoncode) {
            this.pclaimDetailPersoncode = pclaimDetailPersoncode;
        }

        public void setPclaimDetailStatus(int pclaimDetailStatus) {
            this.pclaimDetailStatus = pclaimDetailStatus;
        }
    }
}
