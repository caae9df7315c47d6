/*
 * Subclasses get only the context-only constructor, so their rows start empty until setItems gives
 * them a list.
 */
package base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;

/**
 * baseadapter.BaseRecyclerAdapter under the name its subclasses extend.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public BaseAdapter(Context context) {
        super(context);
    }
}
