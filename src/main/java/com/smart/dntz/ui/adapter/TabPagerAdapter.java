/*
 * Backs a tabbed ViewPager whose page count and titles come from a title list, while the fragments
 * come from a caller-supplied FragmentProvider, so both must agree on positions.
 */
package com.smart.dntz.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    private FragmentProvider provider;

    public TabPagerAdapter(@androidx.annotation.NonNull FragmentManager fm, FragmentProvider fragmentProvider, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.provider = fragmentProvider;
    }

    @androidx.annotation.NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for that
        // position yet, so the provider should build a new instance.
        return provider.getFragment(position);
    }


    @Override
    public int getCount() {
        return titles.isEmpty() ? 0 : titles.size();
    }

    @androidx.annotation.Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    public interface FragmentProvider {
        Fragment getFragment(int position);
    }
}
