/*
 * Serializable sealed choice of splash states: launch, no accounts, or a PIN step that carries its
 * PinCodeAuthStepType.
 */
package online.landanor.app.data.remote.model.users

import java.io.Serializable

sealed class SplashType : Serializable {
    object LAUNCH : SplashType()
    class PIN_CODE(val pinCodeAuthStepType : PinCodeAuthStepType) : SplashType()
    object NO_ACCOUNTS : SplashType()
}
