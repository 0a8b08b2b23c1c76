/*
 * A popup window whose onCreateContentView returns null, so it supplies no content view of its
 * own.
 */
package com.hh.shipmap.ui.ai;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

//对话页面弹窗
public class SpeakPop extends BasePopupWindow {

    public SpeakPop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }
}
