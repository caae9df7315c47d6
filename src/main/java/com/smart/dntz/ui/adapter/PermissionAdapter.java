/*
 * Displays a fixed list of PermissionType entries, each row showing the icon, name and description
 * that the type supplies as resource ids.
 */
package com.smart.dntz.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import baseadapter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.dntz.R;
import com.smart.dntz.constant.PermissionType;

import java.util.List;

/**
 * Extends the plain BaseRecyclerAdapter, so rows carry no selection state.
 */
public class PermissionAdapter extends BaseRecyclerAdapter<PermissionType, PermissionAdapter.ViewHolder> {
    private Context context;
    /**
     * Accepts a list of any PermissionType subtype, so the caller's element type can be narrower
     * than the adapter's.
     */
    public PermissionAdapter(Context context, List<? extends PermissionType> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PermissionType permissionType = getItem(position);
        // All three values are resource ids, so setImageResource and setText(int) resolve them
        // against the app resources.
        viewHolder.mPermissionIv.setImageResource(permissionType.getIconResId());
        viewHolder.mNameTv.setText(permissionType.getNameResId());
        viewHolder.mDescribeTv.setText(permissionType.getDescribeResId());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_permission, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * A plain RecyclerView.ViewHolder; no click listener is attached to the row here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_permission)
        public ImageView mPermissionIv;
        @BindView(R.id.tv_name)
        public TextView mNameTv;
        @BindView(R.id.tv_describe)
        public TextView mDescribeTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
