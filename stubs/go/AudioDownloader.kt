// Stand-in for the chat's audio download library (obfuscated root `go`, with io.DownloadCallback,
// ko.DownloadResponse and lo.DownloadRequestInfo), which no registry serves. It does the download
// itself: the URL is fetched with OkHttp on a background thread into
// <filesDir>/<destination folder>/<file name>, and the callback is called on the main thread.
// The full-screen video (shop.ViewVideoFullActivity) names the same library `downloader.RequestBuilder`.
package go

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.DownloadCallback
import ko.DownloadResponse
import lo.DownloadRequestInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class AudioDownloader private constructor(private val context: Context) {

    companion object {
        private val client by lazy { OkHttpClient() }

        @JvmStatic
        fun with(context: Context): AudioDownloader = AudioDownloader(context.applicationContext)
    }

    /** The library's second argument is not known; the stand-in does not use it. */
    fun load(url: String, flag: Boolean, fileName: String): DownloadTask = DownloadTask(url, fileName)

    /** Without a file name the download keeps the URL's last path segment. */
    fun load(url: String, flag: Boolean): DownloadTask =
        DownloadTask(url, android.net.Uri.parse(url).lastPathSegment ?: url.hashCode().toString())

    inner class DownloadTask(private val url: String, private val fileName: String) {
        private var folder: String = ""

        /** folder is relative to the app's files; the library's mode argument is not used. */
        fun setDestination(folder: String, mode: Int): DownloadTask = apply { this.folder = folder }

        fun enqueue(callback: DownloadCallback<File>) {
            val dir = File(context.filesDir, folder)
            val target = File(dir, fileName)
            val info = DownloadRequestInfo(url, target)
            val main = Handler(Looper.getMainLooper())
            Thread {
                try {
                    dir.mkdirs()
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                        target.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
                    }
                    main.post { callback.onSuccess(info, DownloadResponse(target)) }
                } catch (t: Throwable) {
                    target.delete()
                    main.post { callback.onFailure(info, t) }
                }
            }.start()
        }
    }
}
