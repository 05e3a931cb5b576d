/*
 * Submits the user's click-word captcha answer to the check endpoint. The answer is encoded under
 * the per-challenge key passed in, while mobile and a timestamp are encrypted with the fixed
 * CAPTCHA_SECRET_KEY. No value is parsed from the reply, and the request is flagged to go out
 * without the auth token.
 */
package captcha;

import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.net.request.JSONRequest;
import com.nordaria.taiyibao.util.AesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaCheckRequest extends JSONRequest<String> {
    private final String type;
    private final String mobile;
    private final String token;
    private final String key;
    private final String cryptedStr;

    public CaptchaCheckRequest(String type, String mobile, String token, String key, String cryptedStr) {
        this.type = type;
        this.mobile = mobile;
        this.token = token;
        this.key = key;
        this.cryptedStr = cryptedStr;
    }

    @Override
    protected String url() {
        return "api/auth/captcha/check";
    }

    @Override
    protected String result(JSONObject jRet) throws Exception {
        return null;
    }


    @Override
    protected String body() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("captchaType", "clickWord");
        json.put("clientUid", AppConfig.getDeviceUniqueId());
        json.put("type", type);
        json.put("mobile", AesUtil.encryptStr(mobile, AppConfig.CAPTCHA_SECRET_KEY));
        json.put("token", token);
        // cryptedStr is encrypted with the per-challenge key, not CAPTCHA_SECRET_KEY; if
        // StringUtil.isNull flags either one, the raw string is sent as is.
        json.put("pointJson", AesEncoder.encode(cryptedStr, key));
        // The timestamp is taken when the body is built, so each rebuild of the body carries a new
        // ts value.
        json.put("ts", AesUtil.encryptStr(String.valueOf(System.currentTimeMillis()), AppConfig.CAPTCHA_SECRET_KEY));
        return json.toString();
    }

    @Override
    public boolean noAddToken() {
        return true;
    }
}
