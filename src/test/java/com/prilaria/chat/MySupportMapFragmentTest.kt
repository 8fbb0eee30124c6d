package com.prilaria.chat

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.chat.RsaPublicKeyParams
import com.prilaria.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The chat's map fragment placed in a screen (nothing built places it yet): its root is the frame the map view sits
 * in, while its view is the map itself.
 */
@RunWith(RobolectricTestRunner::class)
class MySupportMapFragmentTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Prilaria)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.flChatContainer })
        }
    }

    @Test
    fun theMapSitsInTheFragmentsFrame() {
        val host = Robolectric.buildActivity(Host::class.java).setup()
        try {
            val fragment = MySupportMapFragment()
            assertNull(fragment.view)
            host.get().supportFragmentManager.beginTransaction().add(R.id.flChatContainer, fragment).commitNow()
            val map = fragment.view
            assertNotNull(map)
            val frame = fragment.container
            assertTrue(frame is RsaPublicKeyParams)
            assertSame(frame, map!!.parent)
            assertSame(host.get().findViewById<FrameLayout>(R.id.flChatContainer), frame.parent)
        } finally {
            host.pause().stop().destroy()
        }
    }
}
