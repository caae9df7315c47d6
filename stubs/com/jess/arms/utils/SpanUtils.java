package com.jess.arms.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

/**
 * Stand-in for the MVPArms fork's span helper.
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** Appends {@code text} to {@code builder} in colour {@code color} and size {@code sizeSp} sp. */
    public static void append(Context context, SpannableStringBuilder builder, String text, int color, int sizeSp) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                context.getResources().getDisplayMetrics()));
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
