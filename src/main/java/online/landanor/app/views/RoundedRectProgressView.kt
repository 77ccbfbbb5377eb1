/*
 * Draws a filled rounded tile inside a rounded-square ring, with a stroked track and a progress
 * arc along that ring. onSizeChanged builds the ring path from the view size, feeds it to a
 * PathMeasure and computes the tile rectangle. onDraw then cuts the progress arc out of the
 * measured path. The arc starts at startOffset, covers the progress fraction of the ring's length
 * and wraps past the 12 o'clock start; reverse sets the walking direction. All sizes scale with
 * the shorter side through the fixed ratios.
 */
package online.landanor.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoundedRectProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val strokeRatio: Float = 0.047872342f
    private val outerRadiusRatio: Float = 0.25531915f
    private val gapRatio: Float = 0.034042552f
    private val tileRadiusRatio: Float = 0.20212767f

    private var tileRadius = 0f

    private val tileRect = RectF()

    private val tilePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = -723207
    }

    var progress: Float = 0f
        set(value) {
            // Clamped, so 1.3 becomes 1 and -0.2 becomes 0.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }
    var startOffset: Float = 0f
        set(value) {
            // Wraps any value into [0, 1): -0.25 gives (-0.25 + 1) % 1 = 0.75, and 1.5 gives (0.5
            // + 1) % 1 = 0.5.
            field = ((value % 1f) + 1f) % 1f
            invalidate()
        }

    var progressColor: Int = -15186567
        set(value) {
            field = value; progressPaint.color = value; invalidate()
        }
    var trackColor: Int = -723207
        set(value) {
            // Setting trackColor also recolours the tile, so both share one colour after this
            // setter runs.
            field = value; trackPaint.color = value; tilePaint.color = value; invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = trackColor
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
        color = progressColor
    }
    private val ringPath = Path()
    private val segment = Path()
    private val measure = PathMeasure()

    var reverse: Boolean = true
        set(value) {
            field = value
            // The path depends on direction, so it is rebuilt at once when the view already has a
            // size; otherwise the first onSizeChanged builds it.
            if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
            requestLayout()
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val s = minOf(w, h).toFloat()
        val strokeW = strokeRatio * s
        trackPaint.strokeWidth = strokeW
        progressPaint.strokeWidth = strokeW

        // Insetting by half the stroke keeps the stroke inside the bounds, and because r is taken
        // at the stroke centre, the outer edge's corner radius is outerRadiusRatio * s.
        val halfStroke = strokeW / 2f
        val left = halfStroke
        val top = halfStroke
        val right = w - halfStroke
        val bottom = h - halfStroke
        val r = outerRadiusRatio * s - halfStroke

        ringPath.reset()
        ringPath.moveTo(w / 2f, top) // 12 o'clock

        if (reverse) {
            // Counter-clockwise walk from 12 o'clock, heading left first
            ringPath.lineTo(left + r, top)
            ringPath.arcTo(RectF(left, top, left + 2 * r, top + 2 * r), -90f, -90f)
            ringPath.lineTo(left, bottom - r)
            ringPath.arcTo(RectF(left, bottom - 2 * r, left + 2 * r, bottom), 180f, -90f)
            ringPath.lineTo(right - r, bottom)
            ringPath.arcTo(RectF(right - 2 * r, bottom - 2 * r, right, bottom), 90f, -90f)
            ringPath.lineTo(right, top + r)
            ringPath.arcTo(RectF(right - 2 * r, top, right, top + 2 * r), 0f, -90f)
        } else {
            // Clockwise walk from 12 o'clock, heading right first
            ringPath.lineTo(right - r, top)
            ringPath.arcTo(RectF(right - 2 * r, top, right, top + 2 * r), -90f, 90f)
            ringPath.lineTo(right, bottom - r)
            ringPath.arcTo(RectF(right - 2 * r, bottom - 2 * r, right, bottom), 0f, 90f)
            ringPath.lineTo(left + r, bottom)
            ringPath.arcTo(RectF(left, bottom - 2 * r, left + 2 * r, bottom), 90f, 90f)
            ringPath.lineTo(left, top + r)
            ringPath.arcTo(RectF(left, top, left + 2 * r, top + 2 * r), 180f, 90f)
        }
        // The explicit close adds the last edge back to 12 o'clock, so the measured length covers
        // the whole ring.
        ringPath.close()
        measure.setPath(ringPath, false)

        // The tile sits a full stroke plus a gap inside the bounds, clear of the ring.
        val inset = strokeW + gapRatio * s
        tileRect.set(inset, inset, w - inset, h - inset)
        tileRadius = tileRadiusRatio * s
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(tileRect, tileRadius, tileRadius, tilePaint)
        canvas.drawPath(ringPath, trackPaint)
        // Tile and track are drawn even at zero progress.
        if (progress <= 0f) return
        val length = measure.length
        val start = startOffset * length
        val end = start + progress * length
        segment.reset()
        // With length 100, startOffset 0.75 and progress 0.5, start is 75 and end is 125, so
        // segments 75..100 and 0..25 are drawn as two contours.
        if (end <= length) {
            measure.getSegment(start, end, segment, true)
        } else {
            measure.getSegment(start, length, segment, true)
            measure.getSegment(0f, end - length, segment, true)
        }
        canvas.drawPath(segment, progressPaint)
    }
}
