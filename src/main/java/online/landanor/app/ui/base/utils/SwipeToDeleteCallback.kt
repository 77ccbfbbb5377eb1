/*
 * Draws swipe-to-delete feedback for RecyclerView rows. The callback allows no drag and only left
 * swipes. While a row slides left it paints a red band over the strip the row uncovers and a
 * delete icon near the row's right edge, then lets ItemTouchHelper translate the row. Subclasses
 * supply onSwiped to act on the swipe.
 */
package online.landanor.app.ui.base.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe to the left to delete: a red band with a delete icon opens behind the row. Subclasses
 * remove the item in onSwiped.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete)
    private val background = ColorDrawable(ContextCompat.getColor(context, android.R.color.holo_red_light))

    /**
     * Every move is rejected; with the drag flags set to 0 in the constructor, no drag starts in
     * the first place.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative only while the row moves left, so a right offset draws nothing extra.
        if (dX < 0) {
            // The band covers only the uncovered strip: for a row spanning 0 to 1080 px with dX =
            // -200, it spans 880 to 1080.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)
            deleteIcon?.let { icon ->
                val margin = (itemView.height - icon.intrinsicHeight) / 2
                val top = itemView.top + margin
                val right = itemView.right - margin
                icon.setBounds(right - icon.intrinsicWidth, top, right, top + icon.intrinsicHeight)
                // The icon is drawn only once the band has opened past its left edge, so it never
                // shows in a strip too narrow to hold it.
                if (right - icon.intrinsicWidth > itemView.right + dX) icon.draw(c)
            }
        }
        // super still translates the row by dX; the drawing above only fills the space the row
        // leaves behind it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
