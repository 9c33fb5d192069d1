// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registry: the mark under
// the titles. The library's PositionData (each title's bounds and its text's bounds) stands in this tree
// as app.geometry.Rect2 (left/top/right/bottom and inner*), so the navigator hands out Rect2.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

import app.geometry.Rect2;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect2> dataList);
}
