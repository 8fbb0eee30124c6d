package single;

public final class SingleFromPublisher<T> extends nz.a_2<T> {

    final vd0.a_2<? extends T> source;

    public SingleFromPublisher(vd0.a_2<? extends T> publisher) {
        this.source = publisher;
    }

    @Override
    protected void g(vd0.b_2<? super T> observer) {
        // The observer is passed straight to the source without wrapping, so its signals arrive
        // unchanged.
        source.a(observer);
    }
}
