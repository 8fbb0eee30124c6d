// Stand-in for the response of the chat's audio download library (obfuscated root `ko`), which no
// registry serves; see go.AudioDownloader. body() is the downloaded result.
package ko

class DownloadResponse<T>(private val body: T?) {
    fun body(): T? = body
}
