/*
 * Feeds a fixed byte snapshot into an upload sink, over as many reads as the sink's buffers need.
 * It reports the upload's start and end times to a k_2 listener, using clock c. Position d counts
 * the bytes already sent, and rewind resets it so the data can be sent again. Each read runs
 * inside a trace span that is closed whether or not the copy throws.
 */
package com.google.android.libraries.navigation.internal.ho;

import com.google.android.libraries.navigation.internal.gy.k_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import trace.TraceCloser;
import upload.UploadDataSource;
import upload.UploadSink;

public class d_2 extends UploadDataSource {
    public final byte[] a;
    private final com.google.android.libraries.navigation.internal.mg.b_2 c;
    private final k_2 b;
    private int d = 0;

    public d_2(ByteArrayOutputStream data, k_2 dataTransferListener, com.google.android.libraries.navigation.internal.mg.b_2 clock) {
        // The stream is copied once here, so later writes to it do not reach the upload.
        this.a = data.toByteArray();
        this.b = dataTransferListener;
        this.c = clock;
    }

    @Override // upload.UploadDataSource
    public final long getLength() throws IOException {
        return this.a.length;
    }

    @Override // upload.UploadDataSource
    public final void read(UploadSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("RequestUploader Upload request data");
        try {
            // Each read copies what fits. For example, 10 bytes read into buffers with 4 free go
            // as 4, 4 and 2; the start time is reported on the first read and the end time on the
            // third.
            int count = Math.min(byteBuffer.remaining(), this.a.length - this.d);
            // After a rewind d is 0 again, so the start time is reported anew. An empty array
            // reports start and end in the same read.
            if (this.d == 0) {
                com.google.android.libraries.navigation.internal.mg.b_2 clock = this.c;
                this.b.c(clock.c());
            }
            byteBuffer.put(this.a, this.d, count);
            this.d += count;
            if (this.d == this.a.length) {
                this.b.e(this.c.c());
            }
            uploadDataSink.onReadCompleted(false);
        } catch (Throwable th) {
            if (span != null) {
                try {
                    TraceCloser.close();
                } catch (Throwable th2) {
                    // A failure while closing the span is attached to the original error instead
                    // of replacing it.
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (span != null) {
            TraceCloser.close();
        }
    }

    @Override // upload.UploadDataSource
    public final void rewind(UploadSink uploadDataSink) throws IOException {
        this.d = 0;
        uploadDataSink.onRewindCompleted();
    }
}
