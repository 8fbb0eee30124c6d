/*
 * A Throwable subclass whose constructor requires a non-null message.
 */
package app.search

class ApiMessageException(message: String) : Throwable(message)
