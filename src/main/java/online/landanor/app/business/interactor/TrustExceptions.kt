package online.landanor.app.business.interactor

/**
 * Outcomes of the device-trust, limits and account-creation checks, each standing for one error
 * answer of the trust or mobile server. CreateAccountViewModel turns each into its own screen.
 */
class DeviceUncheckedException : IllegalStateException("Device unchecked")

class DeviceUntrustedException : IllegalStateException("Device untrusted")

class DeviceLimitReachedException : IllegalStateException("Device limit reached")

class DailyLimitReachedException : IllegalStateException("Daily limit reached")

class UnavailableException : IllegalStateException("Unavailable")

class UnknownDeviceException : IllegalStateException("Unknown device")

class UnknownDeviceKindException : IllegalStateException("Unknown device kind")

class NonceError : IllegalStateException("Nonce not valid")

class LimitException : IllegalStateException("Limit reached")

class TryLaterException : IllegalStateException("Try later")

class AccountAlreadyExistException : IllegalStateException("Account already exists")

class DeviceDoesNotExistException : IllegalStateException("Device does not exist")

class DeviceLimitException : IllegalStateException("Device limit")
