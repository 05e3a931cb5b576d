/*
 * Builds hex MD5 and SHA-1 strings; createToken hashes a user id joined with a fixed suffix. Both
 * public methods return an empty string instead of throwing when the digest cannot be created.
 */
package app.crypto;

import java.security.MessageDigest;

public class TokenUtil {

    private static String toHexString(byte[] b) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF makes the byte unsigned, so -1 becomes "ff"; a single digit like
            // "7" gets a leading 0 below, giving "07".
            String temp = Integer.toHexString(b[i] & 0xFF);
            if (temp.length() < 2) {
                result.append(0);
            }
            result.append(temp);
        }
        return result.toString();
    }

    private static String md5Hex(String inStr) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            // Callers get "" rather than null when MD5 is unavailable.
            return "";
        }
        // Each char is cast to a byte, keeping only its low 8 bits, so this is not UTF-8 encoding;
        // characters above 0xFF hash differently than they would as UTF-8.
        char[] charArray = inStr.toCharArray();
        byte[] bArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            bArray[i] = (byte) charArray[i];
        }

        byte[] md5Bytes = md5.digest(bArray);

        StringBuilder hexValue = new StringBuilder();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = md5Bytes[i] & 0xff;
            // Values 0 to 15 print as one hex digit, so a 0 is prepended to keep every byte two
            // characters and the result 32 characters long.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static String createToken(long userid) {
        // The id is turned to decimal text and the fixed suffix appended; the same id always
        // yields the same token.
        return md5Hex(String.valueOf(userid) + "<TOKEN_SALT>");
    }

    public static String getSHA1(String val) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            // Unlike md5Hex, this encodes as UTF-8; a null val throws inside the try and ends up
            // as "".
            sha.update(val.getBytes("UTF-8"));
            return toHexString(sha.digest());
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
