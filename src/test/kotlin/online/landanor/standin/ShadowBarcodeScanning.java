// Test helper: the Robolectric shadow that makes ML Kit's BarcodeScanning.getClient hand out the
// LocalBarcodeScanner stand-in (robolectric.properties instruments BarcodeScanning and names this shadow).
package online.landanor.standin;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {
    @Implementation
    protected static BarcodeScanner getClient() {
        return new LocalBarcodeScanner();
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new LocalBarcodeScanner();
    }
}
