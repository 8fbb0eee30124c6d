// Stand-in for the request description of the chat's audio download library (obfuscated root `lo`),
// which no registry serves; see go.AudioDownloader.
package lo

import java.io.File

class DownloadRequestInfo(val url: String, val destination: File)
