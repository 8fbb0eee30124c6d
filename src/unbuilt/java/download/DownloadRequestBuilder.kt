/*
 * Implements DownloadFactory. It maps a URL's media type to a DownloadManager download type and
 * starts the download with options built from the URL alone.
 */
package download

import requests.DownloadRequest

import downloader.DownloadManager
import downloader.DownloadManager.DownloadType
import downloader.DownloadOptions

import model.UrlMetaType

class DownloadRequestBuilder : DownloadFactory {

    override fun createDownload(urlMeta: Pair<String, UrlMetaType>): DownloadRequest {
        val options = DownloadOptions(urlMeta.first)
        // The when is used as an expression, so it must cover every UrlMetaType. Images and GIFs
        // share the bitmap path.
        val downloadType = when (urlMeta.second) {
            UrlMetaType.IMAGE, UrlMetaType.GIF -> DownloadType.DOWNLOAD_INAPP_BITMAP
            UrlMetaType.FILES -> DownloadType.DOWNLOAD_BYTES
        }
        return DownloadManager.download(downloadType, options)
    }

}
