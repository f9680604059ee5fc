package api

/**
 * One batch ready to be sent: where it goes, the headers to send with it and the body bytes.
 *
 * [batchId] names the batch in the upload logs when there is one; [contextName] says which feature
 * the batch belongs to; [mediaTypeName] is the body's content type, or null to send none.
 */
class UploadRequest(
    val batchId: String?,
    val contextName: String,
    val url: String,
    val headers: Map<String, String>,
    val content: ByteArray,
    val mediaTypeName: String?
)
