package baseholder;

import android.view.View;

/**
 * Receives a tap on a list row: the tapped view and the row's adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
