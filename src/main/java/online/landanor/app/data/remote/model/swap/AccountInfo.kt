/*
 * Holds a single field, value24hMlnk, kept as the raw JSON string.
 */
package online.landanor.app.data.remote.model.swap

data class AccountInfo(
    val value24hMlnk: String
)
