/*
 * Lambda finding getZSortedChildren on the located layout node class, or null without one.
 */
package app.norlavo

internal val ZSortedChildrenLookup = {
    ServiceLocator.layoutNodeClass.value?.let { findDeclaredMethod(it, "getZSortedChildren") }
}
