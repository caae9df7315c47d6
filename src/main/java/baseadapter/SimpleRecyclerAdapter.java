/*
 * Both constructors forward unchanged, so a subclass still has to supply onCreateViewHolder and
 * onBindViewHolder, and it can use getLayoutInflater to inflate its rows.
 */
package baseadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * BaseRecyclerAdapter under the name its subclasses extend.
 */
public abstract class SimpleRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public SimpleRecyclerAdapter(Context context) {
        super(context);
    }

    public SimpleRecyclerAdapter(Context context, List<? extends T> items) {
        super(context, items);
    }
}
