/*
 * Builds the home tab bar as a row of equal-width text tabs, one per SynthesisType in the list
 * given. A tap passes the tab's list position to the listener and does not change the selection
 * itself. To move the mark, the caller must call bind again with the new index. The constructor
 * draws the tabs with the first one selected.
 */
package com.smart.dntz.ui.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.constant.SynthesisType;

import java.util.List;

/**
 * The home tab bar over the content row: one tab per type; a tap reports the tab's index.
 */
public class SynthesisHolder extends RecyclerView.ViewHolder {
    private final LinearLayout tabsLayout;
    private final OnSynthesisChangedListener listener;

    public SynthesisHolder(@NonNull View itemView, OnSynthesisChangedListener listener, List<SynthesisType> types) {
        super(itemView);
        this.listener = listener;
        tabsLayout = itemView.findViewById(R.id.ll_synthesis);
        bind(types, 0);
    }

    public void bind(List<SynthesisType> types, int index) {
        // Clears the old tabs so that each bind builds the row afresh, not on top of the last one.
        tabsLayout.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            TextView tab = new TextView(itemView.getContext());
            tab.setText(nameOf(types.get(i)));
            tab.setGravity(Gravity.CENTER);
            // Exactly one tab is selected when index is within the list. An out-of-range index
            // leaves none selected.
            tab.setSelected(i == index);
            tab.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.home_tab_text));
            // Copied into a local so the lambda captures this tab's own position, not the loop
            // counter.
            int position = i;
            tab.setOnClickListener(v -> listener.onSynthesisChanged(position));
            tabsLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private static int nameOf(SynthesisType type) {
        switch (type) {
            case GAIN_FOLLOW:
                return R.string.synthesis_gain_follow;
            case GAIN_SQUARE:
                return R.string.synthesis_gain_square;
            case HOT_NEWS:
                return R.string.synthesis_hot_news;
            case EXPERT_ANALYSIS:
                return R.string.synthesis_expert_analysis;
            // Every type not listed above, including any added later, gets the home mall label.
            default:
                return R.string.synthesis_home_mall;
        }
    }

    public interface OnSynthesisChangedListener {
        /** index: the position of the tapped tab in the types list. */
        void onSynthesisChanged(int index);
    }
}
