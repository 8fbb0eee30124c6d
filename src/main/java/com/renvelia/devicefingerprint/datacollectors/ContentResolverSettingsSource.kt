/*
 * Exposes many single settings lookups. Each one resolves its key through getString and passes it
 * to one of three readers, for the Global, Secure or System table. Each reader returns the stored
 * value, a substitute string when the setting is unset, and another substitute when the read
 * throws. isBroadcastStatusWithMatchingSetting combines the status extra of a sticky broadcast
 * with the primary global setting.
 */
package com.renvelia.devicefingerprint.datacollectors

import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release`

/**
 * Reads system, secure and global settings via the ContentResolver.
 */
internal class ContentResolverSettingsSource(
        private val contentResolver: ContentResolver,
        private val context: Context
) : SensorSource {

    /**
     * isBroadcastStatusWithMatchingSetting also calls this, so changing this key changes that
     * check as well.
     */
    override fun getGlobalPrimarySetting(): String? = readGlobalSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438445912501398515L))

    override fun getGlobalSecondarySetting(): String? = readGlobalSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446341998128115L))

    /**
     * Retrieves a global setting by key. Returns a fallback value if the setting
     * is unset, and another one if an error occurs.
     */
    private fun readGlobalSetting(key: String?): String? {
        // Settings.Global.getString returns null for a key that is not set, and the elvis swaps in
        // the unset substitute in that case.
        return try {
            Settings.Global.getString(contentResolver, key) ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438447424329886707L)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438447420034919411L)
        }
    }

    /**
     * Retrieves a secure setting if the SDK version is 28 or higher, otherwise
     * returns a fallback value.
     */
    override fun getSecureSettingSinceP(): String? {
        // VERSION_CODES.P is API 28; on API 27 and below the secure table is never read.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            readSecureSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446797264661491L))
        } else {
            `Deobfuscator$devicefingerprint$Release`.getString(-2438446870279105523L)
        }
    }

    override fun getSystemSettingPrimary(): String? = readSystemSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438447372790279155L))

    override fun getSystemSettingSecondary(): String? = readSystemSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446986243222515L))

    override fun getGlobalTertiarySetting(): String? = readGlobalSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446294753487859L))

    override fun getGlobalQuaternarySetting(): String? = readGlobalSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446170199436275L))

    override fun getSystemSettingTertiary(): String? = readSystemSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438447123682175987L))

    override fun getSystemSettingQuaternary(): String? = readSystemSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438447037782830067L))

    override fun getGlobalQuinarySetting(): String? = readGlobalSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446556746492915L))

    override fun getSystemSettingQuinary(): String? = readSystemSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438447170926816243L))

    override fun getSecureSettingPrimary(): String? = readSecureSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446874574072819L))

    override fun getSystemSettingSenary(): String? = readSystemSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438447252531194867L))

    override fun getSecureSettingSecondary(): String? = readSecureSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446707070348275L))

    override fun getSecureSettingTertiary(): String? = readSecureSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446612581067763L))

    override fun getSystemSettingSeptenary(): String? = readSystemSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438447308365769715L))

    override fun getGlobalSettingSenary(): String? = readGlobalSetting(`Deobfuscator$devicefingerprint$Release`.getString(-2438446457962245107L))

    /**
     * Returns true if the sticky broadcast reports status 1 or 2 and the primary
     * global setting equals the expected value.
     */
    override fun isBroadcastStatusWithMatchingSetting(): Boolean {
        return try {
            // With a null receiver, registerReceiver registers nothing and only returns the last
            // sticky Intent for the filter, or null if none has been sent.
            val intent = context.registerReceiver(null, IntentFilter(`Deobfuscator$devicefingerprint$Release`.getString(-2438445964041006067L)))
            // status is -1 when the extra is missing and null when there is no intent; neither
            // equals 1 or 2, so both give false.
            val status = intent?.getIntExtra(`Deobfuscator$devicefingerprint$Release`.getString(-2438446127249763315L), -1)
            val statusMatches =
                    status == 2 ||
                            status == 1

            // Both conditions are evaluated before they are combined, so the setting is read even
            // when the status check already failed. A read error here is logged inside
            // readGlobalSetting and gives its error substitute, which is compared like any other
            // value.
            val settingMatches = getGlobalPrimarySetting() == `Deobfuscator$devicefingerprint$Release`.getString(-2438446161609501683L)
            settingMatches && statusMatches
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            false
        }
    }

    /**
     * Same pattern as readGlobalSetting, with its own unset and error substitutes.
     */
    private fun readSecureSetting(key: String): String? {
        return try {
            Settings.Secure.getString(contentResolver, key) ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438447651963153395L)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438447647668186099L)
        }
    }

    /**
     * Same pattern for the System table, again with separate unset and error substitutes.
     */
    private fun readSystemSetting(key: String): String? {
        return try {
            Settings.System.getString(contentResolver, key) ?: `Deobfuscator$devicefingerprint$Release`.getString(-2438447879596420083L)
        } catch (e: Throwable) {
            CrashReporter.logCrash(e)
            `Deobfuscator$devicefingerprint$Release`.getString(-2438447875301452787L)
        }
    }
}
