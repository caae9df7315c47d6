package baseadapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter with one selected row (none at first). A row tap that reaches the adapter selects
 * that row, redraws the rows (which read getSelectedPosition on bind), then goes to the listener.
 */
public abstract class SelectableRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    private int selectedPosition = RecyclerView.NO_POSITION;

    public SelectableRecyclerAdapter(Context context) {
        super(context);
    }

    public SelectableRecyclerAdapter(Context context, List<? extends T> items) {
        super(context, items);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        select(position);
    }

    @Override
    public void onItemClick(View v, int position) {
        select(position);
        super.onItemClick(v, position);
    }

    private void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
