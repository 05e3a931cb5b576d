/*
 * Holds the login validation and error messages as static strings.
 */
package com.nordaria.taiyibao.comm;

public class StringRes {

    public static String USERNAME_NULL = "用户名不能为空";
    public static String PASSWORD_NULL = "密码不能为空";
    public static String LOGIN_ERROE = "用户名或密码错误";
}
