package app.graphql

/**
 * Empty class with no members; nothing in these files reads it.
 */
class NoOperations
