package chart;

/**
 * What the portrait quotation chart tells its owner.
 */
public interface ChartListener {
    /** The "earn guide" link under the chart was tapped. */
    void onEarnGuideClick();
}
