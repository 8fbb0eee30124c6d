/*
 * Resolves the _zSortedChildren field declared on LayoutNode and makes it accessible, giving null
 * when layoutNodeClass has no value or the lookup throws.
 */
package app.norlavo

import java.lang.reflect.Field

internal object SortedChildrenFieldLookup : () -> Field? {
    override fun invoke(): Field? =
        MenuOrderListItemBinding.layoutNodeClass.value?.let { layoutNodeClass ->
            @Suppress("TooGenericExceptionCaught")
            try {
                layoutNodeClass.getDeclaredField("_zSortedChildren").apply { isAccessible = true }
            } catch (t: Throwable) {
                null
            }
        }
}
