package com.galmenix.android.sdk.module.card.entity;

import java.io.Serializable;

/**
 * One card of the message home as the server sends it: its kind (command), its content (JSON of
 * the kind), who sent it and when.
 */
public class CardMessageInfo implements Serializable {
    public long id;
    public String command;
    public String content;
    public long createTime;
    public long patientUuid;
    public int isSuccess;
    public String talkName;
    public String talkUserPic;
}
