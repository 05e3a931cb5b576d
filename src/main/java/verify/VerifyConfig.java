/*
 * Static, mutable verification settings: two color strings, top tip text, and a WebView render
 * flag.
 */
package verify;

public class VerifyConfig {
    public static String FACE_PROGRESS_COLOR;

    public static String OCR_BOTTOM_COLOR;

    public static String TOP_TIP_TEXT = "";

    public static boolean OPEN_WEBVIEW_RENDER = false;
}
