/*
 * A closed set of two login modes, each fixing the navigation destination id its flow starts from;
 * Serializable.
 */
package online.landanor.app.data.remote.model.users

import java.io.Serializable
import online.landanor.app.R

sealed class LoginType(val startDestination: Int) : Serializable {
    object ACTION : LoginType(R.id.navigation_wallet_action)
    object ADD : LoginType(R.id.navigation_add_eos)
}
