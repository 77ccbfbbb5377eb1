/*
 * Draws a floating date header over the top of a RecyclerView. It uses a StickyListener to find
 * the header that the first visible item belongs to and to inflate and bind a copy of it. Each
 * onDrawOver pass inflates that copy, measures and lays it out to the list width, and stores its
 * height in mHeaderHeight. It then looks for the child touching the header's bottom edge. If that
 * child is itself a header, the copy is drawn shifted up so the incoming header pushes it out;
 * otherwise the copy is drawn at the top.
 */
package online.landanor.app.ui.fiat

import android.graphics.Canvas
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class TransactionItemDecoration(private val mListener: StickyListener) : RecyclerView.ItemDecoration() {

    private var mHeaderHeight = 0
    private var shouldFadeOutHeader = false

    /**
     * Runs after the children are drawn, so the header covers them.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0)?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // Nothing is drawn while the top child has no adapter position or is the first item.
        if (topChildPosition == RecyclerView.NO_POSITION || topChildPosition == 0) {
            return
        }
        val headerPosition = mListener.getHeaderPositionForItem(topChildPosition)
        // A new view is inflated and bound on every draw pass.
        val currentHeader = getHeaderViewForItem(headerPosition, parent)
        fixLayoutSize(parent, currentHeader)
        // The contact point is the header's bottom edge offset by the list's top padding.
        val childInContact = getChildInContact(parent, currentHeader.bottom + parent.paddingTop, headerPosition)
        if (childInContact != null && mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact, parent.paddingTop)
            return
        }
        drawHeader(c, currentHeader)
    }


    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        val layoutResId = mListener.getHeaderLayout(headerPosition)
        val header = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        mListener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    /**
     * Clips the header to its own band below paddingTop and shifts it so its bottom meets
     * nextHeader's top. For example, with nextHeader.top 30, a header height of 50 and zero
     * paddingTop, the shift is -20, so only the lower 30 pixels of the header show.
     */
    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View, paddingTop: Int) {
        c.save()
        if (!shouldFadeOutHeader) {
            c.clipRect(0, paddingTop, c.width, paddingTop + currentHeader.height)
        } else {
            c.saveLayerAlpha(
                RectF(0f, 0f, c.width.toFloat(), c.height.toFloat()),
                ((nextHeader.top - paddingTop).toFloat() / nextHeader.height * 255).toInt()
            )
        }
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        if (shouldFadeOutHeader) {
            c.restore()
        }
        c.restore()
    }

    /**
     * Returns the first child whose span contains contactPoint, meaning its top is at or above
     * that point and its bottom is below it. Returns null if no child does.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val heightTolerance = if (currentHeaderPos != i && mListener.isHeader(parent.getChildAdapterPosition(child))) mHeaderHeight - child.height else 0
            // The tolerance applies only to children whose top lies below the list's top edge.
            val childBottomPosition = if (child.top > 0) {
                child.bottom + heightTolerance
            } else {
                child.bottom
            }
            if (childBottomPosition > contactPoint && child.top <= contactPoint) {
                return child
            }
        }
        return null
    }

    /**
     * With match-parent params, the width is exactly the parent's width minus its horizontal
     * padding. The height is left unspecified, so the header takes its wrapped height.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        val left = 0
        val top = 0
        // The header is laid out at the origin, so placement on screen comes only from canvas
        // translation. The measured height is saved for getChildInContact.
        view.layout(left, top, left + view.measuredWidth, top + view.measuredHeight.also { mHeaderHeight = it })
    }

    /**
     * The decoration reaches item data only through these four calls.
     */
    interface StickyListener {
        fun isHeader(itemPosition: Int): Boolean

        fun getHeaderPositionForItem(itemPosition: Int): Int

        fun getHeaderLayout(headerPosition: Int): Int

        fun bindHeaderData(header: View, headerPosition: Int)

    }
}
