package single;

import java.util.NoSuchElementException;

import nz.g_2;
import nz.h_2;

import vd0.c_2;

/**
 * Emits the element at a zero-based index, or else defaultValue, or else NoSuchElementException.
 */
public final class SingleElementAt<T> extends g_2<T> {

    final nz.a_2<T> source;

    final long index;

    final T defaultValue;

    public SingleElementAt(nz.a_2<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void e(h_2<? super T> observer) {
        source.f(new ElementAtSubscriber<>(observer, index, defaultValue));
    }

    static final class ElementAtSubscriber<T> implements nz.b_2<T>, oz.b_2 {

        final h_2<? super T> downstream;

        final long targetIndex;

        final T defaultValue;

        c_2 upstream;

        long count;

        boolean done;

        ElementAtSubscriber(h_2<? super T> actual, long index, T defaultValue) {
            this.downstream = actual;
            this.targetIndex = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public void a(c_2 s) {
            if (zz.a_2.l(this.upstream, s)) {
                this.upstream = s;
                downstream.a(this);
                // request just enough items to reach the target index
                s.h(targetIndex + 1);
            }
        }

        @Override
        public void b(T t) {
            // Elements that arrive after the target was emitted are ignored.
            if (done) {
                return;
            }

            // count is how many elements came earlier; with index 2, the third element is emitted.
            long c = count;
            if (c == targetIndex) {
                done = true;
                upstream.cancel();
                // Set to the CANCELLED marker so f() reports disposed.
                upstream = zz.a_2.CANCELLED;
                downstream.onSuccess(t);
                return;
            }
            count = c + 1;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = zz.a_2.CANCELLED;
        }

        @Override
        public boolean f() {
            return upstream == zz.a_2.CANCELLED;
        }

        @Override
        public void onError(Throwable t) {
            // The downstream has already ended, so a late error goes to c00.a_2.m instead.
            if (done) {
                c00.a_2.m(t);
                return;
            }
            done = true;
            upstream = zz.a_2.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // If the target was already emitted, completion sends nothing further.
            upstream = zz.a_2.CANCELLED;

            if (!done) {
                done = true;
                T v = this.defaultValue;
                // A null default means there is no fallback, so a short source signals an error.
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }
    }
}
