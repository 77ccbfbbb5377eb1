/*
 * Helpers that throw only when BuildConfig.DEBUG is set and otherwise fall back to a quiet
 * default: an empty list, an empty string, zero or null. The inline block wrappers catch any
 * Throwable, rethrow it in debug builds and swallow it in release.
 */
package online.landanor.app.extension

import online.landanor.app.BuildConfig
import online.landanor.app.data.remote.model.wallet.token.Token

fun throwInDebug(message: String = "") {
    if (BuildConfig.DEBUG) {
        throw Exception(message)
    }
}

fun throwInDebug(throwable: Throwable) {
    if (BuildConfig.DEBUG) {
        throw throwable
    }
}

inline fun invokeOrThrowInDebug(block: () -> Unit) {
    try {
        block()
    } catch (t: Throwable) {
        // In release the throwable is dropped and the call simply returns.
        throwInDebug(t)
    }
}

inline fun <T> invokeOrNullOrThrowInDebug(block: () -> T): T? {
    return try {
        block()
    } catch (t: Throwable) {
        throwInDebug(t)
        // In release a failing block yields null instead of its result.
        null
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T> emptyListOrThrowInDebug(): List<T> {
    throwInDebug()
    return emptyList()
}

@Suppress("NOTHING_TO_INLINE")
inline fun emptyStringOrThrowInDebug(): String {
    throwInDebug()
    return ""
}

@Suppress("NOTHING_TO_INLINE")
inline fun zeroOrThrowInDebug(): Int {
    throwInDebug()
    return 0
}

@Suppress("NOTHING_TO_INLINE")
inline fun getPrecision(token: Token?): Int {
    // Returns the token's precision, or 0 in release when the token is null.
    return token?.let {
        token.precision
    } ?: run {
        throwInDebug("Token is null");
        0
    }
}

fun Throwable.printStackTraceInDebug(){
    // Release builds print nothing.
    if(BuildConfig.DEBUG){
        this.printStackTrace()
    }
}
