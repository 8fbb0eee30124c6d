package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.renvelia.devicefingerprint.tools.CrashReporter
import io.michaelrocks.paranoid.`Deobfuscator$devicefingerprint$Release` as Deobfuscator

/**
 * Reads battery-related information from a sticky broadcast intent.
 */
class BatteryInfoProvider(
    private val context: Context
) : BatteryStateProvider {
    /**
     * Sticky broadcast read once at construction, with a null receiver; every getter reads this
     * snapshot, so values do not change later.
     */
    private val batteryStatus: Intent? =
        context.registerReceiver(null, IntentFilter(Deobfuscator.getString(-2438448901798636531L)))

    /**
     * Values of 0 or below, including the -1 "missing" default, become 0; -1 is returned only when
     * an exception is thrown.
     */
    override fun getLevel(): Int = runCatching {
            batteryStatus
                ?.getIntExtra(Deobfuscator.getString(-2438449859576343539L), -1)
                ?.takeIf { it > 0 } ?: 0
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(-1)

    override fun getStatus(): String = runCatching {
            // A null intent or missing extra maps to -1, which has its own label distinct from the
            // else branch.
            when (batteryStatus?.getIntExtra(
                Deobfuscator.getString(-2438449069302361075L), -1
            ) ?: -1) {
                -1 -> Deobfuscator.getString(-2438449099367132147L)
                2 -> Deobfuscator.getString(-2438449893936081907L)
                3 -> Deobfuscator.getString(-2438449915410918387L)
                4 -> Deobfuscator.getString(-2438449975540460531L)
                5 -> Deobfuscator.getString(-2438449997015297011L)
                6 -> Deobfuscator.getString(-2438450052849871859L)
                7 -> Deobfuscator.getString(-2438449954065624051L)
                else -> Deobfuscator.getString(-2438450138749217779L)
            }
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(Deobfuscator.getString(-2438449065007393779L))

    override fun getPlugged(): Int = runCatching {
            val batteryManager =
                context.getSystemService(Deobfuscator.getString(-2438449103662099443L)) as BatteryManager
            // Returns the plug type from the sticky broadcast; a null intent gives 0.
            batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(0)

    override fun isCharging(): Boolean = runCatching {
            val status = batteryStatus?.getIntExtra(
                Deobfuscator.getString(-2438449773676997619L), -1
            )
            // Charging and full status codes count as charging; a null intent gives false.
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(false)

    override fun getHealth(): Int = runCatching {
            val batteryManager =
                context.getSystemService(Deobfuscator.getString(-2438449438669548531L)) as BatteryManager
            // Returns the battery health code from the sticky broadcast; a null intent gives 0.
            batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0) ?: 0
        }.onFailure { CrashReporter.logCrash(it) }.getOrDefault(0)


    /**
     * Reads an extra from the stored snapshot and discards it, so it never updates any value.
     */
    override fun refresh() {
        runCatching {
            batteryStatus?.getIntExtra(
                Deobfuscator.getString(-2438449808036735987L), Int.MIN_VALUE
            )
        }.onFailure { CrashReporter.logCrash(it) }
    }
}
