/*
 * Encrypts a picked file for one chat receiver, uploads it, then posts an encrypted link to it as
 * a chat action on the blockchain. A fresh key pair and the receiver's public key derive a shared
 * secret. Its SHA-512 digest is split into an AES key and an HMAC key. The same key and IV encrypt
 * both the file and the link message. Progress, errors and success are reported through the
 * listener.
 */
package online.landanor.app.business.manager

import com.google.common.primitives.Bytes

import java.security.SecureRandom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization

import online.landanor.app.R
import online.landanor.app.data.db.model.ActionData
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.keystore.key.AES
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.data.remote.api.FilesApi
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.extension.toJson
import online.landanor.app.ui.chat.ChatViewModel
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.getResourceString

import org.json.JSONObject
import org.koin.java.KoinJavaComponent

import unnamed.ProgressRequestBody

/**
 * Runs on the IO dispatcher. It returns an empty RequestResult.Error when the file cannot be
 * opened, onError's value after a failed upload, and Unit otherwise.
 */
suspend fun ChatManager.uploadFile(
    account: EosAccount,
    privateKey: String,
    fileInfo: ChatViewModel.FileInfo,
    receiverPublicKey: String,
    receiver: String,
    sendFileListener: ChatViewModel.SendFileListener
): Any = withContext(Dispatchers.IO) {
    try {
        val fiatManager by KoinJavaComponent.inject<FiatManager>(FiatManager::class.java)
        val filesApi by KoinJavaComponent.inject<FilesApi>(FilesApi::class.java)

        val filesAuthHeader = fiatManager.getAuthFilesHeader(account.username, privateKey)

        // Get file bytes
        val uri = fileInfo.fileUri
        // A null stream ends the call without notifying the listener.
        val fileBytes = context.contentResolver.openInputStream(uri)?.use {
            it.readBytes()
        } ?: return@withContext RequestResult.Error("")

        val contentType = context.contentResolver.getType(fileInfo.fileUri) ?: "image/*"
        // Encrypt and upload file
        val y = KeyUtil.getCompressedPublicKey(receiverPublicKey)
        // A new key pair is made per upload. Its compressed public half k is sent as ephemKey.
        val keyPairReceiver = KeyUtil.generateKeyPair()
        val secret = KeyUtil.generateSecretKey(keyPairReceiver.first, y)
        val k = KeyUtil.toCompressedPublicKey(keyPairReceiver.second)
        val kHex = KeyUtil.toEosioK1PublicKey(k)

        // Keeps a plaintext local copy named after kHex before encrypting.
        saveFileToAppFolder(ContextKeeper.appContext, fileBytes, kHex, fileInfo.fileName)

        // The 64-byte digest splits evenly: the first 32 bytes form the AES key and the last 32
        // form the HMAC key.
        val fullKey = SHA.sha512(secret)
        val aesKey = fullKey.dropLast(32).toByteArray()
        val hmacKey = fullKey.drop(32).toByteArray()
        // This 16-byte IV is reused for the file and for the link message.
        val iv = SecureRandom().generateSeed(16)
        val ivHex = Hex.toHex(iv)
        val encryptedFile = AES.encryptWithIv(aesKey, iv, fileBytes)
        val requestFile = encryptedFile.toRequestBody(contentType.toMediaTypeOrNull())
        val progressRequestBody = ProgressRequestBody(requestFile) { progress ->
            sendFileListener.onProgress(progress)
        }

        val filePart = MultipartBody.Part.createFormData("file", fileInfo.fileName, progressRequestBody)
        val type = "0".toRequestBody("text/plain".toMediaTypeOrNull())

        // Upload the file
        val response = filesApi.uploadFile(
            filesAuthHeader,
            filePart,
            type)

        // On a failed upload no chat action is sent.
        if (!response.isSuccessful) {
            return@withContext sendFileListener.onError(getResourceString(R.string.error_upload_file))
        }
        // Send the file link as a chat message
        val json = JSONObject(response.body()!!)
        val fileUrl = json.getString("url")
        // The link, name, size and extension are joined with semicolons inside the file tags.
        val commandText = "< file>$fileUrl;${fileInfo.fileName};${fileInfo.fileSize};${fileInfo.fileExtension}< /file>"
        val encryptedMessageBytes = AES.encryptWithIv(aesKey, iv, commandText)
        // The MAC covers iv, then k, then the ciphertext, in that order.
        val allBytes = Bytes.concat(iv, k, encryptedMessageBytes)
        val hash = SHA.hmacSha256(allBytes, hmacKey)
        val encryptedMessageHex = Hex.toHex(encryptedMessageBytes)
        val hashHex = Hex.toHex(hash)

        val actionData = ActionData(
            from = account.username,
            to = receiver,
            iv = ivHex,
            ephemKey = kHex,
            cipherText = encryptedMessageHex,
            mac = hashHex
        )

        val action = Action(
            hostManager.getContractName(Contract.CHAT),
            BlockChainTaskType.SEND_MESSAGE.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            actionData.toJson())

        // first is the success flag; second carries the error message on failure.
        val sendChatResult = taskManager.sendTask(arrayListOf(action), privateKey)
        if (sendChatResult.first) {
            sendFileListener.onSuccess(kHex, commandText, null)
        } else {
            sendFileListener.onError(sendChatResult.second!!)
        }
    } catch (e: Exception) {
        // Any exception, including one thrown by a listener callback, is reported as the generic
        // upload error.
        sendFileListener.onError(getResourceString(R.string.error_upload_file))
    }
    Unit
}
