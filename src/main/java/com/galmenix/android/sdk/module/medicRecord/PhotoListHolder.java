/*
 * Wraps a list of PhotoItem in one object; the constructor replaces the default empty list.
 */
package com.galmenix.android.sdk.module.medicRecord;

import java.util.ArrayList;

public class PhotoListHolder {

    public ArrayList<PhotoItem> list = new ArrayList<>();
    public PhotoListHolder(ArrayList<PhotoItem> list){
        this.list = list;
    }
}
