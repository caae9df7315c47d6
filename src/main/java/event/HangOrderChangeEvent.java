package event;

/**
 * The pending (hung) orders changed; MinePendingOrderFragment reloads them.
 */
public class HangOrderChangeEvent {
}
