package storage

/** Folders, relative to the app's files, that downloads are cached in. */
object CacheDirs {

    /** The folder of downloaded media. */
    @JvmStatic
    fun getCacheDir(): String = "cache/media/"
}
