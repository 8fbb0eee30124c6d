package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.renvelia.devicefingerprint.tools.CrashReporter
import java.io.File
import java.util.zip.ZipFile

class ClockInfoCollector(private val context: Context) {
    /**
     * Flutter is checked before React Native, so an app showing both sets of signals reports
     * "flutter". "native" is returned only when neither is found.
     */
    fun detectFramework(): String {
        val localFrameworks = mutableListOf<String>()
        // Any one signal is enough. The checks short-circuit, so the slower APK reads run only
        // when the cheaper file checks found nothing.
        val hasFlutter = hasNativeLibrary("flutter") || hasAssetFile("flutter_assets")
                || hasZipEntry("lib/arm64-v8a/libflutter.so")
                || hasZipEntry("assets/flutter_assets/isolate_snapshot_data")
                || hasFlutterEmbeddingMetaData()

        if (hasFlutter) {
            localFrameworks.add("flutter")
        }

        val hasRN = hasNativeLibrary("reactnativejni") || hasNativeLibrary("fbjni")
                || hasZipEntry("assets/index.android.bundle")
                || hasAssetFile("index.android.bundle")

        if (hasRN) {
            localFrameworks.add("reactNative")
        }

        return localFrameworks.firstOrNull() ?: "native"
    }

    private fun hasFlutterEmbeddingMetaData(): Boolean {
        var hasFlutterEmbeddingMetaData = false
        try{
            val appInfo = context.packageManager.getApplicationInfo(context.packageName,PackageManager.GET_META_DATA)
            val metaData: Bundle? = appInfo.metaData
            hasFlutterEmbeddingMetaData = metaData?.containsKey("flutterEmbedding") == true
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return hasFlutterEmbeddingMetaData
    }

    private fun hasZipEntry(entryPath: String): Boolean {
        var hasZipEntry = false
        try{
            // Opens the app's own APK. use closes it even if the lookup throws, and an unreadable
            // APK yields false.
            ZipFile(context.packageCodePath).use { apk ->
                val entry = apk.getEntry(entryPath)
                hasZipEntry = entry != null
            }
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return hasZipEntry
    }

    private fun hasNativeLibrary(libName: String): Boolean {
        val nativeLibDir = context.applicationInfo.nativeLibraryDir
        val libFile = File(nativeLibDir, "lib" + libName + ".so")
        return libFile.exists()
    }

    private fun hasAssetFile(assetName: String): Boolean {
        var hasAssetFile = false
        try{
            // Lists only the top level of the assets root, so names in subfolders never match.
            hasAssetFile = context.assets.list("")?.contains(assetName) == true
        } catch (e: Throwable){
            CrashReporter.logCrash(e)
        }

        return hasAssetFile

    }
}
