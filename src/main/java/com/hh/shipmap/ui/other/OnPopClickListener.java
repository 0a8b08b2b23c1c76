/*
 * Popup callbacks: add image, cancel, finish with text, preview an image.
 */
package com.hh.shipmap.ui.other;

interface OnPopClickListener {
    void addImage();

    void onCancel();

    void onFinish(String content);

    //预览图片
    void toPreImage(String url);
}
