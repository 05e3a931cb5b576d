/*
 * Groups a password-strength check with AES and Base64 helpers that encode credential values.
 * checkPassword rejects a password when any character appears more than four times or it contains
 * five consecutive ascending or descending digits. With an ID number given, it also rejects a
 * leading or trailing part of the birth string IDCardUtil derives, or the ID's last six
 * characters, then warns through a dialog or toast. Both encrypt helpers share one lazily created
 * AesCipherService, reconfigured on every call for 128-bit keys, PKCS5 padding and ECB mode, and
 * the string and map builders derive the key with MD5.
 */
package com.nordaria.taiyibao.util;

import android.app.Activity;
import android.util.ArrayMap;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.nordaria.utils.CoreUtil;
import com.nordaria.utils.IDCardUtil;
import com.nordaria.utils.MathUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.shiro.crypto.AesCipherService;
import org.apache.shiro.crypto.OperationMode;
import org.apache.shiro.crypto.PaddingScheme;
import org.apache.shiro.util.ByteSource;

public class AesUtil {

    //连续5位递增或递减的数字：例如：12345   98765
    public static final String REGEX_CONTINUE =
            ".*(?:(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){4}|(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){4})\\d.*";
    //连续4位递增的数字：例如：1234
    public static final String REGEX_CONTINUE1 =
            ".*(0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){3}\\d.*";

    private static AesCipherService aesCipherService;

    /**
     * 校验密码是否过于简单，不符合时提示“为了您的账户安全，请不要设置含多个重复、连号数字或出生年月日的密码”
     */
    public static boolean checkPassword(
            Activity activity,
            String pwd,
            @Nullable String idcard,
            View.OnClickListener onClickListener) {

        // A null or empty password fails silently, without the dialog or toast shown for the other
        // rejections.
        if (StringUtil.isNull(pwd)) {
            return false;
        }

        boolean flag = true;

        //统计每个字符出现的次数
        ArrayMap<Character, Integer> arrayMap = new ArrayMap<>();
        // Occurrences are counted anywhere in the string, not only in runs: "a1a2a3a4a5" has five
        // a's and fails, while "aaaa" passes.
        for (int i = 0; i < pwd.length(); i++) {
            char key = pwd.charAt(i);
            //存储密码字符
            if (arrayMap.containsKey(key)) {
                arrayMap.put(key, arrayMap.get(key) + 1);
            } else {
                arrayMap.put(key, 1);
            }
        }
        for (Integer value : arrayMap.values()) {
            if (value > 4) {
                //同一字符出现超过4次
                PKLogUtil.d("checkPassword", "不符合规则：重复");
                flag = false;
            }
        }

        // From here a rule is checked only if all earlier ones passed, except that the birthday
        // and last-six checks inside the ID block both run. The warning text is the same whichever
        // rule failed.
        if (flag) {
            //密码含连续数字
            Matcher matcher = Pattern.compile(REGEX_CONTINUE).matcher(pwd);
            if (matcher.matches()) {
                PKLogUtil.e("checkPassword", "不符合规则：连号");
                flag = false;
            }
        }
        if (flag) {
            if (StringUtil.isNotNull(idcard)) {
                //若含身份证号或出生日期（数字）
                String birthdayStr = IDCardUtil.getBirthByIdCard(idcard);
                // Fails when the password is a prefix or suffix of the birth string, the whole
                // string included; a slice taken from its middle is not rejected.
                boolean checkBirthday = StringUtil.isNotNull(birthdayStr) &&
                        (birthdayStr.startsWith(pwd)
                                || birthdayStr.endsWith(pwd));
                if (checkBirthday) {
                    PKLogUtil.e("checkPassword", "不符合规则：设置生日数字");
                    flag = false;
                }
                String lastNumByIdCard = getLastNumByIdCard(idcard);
                if (StringUtil.isNotNull(lastNumByIdCard)) {
                    // Exact match only, so with an ID ending in 12345X the rejected password is
                    // 123450.
                    if (lastNumByIdCard.equals(pwd)) {
                        // 设置身份证上的最后6位
                        PKLogUtil.d("checkPassword", "不符合规则：设置身份证最后6位");
                        flag = false;
                    }
                }
            }
        }

        if (!flag) {
            // With an activity, a dialog is shown and onClickListener runs on its button. Without
            // one, a long toast goes to the application context and the listener is never called.
            if (activity != null) {
                DialogUtil.showSingleCustomDialog(
                        activity,
                        "安全提示",
                        "为了您的账户安全，请不要设置含多个重复、连号数字或出生年月日的密码",
                        "我知道了",
                        onClickListener
                );
            } else {
                ToastUtil.show(CoreUtil.getApp(),
                        "为了您的账户安全，请不要设置含多个重复、连号数字或出生年月日的密码",
                        Toast.LENGTH_LONG);
            }
            return false;
        }

        return true;
    }

