package cn.smart.base.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Coloured and clickable spans.
 */
public class SpannableUtils {

    /**
     * Makes the first occurrence of {@code target} in {@code text} (the spannable's text) a
     * clickable span in {@code color}, without underline. Nothing happens if it is absent.
     */
    public static void setClickSpan(SpannableString spannable, String text, String target, int color,
                                    View.OnClickListener listener) {
        int start = text.indexOf(target);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends {@code text} to the builder in the colour resource {@code colorRes}. */
    public static void setColorSpan(Context context, SpannableStringBuilder builder, String text, int colorRes) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
