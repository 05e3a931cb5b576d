/*
 * Carries a list of article records inside a response that extends ErrorResponse. Each
 * PkecArticlesBean is a plain holder whose getters and setters store and return values unchanged,
 * so unset references stay null and unset int fields read 0. The fields shown as null in the
 * sample block above the field list are exactly the ones typed as Object.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class HomeArticlesInfo extends ErrorResponse {

    /**
     * Null until setPkecArticles runs. The setter keeps the given list itself rather than a copy.
     */
    private List<PkecArticlesBean> pkecArticles;

    public List<PkecArticlesBean> getPkecArticles() {
        return pkecArticles;
    }

    public void setPkecArticles(List<PkecArticlesBean> pkecArticles) {
        this.pkecArticles = pkecArticles;
    }

    /**
     * Not Serializable, unlike the beans in FamilyInfo and FamilyRelationInfo, so Java
     * serialization of it fails.
     */
    public static class PkecArticlesBean {

        /**
         * articleAmount: null
         * articleAuthor: "string",
         * articleContent: "string",
         * articleDeleted: 0,
         * articleDiscussion: null,
         * articleId: 0,
         * articleImgUrl: "string",
         * articleRemark: null,
         * articleSort: null,
         * articleTitle: "string",
         * articleUploadTime: "string",
         * articleUrl: "string"
         */
        private Object articleAmount;
        /**
         * Author, content, title, upload time and URLs are kept as raw text, and articleUploadTime
         * is not parsed into a date here.
         */
        private String articleAuthor;
        private String articleContent;
        /**
         * An int flag that reads 0 when never set. Nothing in this bean filters records by it, so
         * any filtering is left to the caller.
         */
        private int articleDeleted;
        private Object articleDiscussion;
        /**
         * Reads 0 if never set, which matches the sample value 0 and so does not show that the id
         * was filled in.
         */
        private int articleId;
        private String articleImgUrl;
        private Object articleRemark;
        /**
         * An Object, so a sort value must be cast or converted before it can order articles. The
         * list keeps the order in which it was set.
         */
        private Object articleSort;
        private String articleTitle;
        private String articleUploadTime;
        private String articleUrl;

        public Object getArticleAmount() {
            return articleAmount;
        }

        public String getArticleAuthor() {
            return articleAuthor;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public int getArticleDeleted() {
            return articleDeleted;
        }

        public Object getArticleDiscussion() {
            return articleDiscussion;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleImgUrl() {
            return articleImgUrl;
        }

        public Object getArticleRemark() {
            return articleRemark;
        }

        public Object getArticleSort() {
            return articleSort;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getArticleUploadTime() {
            return articleUploadTime;
        }

        public String getArticleUrl() {
            return articleUrl;
        }

        public void setArticleAmount(Object articleAmount) {
            this.articleAmount = articleAmount;
        }

        public void setArticleAuthor(String articleAuthor) {
            this.articleAuthor = articleAuthor;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setArticleDeleted(int articleDeleted) {
            this.articleDeleted = articleDeleted;
        }

        public void setArticleDiscussion(Object articleDiscussion) {
            this.articleDiscussion = articleDiscussion;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setArticleImgUrl(String articleImgUrl) {
            this.articleImgUrl = articleImgUrl;
        }

        public void setArticleRemark(Object articleRemark) {
            this.articleRemark = articleRemark;
        }

        public void setArticleSort(Object articleSort) {
            this.articleSort = articleSort;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setArticleUploadTime(String articleUploadTime) {
            this.articleUploadTime = articleUploadTime;
        }

        public void setArticleUrl(String articleUrl) {
            this.articleUrl = articleUrl;
        }
    }
}
