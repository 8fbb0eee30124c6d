/*
 * Builds a ModernProduct when the SDK level is 34 or higher, and otherwise returns BaseFactory's
 * own product. When the level cannot be read, the check passes and ModernProduct is built as well.
 */
package app.compat

import base.BaseFactory
import modern.ModernProduct
import product.Product

open class ApiAwareFactory() : BaseFactory() {

    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.value
        // Examples: a level of 33 gives false, while 34 or an unknown level (null) gives true.
        return sdkInt == null || sdkInt >= version
    }

    override fun create(): Product {
        return if (isSdkAtLeast(34)) ModernProduct() else super.create()
    }

    // Build.VERSION.SDK_INT read once through reflection; null when unavailable or not positive
    private object SdkVersion {
        @JvmField
        val value: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            buildClass.getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }.let { if ((it ?: 0) > 0) it else null }
    }
}
