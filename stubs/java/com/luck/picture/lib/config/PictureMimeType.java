/* Stand-in for PictureMimeType (com.luck.picture.lib, PictureSelector): kinds of media to choose. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
