package com.hh.shipmap.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * Opens the camera or the picture picker. Results come back to onActivityResult with request code
 * CAMERA_REQUEST (photo; the picture is in the file given, data is null), VIDEO_REQUEST (video)
 * or PictureConfig.CHOOSE_REQUEST (picker; PictureSelector.obtainMultipleResult reads it, photos
 * are compressed so getCompressPath is set).
 */
public class PhotoManager {

    public static final int CAMERA_REQUEST = 1200;
    public static final int VIDEO_REQUEST = 1201;
    /** Authority of provider.MyProvider in the manifest. */
    public static final String AUTHORITY = "com.hh.shipmap.provider";

    public static void openSystemCamera(Activity activity, File output) {
        openCamera(activity, MediaStore.ACTION_IMAGE_CAPTURE, output, CAMERA_REQUEST);
    }

    public static void openVideoWithCamera(Activity activity, File output) {
        openCamera(activity, MediaStore.ACTION_VIDEO_CAPTURE, output, VIDEO_REQUEST);
    }

    /**
     * Photo picker: single lets one photo be picked (else up to maxNum), crop asks for a crop
     * after picking; selected are the photos shown as already picked.
     */
    public static void openWithPhotoLib(Activity activity, List<LocalMedia> selected, boolean single,
                                        boolean crop, int maxNum) {
        photoModel(PictureSelector.create(activity), selected, single, crop, maxNum);
    }

    public static void openWithPhotoLib(Fragment fragment, List<LocalMedia> selected, boolean single,
                                        boolean crop, int maxNum) {
        photoModel(PictureSelector.create(fragment), selected, single, crop, maxNum);
    }

    /**
     * Video picker for up to maxNum videos (not compressed: read getPath).
     */
    public static void openWithVideoLib(Activity activity, List<LocalMedia> selected, int maxNum) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxNum)
                .selectionMode(maxNum <= 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private static void photoModel(PictureSelector selector, List<LocalMedia> selected, boolean single,
                                   boolean crop, int maxNum) {
        selector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(single ? 1 : maxNum)
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .selectionMedia(selected)
                .enableCrop(crop)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private static void openCamera(Activity activity, String action, File output, int requestCode) {
        Intent intent = new Intent(action);
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, output);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
