package online.landanor.app.business.usecase

/**
 * Custom exception to handle the error while fetching or loading integrity token.
 */
class IntegrityFetchingException(cause: Exception?) : IllegalStateException("Error fetching integrity token", cause)
