/*
 * Computes MD5 digests of a string, a byte array or a file. The result is either lowercase hex
 * text or the digest bytes as unsigned ints. In the string and file variants, caught exceptions
 * are printed and the method returns null.
 */
package com.nordaria.taiyibao.util;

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
 * 计算MD5值
 */
public class MD5Util {
    /**
     * md5加密字符串
     *
     * @param inbuf
     * @return
     */
    public static String encode(String inbuf) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so non-ASCII text is hashed as the bytes
            // of that encoding.
            byte[] md5Bytes = md5.digest(inbuf.getBytes());

            StringBuilder hexValue = new StringBuilder();

            for (byte aMd5Bytes : md5Bytes) {
                // Masking maps a signed byte into 0..255; for example, -1 becomes 255, which
                // prints as ff.
                int val = ((int) aMd5Bytes) & 0xff;
                // Values below 16 give a single hex digit, so a leading 0 keeps two characters per
                // byte (10 becomes 0a), and the 16 digest bytes always yield 32 characters.
                if (Integer.toHexString(val).length() == 1) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 计算二进制的MD5值并放到数组的形式
    public static int[] toHexByte(byte[] fileToBytes) {
        MessageDigest hashCode = null;

        try {
            hashCode = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        byte[] digest = hashCode.digest(fileToBytes);

        // Each of the 16 digest bytes becomes an int in the range 0..255.
        int[] fileToHexBytes = new int[digest.length];
        for (int i = 0; i < digest.length; i++)
            fileToHexBytes[i] = digest[i] & 0xFF;

        return fileToHexBytes;
    }

    public static String encode(File file) throws FileNotFoundException {
        // The stream is opened outside the try, so a missing file throws FileNotFoundException to
        // the caller instead of producing null.
        FileInputStream inputStream = new FileInputStream(file);
        String md5 = null;
        try {
            // The whole file is memory-mapped read-only, from offset 0 for its current length, and
            // fed to the digest in a single update.
            MappedByteBuffer byteBuffer = inputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteBuffer);
            // Signum 1 makes the digest a non-negative number, and %032x pads it to 32 hex digits
            // so leading zero bytes are kept.
            BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
            md5 = String.format("%032x", bigInteger);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing in finally runs on both the success path and the failure path.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return md5;
    }

}
