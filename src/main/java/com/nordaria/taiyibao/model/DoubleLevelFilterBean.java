/*
 * Plain holder for a two-level filter. The outer list holds the first-level entries, and each
 * entry pairs its own label with a list of second-level labels. The setters assign the given
 * references directly, with no copying or checks.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * Data of a two-level filter popup: each first-level entry carries its second-level choices.
 */
public class DoubleLevelFilterBean {
    private List<FirstLevelBean> firstLevelBeans;

    public List<FirstLevelBean> getFirstLevelBeans() {
        return firstLevelBeans;
    }

    public void setFirstLevelBeans(List<FirstLevelBean> firstLevelBeans) {
        this.firstLevelBeans = firstLevelBeans;
    }

    public static class FirstLevelBean {
        private String content;
        /**
         * This list stays null until setSecondContentList is called.
         */
        private List<String> secondContentList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getSecondContentList() {
            return secondContentList;
        }

        public void setSecondContentList(List<String> secondContentList) {
            this.secondContentList = secondContentList;
        }
    }
}
