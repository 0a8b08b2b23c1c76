/* Stand-in for TakePhotoImpl (org.devio.takephoto): opens the system camera (ACTION_IMAGE_CAPTURE)
 * or the system picker (ACTION_GET_CONTENT), then in onActivityResult crops (centre crop to the
 * aspect ratio) and compresses (longest side and byte limits of CompressConfig) on a background
 * thread and reports the file paths through takeSuccess / takeFail / takeCancel. */
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x6E01;
    private static final int REQUEST_PICK = 0x6E02;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    @Override
    public void onPickFromDocuments() {
        pick(null, null);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takephoto_out");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the output Uri and crop options survive a recreate here; compressConfig and
        // showCompressDialog are not saved. The library also saves and restores them.
        outState.putParcelable("takephoto_out", outPutUri);
        outState.putSerializable("takephoto_crop", cropOptions);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File target = captureFile();
        target.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(target));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    private void pick(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_PICK);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有可用的应用");
        }
    }

    /** With a crop the camera writes beside the output file, and the crop goes to the output file. */
    private File captureFile() {
        File out = new File(outPutUri.getPath());
        return cropOptions == null ? out : new File(out.getParentFile(), "capture_" + out.getName());
    }

    private Uri shareable(File file) {
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        final Uri picked = requestCode == REQUEST_PICK ? (data == null ? null : data.getData()) : null;
        if (requestCode == REQUEST_PICK && picked == null) {
            listener.takeFail(null, "没有选择图片");
            return;
        }
        final ProgressDialog dialog = showCompressDialog && compressConfig != null
                ? ProgressDialog.show(activity, null, "压缩中...") : null;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            TImage image = null;
            String error = null;
            try {
                File source = picked != null ? copyToFile(picked) : captureFile();
                if (!source.exists() || source.length() == 0) {
                    throw new IOException("图片不存在");
                }
                if (cropOptions != null) {
                    File out = new File(outPutUri.getPath());
                    crop(source, cropOptions, out);
                    source = out;
                }
                image = new TImage(source.getAbsolutePath());
                if (compressConfig != null) {
                    image.setCompressPath(compress(source, compressConfig).getAbsolutePath());
                }
            } catch (Exception e) {
                error = e.getMessage() == null ? e.toString() : e.getMessage();
            }
            final TImage result = image;
            final String message = error;
            main.post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (message == null) {
                    listener.takeSuccess(TResult.of(result));
                } else {
                    listener.takeFail(TResult.of(result), message);
                }
            });
        }).start();
    }

    private File workDir() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }

    private File copyToFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File out = new File(workDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("无法读取图片");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return out;
    }

    private static Bitmap decode(File file, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        read(file, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && longest / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = read(file, options);
        if (bitmap == null) {
            throw new IOException("无法解码图片");
        }
        return bitmap;
    }

    /** Centre crop to aspectX:aspectY (the whole image when no ratio is set). */
    private static void crop(File source, CropOptions options, File out) throws IOException {
        Bitmap bitmap = decode(source, 2048);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The crop is a fixed centre crop with no screen shown to the user. The library opens a
        // crop screen where the user picks the area.
        if (options.getAspectX() > 0 && options.getAspectY() > 0) {
            if ((long) w * options.getAspectY() > (long) h * options.getAspectX()) {
                w = h * options.getAspectX() / options.getAspectY();
            } else {
                h = w * options.getAspectY() / options.getAspectX();
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                Math.max(1, w), Math.max(1, h));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, os);
        }
    }

    /** Scales the longest side down to maxPixel, then lowers JPEG quality until maxSize bytes. */
    private File compress(File source, CompressConfig config) throws IOException {
        Bitmap bitmap = decode(source, config.getMaxPixel());
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (config.getMaxPixel() > 0 && longest > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > config.getMaxSize() && quality >= 10);
        File out = new File(workDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out;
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
