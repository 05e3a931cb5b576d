package com.nordaria.permission.install;

/**
 * 安装包授权类
 */
public final class InstallUtils {
}
