/*
 * A Throwable with no message or cause, built from no arguments.
 */
package app.search

class SilentException : Throwable()
