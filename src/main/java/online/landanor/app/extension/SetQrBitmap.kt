/*
 * Shows the given bitmap in the given ImageView.
 */
package online.landanor.app.extension

import android.graphics.Bitmap
import android.widget.ImageView

internal fun setQrBitmap(imageView: ImageView, bitmap: Bitmap) {
    imageView.setImageBitmap(bitmap)
}
