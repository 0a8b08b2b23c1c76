/*
 * Shows a slider captcha that the user cannot cancel: a background image and a movable block, both
 * decoded from Base64 in the config, with a SeekBar driving the block. onCreateView binds the
 * views, and onViewCreated then applies the config and wires the actions; image sizing waits for a
 * posted runnable so the views have widths to read. Dragging moves the block in proportion across
 * the container. Releasing reports the progress to the submit listener, capped to the source
 * image's travel range. Callers respond with resetSlider, refreshCaptchaData or
 * verifySuccessAndDismiss; onDestroyView nulls the view fields, so those methods check the fields
 * before use.
 */
package com.hh.shipmap.weight;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.bean.SliderCaptchaBean;

public class SlideCaptchaDialog extends DialogFragment {

    /**
     * A zero inset lets the block travel from the container's left edge until it is flush right;
     * the position math subtracts twice this margin.
     */
    private static final float BLOCK_START_MARGIN_DP = 0f;
    /**
     * SeekBar range used when the config gives no usable width.
     */
    private static final int DEFAULT_SLIDER_MAX = 1000;

    private View rootView;
    private FrameLayout flCaptchaContainer;
    private ImageView ivCaptchaBg;
    private ImageView ivSliderBlock;
    private SeekBar slider;
    private TextView tvTip;
    private TextView tvRefresh;
    private TextView tvClose;

    private OnSlideSubmitListener slideSubmitListener;
    private OnRefreshRequestListener refreshRequestListener;
    /**
     * Holds the source dimensions and Base64 images; when it is null, setupCaptcha only shows a
     * tip.
     */
    private SliderCaptchaBean captchaConfig;

    /**
     * The config lives only in a field, not in fragment arguments, so it must be set on this
     * instance before the view is created.
     */
    public static SlideCaptchaDialog newInstance(SliderCaptchaBean captchaConfig) {
        SlideCaptchaDialog dialog = new SlideCaptchaDialog();
        dialog.setCaptchaConfig(captchaConfig);
        return dialog;
    }

    /**
     * Storing a config after the view exists does not redraw anything; refreshCaptchaData does
     * that.
     */
    public SlideCaptchaDialog setCaptchaConfig(SliderCaptchaBean captchaConfig) {
        this.captchaConfig = captchaConfig;
        return this;
    }

    public SlideCaptchaDialog setOnSlideSubmitListener(OnSlideSubmitListener listener) {
        this.slideSubmitListener = listener;
        return this;
    }

    public SlideCaptchaDialog setOnRefreshRequestListener(OnRefreshRequestListener listener) {
        this.refreshRequestListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.Base_Theme_AppCompat_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_slide_captcha, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupCaptcha needs the views bound in onCreateView, and setupActions
        // assumes tvRefresh, tvClose and slider are non-null.
        setupDialog();
        setupCaptcha();
        setupActions();
    }

    @Override
    public void onDestroyView() {
        // Clearing these lets resetSlider, showTip and the position helpers see that the view is
        // gone and skip their work.
        rootView = null;
        flCaptchaContainer = null;
        ivCaptchaBg = null;
        ivSliderBlock = null;
        slider = null;
        tvTip = null;
        tvRefresh = null;
        tvClose = null;
        super.onDestroyView();
    }

    private void initViews(View view) {
        flCaptchaContainer = view.findViewById(R.id.flCaptchaContainer);
        ivCaptchaBg = view.findViewById(R.id.ivCaptchaBg);
        ivSliderBlock = view.findViewById(R.id.ivSliderBlock);
        slider = view.findViewById(R.id.slider);
        tvTip = view.findViewById(R.id.tvTip);
        tvRefresh = view.findViewById(R.id.tvRefresh);
        tvClose = view.findViewById(R.id.tvClose);
    }

    private void setupDialog() {
        // Back press and outside touches cannot close the dialog; closing goes through tvClose or
        // verifySuccessAndDismiss.
        setCancelable(false);
    }

