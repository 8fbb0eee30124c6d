/*
 * Marker interface with no members, usable as a type tag.
 */
package app.format;

public interface FormatMarker {
}
