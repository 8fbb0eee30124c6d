/*
 * Declares an empty interface that adds no methods for implementers.
 */
package app.norlavo;

public interface SessionEvent {
}
