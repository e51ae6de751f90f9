// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served here): keeps
// the data, axes, formatters and listener the app sets and draws the lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A line chart: axes with formatted labels, one straight line per data set, entry icons, and the
 * highlighted value. A tap highlights the nearest entry.
 */
public class LineChart extends View {
    /**
     * The legend and description are kept but never drawn, whereas the library draws both by
     * default.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private LineData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * The drag, scale and pinch-zoom flags are only stored; this stub never pans or zooms, unlike
     * the library's gestures.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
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

    /**
     * Highlights the entry at the highlight's x in its data set and tells the listener; null (or no
     * such entry) clears the highlight and calls onNothingSelected.
     */
    public void highlightValue(Highlight high) {
        // Unlike the library, whose highlightValue(Highlight) does not call the selection
        // listener, this stub calls onValueSelected or onNothingSelected on every call.
        Entry entry = null;
        if (high != null && data != null && high.getDataSetIndex() < data.getDataSets().size()) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getX() == high.getX()) entry = set.getEntryForIndex(i);
            }
        }
        highlighted = entry == null ? null : high;
        if (listener != null && entry == null) listener.onNothingSelected();
        if (listener != null && entry != null) listener.onValueSelected(entry, high);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        // A tap always highlights the entry nearest in x pixels only; the library instead clears
        // the highlight when the same value is tapped again.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            computeRange();
            Highlight nearest = null;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(px(e.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        nearest = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            highlightValue(nearest);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data nothing is drawn; the library draws its no-data text instead.
        if (data == null) return;
        computeRange();
        paint.setTextSize(10 * density);
        paint.setStyle(Paint.Style.FILL);
        drawLabels(canvas);
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Straight segments only; the library also draws point circles and value labels by
                // default.
                if (i == 0) line.moveTo(px(e.getX()), py(e.getY()));
                else line.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.isDrawFilledEnabled()) drawFill(canvas, set, line);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (highlighted != null) {
            ILineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
            paint.setColor(set.getHighLightColor());
            paint.setStrokeWidth(set.getHighlightLineWidth());
            // Only the vertical highlight line is drawn; the library also draws a horizontal one
            // by default.
            canvas.drawLine(px(highlighted.getX()), py(minY), px(highlighted.getX()), py(maxY), paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getIcon() == null) continue;
                canvas.save();
                canvas.translate(px(e.getX()), py(e.getY()));
                e.getIcon().draw(canvas);
                canvas.restore();
            }
        }
    }

    private void drawFill(Canvas canvas, ILineDataSet set, Path line) {
        Path area = new Path(line);
        area.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), py(minY));
        area.lineTo(px(set.getEntryForIndex(0).getX()), py(minY));
        area.close();
        canvas.save();
        canvas.clipPath(area);
        if (set.getFillDrawable() != null) {
            set.getFillDrawable().setBounds((int) left(), (int) top(), (int) right(), (int) bottom());
            set.getFillDrawable().draw(canvas);
        } else {
            paint.setColor(set.getFillColor());
            // The fixed alpha 85 ignores the data set's fill alpha; 85 is only the library's
            // default.
            paint.setAlpha(85);
            canvas.drawPaint(paint);
        }
        canvas.restore();
    }

    private void drawLabels(Canvas canvas) {
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTypeface(axisLeft.getTypeface());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float value = minY + (maxY - minY) * i / (axisLeft.getLabelCount() - 1);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), left() - 4 * density, py(value), paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - 4 * density : 12 * density;
            for (int i = 0; i < xAxis.getLabelCount(); i++) {
                float value = minX + (maxX - minX) * i / (xAxis.getLabelCount() - 1);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), px(value), y, paint);
            }
        }
    }

    /** The x and y ranges: the axes' when set, otherwise the data's. */
    private void computeRange() {
        float dataMinX = Float.MAX_VALUE, dataMaxX = -Float.MAX_VALUE, dataMinY = Float.MAX_VALUE, dataMaxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                dataMinX = Math.min(dataMinX, e.getX());
                dataMaxX = Math.max(dataMaxX, e.getX());
                dataMinY = Math.min(dataMinY, e.getY());
                dataMaxY = Math.max(dataMaxY, e.getY());
            }
        }
        if (dataMinX > dataMaxX) dataMinX = dataMaxX = dataMinY = dataMaxY = 0f;
        minX = xAxis.minimumOr(dataMinX);
        maxX = xAxis.maximumOr(dataMaxX);
        // The left axis sets the y range for every set, with no added space; the library pads 10%
        // top and bottom by default.
        minY = axisLeft.minimumOr(dataMinY);
        maxY = axisLeft.maximumOr(dataMaxY);
    }

    private float left() {
        return axisLeft.isEnabled() ? 48 * density : 8 * density;
    }

    private float right() {
        return getWidth() - (axisRight.isEnabled() ? 48 * density : 8 * density);
    }

    private float top() {
        return 16 * density;
    }

    private float bottom() {
        return getHeight() - 20 * density;
    }

    private float px(float x) {
        return maxX == minX ? (left() + right()) / 2 : left() + (x - minX) / (maxX - minX) * (right() - left());
    }

    private float py(float y) {
        return maxY == minY ? (top() + bottom()) / 2 : bottom() - (y - minY) / (maxY - minY) * (bottom() - top());
    }
}
