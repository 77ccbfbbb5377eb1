/*
 * Contract for getting an integrity token for a caller-supplied nonce.
 */
package online.landanor.app.business.usecase

interface GetIntegrityTokenUseCase {
    @Throws(Exception::class)
    suspend fun execute(nonce: String): String
}
