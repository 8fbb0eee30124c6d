/*
 * When executed, makes the wrapped object's storage start a new sequence file and discards the new
 * file name.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2

class StorageFlushAction(
    val replayManager: a_2
) {
    fun execute() {
        replayManager.storage.nextStorageFile()
    }
}
