package config;

/**
 * The SDK's debug switches: test environment, debug build and request logging. All off unless
 * the host turns them on.
 */
public class AppDebugFlags {
    public static boolean isTest;
    public static boolean isDebug;
    public static boolean canPrintLog;
}
