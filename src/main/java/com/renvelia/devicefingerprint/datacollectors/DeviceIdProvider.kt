/*
 * Returns a random UUID string stored in shared storage, so later calls read back the same value
 * instead of making a new one. On Android 11 and later it goes through MediaStore and a file under
 * Documents/PrismFiles; on earlier versions it uses direct file I/O under a fixed root. If a
 * required permission is missing or the storage mode does not allow it, a fixed string is returned
 * instead of an id. getOrCreateId wraps readOrCreateId so that any throwable is logged and becomes
 * a fixed string.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

internal class DeviceIdProvider(private val context: Context) {

    /**
     * Callers that must not see an exception should use this entry point rather than
     * readOrCreateId.
     */
    fun getOrCreateId(): String {
        return try {
            readOrCreateId()
        } catch (t: Throwable) {
            CrashReporter.logCrash(t)
            Deobfuscator.getString(-2438437013329161203L)
        }
    }

    fun readOrCreateId(): String {
        // Both permissions must be granted; if either one is missing, the method returns a fixed
        // string before it touches storage.
        if (ContextCompat.checkSelfPermission(context, Deobfuscator.getString(-2438437017624128499L))
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Deobfuscator.getString(-2438437198012754931L))
            != PackageManager.PERMISSION_GRANTED
        ) {
            return Deobfuscator.getString(-2438438727021112307L)
        }

        // Build.VERSION_CODES.R is API 30; this branch also requires a third permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Deobfuscator.getString(-2438437374106414067L)
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return Deobfuscator.getString(-2438438293229415411L)
            }

            val contentResolver = context.contentResolver
            val docPath = Environment.getExternalStoragePublicDirectory(Deobfuscator.getString(-2438437558790007795L))?.path
            // The path is the public directory, then Documents, then PrismFiles/prism_Id.txt; the
            // existence check below chooses between reading it and creating it.
            val file = File(
                docPath + "/" +
                        Environment.DIRECTORY_DOCUMENTS + "/PrismFiles/prism_Id.txt"
            )

            if (file.exists()) {
                // The same path is rebuilt as a file URI so that the content resolver can open it.
                val fileUri = Uri.fromFile(
                    File(
                        Environment.getExternalStoragePublicDirectory(Deobfuscator.getString(-2438437563084975091L))?.path +
                                "/" + Environment.DIRECTORY_DOCUMENTS + "/PrismFiles/prism_Id.txt"
                    )
                )

                // The buffer is sized from the file length and filled by one read; the bytes are
                // decoded with the platform default charset, the same one toByteArray used when
                // writing them.
                val buffer = ByteArray(file.length().toInt())
                contentResolver.openInputStream(fileUri)?.use { it.read(buffer) }
                return String(buffer)
            } else {
                // Four columns describe the new document; the integer column set to 1 here is
                // matched by the update to 0 after the write below.
                val values = ContentValues().apply {
                    put(Deobfuscator.getString(-2438437567379942387L), Deobfuscator.getString(-2438437627509484531L))
                    put(Deobfuscator.getString(-2438437683344059379L), Deobfuscator.getString(-2438437726293732339L))
                    put(Deobfuscator.getString(-2438437773538372595L), 1)
                    put(
                        Deobfuscator.getString(-2438437820783012851L),
                        Environment.DIRECTORY_DOCUMENTS + "/PrismFiles"
                    )
                }

                // If insert returns null, no stream is opened and nothing is written, but a fresh
                // UUID is still returned, so the next call will not find a file and will create
                // yet another id.
                val deviceIdUri = contentResolver.insert(
                    MediaStore.Files.getContentUri(Deobfuscator.getString(-2438437880912554995L)), values
                )
                val os: OutputStream? = deviceIdUri?.let { contentResolver.openOutputStream(it) }
                // randomUUID gives a 36-character hyphenated string, which is written as its
                // bytes.
                val deviceId = UUID.randomUUID().toString()
                os?.use { it.write(deviceId.toByteArray()) }

                val uploadedDocument = ContentValues()
                uploadedDocument.put(Deobfuscator.getString(-2438438245984775155L), 0)
                // The update runs only when a row was actually inserted.
                if (deviceIdUri != null) contentResolver.update(
                    deviceIdUri,
                    uploadedDocument,
                    null,
                    null
                )

                return deviceId
            }
        } else {
            val folder = Deobfuscator.getString(-2438438297524382707L)
            val rootPath = Deobfuscator.getString(-2438438344769022963L)
            val myDir = File(rootPath, folder)
            // The result of mkdirs is not checked; if the directory cannot be made, the write
            // below throws and getOrCreateId returns its fallback.
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            val file = File(myDir, Deobfuscator.getString(-2438438374833794035L))
            // An existing file is read whole and returned, so the id is stable across calls.
            if (file.exists()) {
                val buffer = ByteArray(file.length().toInt())
                FileInputStream(file).use { it.read(buffer) }
                return String(buffer)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()) {
                val os = FileOutputStream(file)
                val deviceId = UUID.randomUUID().toString()
                os.use { it.write(deviceId.toByteArray()) }
                return deviceId
            } else {
                return Deobfuscator.getString(-2438438430668368883L)
            }
        }
    }
}
