package config;

/**
 * SDK keys and message-channel topics read by MainActivity; the shared keys equal AppConfig's.
 */
public final class AppKeys {
    public static final String BUGLY_APP_ID = "dntz-bugly-app-id";
    public static final String UMENG_APP_KEY = AppConfig.UMENG_APP_KEY;
    public static final String ONE_LOGIN_APP_ID = AppConfig.ONE_LOGIN_APP_ID;
    public static final String TOPIC_A = "topic_a";
    public static final String TOPIC_B = "topic_b";
    public static final String TOPIC_C = "topic_c";

    private AppKeys() {
    }
}
