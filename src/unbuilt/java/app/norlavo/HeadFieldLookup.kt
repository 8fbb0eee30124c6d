/*
 * Reads the Class held in ServiceLocator.maskingPolicy and returns its declared field named head,
 * made accessible. A null class or any thrown error yields null.
 */
package app.norlavo

import java.lang.reflect.Field

val HeadFieldLookup: () -> Field? = {
    @Suppress("DiscouragedPrivateApi")
    (ServiceLocator.maskingPolicy.value as Class<*>?)?.let {
        try {
            val head = it.getDeclaredField("head")
            head.isAccessible = true
            head
        } catch (_: Throwable) {
            null
        }
    }
}
