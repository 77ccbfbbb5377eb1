/*
 * Three outcomes for a biometric encryption step: success, failure, or not required.
 */
package online.landanor.app.data.remote.model.users

enum class BiometricEncryptStatus {
    SUCCESS,
    FAILURE,
    NOT_REQUIRED
}
