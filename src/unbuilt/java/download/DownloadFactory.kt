/*
 * Declares how a URL and its media type become a DownloadRequest.
 */
package download

import requests.DownloadRequest

import model.UrlMetaType

internal interface DownloadFactory {
    fun createDownload(urlMeta: Pair<String, UrlMetaType>): DownloadRequest
}
