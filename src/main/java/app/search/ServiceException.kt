/*
 * A Throwable whose message is optional and defaults to null.
 */
package app.search

class ServiceException(message: String? = null) : Throwable(message)
