/*
 * Holds one notice with its id, title, content, time, read flag and status, all as strings filled
 * by the constructor and changed through setters. The read and status flags are text such as "1"
 * or "0", so callers compare strings rather than numbers. There is no no-argument constructor, so
 * every instance needs all six values up front.
 */
package com.nordaria.taiyibao.model;

public class MessageBean {
    private String noticeId;    //公告ID
    private String noticeTitle;      //公告标题
    private String noticeContent;       //公告内容
    private String noeTime;    //公告时间
    private String isRead;  // 1查看0未查看
    private String noticeStatus;    //公告状态1有效0无效

    /**
     * Stores the arguments in the order given. Since all six are Strings, swapping two of them
     * still compiles.
     */
    public MessageBean(String noticeId, String noticeTitle, String noticeContent, String noeTime, String isRead, String noticeStatus) {
        this.noticeId = noticeId;
        this.noticeTitle = noticeTitle;
        this.noticeContent = noticeContent;
        this.noeTime = noeTime;
        this.isRead = isRead;
        this.noticeStatus = noticeStatus;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getNoeTime() {
        return noeTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeStatus() {
        return noticeStatus;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setNoeTime(String noeTime) {
        this.noeTime = noeTime;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }
}
