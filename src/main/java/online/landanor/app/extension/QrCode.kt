package online.landanor.app.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

private const val QR_SIZE = 512

/**
 * A square QR code of text, size pixels wide: black modules on background, with a quiet zone of
 * margin modules.
 */
private fun createQrBitmap(text: String, size: Int, background: Int, margin: Int): Bitmap {
    val hints = mapOf(
        EncodeHintType.CHARACTER_SET to "UTF-8",
        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
        EncodeHintType.MARGIN to margin
    )
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
    val pixels = IntArray(matrix.width * matrix.height) { index ->
        if (matrix[index % matrix.width, index / matrix.width]) Color.BLACK else background
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}

/**
 * The QR code without a quiet zone on a transparent background, so the view's own background
 * shows around it.
 */
fun ImageView.showQRCode(text: String) {
    setQrBitmap(this, createQrBitmap(text, QR_SIZE, Color.TRANSPARENT, 0))
}

/**
 * The QR code on white with a quiet zone, readable on any bubble colour.
 */
fun ImageView.showQRCodeWithBackground(text: String) {
    setQrBitmap(this, createQrBitmap(text, QR_SIZE, Color.WHITE, 2))
}

/**
 * A QR code image on white with a quiet zone, for sharing.
 */
fun Context.generateQRCodeBitmap(text: String): Bitmap = createQrBitmap(text, QR_SIZE, Color.WHITE, 2)
