/*
 * Resolves a method declared directly on the given class and makes it accessible, returning null
 * if any Throwable occurs during the lookup.
 */
package app.norlavo

import java.lang.reflect.Method

object ReflectionUtils {
    fun findMethod(c: Class<*>, name: String, vararg paramTypes: Class<*>): Method? =
        try {
            // getDeclaredMethod searches only this class, so a method inherited from a superclass
            // yields null here.
            c.getDeclaredMethod(name, *paramTypes).apply { isAccessible = true }
        } catch (t: Throwable) {
            null
        }
}
