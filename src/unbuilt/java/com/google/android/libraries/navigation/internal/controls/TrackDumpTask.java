/*
 * Writes the recorder's current track through the provider's file writer and reports the outcome
 * as a broadcast. A failure broadcast carries no extras, while the success broadcast adds the
 * file's absolute path.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;
import android.content.Intent;

import java.io.File;

public final class TrackDumpTask implements Runnable {
    public final GammaProvider owner;

    public TrackDumpTask(GammaProvider gammaProvider) {
        this.owner = gammaProvider;
    }

    @Override
    public final void run() {
        GammaProvider gammaProvider = this.owner;

        // A null file is taken as a failed write.
        File file = gammaProvider.fileWriter.writeDump(gammaProvider.recorder.getTrack());
        if (file == null) {
            Intent intent = gammaProvider.createIntent("com.google.android.libraries.navigation.EVENT_TRACK_DUMP_COLLECTED_FAILURE");
            Context ctx = gammaProvider.context;
            ctx.sendBroadcast(intent);
            // Returns early so that a failed dump does not also send the collected broadcast.
            return;
        }

        Intent collectedIntent = gammaProvider.createIntent("com.google.android.libraries.navigation.EVENT_TRACK_DUMP_COLLECTED");
        // Receivers read the dump location from the "filePath" extra.
        collectedIntent.putExtra("filePath", file.getAbsolutePath());
        Context ctx2 = gammaProvider.context;
        ctx2.sendBroadcast(collectedIntent);
    }
}
