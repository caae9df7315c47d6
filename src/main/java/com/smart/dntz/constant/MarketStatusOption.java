package com.smart.dntz.constant;

/**
 * The trade action that waits on a market-hours check (MarketStatusManager.checkTradeTime) and is
 * handed back to the caller once trading is open.
 */
public enum MarketStatusOption {
    CREATE_ORDER,
    CLOSE_ORDER,
    SET_PROFIT_LOSS_ORDER,
    CANCEL_OVER_NIGHT_ORDER
}
