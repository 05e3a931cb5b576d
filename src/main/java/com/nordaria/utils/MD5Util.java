/*
 * Computes MD5 digests and renders them as 32-character lowercase hex strings or as an array of
 * unsigned byte values. The string and file variants catch failures, print the stack trace and
 * return null, so callers must handle a null result. The file variant memory-maps the whole file
 * read-only and feeds the mapping to the digest in one update.
 */
package com.nordaria.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 *
 */
public class MD5Util {
    /**
     * 加密指定内容
     *
     * @param str 内容
     * @return jiami
     */
    public static String encode(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            byte[] result = digest.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            // 字节数组转换为 十六进制 数
            for (byte b : result) {
                // The 0xff mask turns a signed byte such as -1 into 255, so toHexString gives "ff"
                // and not "ffffffff".
                int number = b & 0xff;// 与运算
                String hex = Integer.toHexString(number);
                // Bytes below 16 give one digit, e.g. 0x0a gives "a", so the padding 0 keeps each
                // byte at two characters and the result at 32.
                if (hex.length() == 1) {
                    // 如果是一位的话，补0
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 计算数组长度数据MD5存为byte[]
     *
     * @param bytes
     * @return 字节数组
     */
    public static int[] toHexByte(byte[] bytes) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        }
        byte[] b = messageDigest.digest(bytes);
        int[] byteArr = new int[b.length];
        for (int i = 0; i < b.length; i++) {
            // Same mask as encode, giving values 0 to 255, one entry per digest byte, 16 for MD5.
            byteArr[i] = b[i] & 0xff;
        }
        return byteArr;
    }


    /**
     * 加密指定内容
     *
     * @param file 文件信息
     * @return jiami
     */
    public static String encode(File file) throws FileNotFoundException {

        FileInputStream in = new FileInputStream(file);
        try {
            MessageDigest MD5 = MessageDigest.getInstance("MD5");
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY,
                    0, file.length());
            MD5.update(byteBuffer);
            // Signum 1 keeps the number non-negative, and %032x restores the leading zeros that
            // BigInteger drops, so the result stays at 32 hex digits.
            BigInteger bi = new BigInteger(1, MD5.digest());
            return String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally releases the stream on success and on failure alike.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
