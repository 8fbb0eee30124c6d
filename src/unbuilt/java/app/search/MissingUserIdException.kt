package app.search

/**
 * Thrown when a request needs the stored user id and none is saved; the message names the caller.
 */
class MissingUserIdException(callerName: String) : Throwable(callerName)
