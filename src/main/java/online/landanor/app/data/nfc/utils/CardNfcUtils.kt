package online.landanor.app.data.nfc.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep

/**
 * NFC foreground dispatch for the activity: while enabled, a tapped ISO-DEP card comes to the
 * activity as a new intent.
 */
class CardNfcUtils(private val activity: Activity) {

    private val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)

    private val pendingIntent: PendingIntent = PendingIntent.getActivity(
        activity, 0,
        Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_MUTABLE
    )

    fun enableDispatch() {
        nfcAdapter?.enableForegroundDispatch(
            activity, pendingIntent,
            arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)),
            arrayOf(arrayOf(IsoDep::class.java.name))
        )
    }

    fun disableDispatch() {
        nfcAdapter?.disableForegroundDispatch(activity)
    }
}
