/* Stand-in for LocalMedia (com.luck.picture.lib, PictureSelector): a chosen file and, when the
 * selection asked for compression, the compressed copy (else the same path). */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
