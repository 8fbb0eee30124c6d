/*
 * Declares an empty marker type that adds no methods to its implementers.
 */
package app.format;

public interface Marker {
}
