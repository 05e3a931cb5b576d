package com.nordaria.utils;

/**
 * 性别：id is the code the backend uses (1 男, 2 女), name the text shown.
 */
public enum Gender {
    MALE("1", "男"),
    FEMALE("2", "女");

    private final String id;
    private final String name;

    Gender(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
