/*
 * A Serializable closed set of PIN steps: both entry steps carry the credential type, and the
 * second also carries the PIN already entered; checking carries its check type and a
 * biometric-hiding flag.
 */
package online.landanor.app.data.remote.model.users

import java.io.Serializable

sealed class PinCodeAuthStepType : Serializable {
    data class FIRST_ENTER(val credentialType: SetCredentialType) : PinCodeAuthStepType()
    data class SECOND_ENTER(val enteredPinCode: String, val credentialType: SetCredentialType) : PinCodeAuthStepType()
    data class CHECK(val checkType: CheckPinCodeType, val forceHideBiometric: Boolean) : PinCodeAuthStepType()
}
