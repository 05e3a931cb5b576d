/* Stand-in for Tencent IM's com.tencent.imsdk.v2.V2TIMSDKConfig (part of the IM stand-in, see V2TIMManager): the SDK
 * options; the callers take the defaults. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
