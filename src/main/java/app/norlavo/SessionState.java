/*
 * Mutable per-session record that WebView listeners share and update, for example by clearing
 * attached on detach.
 */
package app.norlavo;

import java.util.LinkedHashMap;

/**
 * Mutable session state.
 */
public final class SessionState {
    public String lastUrl;
    public boolean attached;
    public final int sessionId;
    public final LinkedHashMap nodeMap;
    public final LinkedHashMap listeners;
    public int lastSnapshotId;
    public SnapshotPhase state;

    public SessionState(int sessionId) {
        this.sessionId = sessionId;
        // Both maps keep insertion order, so iteration follows the order in which entries were
        // added.
        this.nodeMap = new LinkedHashMap();
        this.listeners = new LinkedHashMap();
        this.lastSnapshotId = -1;
        this.state = SnapshotPhase.WAITING_FOR_FULL_SNAPSHOT;
    }
}
