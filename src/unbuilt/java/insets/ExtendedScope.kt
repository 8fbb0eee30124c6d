/*
 * Marker interface that adds no members to BaseScope.
 */
package insets

interface ExtendedScope : BaseScope
