package com.prilaria.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.common.AppConstants
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The image picker the chat, complaint, bill and address screens open (TakeImages.createIntent): its camera
 * choice writes through the app's FileProvider ("<package>.provider", declared in the manifest).
 */
@RunWith(RobolectricTestRunner::class)
class TakeImagesTest {

    /** FileProvider keeps its roots per authority for the process; each test here has its own cache folder. */
    @Before
    fun freshProviderRoots() {
        ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
    }

    @Test
    fun cameraShotComesBackAsItsCachedFile() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(TakeImages::class.java, TakeImages.createIntent(app, "Photo")).setup()
        val activity = controller.get()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val camera = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertEquals("com.prilaria.provider", output.authority)

        // The camera app writes the shot where the Uri points, then answers without data.
        val shot = byteArrayOf(1, 2, 3, 4)
        File(File(app.cacheDir, "images"), output.lastPathSegment!!).writeBytes(shot)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals(TakeImages.PIC_TYPE_CAMERA, result.getStringExtra("PicType"))
        assertArrayEquals(shot, File(result.getStringExtra(AppConstants.imagePathKey)!!).readBytes())
        controller.pause().stop().destroy()
    }

    @Test
    fun cancelledPickAnswersCancelled() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(TakeImages::class.java, TakeImages.createIntent(app, "Photo")).setup()
        val activity = controller.get()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent?.getStringExtra(AppConstants.imagePathKey))
        controller.pause().stop().destroy()
    }
}
