/*
 * Base for screens with one title and a row of tabs, each tab swapping a fresh page fragment into
 * the container. Subclasses give the title, the tab labels in order, and a page factory keyed by
 * tab position. initData adds the tabs unselected, attaches the listener, then selects the first
 * tab so the listener builds page 0.
 */
package com.smart.dntz.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.smart.dntz.R;

/**
 * A titled screen of list tabs: a tap on a tab shows that tab's page (made anew) below.
 */
public abstract class TabsActivity extends BaseActivity<IPresenter> {

    abstract int titleRes();

    /**
     * Label resources, one per tab, in display order; a label's index is the position createPage
     * receives.
     */
    abstract int[] tabTitles();

    /**
     * Called on every selection with the 0-based position, e.g. 2 for the third label in
     * tabTitles().
     */
    abstract Fragment createPage(int tab);

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mine_tabs;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        for (int title : tabTitles()) {
            // Adding with false stops TabLayout from auto-selecting the first tab before the
            // listener exists. Otherwise the later selectTab would count as a reselect and leave
            // the container empty.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_container, createPage(tab.getPosition())).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab keeps its page as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // On recreation the fragment manager restores the last page, so the first tab is selected
        // only on a fresh start.
        if (savedInstanceState == null) {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
    }
}
