/** Stand-in for MagicIndicator (not served): what a MagicIndicator shows and forwards the pager's paging to. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the indicator takes this navigator on; it builds its views then. */
    void onAttachToMagicIndicator();
}
