/* Stand-in for the Getui push SDK's com.igexin.sdk.message.GTNotificationMessage (not served by any registry): a
 * notification shown by the push service itself. The stand-in shows none, so none is ever handed out. */
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private GTNotificationMessage() {
    }
}
