package event;

/**
 * The server's trade switch, posted by ConfigManager when it is set; MineFragment redraws its
 * menus.
 */
public class ShowTradeEvent {
    private final boolean showTrade;

    public ShowTradeEvent(boolean showTrade) {
        this.showTrade = showTrade;
    }

    public boolean isShowTrade() {
        return showTrade;
    }
}
