package app.norlavo

/** Where a replay session stands in its snapshots; a new session waits for its full snapshot. */
enum class SnapshotPhase {
    WAITING_FOR_FULL_SNAPSHOT,
}
