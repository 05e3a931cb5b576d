/*
 * Pairs two lists, dict entries and rows, on a type that extends ErrorResponse. DictBean holds one
 * entry with a display text, int value, order and status, and RowsBean holds one record with
 * codes, a person name, times and a detail count. Both nested classes implement Serializable and
 * only store and return their fields; nothing here links a dict entry to a row.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;
import java.util.List;

public class TpaInfo extends ErrorResponse {

    /**
     * Null until setDict is called.
     */
    private List<DictBean> dict;
    private List<RowsBean> rows;

    /**
     * Returns the stored reference, so edits to the list change this object's state.
     */
    public List<DictBean> getDict() {
        return dict;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setDict(List<DictBean> dict) {
        this.dict = dict;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable, so every field value must itself be serializable for Java
     * serialization to succeed; the Object-typed dictMemo is only as serializable as whatever is
     * put in it.
     */
    public static class DictBean implements Serializable {

        private String dictDeleted;
        private String dictDisplaytext;
        private int dictId;
        /**
         * Typed as Object, so any value can be stored and readers must check its type before using
         * it.
         */
        private Object dictMemo;
        private String dictName;
        private int dictOrder;
        private int dictStatus;
        /**
         * The time is held as text rather than a date type, so comparing or sorting by it needs
         * parsing by the caller.
         */
        private String dictUpdatetime;
        private int dictValue;

        public String getDictDeleted() {
            return dictDeleted;
        }

        public String getDictDisplaytext() {
            return dictDisplaytext;
        }

        public int getDictId() {
            return dictId;
        }

        public Object getDictMemo() {
            return dictMemo;
        }

        public String getDictName() {
            return dictName;
        }

        public int getDictOrder() {
            return dictOrder;
        }

        public int getDictStatus() {
            return dictStatus;
        }

        public String getDictUpdatetime() {
            return dictUpdatetime;
        }

        public int getDictValue() {
            return dictValue;
        }

        public void setDictDeleted(String dictDeleted) {
            this.dictDeleted = dictDeleted;
        }

        public void setDictDisplaytext(String dictDisplaytext) {
            this.dictDisplaytext = dictDisplaytext;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setDictMemo(Object dictMemo) {
            this.dictMemo = dictMemo;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public void setDictOrder(int dictOrder) {
            this.dictOrder = dictOrder;
        }

        public void setDictStatus(int dictStatus) {
            this.dictStatus = dictStatus;
        }

        public void setDictUpdatetime(String dictUpdatetime) {
            this.dictUpdatetime = dictUpdatetime;
        }

        public void setDictValue(int dictValue) {
            this.dictValue = dictValue;
        }
    }

    /**
     * Same Serializable rule as DictBean: the five Object-typed fields must hold serializable
     * values, or writing an instance throws NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        private String pclaimCardcode;
        /**
         * Object rather than String, unlike pclaimCode below, so a caller reading it as text has
         * to check or convert its type first.
         */
        private Object pclaimClaimcode;
        /**
         * Shares name and type with TpaDetailInfo.RowsBean.pclaimCode; nothing here enforces that
         * they match.
         */
        private String pclaimCode;
        private Object pclaimCreatetime;
        private Object pclaimCreateuser;
        private Object pclaimDeleted;
        private int pclaimId;
        private String pclaimPersoncode;
        private String pclaimPersonname;
        /**
         * An int status that reads 0 when unset.
         */
        private int pclaimStatus;
        private String pclaimTerminal;
        /**
         * Update and upload times are Strings while the create time is an Object, so the three
         * cannot be compared without converting them first.
         */
        private String pclaimUpdatetime;
        private Object pclaimUpdateuser;
        private String pclaimUploadtime;
        /**
         * A count stored as given; it is not computed from any list in this class.
         */
        private int tpaPclaimDetailCount;

        public String getPclaimCardcode() {
            return pclaimCardcode;
        }

        public Object getPclaimClaimcode() {
            return pclaimClaimcode;
        }

        public String getPclaimCode() {
            return pclaimCode;
        }

        public Object getPclaimCreatetime() {
            return pclaimCreatetime;
        }

        public Object getPclaimCreateuser() {
            return pclaimCreateuser;
        }

        public Object getPclaimDeleted() {
            return pclaimDeleted;
        }

        public int getPclaimId() {
            return pclaimId;
        }

        public String getPclaimPersoncode() {
            return pclaimPersoncode;
        }

        public String getPclaimPersonname() {
            return pclaimPersonname;
        }

        public int getPclaimStatus() {
            return pclaimStatus;
        }

        public String getPclaimTerminal() {
            return pclaimTerminal;
        }

        public String getPclaimUpdatetime() {
            return pclaimUpdatetime;
        }

        public Object getPclaimUpdateuser() {
            return pclaimUpdateuser;
        }

        public String getPclaimUploadtime() {
            return pclaimUploadtime;
        }

        public int getTpaPclaimDetailCount() {
            return tpaPclaimDetailCount;
        }

        public void setPclaimCardcode(String pclaimCardcode) {
            this.pclaimCardcode = pclaimCardcode;
        }

        public void setPclaimClaimcode(Object pclaimClaimcode) {
            this.pclaimClaimcode = pclaimClaimcode;
        }

        public void setPclaimCode(String pclaimCode) {
            this.pclaimCode = pclaimCode;
        }

        public void setPclaimCreatetime(Object pclaimCreatetime) {
            this.pclaimCreatetime = pclaimCreatetime;
        }

        public void setPclaimCreateuser(Object pclaimCreateuser) {
            this.pclaimCreateuser = pclaimCreateuser;
        }

        public void setPclaimDeleted(Object pclaimDeleted) {
            this.pclaimDeleted = pclaimDeleted;
        }

        public void setPclaimId(int pclaimId) {
            this.pclaimId = pclaimId;
        }

        public void setPclaimPersoncode(String pclaimPersoncode) {
            this.pclaimPersoncode = pclaimPersoncode;
        }

        public void setPclaimPersonname(String pclaimPersonname) {
            this.pclaimPersonname = pclaimPersonname;
        }

        public void setPclaimStatus(int pclaimStatus) {
            this.pclaimStatus = pclaimStatus;
        }

        public void setPclaimTerminal(String pclaimTerminal) {
            this.pclaimTerminal = pclaimTerminal;
        }

        public void setPclaimUpdatetime(String pclaimUpdatetime) {
            this.pclaimUpdatetime = pclaimUpdatetime;
        }

        public void setPclaimUpdateuser(Object pclaimUpdateuser) {
            this.pclaimUpdateuser = pclaimUpdateuser;
        }

        public void setPclaimUploadtime(String pclaimUploadtime) {
            this.pclaimUploadtime = pclaimUploadtime;
        }

        public void setTpaPclaimDetailCount(int tpaPclaimDetailCount) {
            this.tpaPclaimDetailCount = tpaPclaimDetailCount;
        }
    }
}
