/*
 * Lists the menu rows of the mine page. Each constant pairs a mipmap icon id with a string id, and
 * getters expose both. Resolving the ids to images and text is left to the caller, so the enum
 * holds no Context.
 */
package com.smart.dntz.constant;

import com.smart.dntz.R;

/**
 * Rows of the menu on the mine page, each with its icon and name.
 */
public enum MineMenuType {
    /**
     * values() and ordinal() follow declaration order. Adding or moving a constant shifts every
     * later ordinal and changes the order of any iteration over values().
     */
    MESSAGE_CENTER(R.mipmap.icon_mine_message_center, R.string.mine_message_center),
    NEW_READ(R.mipmap.icon_mine_new_read, R.string.mine_new_read),
    ONLINE_SERVICE(R.mipmap.icon_mine_online_service, R.string.mine_online_service),
    MALL_PHONE(R.mipmap.icon_mine_mall_phone, R.string.mine_mall_phone),
    CAN_LADING_BILL(R.mipmap.icon_mine_can_lading_bill, R.string.mine_can_lading_bill),
    LADING_BILL(R.mipmap.icon_mine_lading_bill, R.string.mine_lading_bill),
    ABOUT_US(R.mipmap.icon_mine_about_us, R.string.mine_about_us),
    VERSION_UPDATE(R.mipmap.icon_mine_version_update, R.string.mine_version_update),
    SETTING(R.mipmap.icon_mine_setting, R.string.mine_setting),
    BE_INVITE(R.mipmap.icon_mine_be_invite, R.string.mine_be_invite),
    /**
     * These last three rows take their names from the shared strings user_agreement,
     * privacy_policy and disclaimer rather than mine_-prefixed ones. Editing those strings
     * therefore changes every place that uses them, not just this menu.
     */
    USER_AGREEMENT(R.mipmap.icon_mine_user_agreement, R.string.user_agreement),
    USER_PRIVACY_POLICY(R.mipmap.icon_mine_privacy_policy, R.string.privacy_policy),
    DISCLAIMER(R.mipmap.icon_mine_disclaimer, R.string.disclaimer);

    /**
     * Both fields are final and set once in the constructor, so each constant's ids cannot change
     * at runtime.
     */
    private final int iconResId;
    private final int nameResId;

    MineMenuType(int iconResId, int nameResId) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }
}
