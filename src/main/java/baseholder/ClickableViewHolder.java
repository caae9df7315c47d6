package baseholder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * BaseViewHolder under the name its clickable-row subclasses extend.
 */
public class ClickableViewHolder extends BaseViewHolder {

    public ClickableViewHolder(@NonNull View itemView, OnItemClickListener listener) {
        super(itemView, listener);
    }
}
