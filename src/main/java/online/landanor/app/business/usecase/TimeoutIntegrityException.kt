package online.landanor.app.business.usecase

/**
 * Custom exception for timeouts while obtaining integrity data.
 */
class TimeoutIntegrityException : IllegalStateException("Timeout integrity exception")
