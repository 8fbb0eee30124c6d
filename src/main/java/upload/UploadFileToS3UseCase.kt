package upload

import android.util.Base64
import app.common.Utils
import app.graphql2.UploadDirect
import app.search.ServiceException
import com.prilaria.ResultInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest
import app.service.UploadRepository

/**
 * Uploads a single local file path to storage.
 *
 * Steps:
 *  1. Read the bytes on the injected dispatcher.
 *  2. Compute the MD5 checksum over the bytes.
 *  3. `prepareUpload(...)` to obtain the upload target.
 *  4. `uploadFile(...)` using its URL.
 *  5. Return `ResultInfo.success(directUpload)`.
 *
 * Returns `ResultInfo.failure(ServiceException())` when either upstream step
 * does not succeed, and `ResultInfo.failure(error)` when anything throws.
 */
class UploadFileToS3UseCase(
    private val repo: UploadRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The whole body runs on the injected dispatcher, which defaults to IO, so the file read and
     * hashing never block the caller's thread.
     */
    suspend fun upload(filePath: String): ResultInfo<UploadDirect.DirectUpload> = withContext(dispatcher) {
        runCatching {
            val file = File(filePath)
            val filename = file.name
            // The whole file is loaded into memory once; the same array feeds the size, the
            // checksum and the upload payload.
            val bytes = file.readBytes()
            val byteSize = bytes.size
            val contentType = Utils.getMimeType(filePath).orEmpty()
            // The checksum is the Base64 of the raw 16-byte MD5 digest, not hex. NO_WRAP keeps
            // line breaks out of it.
            val checksum = Base64.encodeToString(
                MessageDigest.getInstance("MD5").digest(bytes),
                Base64.NO_WRAP,
            )

            // Only the first result past the progress emission of each repository flow is used.
            val blobResult = repo.prepareUpload(
                filename = filename,
                contentType = contentType,
                byteSize = byteSize,
                checksum = checksum,
            ).first { !it.isProgress }

            // A null value ends the upload before storage is touched, so no PUT happens without a
            // target URL.
            val directUpload = blobResult.value
                ?: return@runCatching ResultInfo.failure(ServiceException())

            val putResult = repo.uploadFile(
                remoteUrl = directUpload.url,
                contentType = contentType,
                byteContent = bytes,
                checksum = checksum,
            ).first { !it.isProgress }

            if (!putResult.isSuccess) {
                ResultInfo.failure(ServiceException())
            } else {
                ResultInfo.success(directUpload)
            }
        }.getOrElse { ResultInfo.failure(it) }
    }
}
