package jsbridge;

/**
 * What the web message home's page asks of the screen through the SDK's JS bridge (HHJsBridge).
 */
public interface HomeWebCallListener {
    void joinHealthAppoint(String token, String orderId);

    void call(String token, String orderId);

    /** A script's result handed back by the page. */
    void callback(String data);

    void openUrl(String url, boolean show);

    void waitExpert(String token);
}
