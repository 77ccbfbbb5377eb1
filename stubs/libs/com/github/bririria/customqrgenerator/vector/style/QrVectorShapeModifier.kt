// Part of the custom QR generator library (not served) that the project's QrVectorLogoShape.kt needs:
// the vector shape of a QR element (or of the logo) of a given size, and the plain shapes it delegates to.
package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path

/** Which sides of an element touch a dark element beside it. */
public class Neighbors(
    public val top: Boolean = false,
    public val bottom: Boolean = false,
    public val left: Boolean = false,
    public val right: Boolean = false
)

public interface QrVectorShapeModifier {
    public fun createPath(size: Float, neighbors: Neighbors): Path
}

public object DefaultVectorShape : QrVectorShapeModifier {
    override fun createPath(size: Float, neighbors: Neighbors): Path = Path().apply {
        addRect(0f, 0f, size, size, Path.Direction.CW)
    }
}

/** A circle whose diameter is the share [size] (0..1) of the element. */
public class CircleVectorShape(private val size: Float) : QrVectorShapeModifier {
    override fun createPath(size: Float, neighbors: Neighbors): Path = Path().apply {
        addCircle(size / 2, size / 2, size / 2 * this@CircleVectorShape.size.coerceIn(0f, 1f), Path.Direction.CW)
    }
}

/**
 * A square with corners rounded by the share [cornerRadius] (0..0.5) of its size; with [withNeighbors]
 * the corners that meet a neighbour stay square.
 */
public class RoundCornersVectorShape(
    private val cornerRadius: Float,
    private val withNeighbors: Boolean
) : QrVectorShapeModifier {
    override fun createPath(size: Float, neighbors: Neighbors): Path = Path().apply {
        val r = size * cornerRadius.coerceIn(0f, .5f)
        fun corner(a: Boolean, b: Boolean) = if (withNeighbors && (a || b)) 0f else r
        val tl = corner(neighbors.top, neighbors.left)
        val tr = corner(neighbors.top, neighbors.right)
        val br = corner(neighbors.bottom, neighbors.right)
        val bl = corner(neighbors.bottom, neighbors.left)
        addRoundRect(0f, 0f, size, size, floatArrayOf(tl, tl, tr, tr, br, br, bl, bl), Path.Direction.CW)
    }
}

/** A rhombus whose diagonals are the share [scale] (0..1) of the element. */
public class RhombusVectorShape(private val scale: Float) : QrVectorShapeModifier {
    override fun createPath(size: Float, neighbors: Neighbors): Path = Path().apply {
        val half = size * scale.coerceIn(0f, 1f) / 2
        val c = size / 2
        moveTo(c, c - half)
        lineTo(c + half, c)
        lineTo(c, c + half)
        lineTo(c - half, c)
        close()
    }
}
