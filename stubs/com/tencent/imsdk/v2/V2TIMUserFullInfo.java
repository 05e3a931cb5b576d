/* Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMUserFullInfo (part of the IM stand-in, see V2TIMManager): a
 * user's profile. The stand-in keeps no profiles, so none is ever handed out. */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private V2TIMUserFullInfo() {
    }
}
