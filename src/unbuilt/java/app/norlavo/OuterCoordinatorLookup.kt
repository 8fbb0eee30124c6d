package app.norlavo

import java.lang.reflect.Method

/**
 * Resolves the outer coordinator accessor on the lazily loaded class, if that class is present.
 */
internal object OuterCoordinatorLookup : () -> Method? {
    override fun invoke(): Method? {
        // Returns null with no reflection when the lazily loaded class is absent.
        val cls = ServiceLocator.mutationBuffer.value ?: return null
        return ReflectionUtils.findMethod(cls, "getOuterCoordinator\$ui_release")
    }
}
