package app.search

/**
 * The server could not read the coordinates a request sent (a GraphQL coordinate error).
 */
class CoordinateParseException : Throwable()
