/*
 * Adds nothing to SelectableRecyclerAdapter, so each row tap that reaches the adapter still sets
 * the selected position and redraws every row before the listener is told.
 */
package baseadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * SelectableRecyclerAdapter under the name its subclasses extend.
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder> extends SelectableRecyclerAdapter<T, VH> {

    public SelectableAdapter(Context context) {
        super(context);
    }

    public SelectableAdapter(Context context, List<? extends T> items) {
        super(context, items);
    }
}
