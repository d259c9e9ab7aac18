/*
 * Streams a file as an OkHttp request body and reports upload progress as a percentage. writeTo
 * copies the file in 2048-byte chunks and reports to both the optional callback and a LiveData,
 * which getProgressLiveData exposes read-only. writeTo calls are counted, and the first
 * ignoreFirstNumberOfWriteToCalls of them send data without reporting.
 */
package iq.ixnolio.smartschools.extra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    val mimeType: String,
    private val ignoreFirstNumberOfWriteToCalls: Int = 0,
    private val onProgressChanged: OnProgressChanged?
) : RequestBody() {

    protected val progressLiveData: MutableLiveData<Float> = MutableLiveData<Float>()
    var numWriteToCalls: Int = 0

    fun getProgressLiveData(): LiveData<Float> {
        return progressLiveData
    }

    /**
     * A mimeType that OkHttp cannot parse falls back to application/octet-stream.
     */
    override fun contentType(): MediaType {
        var type = MediaType.parse(mimeType)
        if (type == null) type = MediaType.parse("application/octet-stream")!!
        return type
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The count lives on the instance, so a later call on the same body knows how many writes
        // came before it.
        numWriteToCalls++
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = FileInputStream(file)
        var recent = 0f

        try {
            var bytes = inputStream.read(buffer)
            var uploaded = 0L
            while (bytes != -1) {
                uploaded += bytes.toLong()

                sink.write(buffer, 0, bytes)
                bytes = inputStream.read(buffer)
                // Earlier writeTo calls (e.g. from interceptors) do not report progress
                if (numWriteToCalls <= ignoreFirstNumberOfWriteToCalls) {
                    continue
                }
                // This is the cumulative share of the file, from 0 to 100; for example, after two
                // 2048-byte chunks of a 20480-byte file, 4096 / 20480 * 100 gives 20.
                val progress = uploaded.toFloat() / fileLength.toFloat() * 100f
                // Report only steps larger than one percent, and always the final one
                if (progress - recent > 1 || (progress == 100f)) {
                    recent = progress
                    onProgressChanged?.onProgressChanged(progress)
                    // postValue hands the value to the main thread, so writeTo may run on a
                    // background thread.
                    progressLiveData.postValue(progress)
                }
            }
        } finally {
            inputStream.close()
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    fun interface OnProgressChanged {
        fun onProgressChanged(progress: Float)
    }
}
