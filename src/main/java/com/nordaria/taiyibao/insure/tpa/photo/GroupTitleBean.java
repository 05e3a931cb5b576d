/*
 * Holds the display data for one upload group: position, icon, title and image type, where -1
 * means untyped. The two-argument create makes such an untyped bean, and imageTypeValid tests for
 * it.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import java.io.Serializable;

public class GroupTitleBean implements Serializable {
    public int groupPosition;
    public int icon;
    public String title;
    private int imageType = -1;

    /**
     * groupPosition stays 0 here; the adapter assigns it after creating the list.
     */
    public static GroupTitleBean create(int icon, String title, int imageType) {
        GroupTitleBean bean = new GroupTitleBean();
        bean.icon = icon;
        bean.title = title;
        bean.imageType = imageType;
        return bean;
    }

    public static GroupTitleBean create(int icon, String title) {
        return create(icon, title, -1);
    }

    public int getImageType() {
        return imageType;
    }

    public boolean imageTypeValid() {
        return imageType != -1;
    }

    @Override
    public String toString() {
        return "GroupTitleBean{" +
                "groupPosition=" + groupPosition +
                ", icon=" + icon +
                ", title='" + title + '\'' +
                ", imageType=" + imageType +
                '}';
    }
}
