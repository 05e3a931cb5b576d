package com.galmenix.android.sdk.video.multi.entity;

import java.io.Serializable;

/**
 * A member invited to listen in on a call: name, photo and user token.
 */
public class HHInviteUser implements Serializable {
    public String nickName;
    public String photoUrl;
    public String userToken;
}
