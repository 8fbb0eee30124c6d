/*
 * Declares a class with no members or state, so its instances carry no data.
 */
package app.graphql.input

class EmptyHolder
