package com.hh.shipmap.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where photos and videos taken by the app are stored: the app's own external Pictures / Movies
 * folders (internal files folder when no external storage is mounted).
 */
public class FileUtil {

    /**
     * The file an ID-card photo with this base name is written to (name + ".jpg" in the app's
     * files folder).
     */
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(), name + ".jpg");
    }

    /**
     * Folder for camera photos and their compressed copies, created if missing. A non-empty
     * subDir names a sub folder.
     */
    public static String getCameraFilePath(Context context, String subDir) {
        File dir = mediaDir(context, Environment.DIRECTORY_PICTURES);
        if (subDir != null && !subDir.isEmpty()) {
            dir = new File(dir, subDir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A new, not yet existing JPEG file for the camera to write to.
     */
    public static File createCameraFile(Context context) {
        return new File(getCameraFilePath(context, null), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A new, not yet existing MP4 file for the video camera to write to.
     */
    public static File createVideoFile(Context context) {
        File dir = mediaDir(context, Environment.DIRECTORY_MOVIES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
    }

    private static File mediaDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return dir != null ? dir : new File(context.getFilesDir(), type);
    }
}
