// Stand-in for MagicIndicator's navigator contract: the indicator a MagicIndicator hosts (a View,
// such as the app's widget.ScaleCircleNavigator) gets the pager's events through it.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Added to a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Removed from its MagicIndicator. */
    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
