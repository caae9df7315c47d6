package cn.smart.base.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the scroll indicator of a horizontal list: a bar (the track) drawn under the rows from
 * the start offset to the end offset, with a thumb whose width and place follow the visible part
 * of the list. Nothing is drawn while all items fit in one screen (spanCount items).
 */
public class DecorationBuilder {
    private int backgroundColor;
    private int lineColor;
    private int startOffset;
    private int endOffset;
    private int height;
    private int spanCount;

    public static DecorationBuilder create() {
        return new DecorationBuilder();
    }

    public DecorationBuilder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public DecorationBuilder setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public DecorationBuilder setStartOffset(int px) {
        startOffset = px;
        return this;
    }

    public DecorationBuilder setEndOffset(int px) {
        endOffset = px;
        return this;
    }

    public DecorationBuilder setHeight(int px) {
        height = px;
        return this;
    }

    public DecorationBuilder setSpanCount(int count) {
        spanCount = count;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        return new Indicator(this);
    }

    private static final class Indicator extends RecyclerView.ItemDecoration {
        private final DecorationBuilder b;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        Indicator(DecorationBuilder builder) {
            b = builder;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // room under the rows: a gap of three bar heights, then the bar
            outRect.set(0, 0, 0, b.height * 4);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int range = parent.computeHorizontalScrollRange();
            int extent = parent.computeHorizontalScrollExtent();
            if (state.getItemCount() <= b.spanCount || range <= extent) {
                return;
            }
            float left = parent.getPaddingLeft() + b.startOffset;
            float right = parent.getWidth() - parent.getPaddingRight() - b.endOffset;
            float bottom = parent.getHeight() - parent.getPaddingBottom();
            float radius = b.height / 2f;
            paint.setColor(b.backgroundColor);
            rect.set(left, bottom - b.height, right, bottom);
            c.drawRoundRect(rect, radius, radius, paint);
            float thumb = (right - left) * extent / range;
            float start = left + (right - left - thumb) * parent.computeHorizontalScrollOffset() / (range - extent);
            paint.setColor(b.lineColor);
            rect.set(start, bottom - b.height, start + thumb, bottom);
            c.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
