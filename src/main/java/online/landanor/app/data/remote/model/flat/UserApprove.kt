/*
 * Pairs a username with an integer status, compared by RealApartment's role checks.
 */
package online.landanor.app.data.remote.model.flat

data class UserApprove(
    val user: String,
    val status: Int
)
