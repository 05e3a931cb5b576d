/*
 * Supplies the mini-program name and the six-slot share path template that
 * CallNotifier.onInviteFriend formats.
 */
package call.listener;

public interface InviteListener {
    String miniAppName = "MINI_PROGRAM_ID_PLACEHOLDER";//主应用的小程序名称
    String sharePath = "/pages/index/index?invite=1&userToken=%s&orderId=%s&doctorId=%s&caller=%s&callerUserToken=%s&sdkProductId=%s";
    void inviteFriend(String appName, String path);
}
