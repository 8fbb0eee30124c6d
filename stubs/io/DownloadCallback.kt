// Stand-in for the callback of the chat's audio download library (obfuscated root `io`), which no
// registry serves; see go.AudioDownloader.
package io

import lo.DownloadRequestInfo
import ko.DownloadResponse

interface DownloadCallback<T> {
    fun onSuccess(request: DownloadRequestInfo?, response: DownloadResponse<T>?)
    fun onFailure(request: DownloadRequestInfo, t: Throwable)
}
