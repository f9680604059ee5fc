/*
 * Uploads one batch of serialized events over HTTP and turns the outcome into a numeric status
 * from 1 to 9. upload first has the request factory build an UploadRequest. send then checks the
 * API key header and builds a POST with the caller's headers plus a lazily computed User-Agent. It
 * executes the call synchronously and maps the HTTP code to a status. Finally upload logs one
 * message per status, with batch id, byte size and context name, and returns the code so the
 * caller can decide between retrying and dropping.
 */
package upload

import api.InternalLogger
import api.RequestFactory
import api.UploadRequest
import com.datadog.android.api.context.DatadogContext as EventContext
import com.datadog.android.core.internal.system.AndroidInfoProvider as UploadInfo
import app.logging2.LogDispatcher
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request as OkRequest
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.HttpURLConnection
import java.util.Locale

/**
 * Upload status codes returned by [upload]:
 * 1 success, 2 network error, 3 request creation error, 4 invalid token,
 * 5 redirection, 6 processing error or invalid data, 7 server error,
 * 8 request error to retry, 9 unknown error.
 */
internal class BatchUploader(
    private val requestFactory: RequestFactory,
    internalLogger: LogDispatcher,
    httpClient: OkHttpClient,
    private val sdkVersion: String,
    private val uploadInfo: UploadInfo
) : UploadHandler {

    /**
     * The constructor's LogDispatcher is assigned to an InternalLogger field, so it must be an
     * InternalLogger subtype for this to compile.
     */
    private val internalLogger: InternalLogger = internalLogger

    /**
     * Typed as Call.Factory because only newCall is needed; OkHttpClient implements that
     * interface.
     */
    private val httpClient: Call.Factory = httpClient

    // the user agent is computed lazily, on first use
    private val userAgent = lazy {
        "$sdkVersion ${System.getProperty("http.agent").orEmpty()}".trim()
    }

    /**
     * Returns 3 if building the request throws and 2 if sending throws; otherwise it returns the
     * code from send.
     */
    override fun upload(context: EventContext, batch: List<ByteArray>, batchMeta: ByteArray): Int {
        @Suppress("ThreadSafety")
        val uploadRequest = try {
            // A throwing factory means the batch could not be encoded, so upload returns before
            // any network call is made.
            requestFactory.create(context, batch)
        } catch (e: Exception) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "Unable to create the request due to probably bad data format. The batch will be dropped.",
                e
            )

            return 3
        }

        // Any Throwable from send, including I/O errors from execute, becomes 2, which the log
        // below reports as retried later.
        val uploadStatus = try {
            send(uploadRequest)
        } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
            // catch everything thrown while building or executing the request
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.MAINTAINER,
                "Unable to upload batch data.",
                e
            )
            2
        }

        // The size comes from the encoded request body, not from the number of entries in batch.
        val batchSize = uploadRequest.content.size
        // For example, with a null batchId, a 120-byte body and contextName logs, the text is
        // "Batch [120 bytes] (logs)".
        val batchInfo = if (uploadRequest.batchId == null) {
            "Batch [$batchSize bytes] (${uploadRequest.contextName})"
        } else {
            "Batch ${uploadRequest.batchId} [$batchSize bytes] (${uploadRequest.contextName})"
        }
        // Codes 2, 7 and 8 are reported as retried, and codes 3, 5, 6 and 9 as dropped. Codes 6
        // and 8 also go to telemetry through logToTargets.
        when (uploadStatus) {
            1 -> internalLogger.log(
                InternalLogger.Level.VERBOSE,
                InternalLogger.Target.USER,
                "$batchInfo sent successfully.",
                null
            )
            2 -> internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "$batchInfo failed because of a network error; we will retry later.",
                null
            )
            3 -> internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "$batchInfo failed because of an error when creating the request; the batch was dropped.",
                null
            )
            4 -> internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "$batchInfo failed because your token is invalid. Make sure that the provided token still exists and you're targeting the relevant Datadog site.",
                null
            )
            5 -> internalLogger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.USER,
                "$batchInfo failed because of a network redirection; the batch was dropped.",
                null
            )
            6 -> internalLogger.logToTargets(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                "$batchInfo failed because of a processing error or invalid data; the batch was dropped.",
                null
            )
            7 -> internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "$batchInfo failed because of a server processing error; we will retry later.",
                null
            )
            8 -> internalLogger.logToTargets(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                "$batchInfo failed because of a request error; we will retry later.",
                null
            )
            9 -> internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.USER,
                "$batchInfo failed because of an unknown error; the batch was dropped.",
                null
            )
        }

        return uploadStatus
    }

    /**
     * Returns 4 without touching the network when a DD-API-KEY header is present but empty or has
     * invalid characters. A request with no such header is sent as usual.
     */
    private fun send(request: UploadRequest): Int {
        // The header name is matched ignoring case, and only the first match is checked.
        when (val apiKey = request.headers.entries.firstOrNull { it.key.equals("DD-API-KEY", ignoreCase = true) }?.value) {
            null -> {}
            "" -> return 4
            else -> {
                // header values may only hold tab and printable ASCII characters
                if (!apiKey.all { it == '\t' || it in ' '..'\u007e' }) {
                    return 4
                }
            }
        }

        // A null or unparseable media type name leaves the body with no media type.
        val mediaType = request.mediaTypeName?.toMediaTypeOrNull()

        val requestBuilder = OkRequest.Builder()
            .url(request.url)

        // The whole content array, from offset 0 to its size, becomes the POST body.
        requestBuilder.method("POST", request.content.toRequestBody(mediaType, 0, request.content.size))

        // Headers are added in the map's iteration order. A User-Agent in any letter case is
        // skipped with a warning, so only the computed value is sent.
        for ((key, value) in request.headers) {
            if (key.lowercase(Locale.US) == "user-agent") {
                // User-agent header is reserved, it is set from the userAgent property
                internalLogger.log(
                    InternalLogger.Level.WARN,
                    InternalLogger.Target.MAINTAINER,
                    "Ignoring provided User-Agent header, because it is reserved.",
                    null
                )
                continue
            }
            requestBuilder.addHeader(key, value)
        }

        // Computed on first use from the SDK version and the http.agent system property, trimmed
        // so a missing property leaves no trailing space.
        requestBuilder.addHeader(
            "User-Agent", userAgent.value
        )

        val request = requestBuilder.build()
        val upload = httpClient.newCall(request)
        // execute blocks the calling thread until the response arrives. The response is closed
        // right away because only its status code is read.
        val response = upload.execute()
        response.close()
        // Only 202 counts as success; a 200, for example, falls to else and yields 9. 401 and 403
        // give 4, 400 and 413 give 6, 500 and 503 give 7, and 408 and 429 give 8.
        return when (response.code) {
            HttpURLConnection.HTTP_ACCEPTED -> 1
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> 4
            HttpURLConnection.HTTP_BAD_REQUEST -> 6
            HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_UNAVAILABLE -> 7
            HttpURLConnection.HTTP_ENTITY_TOO_LARGE -> 6
            HttpURLConnection.HTTP_CLIENT_TIMEOUT -> 8
            // too many requests
            429 -> 8
            else -> 9
        }
    }

}
