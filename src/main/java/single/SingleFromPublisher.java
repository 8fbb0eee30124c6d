package single;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Turns any Reactive Streams Publisher into a Flowable by handing each subscriber straight to the
 * source's subscribe, with no logic of its own.
 */
public final class SingleFromPublisher<T> extends Flowable<T> {

    final Publisher<? extends T> source;

    public SingleFromPublisher(Publisher<? extends T> publisher) {
        this.source = publisher;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(observer);
    }
}
