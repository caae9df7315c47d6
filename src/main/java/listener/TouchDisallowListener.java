package listener;

/**
 * Told when a chart is being touched, so the page around it can stop intercepting the drag.
 * The chart calls onTouchStart and disallowIntercept on touch down, onTouchMove on move, and
 * allowIntercept and onTouchEnd on up or cancel; a listener overrides the ones it needs.
 */
public interface TouchDisallowListener {

    default void onTouchStart() {
    }

    default void onTouchMove() {
    }

    default void onTouchEnd() {
    }

    default void disallowIntercept() {
    }

    default void allowIntercept() {
    }
}
