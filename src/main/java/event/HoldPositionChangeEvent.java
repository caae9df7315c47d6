package event;

/**
 * Posted by HoldPositionManager when the open positions or their prices change.
 */
public class HoldPositionChangeEvent {
}
