/*
 * An open, messageless Throwable, so other classes may subclass it.
 */
package app.search

open class EmptyException : Throwable()
