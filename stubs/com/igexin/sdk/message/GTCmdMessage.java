/* Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage (not served by any registry): the result of
 * a command sent to the push service. The stand-in sends no commands, so none is ever handed out. */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private GTCmdMessage() {
    }
}
