/*
 * Reads the reactions child of the Realtime Database root once and returns it as Reactions, or
 * null when the data is missing, the read is cancelled or nothing arrives within 2 seconds. A
 * launched delay job also serves as the wait. The listener cancels it on any answer, join() then
 * resumes, and the listener is removed before the captured result is returned.
 */
package online.landanor.app.util.checkdevice.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.landanor.app.extension.throwInDebug
import online.landanor.app.util.checkdevice.model.Reactions

class FirebaseDb(private val dispatcher: CoroutineDispatcher) {

    suspend fun getUsers(): Reactions? = withContext(dispatcher) {
        // Stays null unless onDataChange decodes a non-null Reactions.
        var result: Reactions? = null
        var timeoutJob: Job? = null
        val reactionsListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing or undecodable child leaves result null and does not cancel the timer,
                // so the call then waits the full 2 s.
                dataSnapshot.child("reactions").getValue(Reactions::class.java)?.let {
                    result = it
                    timeoutJob?.cancel()
                } ?: throwInDebug()
            }

            // Ends the wait early, with result still null.
            override fun onCancelled(databaseError: DatabaseError) {
                timeoutJob?.cancel()
            }
        }

        val ref = Firebase.database.reference
        ref.addListenerForSingleValueEvent(reactionsListener)

        // Waits until the listener cancels this job or the 2 s timeout runs out
        val timeOut = launch {
            delay(2000)
            throwInDebug()
        }
        // Until this assignment, timeoutJob is null in the listener, and its cancel() call does
        // nothing.
        timeoutJob = timeOut
        // join() returns whether the job was cancelled or finished its delay, so both paths reach
        // the cleanup below.
        timeOut.join()

        // Detaches the listener in case no answer came within the wait.
        ref.removeEventListener(reactionsListener)

        return@withContext result
    }
}
