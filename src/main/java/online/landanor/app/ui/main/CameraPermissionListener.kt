/*
 * Handles the camera permission result. If every permission is granted, it opens QRScanActivity
 * under REQUEST_QR, so the scan comes back through the activity's onActivityResult. Otherwise it
 * shows an error toast.
 */
package online.landanor.app.ui.main

import android.content.Intent
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.request.PermissionRequest
import online.landanor.app.R
import online.landanor.app.util.ToastManager

class CameraPermissionListener(private val request: PermissionRequest, private val activity: MainActivity): PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        if (result.allGranted())
            activity.startActivityForResult(Intent(activity, QRScanActivity::class.java), QRScanActivity.REQUEST_QR)
        else
            ToastManager.showError(activity, activity.getString(R.string.camera_declined))

        // The listener detaches itself, so later sends of the same request don't run this handler
        // again.
        request.removeListener(this)
    }
}
