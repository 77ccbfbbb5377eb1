/*
 * Downloads an encrypted file, decrypts it with an AES key derived from a stored private key and
 * the sender's ephemeral public key, and writes the result into the app's files directory. The
 * URL's host is swapped for the files host from HostManager before the request. The whole body is
 * buffered in memory, and progress is posted on the main thread as it arrives. A failed response,
 * a missing body or any exception yields null, and exceptions are logged.
 */
package online.landanor.app.business.manager

import android.content.Context
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.data.keystore.key.AES
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.keystore.key.SHA
import online.landanor.app.data.keystore.key.ecc.Hex
import online.landanor.app.data.remote.api.FilesApi
import online.landanor.app.util.Logger
import org.koin.java.KoinJavaComponent.inject

suspend fun downloadFile(
    fileUrl: String,
    chatManager: ChatManager,
    privateKey: String,
    ephemKey: String,
    iv: String,
    context: Context,
    fileName: String,
    onProgress: (Int) -> Unit,
): File? {
    return try {
        val filesApi: FilesApi by inject(FilesApi::class.java)
        val hostManager: HostManager by inject(HostManager::class.java)
        val filesHostUri = Uri.parse(hostManager.filesHost())
        val uri = Uri.parse(fileUrl)
        // Only the authority is replaced, so the scheme, path and query of fileUrl are kept.
        val url = uri.buildUpon().authority(filesHostUri.encodedAuthority).build().toString()

        val response = filesApi.downloadFile(url)
        if (!response.isSuccessful) return null

        val body = response.body() ?: return null
        val fileSize = body.contentLength()
        val outputStream = ByteArrayOutputStream()

        val buffer = ByteArray(1024 * 1024) // 1 MB buffer
        var bytesRead: Int
        var totalDownloaded = 0L

        body.byteStream().use { inputStream ->
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
                totalDownloaded += bytesRead
                // contentLength is -1 when the server sends no length, so progress is reported
                // only for a known size; for example, 3 MB read of 4 MB gives 75.
                if (fileSize > 0) {
                    val progress = (totalDownloaded.toFloat() / fileSize * 100).toInt()
                    withContext(Dispatchers.Main) {
                        onProgress(progress)
                    }
                }
            }
        }

        // Keys already cached in chatManager are reused; otherwise they are derived again from the
        // privateKey string.
        val privateB =
            chatManager.compressedPrivateKeys[privateKey] ?: KeyUtil.getCompressedPrivateKey(privateKey)
        val privateA =
            chatManager.generatedPrivateKeys[privateKey] ?: KeyUtil.generatePrivateKey(privateB)
        val publicKeyBytes = KeyUtil.getCompressedPublicKey(ephemKey)
        val sharedSecret =
            SHA.sha512(KeyUtil.generateSecretKey(privateA, publicKeyBytes)).dropLast(32).toByteArray()
        val ivHex = Hex.toBytes(iv)

        val encryptedBytes = outputStream.toByteArray()
        val decryptedBytes = AES.decryptFileWithIv(sharedSecret, ivHex, encryptedBytes)

        // The ephemeral key prefix keeps files with the same name from different messages apart.
        val file = File(context.filesDir, "${ephemKey}_$fileName")
        val baseDir = context.filesDir.canonicalFile
        // Rejects names whose canonical path leaves filesDir, such as one containing "../", before
        // any bytes are written.
        if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $fileName")
        }
        file.writeBytes(decryptedBytes)

        file
    } catch (ex: Exception) {
        Logger.e("ChatManager", "Download failed: ${ex.message}")
        null
    }
}
