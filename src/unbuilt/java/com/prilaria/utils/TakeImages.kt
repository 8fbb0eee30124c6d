package com.prilaria.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.common.AppConstants
import java.io.File

/**
 * The image picker screen: offers the camera and the gallery in one chooser, copies the chosen
 * image into the app's cache and returns its path (AppConstants.imagePathKey) with "PicType"
 * "Camera" or "Gallery". Cancelling returns RESULT_CANCELED.
 */
class TakeImages : AppCompatActivity() {

    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraFile = savedInstanceState?.getString(STATE_CAMERA_FILE)?.let { File(it) }
        if (savedInstanceState == null) openChooser()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(STATE_CAMERA_FILE, it.absolutePath) }
    }

    private fun openChooser() {
        val file = newImageFile(this)
        cameraFile = file
        val cameraUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val chooser = Intent.createChooser(galleryIntent, intent.getStringExtra(EXTRA_TITLE))
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        @Suppress("DEPRECATION")
        startActivityForResult(chooser, REQUEST_PICK)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        if (resultCode != Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // A gallery pick comes back with a content Uri; the camera writes into cameraFile and
        // returns no data.
        val picked: Uri? = data?.data
        val path = if (picked != null) copyToCache(picked) else cameraFile?.takeIf { it.length() > 0 }?.absolutePath
        if (path == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra(AppConstants.imagePathKey, path)
                    .putExtra("PicType", if (picked != null) PIC_TYPE_GALLERY else PIC_TYPE_CAMERA)
            )
        }
        finish()
    }

    private fun copyToCache(uri: Uri): String? {
        val target = newImageFile(this)
        return try {
            contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            target.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        const val PIC_TYPE_CAMERA = "Camera"
        const val PIC_TYPE_GALLERY = "Gallery"
        private const val EXTRA_TITLE = "extra_picker_title"
        private const val STATE_CAMERA_FILE = "camera_file"
        private const val REQUEST_PICK = 4101

        private fun newImageFile(context: Context): File {
            val dir = File(context.cacheDir, "images").apply { mkdirs() }
            return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        }

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context?, title: String? = null): Intent =
            Intent(context, TakeImages::class.java).putExtra(EXTRA_TITLE, title)

        @JvmStatic
        fun createPickerIntent(context: Context?, title: String?): Intent? = createIntent(context, title)

        @JvmStatic
        fun getPickImageIntent(context: Context?, title: String?): Intent = createIntent(context, title)

        @JvmStatic
        fun getPickerIntent(context: Context?, title: String?): Intent = createIntent(context, title)

        /** The picker for a photo (order pickup confirmation); the chooser offers the camera first. */
        @JvmStatic
        fun getIntent(context: Context?, title: String?, isCamera: Boolean): Intent = createIntent(context, title)

        /** The path the picker returned in its result, or null. */
        @JvmStatic
        fun getImagePath(data: Intent?): String? = data?.getStringExtra(AppConstants.imagePathKey)
    }
}
