package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun networkStateFollowsTheActiveNetworksInternetCapability() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val utils = Utils(context)

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        assertTrue(Utils.isNetworkAvailable(context))
        assertTrue(utils.isNetworkConnected)

        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertFalse(utils.isNetworkConnected)
        assertFalse(Utils.isNetworkAvailable(null))
    }

    @Test
    fun cleverTapPayloadYieldsItsDeepLinkAndFailuresStayInside() {
        assertEquals("prilaria://order/42", Utils.getMapString(hashMapOf<String, Any?>("wzrk_dl" to "prilaria://order/42", "wzrk_pn" to true)))
        assertEquals(null, Utils.getMapString(hashMapOf<String, Any?>("wzrk_pn" to true)))

        var after = false
        Utils.runSafely { throw IllegalStateException("boom") }
        Utils.runSafely { after = true }
        assertTrue(after)
    }
}
