package cn.smart.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * androidx's FragmentTabHost (fragment tagged by its tab's tag) that can also remove a tab.
 */
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {
    private final List<TabSpec> specs = new ArrayList<>();
    private boolean rebuilding;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, android.os.Bundle args) {
        specs.add(tabSpec);
        super.addTab(tabSpec, clss, args);
    }

    /** Removes the tab (its fragment is the caller's); the current tab stays current. */
    public void removeTab(String tag) {
        String current = getCurrentTabTag();
        if (!specs.removeIf(spec -> spec.getTag().equals(tag))) {
            return;
        }
        rebuilding = true;
        clearAllTabs();
        for (TabSpec spec : specs) {
            addTab(spec);
        }
        rebuilding = false;
        setCurrentTabByTag(current);
    }

    @Override
    public void onTabChanged(String tabId) {
        if (!rebuilding) {
            super.onTabChanged(tabId);
        }
    }
}
