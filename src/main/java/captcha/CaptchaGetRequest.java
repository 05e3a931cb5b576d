/*
 * Asks the server for a click-word captcha challenge for a given purpose and mobile number, and
 * parses the reply into a WordCaptchaBean. The body matches the check request's body minus token
 * and pointJson, with mobile and timestamp encrypted under CAPTCHA_SECRET_KEY. The token and
 * secretKey parsed here are the values the check request takes as its token and key arguments.
 */
package captcha;

import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.net.request.JSONRequest;
import com.nordaria.taiyibao.util.AesUtil;
import com.nordaria.taiyibao.util.JsonUtil;
import com.nordaria.taiyibao.widget.captcha.WordCaptchaBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaGetRequest extends JSONRequest<WordCaptchaBean> {

    private final String type;

    private final String mobile;

    /**
     * Predefined values for the type argument, sent verbatim as the body's type field.
     */
    public static final String TYPE_USER = "login";

    public static final String TYPE_UPDATE_PHONE = "updatePhone";

    public static final String TYPE_PKEC = "pkec";

    public static final String TYPE_VOICE = "pkecVoice";

    public static final String TYPE_SECURE = "secureCheck";

    public CaptchaGetRequest(String type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }

    @Override
    protected String url() {
        return "api/auth/captcha/get";
    }

    @Override
    protected WordCaptchaBean result(JSONObject jRet) throws Exception {
        JSONObject jData = jRet.optJSONObject("data");
        // A reply without a data object yields null rather than an empty bean, so callers must
        // check for null.
        if (jData == null) {
            return null;
        }

        WordCaptchaBean list = new WordCaptchaBean();
        //是否显示点触校验
        list.showCaptcha = jData.optBoolean("showCaptcha", false);
        //唯一标志
        list.token = JsonUtil.optString(jData, "token");
        //aes加密的秘钥，需要用这个秘钥来加密用户点触的字符数据（指pointJson参数）
        list.secretKey = JsonUtil.optString(jData,"secretKey");
        //底图Base64的字符串
        list.originalImageBase64 = JsonUtil.optString(jData,"originalImageBase64");
        //点触字符的数组
        JSONArray wordList = jData.optJSONArray("wordList");
        // wordList is assigned only when the array exists and has entries, so a missing or empty
        // array leaves the bean's field as it was initialised. For example, ["a","b"] becomes a
        // two-element list, and non-string entries are stringified by optString.
        if (wordList != null && wordList.length() != 0) {
            list.wordList = new ArrayList<>();
            for (int i = 0; i < wordList.length(); i++) {
                list.wordList.add(wordList.optString(i));
            }
        }

        return list;
    }


    @Override
    protected String body() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("captchaType", "clickWord");
        json.put("clientUid", AppConfig.getDeviceUniqueId());
        json.put("type", type);
        json.put("mobile", AesUtil.encryptStr(mobile, AppConfig.CAPTCHA_SECRET_KEY));
        json.put("ts", AesUtil.encryptStr(String.valueOf(System.currentTimeMillis()), AppConfig.CAPTCHA_SECRET_KEY));
        return json.toString();
    }

    @Override
    public boolean noAddToken() {
        // Sent without the auth token, in the same way as the check request.
        return true;
    }
}
