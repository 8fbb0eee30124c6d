/*
 * Holds a direct upload's blob ids, URL and headers, all as plain strings.
 */
package app.graphql2

data class UploadDirect(
    val directUpload: DirectUpload
) {
    data class DirectUpload(
        val blobId: String,
        val headers: String,
        val signedBlobId: String,
        val url: String
    )
}
