package upload

import app.network.api.PrilariaApi
import app.search.ServiceException
import data.repo.GenericRepositoryImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order photo upload (LaaSParentOrderDetailViewModel): the direct-upload mutation names the storage URL, then
 * the file is PUT there; the API and the storage are one MockWebServer.
 */
@RunWith(RobolectricTestRunner::class)
class UploadFileToS3UseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val server = MockWebServer().apply { start() }
    private val useCase = UploadFileToS3UseCase(GenericRepositoryImp(Dispatchers.Unconfined), Dispatchers.Unconfined)

    @After
    fun tearDown() {
        server.shutdown()
        ApiClient.graphQlUrl = "https://api.delivery-app.example/graphql"
        ApiClient.restBaseUrl = PrilariaApi.apiV6Url
    }

    private fun upload(putCode: Int) = runBlocking {
        ApiClient.graphQlUrl = server.url("/graphql").toString()
        ApiClient.restBaseUrl = server.url("/v6/").toString()
        server.enqueue(MockResponse().setBody("""{"data":{"createDirectUpload":{"__typename":"CreateDirectUploadPayload","errors":[],
            "directUpload":{"blobId":"b1","headers":"{}","signedBlobId":"sb1","url":"${server.url("/s3/photo.jpg")}"}}}}"""))
        server.enqueue(MockResponse().setResponseCode(putCode))
        useCase.upload(folder.newFile("photo.jpg").apply { writeText("jpeg") }.path)
    }

    @Test
    fun theFileGoesToTheUrlTheMutationNames() {
        val result = upload(200)
        assertEquals("sb1", result.value!!.signedBlobId)
        assertTrue(server.takeRequest().body.readUtf8().contains("\"filename\":\"photo.jpg\""))
        val put = server.takeRequest()
        assertEquals("PUT /s3/photo.jpg jpeg", "${put.method} ${put.path} ${put.body.readUtf8()}")
        assertEquals("q088y6dIV8Xyug1bfb9l4Q==", put.getHeader("Content-MD5"))
    }

    @Test
    fun aRefusedPutFailsTheUpload() {
        assertTrue(upload(403).exception is ServiceException)
    }
}
