/*
 * Declares a final class with no state and no behaviour.
 */
package app.graphql;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
