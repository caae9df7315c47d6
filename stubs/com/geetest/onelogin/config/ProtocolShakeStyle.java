// Stand-in for Geetest OneLogin's config.ProtocolShakeStyle: how the unchecked agreement bar shakes.
package com.geetest.onelogin.config;

public enum ProtocolShakeStyle {
    SHAKE_HORIZONTAL
}
