package config;

/**
 * One-tap login settings read by LoginActivity: DEFAULT is the app id it registers again with.
 */
public final class OneLoginConfigs {
    public static final String DEFAULT = AppConfig.ONE_LOGIN_APP_ID;

    private OneLoginConfigs() {
    }
}
