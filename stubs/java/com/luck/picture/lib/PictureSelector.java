/* Stand-in for PictureSelector (com.luck.picture.lib): instead of its own album screen it opens the
 * system picker (ACTION_GET_CONTENT) or the system camera; obtainMultipleResult reads the chosen
 * files back from the result Intent (content is copied into the app's cache so callers get file
 * paths) and compresses images when the selection asked for it. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    /** The selection last started; its options decide how the next result is read. */
    private static PictureSelectionModel pending;
    private static Intent lastData;
    private static List<LocalMedia> lastResult;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void startForResult(PictureSelectionModel model, Intent intent, int requestCode) {
        pending = model;
        lastData = null;
        lastResult = null;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    static Context context() {
        return appContext;
    }

    /** The files chosen by the last selection; empty when nothing was chosen or the user cancelled. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // Unlike the library, which reads the selection from the extras of the result Intent
        // alone, this stub takes its options from the static selection last started, so without
        // one the list is empty whatever data holds.
        PictureSelectionModel model = pending;
        if (model == null) {
            return result;
        }
        if (data != null && data == lastData) {
            return new ArrayList<>(lastResult);
        }
        List<File> files = new ArrayList<>();
        if (model.camera) {
            if (model.cameraFile != null && model.cameraFile.length() > 0) {
                files.add(model.cameraFile);
            }
            // The pending selection is cleared after a camera result, so a second call with the
            // same Intent gives an empty list here, while the library would read the same
            // selection again.
            pending = null;
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (files.size() < model.maxSelectNum) {
                    File file = toFile(uri, model.mimeType);
                    if (file != null) {
                        files.add(file);
                    }
                }
            }
        }
        for (File file : files) {
            String path = file.getAbsolutePath();
            boolean image = model.mimeType != PictureMimeType.ofVideo();
            result.add(new LocalMedia(path, model.compress && image ? compress(file) : path));
        }
        lastData = data;
        lastResult = new ArrayList<>(result);
        return result;
    }

    private static File cacheDir() {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    private static File toFile(Uri uri, int mimeType) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String ext = mimeType == PictureMimeType.ofVideo() ? ".mp4" : ".jpg";
        File out = new File(cacheDir(), "pick_" + System.nanoTime() + ext);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** Images over 100 KB: longest side down to 1280 px or less, JPEG quality 80. */
    private static String compress(File file) {
        if (file.length() <= 100 * 1024) {
            return file.getAbsolutePath();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        read(file, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = read(file, options);
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        File out = new File(cacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return file.getAbsolutePath();
        }
    }

    /** Decodes from a stream closed here; null when the file cannot be read or decoded. */
    private static Bitmap read(File file, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
