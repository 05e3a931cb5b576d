/*
 * Serializable pair of a public title and content, settable directly or through the two-argument
 * constructor.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

/**
 * 标签
 */
public class TagBean implements Serializable {
    public String title;
    public String content;

    public TagBean() {
    }

    public TagBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

}
