/*
 * Builds and shows bottom wheel pickers from the Android-PickerView library: a set of date/time
 * pickers that differ in which of the year, month, day, hour, minute and second wheels are on, in
 * their date bounds and in whether a tap outside closes them, plus a picker for choosing one entry
 * from a list of strings. Callers reach the shared object through getInstance and pass a Context,
 * a title, an optional starting value and a listener from IPickerView; the chosen value comes back
 * through that listener when the user confirms. Most selectors store the picker they build in
 * pvTime or pickerView, and first dismiss the stored one if it is still showing, so a new call
 * replaces a picker of the same kind rather than stacking a second one. The two hour-minute limit
 * selectors keep their picker in a local variable instead. Every picker here uses the same cancel
 * and finish labels, text sizes, white backgrounds and line spacing, taken from the constants
 * below.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hh.shipmap.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PickerViewManager {

    /**
     * Spacing factor passed to setLineSpacingMultiplier for every picker built in this class, so
     * all wheels have the same row spacing.
     */
    private static final float LINE_SPACING_MULTIPLIER = 2.2f;
    /**
     * Used both for the cancel/finish button text (setSubCalSize) and for the wheel items
     * (setContentTextSize), so the buttons and the items share one size.
     */
    private static final int SELECT_TEXT_SIZE = 16;
    private static final int TITLE_SIZE = 17;
    /**
     * ARGB int: the 0xFF alpha byte makes the colour fully opaque, and the 000000 RGB part is
     * black.
     */
    private static final int TITLE_COLOR = 0xFF000000;

    private static volatile PickerViewManager instance;
    /**
     * Builder caches filled lazily by getTimeBuilder and getDataBuilder; nothing in this class
     * resets them once they are set.
     */
    private TimePickerBuilder mTimeBuilder;
    private OptionsPickerBuilder mDataBuilder;
    /**
     * Picker from the latest call of a selector that stores its result here; each such selector
     * dismisses this picker if it is still on screen, then overwrites the field.
     */
    private TimePickerView pvTime;
    /**
     * Options picker from selectorSingleData or from the public constructor; selectorSingleData
     * closes a showing one before it replaces it.
     */
    private OptionsPickerView pickerView;


    /**
     * Returns null until a selector that stores into pvTime has run; pickers from the two
     * hour-minute limit selectors are never returned here.
     */
    public TimePickerView getPickerTimeView() {
        return this.pvTime;
    }

    /**
     * Returns null until selectorSingleData or the public constructor has built a picker on this
     * object.
     */
    public OptionsPickerView getPickerView() {
        return this.pickerView;
    }

    /**
     * The JVM loads this nested class, and so creates INSTANCE, only on the first getInstance
     * call; class initialisation is thread-safe, so no explicit locking is needed.
     */
    private static class SingletonHolder {
        private static final PickerViewManager INSTANCE = new PickerViewManager();
    }

    private PickerViewManager() {
    }

    public static PickerViewManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Double-checked lazy creation under the class lock. The first call's context and listener go
     * into the builder, and every later call gets that same builder back, whatever arguments it
     * passes.
     */
    private TimePickerBuilder getTimeBuilder(Context context, final IPickerView.IPickerViewTime iPickerViewTime) {
        if (mTimeBuilder == null) {
            synchronized (PickerViewManager.class) {
                if (mTimeBuilder == null) {
                    mTimeBuilder = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect);
                }
            }
        }
        return mTimeBuilder;
    }

    /**
     * Same pattern as getTimeBuilder, for the options builder; its listener is fixed by the first
     * call.
     */
    private OptionsPickerBuilder getDataBuilder(Context context, final IPickerView.IPickerViewOptions iPickerViewOptions) {
        if (mDataBuilder == null) {
            synchronized (PickerViewManager.class) {
                if (mDataBuilder == null) {
                    mDataBuilder = new OptionsPickerBuilder(context, iPickerViewOptions::onOptionsSelect);
                }
            }
        }
        return mDataBuilder;
    }


    /**
     * Year-only picker. The setType array switches wheels on in the order year, month, day, hour,
     * minute, second, so {true, false, …} shows only the year. The selection starts at calendar,
     * or at the current time when calendar is null; no range is set.
     */
    public void selectorYearDate(Context context, Calendar calendar, String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the two set calls below mean 1 January 1900 and 31
        // December 2120.
        Calendar endData = Calendar.getInstance();
        //自己指定起始真四
        startDate.set(1900, 0, 1);
        //自己指定结束时间
        endData.set(2120, 11, 31);
        // Closes a still-visible picker before the field is overwritten; otherwise the old one
        // would stay on screen with no stored reference left to dismiss it.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        // A fresh builder is made on each call, so this call's context, listener, title and date
        // all take effect.
        pvTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, false, false, false, false, false})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Same as selectorYearDate but with the year and month wheels on, {true, true, false, …}.
     */
    public void selectorYearAndMonthDate(Context context, Calendar calendar, String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endData = Calendar.getInstance();
        //自己指定起始真四
        startDate.set(1900, 0, 1);
        //自己指定结束时间
        endData.set(2120, 11, 31);
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, true, false, false, false, false})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Year, month and day wheels. setRangDate receives startDate and selectedDate, and
     * selectedDate holds the time of the call, so the range runs from the start date set below up
     * to now. It is the only selector that colours the buttons with R.color.blue.
     */
    public void selectorYearAndMonthAndDayDate(Context context, Calendar calendar, String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        // With month index 0 meaning January, the set call below gives a range start of 1 January
        // 1959.
        Calendar startDate = Calendar.getInstance();
        Calendar endData = Calendar.getInstance();
        //自己指定起始真四
        startDate.set(1959, 0, 1);
        //自己指定结束时间
        endData.set(2120, 11, 31);
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, true, true, false, false, false})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.blue))
                .setCancelColor(ContextCompat.getColor(context, R.color.blue))
                .setTitleBgColor(Color.WHITE)
                .setRangDate(startDate, selectedDate)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Shows year, month, day, hour and minute wheels; only the seconds wheel is off, and no range
     * is set.
     */
    public void selectorYearAndMonthAndHourDate(Context context, Calendar calendar, String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endData = Calendar.getInstance();
        //自己指定起始真四
        startDate.set(1900, 0, 1);
        //自己指定结束时间
        endData.set(2120, 11, 31);
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, true, true, true, true, false})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Hour and minute wheels only. The range passed to setRangDate runs from 1 January 1900 to the
     * moment of the call.
     */
    public void selectorHourAndMinuteDate(Context context, Calendar calendar, String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endData = Calendar.getInstance();
        //自己指定起始真四
        startDate.set(1900, 0, 1);
        //自己指定结束时间
        endData.set(2120, 11, 31);
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{false, false, false, true, true, false})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setRangDate(startDate, selectedDate)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }


    /**
     * Year-month-day picker bounded by the caller's startDate and endData.
     * setOutSideCancelable(false) means tapping outside does not close it, so the user has to
     * press cancel or finish.
     */
    public void selectorYearAndMonthAndDayDateLimit(Context context, Calendar calendar, Calendar startDate, Calendar endData,
                                                    String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        // Same dismiss-then-replace step as the other pvTime selectors.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, true, true, false, false, false})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setRangDate(startDate, endData)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }

    /**
     * Adds hour and minute wheels to the bounded picker. The result stays in a local variable, so
     * it neither dismisses nor replaces pvTime, and nothing here closes a picker left open by an
     * earlier call.
     */
    public void selectorYearAndMonthAndDayHourMinuteDateLimit(Context context, Calendar calendar, Calendar
            startDate, Calendar endData, String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, true, true, true, true, false})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setRangDate(startDate, endData)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvCustomTime.show();
    }

    /**
     * Same as the method above but with the seconds wheel also on, so all six wheels are shown.
     */
    public void selectorYearAndMonthAndDayHourMinuteSecondLimit(Context context, Calendar calendar, Calendar
            startDate, Calendar endData, String title, final IPickerView.IPickerViewTime iPickerViewTime) {
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(context, iPickerViewTime::onTimeSelect)
                .setType(new boolean[]{true, true, true, true, true, true})
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题内容
                .setTitleText(title)
                //取消点击空白关闭
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(calendar != null ? calendar : selectedDate)
                .setRangDate(startDate, endData)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvCustomTime.show();
    }

    //---------------------------------------------------选择日期----------------------------------------------------------//


    //---------------------------------------------------选择一个数据----------------------------------------------------------//
    public void selectorSingleData(Context context, String title, int selectItem, final IPickerView.IPickerViewOptions iPickerViewOptions, ArrayList<String> tList) {
        // Shows the strings of tList in a single wheel, first closing a previous options picker
        // that is still on screen.
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
        }
        // onOptionsSelect fires when the user confirms, and onOptionsSelectChanged fires when the
        // highlighted item changes. setSelectOptions puts the first wheel at index selectItem; its
        // 1, 1 arguments go to the second and third wheels, which stay empty because setPicker
        // below passes only one list. setCyclic(false, …) stops the list from wrapping, so its
        // first and last entries are the ends of the wheel.
        pickerView = new OptionsPickerBuilder(context, iPickerViewOptions::onOptionsSelect)
                //不设置setLabels   直接在build后面setPicker
                .setOptionsSelectChangeListener(iPickerViewOptions::onOptionsSelectChanged)
                //取消按钮文字
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                //确认按钮文字
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                //取消确定字体大小
                .setSubCalSize(SELECT_TEXT_SIZE)
                //标题文字大小
                .setTitleSize(TITLE_SIZE)
                //内容文字大小
                .setContentTextSize(SELECT_TEXT_SIZE)
                //标题文本内容
                .setTitleText(title)
                //标题文字颜色
                .setTitleColor(TITLE_COLOR)
                //确定
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                //取消
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                //标题背景
                .setTitleBgColor(Color.WHITE)
                //内容上下背景
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                //循环
                .setCyclic(false, false, false)
                //行距
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                //选中第几个数据
                .setSelectOptions(selectItem, 1, 1)
                //取消点击空白关闭
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        //key数据
        pickerView.setPicker(tList);
        // The data is loaded into the built view before show, so the wheel is already filled when
        // it appears.
        pickerView.show();
    }

    /**
     * Public constructor that builds an options picker in the same style as selectorSingleData,
     * with row selectPosition of the first wheel selected. It neither fills nor shows the picker.
     * The picker is reachable only through getPickerView on this new object, which is separate
     * from the getInstance instance, so the caller has to call setPicker and then show on it.
     */
    public PickerViewManager(Context context, String title, int selectPosition, final IPickerView.IPickerViewOptions iPickerViewOptions) {
        if (pickerView != null && pickerView.isShowing()) {
            pickerView.dismiss();
        }
        pickerView = new OptionsPickerBuilder(context, iPickerViewOptions::onOptionsSelect)
                .setOptionsSelectChangeListener(iPickerViewOptions::onOptionsSelectChanged)
                .setCancelText(context.getResources().getString(R.string.tv_cancel))
                .setSubmitText(context.getResources().getString(R.string.user_info_finish))
                .setSubCalSize(SELECT_TEXT_SIZE)
                .setTitleSize(TITLE_SIZE)
                .setContentTextSize(SELECT_TEXT_SIZE)
                .setTitleText(title)
                .setTitleColor(TITLE_COLOR)
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setLineSpacingMultiplier(LINE_SPACING_MULTIPLIER)
                .setSelectOptions(selectPosition, 1, 1)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
    }
}
