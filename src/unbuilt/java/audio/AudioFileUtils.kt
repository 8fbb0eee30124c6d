package audio

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Files of chat voice notes: the recorder's temporary file, one folder per order for finished
 * recordings (named by their time in seconds), and the duration of a recording.
 */
object AudioFileUtils {

    private const val TEMP_RECORDING_NAME = "recording_temp.wav"

    /** The file the recorder writes to while a voice note is being recorded. */
    @JvmStatic
    fun getTempRecordingPath(context: Context): String =
        File(context.cacheDir, TEMP_RECORDING_NAME).absolutePath

    @JvmStatic
    fun getRecordingFilePath(context: Context): String = getTempRecordingPath(context)

    /**
     * The folder, relative to the app's files, of the voice notes this user sent or, with
     * isOpposite, of the ones received from the other party.
     */
    @JvmStatic
    fun getSubFolder(isOpposite: Boolean): String =
        if (isOpposite) "audio/received/" else "audio/sent/"

    /** The order's folder of sent (or, with isOpposite, received) voice notes, ending with "/". */
    @JvmStatic
    fun getAudioDirectory(context: Context, isOpposite: Boolean, orderId: String?): String {
        val dir = File(context.filesDir, getSubFolder(isOpposite) + (orderId ?: ""))
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** A new file among the order's sent voice notes, named by the current time in seconds. */
    @JvmStatic
    fun createRecordingFile(context: Context, orderId: String?): File =
        File(getAudioDirectory(context, false, orderId) + (System.currentTimeMillis() / 1000) + ".wav")

    @JvmStatic
    fun copyFile(source: File, destination: File) {
        if (!source.exists()) return
        source.copyTo(destination, overwrite = true)
    }

    @JvmStatic
    fun deleteFile(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (file.exists()) file.delete()
    }

    /** The recording's length in milliseconds; 0 when the file is missing or unreadable. */
    @JvmStatic
    fun getDurationFromUri(context: Context, path: String?): Int {
        if (path.isNullOrEmpty() || !File(path).exists()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            retriever.release()
        }
    }

    /** The last path segment of a file path or URL. */
    @JvmStatic
    fun getFileNameFromUrl(url: String): String = url.substringBefore('?').substringAfterLast('/')
}
