/*
 * Serializable choice between changing a credential, which carries the old one, and the launch
 * case.
 */
package online.landanor.app.data.remote.model.users

import java.io.Serializable

sealed class SetCredentialType: Serializable {
    data class CHANGE_SECURITY(val oldCredential: String) : SetCredentialType()
    object LAUNCH : SetCredentialType()
}
