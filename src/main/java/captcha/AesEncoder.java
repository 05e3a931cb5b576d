package captcha;

import android.util.Base64;

import com.nordaria.utils.StringUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncoder {
    private static byte[] encrypt(String sKey, String content) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(sKey.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] result = cipher.doFinal(content.getBytes("UTF-8"));

        return result;
    }
    public static String encode(String content, String sKey) {
        if (StringUtil.isNull(content) || StringUtil.isNull(sKey)) {
            return content;
        } else {
            try {
                byte[] b = encrypt(sKey, content);
                String str = Base64.encodeToString(b, Base64.DEFAULT);
                if (str.contains("\n")) {
                    str = str.replace("\n", "");
                }

                return str;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
    private static final String ALGORITHM = "AES";
    private static final String ALGORITHMSTR = "AES/ECB/PKCS7Padding";
}
