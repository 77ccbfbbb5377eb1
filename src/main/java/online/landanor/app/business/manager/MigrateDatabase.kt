/*
 * Copies every message for a user from the database opened with the old key pair into the one
 * opened with the new pair. The old database is read in full and closed before the new one is
 * opened, and each is closed even when its step throws.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.db.MessageDatabase
import online.landanor.app.util.Logger
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

suspend fun migrateDatabase(
    username: String,
    oldPublicKey: String,
    oldPrivateKey: String,
    newPublicKey: String,
    newPrivateKey: String
) {
    try {
        val oldDatabase: MessageDatabase by inject(MessageDatabase::class.java) {
            parametersOf(
                username,
                oldPublicKey,
                oldPrivateKey
            )
        }
        val oldMessages = try {
            oldDatabase.messageDao().getAllMessages()
        } finally {
            oldDatabase.close()
        }
        val newDatabase: MessageDatabase by inject(MessageDatabase::class.java) {
            parametersOf(
                username,
                newPublicKey,
                newPrivateKey
            )
        }
        try {
            // All old messages are held in memory and inserted in a single call.
            newDatabase.messageDao().insertAll(oldMessages)
        } finally {
            newDatabase.close()
        }
    } catch (ex: Exception) {
        // Errors are logged and passed on, so the caller learns that the copy failed.
        Logger.e(ex.toString())
        throw ex
    }
}
