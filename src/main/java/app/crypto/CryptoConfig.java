/*
 * Static getters that return fixed strings: a key value, the DES algorithm name and the UTF-8
 * charset name.
 */
package app.crypto;

public class CryptoConfig {

    public static String getSIMPLE() {
        return "<DESKEY>";
    }

    public static String getDES() {
        return "DES";
    }

    public static String getENCODING() {
        return "UTF-8";
    }
}
