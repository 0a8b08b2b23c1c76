/* Stand-in for TimePickerView (com.bigkoo.pickerview): one wheel per field chosen by the type
 * (year, month, day, hour, minute, second), kept inside the range (default 1900-01-01 to
 * 2100-12-31); the confirmed date goes to OnTimeSelectListener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copy(options.startDate);
        if (options.startDate == null) {
            start.set(1900, 0, 1, 0, 0, 0);
        }
        end = copy(options.endDate);
        if (options.endDate == null) {
            end.set(2100, 11, 31, 23, 59, 59);
        }
        current = copy(options.date);
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int index = i;
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(index, newVal));
            // With isCenterLabel true, this stub puts the unit in a fixed text view beside the
            // wheel, where the library draws it on the selected row only. With isCenterLabel
            // false, refresh appends the unit to every value, as the library does.
            if (options.isCenterLabel) {
                addLabel(LABELS[i]);
            }
        }
        refresh();
    }

    private static Calendar copy(Calendar source) {
        Calendar calendar = Calendar.getInstance();
        if (source != null) {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void onWheel(int index, int value) {
        if (FIELDS[index] == Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // Keep the day valid when year or month changes (31 March -> February gives the 28th/29th).
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refresh();
    }

    /** Each wheel's bounds follow the range while the fields above it sit on the range's edge. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int lo = field == Calendar.YEAR ? start.get(field) : current.getActualMinimum(field);
            int hi = field == Calendar.YEAR ? end.get(field) : current.getActualMaximum(field);
            if (atStart) {
                lo = Math.max(lo, start.get(field));
            }
            if (atEnd) {
                hi = Math.min(hi, end.get(field));
            }
            int value = current.get(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            String[] shown = new String[hi - lo + 1];
            for (int k = 0; k < shown.length; k++) {
                int n = field == Calendar.MONTH ? lo + k + 1 : lo + k;
                shown[k] = (field == Calendar.YEAR ? String.valueOf(n) : String.format("%02d", n))
                        + (options.isCenterLabel ? "" : LABELS[i]);
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(lo);
            picker.setMaxValue(hi);
            picker.setDisplayedValues(shown);
            picker.setValue(value);
            picker.setWrapSelectorWheel(options.cyclic);
        }
    }

    @Override
    protected void returnData(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
