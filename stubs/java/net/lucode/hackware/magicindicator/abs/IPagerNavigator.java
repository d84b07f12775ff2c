/** Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs): what a MagicIndicator forwards pager events to. Written for this project from its callers. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
