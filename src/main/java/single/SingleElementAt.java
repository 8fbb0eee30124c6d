/*
 * Single that emits the item at a zero-based index of a Flowable. If the source completes first,
 * it emits the default value, or signals NoSuchElementException when the default is null. The
 * inner subscriber requests exactly index + 1 items and counts them as they arrive. When it
 * reaches the target, it cancels upstream and succeeds. The CANCELLED marker in upstream doubles
 * as the disposed flag. The done flag drops any signal that comes after the terminal one.
 */
package single;

import java.util.NoSuchElementException;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public final class SingleElementAt<T> extends Single<T> {

    final Flowable<T> source;

    final long index;

    final T defaultValue;

    public SingleElementAt(Flowable<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ElementAtSubscriber<>(observer, index, defaultValue));
    }

    static final class ElementAtSubscriber<T> implements FlowableSubscriber<T>, Disposable {

        final SingleObserver<? super T> downstream;

        final long targetIndex;

        final T defaultValue;

        Subscription upstream;

        /**
         * Number of items seen so far; with index 2, items a and b raise it to 2, so item c is
         * emitted.
         */
        long count;

        /**
         * Set once a terminal signal has gone downstream, after which onNext is ignored and
         * onError goes to RxJavaPlugins.
         */
        boolean done;

        ElementAtSubscriber(SingleObserver<? super T> actual, long index, T defaultValue) {
            this.downstream = actual;
            this.targetIndex = index;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // SubscriptionHelper.validate accepts only the first subscription, so a second
            // onSubscribe never replaces upstream.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // The observer receives its Disposable before anything is requested, because the
                // request may trigger an emission, and even onSuccess, synchronously.
                downstream.onSubscribe(this);
                // request just enough items to reach the target index
                s.request(targetIndex + 1);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long c = count;
            // The count is compared before it is incremented, so index 0 matches the very first
            // item.
            if (c == targetIndex) {
                done = true;
                upstream.cancel();
                // Set to the CANCELLED marker so isDisposed() reports disposed.
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(t);
                return;
            }
            count = c + 1;
        }

        @Override
        public void dispose() {
            // Cancels the source and sets the marker, so isDisposed then returns true.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onError(Throwable t) {
            // The downstream has already ended, so a late error goes to RxJavaPlugins.onError instead.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Upstream is marked cancelled on completion whether or not a result was already sent,
            // so isDisposed reports true afterwards.
            upstream = SubscriptionHelper.CANCELLED;

            if (!done) {
                done = true;
                T v = this.defaultValue;
                // A null default means the index had to be reached, so an early completion becomes
                // an error.
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }
    }
}
