package com.prilaria.me

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.prilaria.ScreenKit
import data.repo.ApiServer
import data.repo.askedForm
import data.repo.askedPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.Resource
import ru.SettingViewModel
import ru.SettingViewModelFactory
import ru.UpdateInfoViewModel

/** The settings' view models: whether the account may be deleted, and the device info update. */
@RunWith(RobolectricTestRunner::class)
class SettingsModelsTest {
    @get:Rule
    val api = ApiServer()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ScreenKit.online()
        ScreenKit.androidCallbacks()
    }

    private fun settings() = ViewModelProvider(ViewModelStore(), SettingViewModelFactory(app))[SettingViewModel::class.java]

    @Test
    fun theServerSaysWhetherTheAccountMayBeDeleted() {
        api.data("""{"me":{"isDeleteBuyerAllowed":{"allowed":false,"errorMessage":"Open orders","title":"Not yet"}}}""")
        val model = settings()
        model.fetchDeleteAccountDetail()
        val state = ScreenKit.awaitMain { model.state.value as? Resource.Success }
        assertTrue(api.sent().contains("isDeleteBuyerAllowed"))
        assertFalse(state.data.allowed)
        assertEquals("Open orders", state.data.errorMessage)
    }

    @Test
    fun aServerErrorIsTheDeletionCheckAnswer() {
        api.error("Try later")
        val model = settings()
        model.fetchDeleteAccountDetail()
        val state = ScreenKit.awaitMain { model.state.value as? Resource.Error }
        assertEquals("Try later", state.message)
    }

    @Test
    fun deviceInfoIsPostedAndARefusalKeepsItsMessage() {
        api.rest("""{"code":200,"message":"ok"}""")
        val model = UpdateInfoViewModel()
        model.fetchUpdateInfo(hashMapOf("device_token" to "t1"))
        ScreenKit.awaitMain { model.result.value as? Resource.Success }
        val sent = api.server.takeRequest()
        assertEquals("/api/users/update_device_info", sent.askedPath)
        assertEquals("device_token=t1", askedForm(sent.body.readUtf8()))

        api.rest("""{"code":422,"message":"Unknown device"}""")
        model.fetchUpdateInfo(hashMapOf("device_token" to ""))
        assertEquals("Unknown device", ScreenKit.awaitMain { model.result.value as? Resource.Error }.message)
    }
}
