// Stand-in for Geetest OneLogin's config.UserInterfaceStyle: bar icon style of the auth page.
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    UNSPECIFIED
}
