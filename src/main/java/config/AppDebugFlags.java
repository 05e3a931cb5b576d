package config;

/**
 * The SDK's debug switches: test environment, debug build and request logging. All off unless
 * the host turns them on.
 */
public class AppDebugFlags {
    public static boolean isTest;
    public static boolean isDebug;
    public static boolean canPrintLog;
    /** The server's clock less this device's, in ms, where they differ by 50 minutes or more. */
    public static long serverDiffTime;

    public static void updateServerDiffTime(long diff) {
        serverDiffTime = diff;
    }
}
