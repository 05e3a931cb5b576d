/*
 * Encrypts text with AES under a caller-supplied string key and returns it as single-line Base64.
 * Content is returned untouched when StringUtil.isNull flags the content or the key, and any
 * failure during encryption gives an empty string.
 */
package captcha;

import android.util.Base64;

import com.nordaria.utils.StringUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncoder {
    /**
     * Key bytes come from the platform default charset and must form a valid AES key length, or
     * init throws and encode falls back to an empty result.
     */
    private static byte[] encrypt(String sKey, String content) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(sKey.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(content.getBytes("UTF-8"));
    }
    public static String encode(String content, String sKey) {
        if (StringUtil.isNull(content) || StringUtil.isNull(sKey)) {
            return content;
        } else {
            try {
                byte[] encrypted = encrypt(sKey, content);
                String encoded = Base64.encodeToString(encrypted, Base64.DEFAULT);
                // Base64.DEFAULT wraps its output with line breaks, so they are stripped to keep
                // the value on one line inside JSON fields.
                if (encoded.contains("\n")) {
                    encoded = encoded.replace("\n", "");
                }

                return encoded;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
    private static final String ALGORITHM = "AES";
    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";
}
