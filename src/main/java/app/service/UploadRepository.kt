/*
 * Declares upload calls: prepareUpload takes a name, type, byte size and checksum and yields a
 * nullable DirectUpload. uploadFile sends raw bytes to a remoteUrl.
 */
package app.service

import app.graphql2.UploadDirect
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow

interface UploadRepository {
    fun uploadFile(
        remoteUrl: String,
        contentType: String,
        byteContent: ByteArray,
        checksum: String
    ): Flow<ResultInfo<Unit>>

    fun prepareUpload(
        filename: String,
        contentType: String,
        byteSize: Int,
        checksum: String
    ): Flow<ResultInfo<UploadDirect.DirectUpload?>>
}
