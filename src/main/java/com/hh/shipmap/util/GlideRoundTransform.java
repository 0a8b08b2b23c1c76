/*
 * Glide keys its memory and disk caches by transformation, so equals, hashCode and
 * updateDiskCacheKey all depend only on the class id and the pixel radius. Two instances built
 * with the same radius therefore share cached results, while a different radius gets its own
 * entries.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target size, then rounds its corners with a
 * radius given in dp. It crops itself because RequestOptions.transform replaces an earlier
 * centerCrop().
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Feeds both hashCode and the disk cache key, so changing it stops earlier cached results from
     * matching.
     */
    private static final String ID = "com.hh.shipmap.util.GlideRoundTransform";
    private final int mRadius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // The radius is stored in pixels, so equality and cache keys compare pixel radii rather
        // than dp values.
        mRadius = DensityUtil.dp2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // Keeps hashCode consistent with equals: equal radii always give equal hashes.
        return ID.hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius follows the id as 4 big-endian bytes; for example, a radius of 16 adds 00 00
        // 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }
}
