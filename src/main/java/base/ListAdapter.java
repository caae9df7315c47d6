/*
 * Subclasses must pass the rows' list at construction, as there is no context-only constructor;
 * passing null still gives an adapter with no rows.
 */
package base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import baseadapter.BaseRecyclerAdapter;

/**
 * baseadapter.BaseRecyclerAdapter under the name its subclasses extend.
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public ListAdapter(Context context, List<? extends T> items) {
        super(context, items);
    }
}
