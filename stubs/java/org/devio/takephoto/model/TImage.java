/* Stand-in for TImage (org.devio.takephoto): the picked image's file path and, once compressed,
 * the compressed file's path. */
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    @Override
    public String toString() {
        return "TImage{" + originalPath + ", compressed=" + compressPath + "}";
    }
}
