package com.renvelia.devicefingerprint

import com.renvelia.base.Environment
import com.renvelia.base.models.BureauConfig
import com.renvelia.devicefingerprint.models.EncryptedDeviceData
import com.renvelia.devicefingerprint.models.SendDataCallback
import com.renvelia.network.ApiClientFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The submission half of BureauAPI.submit, through the remote data source that BureauAPI.init's graph builds (as
 * BureauManager inits it). The collecting half cannot run on this host: the collectors ask for system services by
 * hidden names, which the Deobfuscator stand-in gives as placeholders.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceDataSubmitTest {
    private val server = MockWebServer()
    private val results = LinkedBlockingQueue<String>()
    private val callback = object : SendDataCallback {
        override fun onSuccess(payload: String?) = results.put("ok:$payload")
        override fun onError(message: String?, error: String, exception: Exception?) = results.put("error:$error")
    }

    @After
    fun tearDown() {
        ApiClientFactory.baseUrlOverride = null
        server.shutdown()
    }

    @Test
    fun deviceDataReachesTheServerAndItsAnswerOrRejectionComesBack() {
        server.enqueue(MockResponse().setBody("{\"payload\":\"5f3a\"}"))
        server.enqueue(MockResponse().setResponseCode(422).setBody("{}"))
        ApiClientFactory.baseUrlOverride = server.url("/").toString()
        BureauAPI.init(BureauConfig("client-1", Environment.ENV_PRODUCTION, RuntimeEnvironment.getApplication()))
        val remote = DeviceFingerprint.getInstance()!!.remoteDataSource
        val data = EncryptedDeviceData(signal = "a1b2", EncryptionKey = "rsa-key", iv = "rsa-iv")

        remote.submitDeviceData(data, callback, "client-1")
        assertEquals("ok:5f3a", results.poll(10, TimeUnit.SECONDS))
        val request = server.takeRequest()
        assertEquals("/v1/deviceService/deviceData/android", request.path)
        assertEquals("{\"signal\":\"a1b2\",\"EncryptionKey\":\"rsa-key\",\"iv\":\"rsa-iv\"}", request.body.readUtf8())

        remote.submitDeviceData(data, callback, "client-1")
        assertEquals("error:422", results.poll(10, TimeUnit.SECONDS))
    }
}
