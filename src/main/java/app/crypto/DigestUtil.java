/*
 * Hashes strings with SHA-1 or MD5 through MessageDigest and renders each digest as lowercase hex,
 * two characters per byte. getCheckSum and getMD5 both go through the shared digest helper, which
 * returns null for null input.
 */
package app.crypto;

import java.security.MessageDigest;

public class DigestUtil {

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    private static String digest(String algorithm, String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest
                    .getInstance(algorithm);
            // getBytes() with no charset uses the platform default encoding, so non-ASCII input
            // hashes according to that default.
            messageDigest.update(str.getBytes());
            return toHex(messageDigest.digest());
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm name, is rethrown unchecked rather than
            // returned as null.
            throw new RuntimeException(e);
        }
    }

    private static String toHex(byte[] data) {
        int l = data.length;

        StringBuilder out = new StringBuilder(l << 1);
        for (int i = 0; i < l; i++) {
            // The 0xF0 mask drops the sign-extended bits of a negative byte, so 0xAB gives index
            // 10 ('a') then 11 ('b'), "ab".
            out.append(HEX_DIGITS[(0xF0 & data[i]) >> 4])
                    .append(HEX_DIGITS[0x0F & data[i]]);
        }

        return out.toString();
    }

    public static String getCheckSum(String nonce, String appSecret,
                                     String curTime) {
        // The three values are concatenated in this exact order before hashing, so swapping
        // arguments changes the checksum.
        return digest("sha1", nonce + appSecret + curTime);
    }

    public static String getMD5(String data) {
        return digest("md5", data);
    }

}
