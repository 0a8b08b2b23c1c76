/*
 * Holds a slider captcha as two Base64 image strings plus three int sizes, exposed through getters
 * only.
 */
package com.hh.shipmap.bean.bean;

/**
 * Read by SlideCaptchaDialog.
 */
public class SliderCaptchaBean {
    private String captchaImageBase64;
    private String sliderImageBase64;
    /**
     * Int fields stay 0 unless something sets them.
     */
    private int width;
    private int height;
    private int sliderWidth;

    public String getCaptchaImageBase64() {
        return captchaImageBase64;
    }

    public String getSliderImageBase64() {
        return sliderImageBase64;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSliderWidth() {
        return sliderWidth;
    }
}
