package okio

import java.io.IOException
import java.io.UncheckedIOException
import java.util.StringJoiner
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.StampedLock

/** Thin wrappers around Java APIs that may be missing on older platforms. */
object NioSystemFileSystemApiModelOutline0 {
    /** Intentionally does nothing. */
    @JvmStatic
    fun noop() {
    }

    @JvmStatic
    fun newStampedLock(): StampedLock {
        return StampedLock()
    }

    /**
     * The returned view is not reentrant, and its newCondition throws
     * UnsupportedOperationException.
     */
    @JvmStatic
    fun asReadLock(stampedLock: StampedLock): Lock {
        return stampedLock.asReadLock()
    }

    @JvmStatic
    fun asWriteLock(stampedLock: StampedLock): Lock {
        return stampedLock.asWriteLock()
    }

    @JvmStatic
    fun newStringJoiner(delimiter: CharSequence, prefix: CharSequence, suffix: CharSequence): StringJoiner {
        // With no elements added, toString gives just prefix plus suffix.
        return StringJoiner(delimiter, prefix, suffix)
    }

    @JvmStatic
    fun newUncheckedIOException(cause: IOException): UncheckedIOException {
        return UncheckedIOException(cause)
    }
}
