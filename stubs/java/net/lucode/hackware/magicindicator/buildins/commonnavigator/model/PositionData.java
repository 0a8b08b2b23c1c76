/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.model):
   where one title and its text lie in the navigator. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
