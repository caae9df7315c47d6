package baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import baseholder.OnItemClickListener;
import baseholder.ViewHolderAdapter;

/**
 * Base of the app's list adapters: holds the inflater, the rows' items and the item-click
 * listener. The list given is kept itself, not copied, so a caller that fills it later shows the
 * new rows after a notify; a null list counts as empty.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ViewHolderAdapter {

    private final LayoutInflater inflater;
    private List<T> items;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<? extends T> items) {
        this.inflater = LayoutInflater.from(context);
        setItems(items);
    }

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the rows' list (kept, not copied; null means empty). Does not notify.
     */
    @SuppressWarnings("unchecked")
    public void setItems(List<? extends T> items) {
        this.items = items == null ? new ArrayList<>() : (List<T>) items;
    }

    /**
     * The item at position, or null outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Holders read the listener when they are created, so set it before the first layout.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * This adapter as the receiver of its holders' row taps.
     */
    public ViewHolderAdapter getAdapter() {
        return this;
    }

    /**
     * A row tap: passed on to the listener set with setOnItemClickListener.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }
}
