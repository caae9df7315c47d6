package com.smart.dntz.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Home spacer between the trade rows and the tabbed content.
 */
public class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
