/*
 * Loads the current replay sequence id from preferences when constructed. It defaults to 0 and
 * writes that default back when nothing was stored.
 */
package app.norlavo

import android.content.Context

public class ReplaySequenceStorage(
    public val norlaVo: com.amplitude.android.norlavo.a_2,
    context: Context,
    logger: Logger
) : PersistentStorage(context, logger) {

    public val sequenceIdKey = "replay-storage-current-sequence-id"

    public var sequenceId: Int

    init {
        val storedSequenceId = preferences.getString(sequenceIdKey, null)
        // A stored value that is not an integer makes toInt throw during construction.
        sequenceId = storedSequenceId?.toInt() ?: 0
        // Persist the default when nothing was stored yet
        if (storedSequenceId == null) {
            write(sequenceIdKey, sequenceId.toString())
        }
    }

}
