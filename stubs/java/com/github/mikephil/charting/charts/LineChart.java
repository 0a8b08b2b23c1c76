/* Stand-in for LineChart (com.github.mikephil.charting, MPAndroidChart): a View that keeps the
 * LineData and draws each data set as a line (straight or cubic) with its circles, against the
 * x axis and the left y axis (fixed bounds or the data's), plus the grid, borders, labels and
 * description when enabled. Touching the chart selects the entry nearest in x and reports it.
 * No zooming: setScaleX/YEnabled are only kept. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private OnChartValueSelectedListener selectedListener;
    private Entry highlighted;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private float minX, maxX, minY, maxY, left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Works out the value bounds and the plot rectangle. */
    private void computeBounds() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        minX = bound(xAxis.getAxisMinimum(), minX);
        maxX = bound(xAxis.getAxisMaximum(), maxX);
        // Data bounds sit exactly on the plot edges. No space is added here, while the library's
        // YAxis pads the data range by 10% at top and bottom by default.
        minY = bound(axisLeft.getAxisMinimum(), minY);
        maxY = bound(axisLeft.getAxisMaximum(), maxY);
        // Equal bounds only raise the maximum: all y at 5 gives 5..6 with the points on the bottom
        // edge, where the library widens the range to 4..6.
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float pad = 10 * density;
        float labelSpace = 30 * density;
        left = getPaddingLeft() + pad + (axisLeft.isDrawLabelsEnabled() ? labelSpace : 0);
        right = getWidth() - getPaddingRight() - pad - (axisRight.isDrawLabelsEnabled() ? labelSpace : 0);
        top = getPaddingTop() + pad + (xAxis.isDrawLabelsEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelSpace / 2 : 0);
        bottom = getHeight() - getPaddingBottom() - pad
                - (xAxis.isDrawLabelsEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelSpace / 2 : 0);
    }

    private static float bound(float fixed, float fromData) {
        return Float.isNaN(fixed) ? fromData : fixed;
    }

    private float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(10 * density);
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawAxes(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set);
        }
        // Only a vertical line marks the selection; by default the library also draws a horizontal
        // one.
        if (highlighted != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.rgb(255, 187, 115));
            float x = px(highlighted.getX());
            canvas.drawLine(x, top, x, bottom, paint);
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - 4 * density, paint);
        }
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        // There are always five evenly spaced labels from the exact bounds; the library defaults
        // to six labels at rounded intervals.
        int ticks = 4;
        for (int i = 0; i <= ticks; i++) {
            float fx = left + (right - left) * i / ticks;
            float fy = bottom - (bottom - top) * i / ticks;
            paint.setColor(Color.LTGRAY);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(fx, top, fx, bottom, paint);
            }
            if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, fy, right, fy, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL);
            float xLabelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + 12 * density : top - 4 * density;
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label(minX + (maxX - minX) * i / ticks), fx, xLabelY, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(minY + (maxY - minY) * i / ticks), left - 4 * density, fy, paint);
            }
            // Right labels show the left axis's range. Fixed bounds set on getAxisRight() are
            // never read, unlike the library, which ranges each axis on its own.
            if (axisRight.isDrawLabelsEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(minY + (maxY - minY) * i / ticks), right + 4 * density, fy, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(Color.GRAY);
        drawAxisLine(canvas, xAxis, left, xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top, right,
                xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top);
        drawAxisLine(canvas, axisLeft, left, top, left, bottom);
        drawAxisLine(canvas, axisRight, right, top, right, bottom);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(x1, y1, x2, y2, paint);
        }
    }

    private static String label(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) {
            return;
        }
        path.reset();
        Entry prev = null;
        for (Entry e : values) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (prev == null) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (px(prev.getX()) + x) / 2;
                path.cubicTo(mid, py(prev.getY()), mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prev = e;
        }
        // The fill takes the line's colour; the library uses a separate default fill colour.
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(values.get(values.size() - 1).getX()), bottom);
            fill.lineTo(px(values.get(0).getX()), bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        // Circles are drawn solid; by default the library draws a hole in each.
        for (Entry e : values) {
            if (set.getCircleRadius() > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label(e.getY()), px(e.getX()), py(e.getY()) - 6 * density, paint);
            }
        }
    }

    /** Selects the entry nearest in x to the touch; a touch with no data reports nothing selected. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        if (!hasEntries()) {
            if (action == MotionEvent.ACTION_UP && selectedListener != null) {
                selectedListener.onNothingSelected();
            }
            return true;
        }
        computeBounds();
        Entry nearest = null;
        int nearestSet = 0;
        float best = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getValues()) {
                float d = Math.abs(px(e.getX()) - event.getX());
                // Ties keep the first entry found and y is ignored; the library also weighs
                // distance in y.
                if (d < best) {
                    best = d;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        // Touching the selected entry again leaves it selected; in the library a tap on the
        // highlighted value clears it and calls onNothingSelected.
        if (nearest != null && nearest != highlighted) {
            highlighted = nearest;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            }
        }
        return true;
    }
}
