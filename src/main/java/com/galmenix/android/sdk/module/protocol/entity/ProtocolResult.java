package com.galmenix.android.sdk.module.protocol.entity;

/**
 * The service agreement's current version, the text asking for consent, and the titles of the
 * two agreements named in it (privateDoc is also the privacy page's address when it is one).
 */
public class ProtocolResult {
    public String version;
    public String updateContent;
    public String userDoc;
    public String privateDoc;
}
