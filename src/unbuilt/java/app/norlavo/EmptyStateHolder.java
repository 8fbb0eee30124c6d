package app.norlavo;

/** Empty state holder */
public abstract class EmptyStateHolder {
    /**
     * Built once when the class loads and shared by all readers.
     */
    public static final f00.r_2 emptyState = new f00.r_2<>(null, g00.u_2.m());
}
