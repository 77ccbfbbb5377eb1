/*
 * Decides whether access is legal by loading records from FirebaseDb on the given dispatcher and
 * passing them to the check strategies. If the records are null, access is allowed. A freeze
 * result denies access.
 */
package online.landanor.app.util.checkdevice

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import online.landanor.app.util.checkdevice.firebase.FirebaseDb
import online.landanor.app.util.checkdevice.strategies.UnverifiedWithException
import online.landanor.app.util.checkdevice.strategies.UnverifiedWithFreeze
import online.landanor.app.util.checkdevice.strategies.VerifiedDeviceStatus
import online.landanor.app.util.checkdevice.strategies.getIllegalAccessCheckStrategies

@Suppress("ThrowsCount")
class LegalAccessChecker(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun isLegalAccess(context: Context): Boolean {
        val db = FirebaseDb(dispatcher)
        val reactions = db.getUsers() ?: return true

        val results: List<VerifiedDeviceStatus> = getIllegalAccessCheckStrategies(context, reactions)
        // Exceptions take priority over freezes: the first exception-carrying result is thrown
        // before any freeze is checked.
        results.filterIsInstance<UnverifiedWithException>().forEach { throw it.error }
        results.firstOrNull { it is UnverifiedWithFreeze } ?: return true

        return false
    }

}
