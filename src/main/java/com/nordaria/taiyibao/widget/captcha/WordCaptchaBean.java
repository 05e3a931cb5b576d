/*
 * Serializable holder for a word-click captcha response: the flag for whether a captcha is needed,
 * the token and key sent back on verification, the words to click in order, and the base64 image.
 * splitWordList turns the word list into the comma-separated prompt text.
 */
package com.nordaria.taiyibao.widget.captcha;

import com.nordaria.utils.ListUtil;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description  : 验证码Bean.</p>
 */

public class WordCaptchaBean implements Serializable {

    //是否展示验证码
    public boolean showCaptcha;

    //token
    public String token;

    //秘钥
    public String secretKey;

    //点字顺序
    public List<String> wordList;

    //验证码原始图片base64
    public String originalImageBase64;

    /**
     * wordList 转换 string 字符串
     */
    public String splitWordList() {
        // Null and empty lists both give "". Otherwise ["a","b","c"] gives "a,b,c", because index
        // counts the words appended and the comma is added only while more remain.
        if (ListUtil.isEmpty(wordList)) {
            return "";
        }
        int size = wordList.size();
        StringBuilder s = new StringBuilder();
        int index = 0;
        for (String t : wordList) {
            index++;
            s.append(t);
            if (index < size) s.append(",");
        }
        return s.toString();
    }

}
