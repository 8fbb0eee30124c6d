/*
 * Shares one constant Pair of a null first value and an empty list.
 */
package app.norlavo;

/** Empty state holder */
public abstract class EmptyStateHolder {
    public static final kotlin.Pair emptyState = new kotlin.Pair<>(null, kotlin.collections.CollectionsKt.emptyList());
}
