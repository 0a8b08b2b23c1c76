package com.hh.shipmap.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

/**
 * Watermarking of report photos and the full-screen image preview.
 */
public class ImageUtil {

    /**
     * Decodes the image file, or null when it cannot be read.
     */
    public static Bitmap openImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Returns a copy of the bitmap with the text drawn from its top-left corner: size is the text
     * size in dp, color a colour resource, paddingLeft / paddingTop the offset in dp. Each line of
     * the text ("\n" or "\r\n") is drawn on its own row. A null bitmap gives null.
     */
    public static Bitmap drawTextToLeftTop(Context context, Bitmap bitmap, String text, int size,
                                           int color, int paddingLeft, int paddingTop) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setTextSize(DensityUtil.dp2px(context, size));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float x = DensityUtil.dp2px(context, paddingLeft);
        float y = DensityUtil.dp2px(context, paddingTop) - metrics.ascent;
        for (String line : (text == null ? "" : text).split("\r?\n")) {
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
        return result;
    }

    /**
     * Saves the bitmap as a JPEG in the app's picture folder, tells the media scanner about it and
     * returns its path ("" when nothing could be saved).
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File file = new File(FileUtil.getCameraFilePath(context, null), "WM_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /**
     * Opens the full-screen preview of the images, starting at the first.
     */
    public static void toPreImage(List<ImageInfo> imageInfoList, Activity activity) {
        ImagePreview.getInstance()
                .setContext(activity)
                .setImageInfoList(imageInfoList)
                .setIndex(0)
                .start();
    }
}
