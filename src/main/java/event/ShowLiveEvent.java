package event;

/**
 * The server's live switch, posted by ConfigManager when it is set.
 */
public class ShowLiveEvent {
    private final boolean showLive;

    public ShowLiveEvent(boolean showLive) {
        this.showLive = showLive;
    }

    public boolean isShowLive() {
        return showLive;
    }
}
