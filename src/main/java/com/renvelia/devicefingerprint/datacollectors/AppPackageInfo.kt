package com.renvelia.devicefingerprint.datacollectors

/** One user-installed package as the app-info collector lists it: its name and first install time. */
class AppPackageInfo(val packageName: String, val firstInstallTime: Long)
