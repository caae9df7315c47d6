package event;

/**
 * Whether quotations show trading, posted by ConfigManager on the first run.
 */
public class TradeVisibleEvent {
    private final boolean tradeVisible;

    public TradeVisibleEvent(boolean tradeVisible) {
        this.tradeVisible = tradeVisible;
    }

    public boolean isTradeVisible() {
        return tradeVisible;
    }
}
