/* Stand-in for the face/OCR SDK's error codes (package "constants", extracted from that SDK; not served by any
 * registry): the codes an OCR screen ends with. */
package constants;

public class ErrorCode {
    public static final String ZCODE_OCR_IDENTITY_MAX_COUNT = "ZCODE_OCR_IDENTITY_MAX_COUNT";
    public static final String ZCODE_NET_OVER_RATE_LIMIT = "ZCODE_NET_OVER_RATE_LIMIT";
    public static final String ZCODE_OCR_NET_ERROR = "ZCODE_OCR_NET_ERROR";
    public static final String ZCODE_OSS_TOKEN_INVALID = "ZCODE_OSS_TOKEN_INVALID";
    public static final String ZCODE_USER_BACK = "ZCODE_USER_BACK";
}
