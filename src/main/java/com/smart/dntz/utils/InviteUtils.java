package com.smart.dntz.utils;

import android.text.TextUtils;

import com.smart.dntz.bean.InviteStateBean;
import com.smart.dntz.manager.ConfigManager;

/**
 * Invite-code rules of the main screen.
 */
public class InviteUtils {
    /** Inviting belongs to the trade build. */
    public static boolean isInviteFeatureEnabled() {
        return ConfigManager.getInstance().isShowTrade();
    }

    /** The invite status carries a tip once the user is bound to an inviter. */
    public static boolean hasInvited(InviteStateBean bean) {
        return bean == null || !TextUtils.isEmpty(bean.getContent());
    }
}
