/*
 * Each call builds a new MagicIndicator SimplePagerTitleView with the given text at size 15, and
 * one colour for the normal state and another for the selected state.
 */
package cn.smart.base.widget.magicindicator;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The tab titles of the app's tab bars: grey, red when selected.
 */
public class PagerTitleViewFactory {

    public static SimplePagerTitleView create(Context context, String title) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(title);
        // The value is in sp, the TextView default unit.
        titleView.setTextSize(15);
        titleView.setNormalColor(Color.parseColor("#666666"));
        titleView.setSelectedColor(Color.parseColor("#EB5455"));
        return titleView;
    }
}
