/*
 * Scales a bound ChartData between its lowest low and highest high, then draws a labelled price
 * grid and either one path through the closes (time-share) or a wick and a body per bar. It
 * observes the data only while attached: bindChartData, onAttachedToWindow and
 * onDetachedFromWindow add and remove the same redraw Runnable, so each data change calls
 * invalidate. Touch phases go to a TouchDisallowListener. The ChartListener is only stored here,
 * for the page fragments to read.
 */
package cn.smart.chart.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Locale;

import chart.ChartListener;
import listener.TouchDisallowListener;

/**
 * Draws a ChartData: a price grid with the time-share line, or K-line candles (rising red, falling
 * green), redrawn whenever the data changes. A touch tells the TouchDisallowListener so the page
 * around stops intercepting the drag.
 */
public class ChartView extends View {
    private static final int RISE = Color.parseColor("#EB5455");
    private static final int FALL = Color.parseColor("#1DB07A");
    private static final int LINE = Color.parseColor("#3D7EFF");
    /**
     * This is the number of gaps; the loop draws GRID_LINES + 1 lines, the top and bottom edges
     * included.
     */
    private static final int GRID_LINES = 4;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint candlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * One Runnable is kept so that removeObserver gets the very object addObserver got. A new
     * method reference would be another object and would not be found.
     */
    private final Runnable redraw = this::invalidate;
    private ChartData chartData;
    private ChartListener chartListener;
    private TouchDisallowListener touchDisallowListener;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and multiplied by density. At density 3 the labels are 30 px tall
        // and the grid stroke is 3 px wide.
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setColor(Color.parseColor("#E9E9E9"));
        gridPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#A3AFBF"));
        textPaint.setTextSize(10 * density);
        linePaint.setColor(LINE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        candlePaint.setStrokeWidth(density);
    }

    /** Draws this data from now on, following its changes. */
    public void bindChartData(ChartData data) {
        // Unhook from the old data first, so it no longer invalidates this view.
        if (chartData != null) {
            chartData.removeObserver(redraw);
        }
        chartData = data;
        // Subscribe only while attached; otherwise onAttachedToWindow subscribes later. Null data
        // is allowed and draws nothing.
        if (data != null && isAttachedToWindow()) {
            data.addObserver(redraw);
        }
        // Redraw at once, even for null data, so the old chart disappears.
        invalidate();
    }

    public ChartData getChartData() {
        return chartData;
    }

    public void setOnChartListener(ChartListener listener) {
        chartListener = listener;
    }

    public ChartListener getChartListener() {
        return chartListener;
    }

    public void setTouchDisallowListener(TouchDisallowListener listener) {
        touchDisallowListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chartData != null) {
            chartData.addObserver(redraw);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unhooked before super, so the data stops invalidating a detached view.
        if (chartData != null) {
            chartData.removeObserver(redraw);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copied to a local, so one listener serves the whole event.
        TouchDisallowListener l = touchDisallowListener;
        if (l != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    l.onTouchStart();
                    // Down sends start then disallowIntercept, and up or cancel sends
                    // allowIntercept then end, so each gesture is bracketed.
                    l.disallowIntercept();
                    break;
                case MotionEvent.ACTION_MOVE:
                    l.onTouchMove();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    l.allowIntercept();
                    l.onTouchEnd();
                    break;
                default:
                    break;
            }
        }
        super.onTouchEvent(event);
        // Every event is consumed, so the view keeps receiving the gesture after ACTION_DOWN.
        // super still runs, so a click listener set on the view (as the landscape page does) can
        // fire.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The label text height serves as padding above and below, so the top label, drawn above
        // its line, stays inside the view.
        float top = textPaint.getTextSize();
        float bottom = h - top;
        List<ChartData.Entry> entries = chartData == null ? null : chartData.getEntries();
        // Nothing is drawn with no data or no room. A view 20 px tall with 10 px text gives bottom
        // == top.
        if (entries == null || entries.isEmpty() || w <= 0 || bottom <= top) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ChartData.Entry e : entries) {
            min = Math.min(min, e.low);
            max = Math.max(max, e.high);
        }
        // Equal prices (for example a single time-share point) would make yOf divide by zero.
        // Widening to min + 1 puts them on the bottom line.
        if (max <= min) {
            max = min + 1;
        }
        for (int i = 0; i <= GRID_LINES; i++) {
            float y = top + (bottom - top) * i / GRID_LINES;
            canvas.drawLine(0, y, w, y, gridPaint);
            // Label i is the price at line i. With min 10, max 14 and 4 gaps, the labels read
            // 14.00, 13.00, 12.00, 11.00 and 10.00 from the top, each 2 px above its line.
            canvas.drawText(String.format(Locale.US, "%.2f", max - (max - min) * i / GRID_LINES), 0, y - 2, textPaint);
        }
        // Each entry gets an equal slot of width step and is drawn at the slot's centre. For
        // example, 100 entries in 500 px give step 5, and the first x is 2.5.
        float step = w / entries.size();
        if (chartData.isTimeShare()) {
            // The path field is reused on every frame, so the previous points must be cleared.
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                float x = step * i + step / 2;
                float y = yOf(entries.get(i).close, min, max, top, bottom);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, linePaint);
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            ChartData.Entry e = entries.get(i);
            float x = step * i + step / 2;
            // A bar whose close equals its open counts as rising.
            candlePaint.setColor(e.close >= e.open ? RISE : FALL);
            canvas.drawLine(x, yOf(e.high, min, max, top, bottom), x, yOf(e.low, min, max, top, bottom), candlePaint);
            float bodyTop = yOf(Math.max(e.open, e.close), min, max, top, bottom);
            // The body is at least 1 px tall, so a bar with open equal to close still shows.
            float bodyBottom = Math.max(yOf(Math.min(e.open, e.close), min, max, top, bottom), bodyTop + 1);
            // The body takes 70% of the slot width, which leaves a gap between neighbouring bars.
            canvas.drawRect(x - step * 0.35f, bodyTop, x + step * 0.35f, bodyBottom, candlePaint);
        }
    }

    /**
     * Maps a price linearly, min to bottom and max to top. With top 10, bottom 110, min 10 and max
     * 14, price 12 gives 110 - 0.5 * 100 = 60.
     */
    private static float yOf(float price, float min, float max, float top, float bottom) {
        return bottom - (price - min) / (max - min) * (bottom - top);
    }
}
