/*
 * Builds an ARGB color int from a six-digit hex RGB string and an alpha fraction, which is clamped
 * to the range 0 to 1.
 */
package com.hh.shipmap.util;

public class ColorUtil {

    public static int colorWithAlpha(double alpha, String colorString) {

        if (colorString == null) {
            throw new IllegalArgumentException("颜色字符串不能为 null");
        }

        colorString = colorString.trim().replace("#", "");

        if (colorString.length() != 6) {
            throw new IllegalArgumentException("颜色字符串必须是6位，例如：#FFFFFF 或 FF0000");
        }

        int rgb = Integer.parseInt(colorString, 16);

        if (alpha < 0) {
            alpha = 0;
        }

        if (alpha > 1) {
            alpha = 1;
        }

        // The cast truncates rather than rounds, so alpha 0.5 gives 127; with "FF0000" the result
        // is 0x7FFF0000.
        int a = (int) (alpha * 255);

        return (a << 24) | (rgb & 0xFFFFFF);
    }
}
