/*
 * Declares an empty final class with no state or behavior.
 */
package app.norlavo;

public final class StyleHelper {}
