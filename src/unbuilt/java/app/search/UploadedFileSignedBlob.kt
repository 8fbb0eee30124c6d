package app.search

/**
 * A confirmation photo of one stacked sub-order, as uploaded: the sub-order and the signed blob id.
 */
data class UploadedFileSignedBlob(
    val subOrderId: String,
    val signedBlobId: String
)
