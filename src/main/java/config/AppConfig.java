package config;

/**
 * SDK keys read by App. The real keys are not in the project; these are placeholders.
 */
public final class AppConfig {
    public static final String UMENG_APP_KEY = "dntz-umeng-app-key";
    public static final String ONE_LOGIN_APP_ID = "dntz-one-login-app-id";

    private AppConfig() {
    }
}
