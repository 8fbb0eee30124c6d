/*
 * Finds a getRoot method on ServiceLocator's rootOwnerClass, or returns null when that class is
 * unset.
 */
package app.norlavo

internal object RootGetterLookup : () -> Any? {
    override fun invoke(): Any? {
        return (ServiceLocator.rootOwnerClass.value as Class<*>?)?.let {
            ReflectionUtils.findMethod(it, "getRoot")
        }
    }
}
