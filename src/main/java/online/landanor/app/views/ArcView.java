/*
 * Draws a gauge as an open arc: a full light track, with a partial arc over it whose sweep is
 * proportional to a progress percent. setProgress clamps the value and asks for a redraw. onDraw
 * fits the largest square inside the padding, centres it, and draws both arcs on the same oval
 * from the same start angle.
 */
package online.landanor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Resource gauge: a 270-degree arc, open at the bottom, filled by progress percent in the active
 * colour over a light track.
 */
public class ArcView extends View {

    /**
     * Angles run clockwise from 3 o'clock. Starting at 135 and sweeping 270 ends at 405, which is
     * 45, so the bottom quarter stays open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress = 0;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The stroke is four density-independent pixels, so at density 2 it is 8 px for both
        // paints.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE9EDF2);
        activePaint.setStyle(Paint.Style.STROKE);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        activePaint.setStrokeWidth(stroke);
        activePaint.setColor(0xFF1E88E5);
    }

    public int getProgress() {
        return progress;
    }

    /** Percent, kept within 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setActiveColor(int color) {
        activePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is shrunk by half the stroke width on every side. This keeps the stroke inside
        // the square so it is not clipped at the view's edges.
        float inset = activePaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (progress > 0) {
            // At 50 percent the sweep is 270 × 50 / 100 = 135 degrees. It runs from 135 to 270,
            // which puts the end at the top of the gauge.
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, activePaint);
        }
    }
}
