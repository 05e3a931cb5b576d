package com.galmenix.android.sdk.module.call.multi;

import java.io.Serializable;

/**
 * A member who joins a call as a listener.
 */
public class HHOverHearer implements Serializable {
    public long uuid;
    public String name;
    public String photourl;
    public String userToken;
    public boolean leave;
}
