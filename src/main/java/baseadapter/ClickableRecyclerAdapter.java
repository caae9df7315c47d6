/*
 * Adds no behaviour, since row taps already reach the listener through
 * BaseRecyclerAdapter.onItemClick; both constructors pass straight through, and an absent or null
 * list means no rows.
 */
package baseadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * BaseRecyclerAdapter under the name its subclasses extend.
 */
public abstract class ClickableRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public ClickableRecyclerAdapter(Context context) {
        super(context);
    }

    public ClickableRecyclerAdapter(Context context, List<? extends T> items) {
        super(context, items);
    }
}
