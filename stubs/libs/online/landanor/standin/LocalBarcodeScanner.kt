// Stand-in for ML Kit's barcode scanner (its decoder is a native library that cannot load on the host JVM). It
// decodes nothing: a test hands in the decoded text through `decodedText`, and each image processed then
// answers one QR code with that raw value, or no code while none is set. The tests' Robolectric shadow of
// BarcodeScanning.getClient hands this scanner out.
package online.landanor.standin

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer

class LocalBarcodeScanner : BarcodeScanner {

    companion object {
        @Volatile
        @JvmStatic
        var decodedText: String? = null
    }

    private fun answer(): Task<List<Barcode>> =
        Tasks.forResult(decodedText?.let { listOf(Barcode(Decoded(it))) } ?: emptyList())

    override fun process(image: InputImage): Task<List<Barcode>> = answer()
    override fun process(image: MlImage): Task<List<Barcode>> = answer()
    override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = answer()
    override fun process(image: Image, rotation: Int): Task<List<Barcode>> = answer()
    override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = answer()
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> = answer()
    override fun getDetectorType(): Int = 1
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() = Unit

    private class Decoded(private val text: String) : BarcodeSource {
        override fun getFormat(): Int = Barcode.FORMAT_QR_CODE
        override fun getValueType(): Int = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = text
        override fun getRawValue(): String = text
        override fun getRawBytes(): ByteArray = text.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }
}
