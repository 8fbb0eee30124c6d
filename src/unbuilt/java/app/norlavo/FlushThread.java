/*
 * Runs on its own thread to close an uploader's file and data channels, then marks that no upload
 * is in progress.
 */
package app.norlavo;

public final class FlushThread extends Thread {
    public final ReplayUploader replayUploader;

    public FlushThread(ReplayUploader replayUploader) {
        this.replayUploader = replayUploader;
    }

    @Override
    public final void run() {
        ReplayUploader replayUploader = this.replayUploader;
        // Close both channels without a cause.
        s30.v_2.a_2.a(replayUploader.fileChannel, null, 1, null);
        s30.v_2.a_2.a(replayUploader.dataChannel, null, 1, null);
        // Cleared only after both close calls return; if either throws, the flag stays set.
        replayUploader.uploadInProgress = false;
    }
}
