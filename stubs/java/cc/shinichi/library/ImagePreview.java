/* Stand-in for ImagePreview (cc.shinichi.library, BigImageViewPager): a builder that opens
 * ImagePreviewActivity on the given images. The activity needs a manifest entry. */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {

    /**
     * This stub's LoadStrategy has only AlwaysOrigin, while the library's enum also offers other
     * strategies.
     */
    public enum LoadStrategy {
        /** Always load originUrl; thumbnailUrl only when there is no origin. */
        AlwaysOrigin
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showIndicator = true;
    private boolean showDownButton = true;
    private LoadStrategy loadStrategy = LoadStrategy.AlwaysOrigin;
    private int zoomTransitionDuration = 200;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList == null ? new ArrayList<>() : new ArrayList<>(imageInfoList);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /**
     * The strategy is stored but start never reads it: each image takes its origin URL, or its
     * thumbnail when there is no origin, whatever strategy is set.
     */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
        this.zoomTransitionDuration = zoomTransitionDuration;
        return this;
    }

    /** Opens the preview screen. Nothing opens without a context or with an empty list. */
    public void start() {
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            urls.add(info.getOriginUrl() != null ? info.getOriginUrl() : info.getThumbnailUrl());
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS, urls);
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(index, urls.size() - 1)));
        intent.putExtra(ImagePreviewActivity.EXTRA_INDICATOR, showIndicator);
        intent.putExtra(ImagePreviewActivity.EXTRA_DOWNLOAD, showDownButton);
        intent.putExtra(ImagePreviewActivity.EXTRA_DURATION, zoomTransitionDuration);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The builder is a singleton: the next preview starts from a clean state.
        context = null;
        imageInfoList = new ArrayList<>();
        index = 0;
    }
}
