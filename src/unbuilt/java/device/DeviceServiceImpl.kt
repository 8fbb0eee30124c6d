package device

import android.content.Context

/** The DeviceService ServiceModule.provideDeviceService builds for the application context. */
class DeviceServiceImpl(private val context: Context) : DeviceService
