/*
 * Wraps another OkHttp request body to report upload progress as whole percentages. writeTo copies
 * the wrapped body into memory, then moves it to the sink in 512 KiB chunks, flushing after each
 * chunk.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (Int) -> Unit
) : RequestBody() {

    companion object {
        private const val CHUNK_SIZE = 512 * 1024L
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val length = contentLength()
        // Buffer the whole body first, then write it out in chunks to report progress
        val buffer = Buffer()
        delegate.writeTo(buffer)

        var totalSent = 0L
        // Starting at -1 means the first computed percentage is always reported, even 0. After
        // that, a value is reported only when it changes.
        var lastChunkPercent = -1

        while (buffer.size > 0) {
            val chunkSize = CHUNK_SIZE.coerceAtMost(buffer.size)
            sink.write(buffer, chunkSize)
            sink.flush()
            totalSent += chunkSize

            // A zero or unknown (-1) length reports nothing. For 1,200,000 bytes the chunks are
            // 524,288, 524,288 and 151,424, which report 43, 87 and 100.
            if (length > 0) {
                val chunkPercent = (100 * totalSent / length).toInt()
                if (chunkPercent != lastChunkPercent) {
                    onProgress(chunkPercent)
                    lastChunkPercent = chunkPercent
                }
            }
        }
    }
}
