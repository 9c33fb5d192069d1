// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registry: a title that
// tells where its text lies, so an indicator can wrap the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
