/*
 * Static, stateless helpers that turn values into display text. They cover a null-safe toString
 * and a null-safe case-insensitive compare, and mask a name down to its first and last characters.
 * Others check a yyyy-MM-dd date against today, cut a web url down to its path, and colour one
 * substring of a SpannableString. No method calls another or shares state.
 */
package com.nordaria.taiyibao.util;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**功能描述: 文本格式转换类
 */
public class TextUtil {
    public static String objToString(Object obj){
        if(obj == null){
            return "";
        }
        return obj.toString();
    }

    /**
     * 过滤名字字符
     * @param name
     * @return
     */
    public static String formatName(String name) {
        // The trim runs after this check, so a name of only spaces trims to length 0, falls into
        // the length-1 branch and comes back as an empty string.
        if (StringUtil.isNull(name)) {
            return "";
        } else {
            name = name.trim();
            int length = name.length();
            if (name.length() <= 1) {
                return name;
            } else if (length == 2) {
                return name.charAt(0) + "*";
            } else if (length == 3) {
                return name.charAt(0) + "*" + name.charAt(length - 1);
            } else {
                // Four or more characters keep the first and last and star the length-2 middle
                // ones, e.g. "abcde" becomes "a***e".
                StringBuilder builder = new StringBuilder();
                builder.append(name.charAt(0));

                for(int i = 0; i < length - 2; ++i) {
                    builder.append("*");
                }

                builder.append(name.charAt(length - 1));
                return builder.toString();
            }
        }
    }


    /**
     * 判断超期时间是否过期
     */
    public static boolean isCertExpired(String certValidTime){
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // Strict parsing rejects impossible dates such as month 13 instead of rolling them
            // over.
            df.setLenient(false);
            long endDate = df.parse(certValidTime).getTime();
            // Formatting today and parsing it back cuts the time to midnight, so the comparison is
            // date against date.
            long nowDateStr = df.parse(df.format(new Date())).getTime();
            // Strictly before: an end date of today is not expired, an end date of yesterday is.
            if (endDate < nowDateStr) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Null or unparseable input lands here and counts as not expired.
            return false;
        }
    }

    /**
     * 等同于equalsIgnoreCase()，但是保护了对象不为空的情况
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isEqualsIgnoreCase(String str1,String str2) {
        // Returns false instead of throwing when either argument fails StringUtil.isNotNull.
        if (StringUtil.isNotNull(str1) && StringUtil.isNotNull(str2) && str1.equalsIgnoreCase(str2)) {
            return true;
        }
        return false;
    }


    /**
     * 获取网址路径
     * @param url
     * @return 去掉开头"/"的路径
     */
    public static String parseUrlToPath(String url) {
        if(StringUtil.isNull(url)) {
            return url;
        }
        String path = url;
        // Only strings beginning with http are parsed; anything else, such as "/a/b", is returned
        // unchanged with its slash.
        if(path.startsWith("http")) {
            try {
                Uri uri = Uri.parse(url);
                path = uri.getPath();
                if(StringUtil.isNotNull(path)) {
                    if(path.startsWith("/")) {
                        // A path of /a/b becomes a/b.
                        path = path.substring(1);
                    }
                } else {
                    // With no path to take, the whole url is returned.
                    path = url;
                }
            } catch (Exception e) {
                PKLogUtil.e("TextUtil", "路径解析异常", e);
            }
        }
        return path;
    }

    /**
     * 给字符串设置样式
     * @param originText
     * @param beStyleText
     * @param color
     * @param hasBold
     * @param textSize
     * @return
     */
    public static SpannableString textHtml(String originText,String beStyleText,int color,boolean hasBold,int textSize) {
        SpannableString spannableString=new SpannableString(originText);
        // Only the first occurrence gets styled; for "Total 30" and "30", start is 6 and end is 8.
        int start=originText.indexOf(beStyleText);
        if (start==-1){
            // Text that does not contain beStyleText comes back unstyled.
            return  spannableString;
        }
        int end=start+beStyleText.length();
        spannableString.setSpan(new ForegroundColorSpan(color),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (hasBold){
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new AbsoluteSizeSpan(textSize,true),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//sp
        return spannableString;

    }


}
