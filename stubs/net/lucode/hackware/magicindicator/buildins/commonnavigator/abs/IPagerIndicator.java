// Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected title (a View).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The titles' bounds in the navigator's content, one per page. */
    void onPositionDataProvide(List<Rect> positions);
}
