/*
 * Declares an interface extending z60.b_2 while adding nothing of its own.
 */
package app.core;

public interface ReplayCallback extends z60.b_2 {}
