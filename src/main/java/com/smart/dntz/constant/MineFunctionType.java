/*
 * Lists the function tiles of the mine page. Each constant holds a mipmap icon id and a string id,
 * both exposed through getters. The enum holds only ids; a caller resolves them against its own
 * resources.
 */
package com.smart.dntz.constant;

import com.smart.dntz.R;

/**
 * Tiles of the function area on the mine page, each with its icon and name.
 */
public enum MineFunctionType {
    /**
     * values() returns the constants in declaration order, so reordering these lines changes any
     * iteration over values().
     */
    TASK_CENTER(R.mipmap.icon_mine_task_center, R.string.mine_task_center),
    POINTS_MALL(R.mipmap.icon_mine_points_mall, R.string.mine_points_mall),
    COUPON(R.mipmap.icon_mine_coupon, R.string.mine_coupon),
    BANK_CARD(R.mipmap.icon_mine_bank_card, R.string.mine_bank_card),
    BALANCE_WITHDRAWAL(R.mipmap.icon_mine_balance_withdrawal, R.string.mine_balance_withdrawal),
    FLOW_RECORD(R.mipmap.icon_mine_flow_record, R.string.mine_flow_record);

    /**
     * Both ids are R constants fixed at build time, so the enum needs no Context to exist.
     */
    private final int iconResId;
    private final int nameResId;

    MineFunctionType(int iconResId, int nameResId) {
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
