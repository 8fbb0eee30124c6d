/*
 * Handles the outcome of one fetch request for a single tile holder. onResponse maps the response
 * status to holder state 2 on error and 1 otherwise. onError treats its payload as a status
 * message and builds a Point2 from the URL, the message bytes and, when flagged, the first part of
 * the note. It offers that point to the holder and, if the holder reports a change and a listener
 * exists, dispatches it on the loader's listener executor. Both paths clear the loading flag,
 * publish, and record fetch latency and a result code in the loader's counters.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.counters.IndexedCounter;
import com.google.android.libraries.navigation.internal.counters.TimedCounter;
import com.google.android.libraries.navigation.internal.image.Point2;
import com.google.android.libraries.navigation.internal.image.PointBuilder;
import com.google.android.libraries.navigation.internal.metrics.ResultCode;
import com.google.android.libraries.navigation.internal.ki.TileStat;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.requests3.Timing;
import com.google.android.libraries.navigation.internal.rpcproto.StatusMessage;
import com.google.android.libraries.navigation.internal.tiles.TileHolder;
import com.google.android.libraries.navigation.internal.yg.an_2;

import java.util.List;

final class FetchCallback implements Listener {
    final ImageLoader imageLoader;
    private final String url;
    private final TileHolder target;

    public FetchCallback(ImageLoader imageLoader, String url, TileHolder target) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.target = target;
    }

    @Override
    public final void onResponse(FrozenRequest request, ResponseStatus response) {
        if (an_2.a(response, ResponseStatus.ERROR)) {
            this.target.setState(2);
        } else {
            this.target.setState(1);
        }
        this.target.setLoading(false);
        this.target.publish();

        // Record the fetch latency and the result code
        Timing timing = request.scheduler;
        // Latency is resume time minus start time in milliseconds; for example, a start of 1000
        // and a resume of 1250 give 250.
        long fetchLatency = timing.resumeMillis - timing.startMillis;

        ((TimedCounter) ((FullListener) this.imageLoader.fullListenerProvider.a())
                .getCounter(TileStat.fetchLatency)).setValue(fetchLatency);
        ((IndexedCounter) ((FullListener) this.imageLoader.fullListenerProvider.a())
                .getCounter(TileStat.fetchResult)).reset(response.getResult().code);
    }

    @Override
    public final void onError(FrozenRequest request, Object payload) {
        StatusMessage statusMessage = (StatusMessage) payload;

        // Before each field write, x() is called when pointBuilder.b.G() is false, and b is then
        // read again before writing through it.
        PointBuilder pointBuilder = (PointBuilder) Point2.DEFAULT_INSTANCE.q();
        if (!pointBuilder.b.G()) {
            pointBuilder.x();
        }

        // Set timestamp
        bk_2 message = pointBuilder.b;
        Point2 built = (Point2) message;
        // Each field sets its own presence bit: 4 for timestamp, 2 for priority, 1 for title, 8
        // for payload and 16 for note.
        built.bitField |= 0b00000100;
        built.timestamp = 0;

        if (!message.G()) {
            pointBuilder.x();
        }
        message = pointBuilder.b;
        built = (Point2) message;
        built.bitField |= 0b00000010;
        built.priority = 200;

        if (!message.G()) {
            pointBuilder.x();
        }
        built = (Point2) pointBuilder.b;
        String title = this.url;
        // getClass() here and below throws NullPointerException on null, so a null URL, payload or
        // note entry stops the build before anything is stored.
        title.getClass();
        built.bitField |= 0b00000001;
        built.title = title;

        z_2 payloadBytes = statusMessage.payload;
        if (!pointBuilder.b.G()) {
            pointBuilder.x();
        }
        built = (Point2) pointBuilder.b;
        payloadBytes.getClass();
        built.bitField |= 8;
        built.payload = payloadBytes;

        String note = statusMessage.note;

        int result = statusMessage.code;
        // The note is used only when bit 2 of the status code is set and the note is non-empty;
        // bk_2 with ';' turns it into a list, and only its first entry, if there is one, is
        // stored.
        if ((result & 2) != 0
                && !note.isEmpty()) {
            List<String> category = com.google.android.libraries.navigation.internal.yg.bk_2.b(';').i(note);
            if (!category.isEmpty()) {
                String firstCategory = category.get(0);
                if (!pointBuilder.b.G()) {
                    pointBuilder.x();
                }
                built = (Point2) pointBuilder.b;
                firstCategory.getClass();
                built.bitField |= 0b00010000;
                built.note = firstCategory;
            }
        }

        // v() finishes the builder into the Point2 that is offered to the holder.
        built = (Point2) pointBuilder.v();

        synchronized (this.target) {
            // The listener is notified only when offer returns true and the holder's changed field
            // is also true; the dispatch is queued while the holder's lock is still held, and the
            // runnable checks the listener again when it runs.
            boolean changed = this.target.offer(built);
            if (this.imageLoader.listener != null
                    && changed
                    && this.target.changed) {
                this.imageLoader.listenerExecutor.execute(new ResultDispatchRunnable(this, (Point2) built));
            }
            this.target.setLoading(false);
            this.target.publish();
        }

        // Record the fetch latency and a success result
        Timing timing = request.scheduler;
        long fetchLatency = timing.resumeMillis - timing.startMillis;

        ((TimedCounter) ((FullListener) this.imageLoader.fullListenerProvider.a())
                .getCounter(TileStat.fetchLatency)).setValue(fetchLatency);
        ((IndexedCounter) ((FullListener) this.imageLoader.fullListenerProvider.a())
                .getCounter(TileStat.fetchResult)).reset(ResultCode.SUCCESS.code);
    }
}
