/*
 * Models the response for a list of notices: one newest-time string, the total count and a list of
 * notice entries, all on top of what ErrorResponse supplies. Each entry is a NoticeList holding
 * its id, title, content, status and type codes and several time values. Every member is a plain
 * field with a getter and setter, with no checks and no derived values. Both classes only carry
 * data between the code that fills them and the code that reads them.
 */
package com.nordaria.taiyibao.model;

import java.util.ArrayList;

/**
 * Inherits every member of ErrorResponse and adds the notice list fields on top.
 */
public class MineMessageInfo extends ErrorResponse {
    private String newTime;
    /**
     * Stays null until setNoticeList is called, so readers must check for null before iterating.
     */
    private ArrayList<NoticeList> noticeList;
    /**
     * Held on its own and never derived from noticeList, so it need not match noticeList.size().
     */
    private int total;

    public String getNewTime() {
        return newTime;
    }

    public ArrayList<NoticeList> getNoticeList() {
        return noticeList;
    }

    public int getTotal() {
        return total;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public void setNoticeList(ArrayList<NoticeList> noticeList) {
        this.noticeList = noticeList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * An inner class, not a static one, so each instance is tied to an enclosing MineMessageInfo,
     * and creating one from outside needs the form outer.new NoticeList().
     */
    public class NoticeList {
        private String noticeContent;
        private String noticeCreateTime;
        private int noticeDelete;
        private int noticeId;
        private int noticeStatus;
        private String noticeTaskId;
        private String noticeTime;
        /**
         * A numeric time alongside the string times noticeTime and noticeCreateTime; nothing here
         * keeps them in step.
         */
        private long noticeTimestamp;
        private String noticeTitle;
        private int noticeType;

        public String getNoticeUpdateTime() {
            return noticeUpdateTime;
        }

        public void setNoticeUpdateTime(String noticeUpdateTime) {
            this.noticeUpdateTime = noticeUpdateTime;
        }

        /**
         * Declared after its accessors, which Java allows; it is an ordinary private field like
         * the others.
         */
        private String noticeUpdateTime;

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeCreateTime() {
            return noticeCreateTime;
        }

        public int getNoticeDelete() {
            return noticeDelete;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public int getNoticeStatus() {
            return noticeStatus;
        }

        public String getNoticeTaskId() {
            return noticeTaskId;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public long getNoticeTimestamp() {
            return noticeTimestamp;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeCreateTime(String noticeCreateTime) {
            this.noticeCreateTime = noticeCreateTime;
        }

        public void setNoticeDelete(int noticeDelete) {
            this.noticeDelete = noticeDelete;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public void setNoticeStatus(int noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public void setNoticeTaskId(String noticeTaskId) {
            this.noticeTaskId = noticeTaskId;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public void setNoticeTimestamp(long noticeTimestamp) {
            this.noticeTimestamp = noticeTimestamp;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }
    }
}
