package online.landanor.app.data.remote.model.users

/**
 * Reason a pin-code check is requested; each value's comment gives its case.
 */
enum class CheckPinCodeType {
    //Check pin-code on launch
    LAUNCH,

    //Session expired. Need authentication.
    SESSION_EXPIRED,

    //Confirm pin-code
    CONFIRM
}
