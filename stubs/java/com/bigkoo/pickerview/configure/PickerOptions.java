/* Stand-in for PickerOptions (com.bigkoo.pickerview): the settings both builders collect.
 * lineSpacingMultiplier and restoreItem have no counterpart on the platform NumberPicker the
 * stand-in views use, so they are only kept. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isRestoreItem;

    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public boolean cyclic1;
    public int option1;

    /**
     * Takes the context here, while the library's PickerOptions constructor takes the picker kind,
     * which chooses its layout, and the builder sets the context afterwards.
     */
    public PickerOptions(Context context) {
        this.context = context;
    }
}
