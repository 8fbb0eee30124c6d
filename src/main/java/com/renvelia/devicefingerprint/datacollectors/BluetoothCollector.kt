package com.renvelia.devicefingerprint.datacollectors

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.nfc.NfcAdapter
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

/**
 * Radio state of the device: the Bluetooth adapter (name, address, paired devices), Wi-Fi, NFC, the
 * mobile operator and whether the active network runs through a VPN. Every read that the platform refuses (a missing permission, an absent radio)
 * gives null, false or an empty value.
 */
@SuppressLint("MissingPermission", "HardwareIds")
class BluetoothCollector(private val context: Context) {
    private val adapter
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    fun getAdapterName(): String? = runCatching { adapter?.name }.getOrNull()

    fun getAdapterAddress(): String? = runCatching { adapter?.address }.getOrNull()

    /** The name the user gave the device, falling back to the Bluetooth adapter's name. */
    fun getDeviceName(): String? = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        } else {
            null
        } ?: adapter?.name
    }.getOrNull()

    fun isBluetoothEnabled(): Boolean = runCatching { adapter?.isEnabled == true }.getOrDefault(false)

    fun isWifiEnabled(): Boolean = runCatching {
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
    }.getOrDefault(false)

    fun isNfcEnabled(): Boolean = runCatching {
        NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
    }.getOrDefault(false)

    /** True when the active network is carried by a VPN. */
    fun isConnected(): Boolean = runCatching {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }.getOrDefault(false)

    fun networkOperatorName(): String = runCatching {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
    }.getOrNull() ?: ""

    /** The adapter's address first and its name second. */
    fun getBluetoothNames(context: Context): Pair<String?, String?> {
        val bluetoothAdapter = runCatching {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        }.getOrNull()
        return Pair(
            runCatching { bluetoothAdapter?.address }.getOrNull(),
            runCatching { bluetoothAdapter?.name }.getOrNull()
        )
    }

    /** The names of the bonded devices. */
    fun getPairedDevices(): List<String> = runCatching {
        adapter?.bondedDevices.orEmpty().mapNotNull { it.name }
    }.getOrDefault(emptyList())
}