    public static ByteSource encrypt(byte[] pubStr, byte[] pri) {
        if (aesCipherService == null) {
            aesCipherService = new AesCipherService();
        }
        //明文用密钥进行加密,并得到密文字节数组
        aesCipherService.setKeySize(128);
        aesCipherService.setPaddingScheme(PaddingScheme.PKCS5);
        aesCipherService.setMode(OperationMode.ECB);
        return aesCipherService.encrypt(pubStr, pri);

    }

    public static String encryptBase64(byte[] pubStr, byte[] pri) {
        if (aesCipherService == null) {
            aesCipherService = new AesCipherService();
        }
        //明文用密钥进行加密,并得到密文字节数组
        aesCipherService.setKeySize(128);
        aesCipherService.setPaddingScheme(PaddingScheme.PKCS5);
        aesCipherService.setMode(OperationMode.ECB);
        return aesCipherService.encrypt(pubStr, pri).toBase64();
    }

    public static String encryptStr(String pwd, String suijishu) {
        if (StringUtil.isNull(pwd)) {
            return "";
        }
        if (StringUtil.isNull(suijishu)) {
            return "";
        }
        // The Base64 text of the password, not its raw bytes, is what gets encrypted.
        String psw = android.util.Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP);
        //AES+Base64
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // MD5 yields a 16-byte digest, which is an AES-128 key length, and that digest is the
            // key.
            byte[] ran222 = instance.digest(suijishu.getBytes());
            return AesUtil.encryptBase64(psw.getBytes(), ran222);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Map<String, String> getCipherParams(String username, String pwd) {
        //首先对需要传递的参数进行处理
        Map<String, String> hashMap = new HashMap<>();
        String userBase64 = android.util.Base64.encodeToString(username.getBytes(), Base64.NO_WRAP);
        String pwdBase64 = android.util.Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP);
        int sixDigitNum = MathUtil.getSixDigitNum();
        String suijishu22 = String.valueOf(sixDigitNum);  //随机数
        String suijishu22bendy =
                android.util.Base64.encodeToString(suijishu22.getBytes(), Base64.NO_WRAP);  //本地的随机数

        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The key mixes the Base64 user name with the decimal text of the generated number. User
        // "ab" (Base64 "YWI=") with number 123456 hashes the bytes of "YWI=123456", and only the
        // number's Base64 goes into the map, under salt.
        byte[] ran222 = instance.digest((userBase64 + suijishu22).getBytes());

        String password =
                encryptBase64(pwdBase64.getBytes(), ran222);  //本地密码

        hashMap.put("loginUser", userBase64);
        hashMap.put("salt", suijishu22bendy);
        hashMap.put("password", password);
        return hashMap;
    }

    public static Map<String, String> getCipherParams(String cardCode) {
        //首先对需要传递的参数进行处理
        Map<String, String> hashMap = new HashMap<>();
        // This overload only Base64-encodes cardCode, with no key or encryption.
        String userBase64 = android.util.Base64.encodeToString(cardCode.getBytes(), Base64.NO_WRAP);
        hashMap.put("cardCode", userBase64);
        return hashMap;
    }

    private static String getLastNumByIdCard(String idCard) {
        if (StringUtil.isNull(idCard)) {
            return "";
        }
        // IDs shorter than six characters give an empty string, which checkPassword skips
        // comparing.
        if (idCard.length() < 6) {
            return "";
        }
        // Every X or x in the string becomes 0, not only the final one, before the last six
        // characters are taken; for example, an ID ending in 12345X gives 123450.
        if (idCard.endsWith("X")) {
            idCard = idCard.replace("X", "0");
        }
        if (idCard.endsWith("x")) {
            idCard = idCard.replace("x", "0");
        }
        int length = idCard.length();
        return idCard.substring(length - 6, length);
    }
}
