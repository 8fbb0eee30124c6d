/*
 * Creates a MediaDrm instance for the fixed UUID, reads one byte-array property, releases the
 * instance and returns the hex digest of those bytes. Exceptions from the DRM or digest calls are
 * not caught and reach the caller.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.media.MediaDrm
import android.os.Build
import com.renvelia.base.Hasher
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`
import java.security.MessageDigest
import java.util.UUID

/**
 * Derives a device identifier by hashing a byte-array property read from
 * a Widevine [MediaDrm] instance.
 */
internal object DrmIdProvider {
    fun computeDrmDeviceId(): String {
        val widevineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        val mediaDrm = MediaDrm(widevineUuid)

        val rawProperty = mediaDrm.getPropertyByteArray(`Deobfuscator$devicefingerprint$Release`.getString(-2438440350518750195L))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mediaDrm.release()
        } else {
            mediaDrm.release()
        }

        // The algorithm name comes from getString, and the digest length, and so the length of the
        // hex output, depends on it.
        val digest = MessageDigest.getInstance(`Deobfuscator$devicefingerprint$Release`.getString(-2438440633986591731L))
        digest.update(rawProperty)
        return with(Hasher) { digest.digest().toHex() }
    }
}
