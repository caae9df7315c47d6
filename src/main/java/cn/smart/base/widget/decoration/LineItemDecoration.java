/*
 * Draws divider lines for a RecyclerView: getItemOffsets reserves size px under every item and,
 * under a GridLayoutManager, size px to the right of each cell that is not in the last column.
 * onDraw then paints exactly those reserved strips with one paint. Both methods ask hasRightLine,
 * so the space left free and the space painted agree. Builder collects colour, size and margin,
 * and build() hands them to the private constructor.
 */
package cn.smart.base.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of a list: a line of the given size under each row (inset by the margin at both
 * ends), and in a grid also one to the right of each cell but the last of its row.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The colour is set once in the constructor; the Builder's color field stays 0 unless colorRes
     * is called.
     */
    private final Paint paint = new Paint();
    private final int size;
    private final int margin;

    private LineItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        margin = builder.margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The bottom offset is always size; the right offset is given only to grid cells with a
        // right line. With spanCount 3, positions 0 and 1 get size on the right and position 2
        // gets 0.
        outRect.set(0, 0, hasRightLine(view, parent) ? size : 0, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // right reaches past the child by size when a vertical line follows, so the row line
            // also covers the corner where the two gaps cross.
            int right = child.getRight() + (hasRightLine(child, parent) ? size : 0);
            // The row line fills the reserved strip from the child's bottom to bottom + size,
            // shortened by margin at each end.
            c.drawRect(child.getLeft() + margin, child.getBottom(), right - margin, child.getBottom() + size, paint);
            if (hasRightLine(child, parent)) {
                c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
            }
        }
    }

    /**
     * False for any layout manager that is not a grid and for a view with no adapter position.
     * Otherwise the last column is found by position % spanCount == spanCount - 1: with spanCount
     * 2, position 4 gives 0 (line) and position 5 gives 1 (no line).
     */
    private static boolean hasRightLine(View view, RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return false;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position % spanCount != spanCount - 1;
    }

    public static class Builder {
        private final Context context;
        private int color;
        /**
         * One pixel unless size() is called.
         */
        private int size = 1;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorRes(int colorRes) {
            // The resource is resolved to a colour int right away, through the builder's context.
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Line thickness in px. */
        public Builder size(int px) {
            size = px;
            return this;
        }

        /** Inset of the row lines at both ends, in px. */
        public Builder margin(int px) {
            margin = px;
            return this;
        }

        public LineItemDecoration build() {
            return new LineItemDecoration(this);
        }
    }
}