    private void setupCaptcha() {
        if (captchaConfig == null) {
            showTip("验证码配置为空");
            return;
        }

        // Decoding happens before the post; a null result leaves the view's current image
        // unchanged.
        Bitmap backgroundBitmap = decodeBase64ToBitmap(captchaConfig.getCaptchaImageBase64());
        Bitmap sliderBitmap = decodeBase64ToBitmap(captchaConfig.getSliderImageBase64());

        // Deferred to the view's message queue because the sizing and positioning below read view
        // widths, and both helpers do nothing while those widths are zero.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                applyCaptchaSize();
                if (backgroundBitmap != null) {
                    ivCaptchaBg.setImageBitmap(backgroundBitmap);
                }
                if (sliderBitmap != null) {
                    ivSliderBlock.setImageBitmap(sliderBitmap);
                    // Removes any layout background behind the block once a decoded image is set.
                    ivSliderBlock.setBackground(null);
                }
                // Using the source travel range as the SeekBar max makes progress equal to source
                // pixels; for example, width 300 and slider width 60 give a max of 240.
                int sourceMax = getSourceSliderMax();
                slider.setMax(sourceMax > 0 ? sourceMax : DEFAULT_SLIDER_MAX);
                // Repositions at the current progress because the container and block sizes may
                // just have changed.
                updateSliderBlockPosition(slider.getProgress());
            }
        });
    }

    private void setupActions() {
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the dialog only shows a tip and leaves new data to
                // refreshCaptchaData; without one, it just rewinds the slider over the current
                // images.
                if (refreshRequestListener != null) {
                    showTip("正在刷新验证码");
                    refreshRequestListener.onRefreshRequest();
                } else {
                    refreshCaptcha();
                }
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes too, such as setProgress(0) on the reset paths,
                // which keeps the block in step.
                updateSliderBlockPosition(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar == null) {
                    return;
                }
                showTip("正在提交验证");
                if (slideSubmitListener != null) {
                    // Submits on every release, even one with no movement; the conversion only
                    // clamps, since progress is already in source pixels when the config gave a
                    // range.
                    slideSubmitListener.onSubmit(convertProgressToSourceDistance(seekBar.getProgress()));
                }
            }
        });
    }

    private void refreshCaptcha() {
        slider.setProgress(0);
        updateSliderBlockPosition(0);
        showTip("已刷新验证码");
    }

    /**
     * Public entry point for new data: rewinds the slider and block, then reruns setupCaptcha if
     * the view exists, which posts sizing and image loading again.
     */
    public void refreshCaptchaData(SliderCaptchaBean captchaConfig) {
        this.captchaConfig = captchaConfig;
        if (slider != null) {
            slider.setProgress(0);
        }
        if (ivSliderBlock != null) {
            // setProgress does not notify the listener when progress is already 0, so the
            // translation is reset directly.
            ivSliderBlock.setTranslationX(0f);
        }
        if (rootView != null) {
            setupCaptcha();
        }
        showTip("已刷新验证码");
    }

    private void showTip(String message) {
        if (tvTip != null) {
            tvTip.setText(message);
        }
    }

    /**
     * Used after a failed verification; progress 0 moves the block back to the start margin.
     */
    public void resetSlider() {
        if (slider == null) {
            return;
        }
        slider.setProgress(0);
        updateSliderBlockPosition(0);
        showTip("验证失败，请重试");
    }

    public void verifySuccessAndDismiss() {
        if (tvTip != null) {
            showTip("验证成功");
        }
        // Dismissing with state loss allowed lets this run even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    /**
     * Maps progress linearly onto the free width; for example, container 600, block 120, max 240
     * and progress 120 give translationX 240. Before layout it returns silently, and the posted
     * setup positions the block later.
     */
    private void updateSliderBlockPosition(int progress) {
        if (flCaptchaContainer == null || ivSliderBlock == null || slider == null) {
            return;
        }

        int containerWidth = flCaptchaContainer.getWidth();
        int blockWidth = ivSliderBlock.getWidth();
        if (containerWidth <= 0 || blockWidth <= 0) {
            return;
        }

        float startMargin = dp(BLOCK_START_MARGIN_DP);
        // Clamped at zero so that a block wider than the container stays at the start margin
        // instead of moving left.
        float availableWidth = Math.max(0f, containerWidth - blockWidth - startMargin * 2f);
        int max = slider.getMax();
        float progressRate = max > 0 ? (float) progress / (float) max : 0f;
        float translationX = startMargin + availableWidth * progressRate;
        ivSliderBlock.setTranslationX(translationX);
    }

    /**
     * Scales the container height and the square block by the ratio of display width to source
     * width; for example, a 300x150 source shown at 600 px gives scale 2, height 300, and a 60 px
     * slider becomes 120.
     */
    private void applyCaptchaSize() {
        if (flCaptchaContainer == null || ivSliderBlock == null || captchaConfig == null || rootView == null) {
            return;
        }

        // Uses rootView's inner width, not the container's, as the displayed image width.
        int targetWidth = rootView.getWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight();
        if (targetWidth <= 0) {
            return;
        }

        int originalBgWidth = captchaConfig.getWidth();
        int originalBgHeight = captchaConfig.getHeight();
        // Without a source width the scale stays 1, so the block keeps its source size.
        float scale = originalBgWidth > 0 && targetWidth > 0 ? (float) targetWidth / (float) originalBgWidth : 1f;
        int targetContainerHeight = originalBgHeight > 0 ? Math.round(originalBgHeight * scale) : 0;

        // With no source height, the container keeps the height from its layout.
        if (targetContainerHeight > 0) {
            ViewGroup.LayoutParams containerParams = flCaptchaContainer.getLayoutParams();
            containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            containerParams.height = targetContainerHeight;
            flCaptchaContainer.setLayoutParams(containerParams);
        }

        // This cast requires the block's parent to be a FrameLayout.
        FrameLayout.LayoutParams blockParams = (FrameLayout.LayoutParams) ivSliderBlock.getLayoutParams();
        int originalBlockSize = captchaConfig.getSliderWidth();
        int blockSize = originalBlockSize > 0 ? Math.round(originalBlockSize * scale) : 0;
        if (blockSize > 0) {
            blockParams.width = blockSize;
            blockParams.height = blockSize;
        }
        ivSliderBlock.setLayoutParams(blockParams);
    }

    private int getMaxSliderDistance() {
        if (flCaptchaContainer == null || ivSliderBlock == null) {
            return 0;
        }
        return Math.max(0, flCaptchaContainer.getWidth() - ivSliderBlock.getWidth() - (int) dp(BLOCK_START_MARGIN_DP) * 2);
    }

    /**
     * Caps progress at the source travel range; without a usable config it returns the raw SeekBar
     * progress, which is then out of DEFAULT_SLIDER_MAX.
     */
    private int convertProgressToSourceDistance(int progress) {
        int sourceMax = getSourceSliderMax();
        if (sourceMax <= 0) {
            return progress;
        }
        return Math.min(progress, sourceMax);
    }

    /**
     * Gives the source pixels the block can travel: image width minus slider width when the slider
     * is narrower, otherwise the full width; 0 signals that there is no usable config.
     */
    private int getSourceSliderMax() {
        if (captchaConfig == null || captchaConfig.getWidth() <= 0) {
            return 0;
        }
        if (captchaConfig.getSliderWidth() > 0 && captchaConfig.getSliderWidth() < captchaConfig.getWidth()) {
            return captchaConfig.getWidth() - captchaConfig.getSliderWidth();
        }
        return captchaConfig.getWidth();
    }

    /**
     * Accepts plain Base64 or a data URI, keeping only the text after the first comma; decode
     * exceptions and undecodable image bytes both yield null.
     */
    private Bitmap decodeBase64ToBitmap(String imageBase64) {
        if (imageBase64 == null || imageBase64.trim().isEmpty()) {
            return null;
        }
        try {
            String base64 = imageBase64;
            int commaIndex = base64.indexOf(",");
            if (commaIndex >= 0 && commaIndex < base64.length() - 1) {
                base64 = base64.substring(commaIndex + 1);
            }
            byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Converts dp to pixels with the display density; getResources needs the fragment to be
     * attached.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public interface OnSlideSubmitListener {
        /**
         * Receives the released position in source image pixels, clamped to the travel range when
         * the config supplies one.
         */
        void onSubmit(int moveDistance);
    }

    public interface OnRefreshRequestListener {
        /**
         * Signals that new captcha data is wanted; apart from the tip, the dialog changes nothing
         * itself.
         */
        void onRefreshRequest();
    }
}
