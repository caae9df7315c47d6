/*
 * Home-list row that shows menu entries in a horizontal list sized so that five items fill the
 * row, with a decoration drawn under it. Tapping an item logs its name through three analytics
 * calls and then opens its URL as a deep link. setMenus replaces the items and ignores null.
 */
package com.smart.dntz.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smart.base.utils.DensityUtil;
import cn.smart.base.widget.decoration.DecorationBuilder;
import cn.smart.chart.util.DisplayUtil;

import com.smart.dntz.R;
import com.smart.dntz.analyse.ActionAnalytics;
import com.smart.dntz.analyse.AnalyticsTracker;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.bean.HomeMenuBean;
import com.smart.dntz.manager.JumpManager;
import com.smart.dntz.ui.adapter.MenuAdapter;

import java.util.List;

public class MenuViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_menu)
    public RecyclerView mMenuRv;

    private MenuAdapter adapter;

    private LinearLayoutManager layoutManager;

    public MenuViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        Context context = itemView.getContext();

        // 设置外边距
        ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // Margins are 15 dp left and right, 20 dp on top and none below. The params are set in
        // code, so they replace any given by the layout.
        lp.setMargins(DensityUtil.dp2px(15.0F), DensityUtil.dp2px(20.0F), DensityUtil.dp2px(15.0F), 0);
        itemView.setLayoutParams(lp);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mMenuRv.setLayoutManager(layoutManager);

        // The span count of 5 matches the five items per row that the width below is computed for.
        DecorationBuilder decorationBuilder = DecorationBuilder.create();
        mMenuRv.addItemDecoration(decorationBuilder
                .setBackgroundColor(ContextCompat.getColor(context, R.color.black_alpha_10))
                .setLineColor(ContextCompat.getColor(context, R.color.tab_text))
                .setStartOffset(DensityUtil.dp2px(40.0F))
                .setEndOffset(DensityUtil.dp2px(16.0F))
                .setHeight(DensityUtil.dp2px(2.0F))
                .setSpanCount(5)
                .build());

        adapter = new MenuAdapter(context);
        // The 30 dp subtracted equals the two 15 dp side margins. For example, a 1080 px screen
        // where 30 dp is 90 px gives (1080 - 90) / 5 = 198 px per item, and integer division drops
        // any remainder.
        int width = (DisplayUtil.getScreenWidth(context) - DensityUtil.dp2px(30.0F)) / 5;
        adapter.setItemWidth(width);
        mMenuRv.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> onMenuItemClick(itemView, v, position));
    }

    private void onMenuItemClick(View itemView, View v, int position) {
        // The item is read at tap time from the adapter's current list.
        HomeMenuBean bean = adapter.getItem(position);
        EventTracker.trackEvent(itemView.getContext(), "index_menu_click", "name", bean.getName());
        ActionAnalytics.trackElementClick("菜单", "menu_name", bean.getName());
        AnalyticsTracker.trackMenu(bean.getName());
        // Navigation comes after all three tracking calls.
        JumpManager.openDeepLink(bean.getUrl());
    }

    public void setMenus(List<HomeMenuBean> menus) {
        // A null list leaves the menus already shown in place.
        if (menus == null) {
            return;
        }
        adapter.setItems(menus);
        adapter.notifyDataSetChanged();
    }

}
