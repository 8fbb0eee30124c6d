package app.norlavo

import java.lang.reflect.Field

/**
 * Looks up the accessible "element" field on the lazily loaded class, or null if it is unavailable.
 */
internal object ElementFieldLookup : () -> Field? {
    override fun invoke(): Field? {
        val cls = ServiceLocator.jsonMapper.value ?: return null
        // A missing field or denied access yields null instead of throwing.
        return try {
            cls.getDeclaredField("element")
                .also { it.isAccessible = true }
        } catch (e: Throwable) { null }
    }
}
