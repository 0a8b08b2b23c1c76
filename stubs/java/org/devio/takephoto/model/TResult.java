/* Stand-in for TResult (org.devio.takephoto): the result handed to takeSuccess / takeFail. */
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "TResult{" + image + "}";
    }
}
