/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs): the view a MagicIndicator
   hosts; it is told when it is attached and how the pages move. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
