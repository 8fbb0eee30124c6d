package data.repo

import app.search.ServiceException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The direct upload of a file: the upload slot asked of the GraphQL API, then the bytes put to its URL. */
@RunWith(RobolectricTestRunner::class)
class GenericRepositoryImpTest {
    @get:Rule
    val api = ApiServer()
    private val repo = GenericRepositoryImp()

    @Test
    fun uploadSlotIsReadAndPayloadErrorsBecomeTheMessage() {
        api.data("""{"createDirectUpload":{"__typename":"CreateDirectUploadPayload","errors":null,"directUpload":
            {"blobId":"b1","headers":"{}","signedBlobId":"sb1","url":"https://uploads.example/b1"}}}""")
        api.data("""{"createDirectUpload":{"__typename":"CreateDirectUploadPayload","errors":[{"message":"Too large"}],
            "directUpload":{"blobId":"","headers":"{}","signedBlobId":"","url":""}}}""")

        assertEquals("sb1", repo.prepareUpload("a.jpg", "image/jpeg", 3, "md5").last().value!!.signedBlobId)
        assertEquals("Too large", repo.prepareUpload("a.jpg", "image/jpeg", 3, "md5").last().errorMessage)
    }

    @Test
    fun bytesArePutToTheSlotAndAServerErrorFails() {
        api.rest("")
        api.rest("", code = 500)
        val slot = api.server.url("/blobs/b1").toString()

        assertTrue(repo.uploadFile(slot, "image/jpeg", byteArrayOf(1, 2, 3), "md5").last().isSuccess)
        val put = api.server.takeRequest()
        assertEquals("/blobs/b1", put.path)
        assertEquals("md5", put.getHeader("Content-MD5"))
        assertTrue(repo.uploadFile(slot, "image/jpeg", byteArrayOf(1), "md5").last().exception is ServiceException)
    }
}
