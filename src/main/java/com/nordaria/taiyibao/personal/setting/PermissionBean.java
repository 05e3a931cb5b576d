/*
 * Serializable holder that pairs a display name and description with the permission strings they
 * cover, plus an authorization flag.
 */
package com.nordaria.taiyibao.personal.setting;

import java.io.Serializable;

public class PermissionBean implements Serializable {

    public String name;
    public String desc;
    public boolean authorStatus;
    public String[] permission;

    /**
     * The varargs become the permission array, and authorStatus stays false until it is set.
     */
    public PermissionBean(String name, String desc, String... permission) {
        this.name = name;
        this.desc = desc;
        this.permission = permission;
    }

    public PermissionBean() {

    }
}
