// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), not served by the registry: what the layout tells its
// header and footer about the pull (how far the content is pulled, and how far it must go to refresh).
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    int getCurrentPos();

    int getOffsetToRefresh();
}
