/*
 * Pairs the number of messages loaded with how many were decrypted.
 */
package online.landanor.app.data.remote.model.chat

data class MessageLoadingInfo(val loadedCount: Int, val decryptedCount: Int)
