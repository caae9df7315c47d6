package cn.smart.chart.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What a chart draws: a time-share line (closes only) or K-line bars, oldest first. Views observe
 * it and redraw on every change.
 */
public class ChartData {
    /** One point of the time-share line (open = high = low = close) or one K-line bar. */
    public static class Entry {
        public final long time;
        public final float open;
        public final float high;
        public final float low;
        public final float close;

        public Entry(long time, float open, float high, float low, float close) {
            this.time = time;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
        }
    }

    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private List<Entry> entries = Collections.emptyList();
    private boolean timeShare = true;

    public void setEntries(boolean timeShare, List<Entry> entries) {
        this.timeShare = timeShare;
        this.entries = new ArrayList<>(entries);
        changed();
    }

    /**
     * A new latest price: the last bar closes at it (widening its high and low); the time-share
     * line moves its last point. Nothing happens before the first data.
     */
    public void updateLatest(float price) {
        if (entries.isEmpty()) {
            return;
        }
        int last = entries.size() - 1;
        Entry e = entries.get(last);
        entries.set(last, timeShare ? new Entry(e.time, price, price, price, price)
                : new Entry(e.time, e.open, Math.max(e.high, price), Math.min(e.low, price), price));
        changed();
    }

    public List<Entry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public boolean isTimeShare() {
        return timeShare;
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void changed() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
