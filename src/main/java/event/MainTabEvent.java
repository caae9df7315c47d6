package event;

/**
 * Posted sticky when a page switches the main screen to a tab; -1 leaves that tab's page as it is.
 */
public class MainTabEvent {
    private final int index;

    public MainTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
