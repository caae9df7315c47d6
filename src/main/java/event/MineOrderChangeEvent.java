package event;

/**
 * The user's orders changed; MineOrderFragment reloads them.
 */
public class MineOrderChangeEvent {
}
