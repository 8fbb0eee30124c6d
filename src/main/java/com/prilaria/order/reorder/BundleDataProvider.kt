package com.prilaria.order.reorder

import android.app.Activity

/**
 * Extracts a [ReOrderBundleData] value from the [Activity] intent extras.
 *
 * This provider ensures:
 * - Null-safe intent and extras access.
 * - A fallback to [defaultValue] when the value is missing or is not a [ReOrderBundleData].
 *
 * @property activity The [Activity] containing the intent from which bundle data is extracted.
 * @property key The key under which the bundle data is stored in the extras.
 * @property defaultValue The fallback value if the data is missing or of another type.
 */
class BundleDataProvider(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: ReOrderBundleData?
) : () -> ReOrderBundleData? {

    /**
     * Retrieves the requested data from the Activity intent extras.
     *
     * @return The stored [ReOrderBundleData], or [defaultValue] if there is none.
     */
    override fun invoke(): ReOrderBundleData? {
        // A missing intent, missing extras, absent key or value of another type all yield
        // defaultValue.
        return activity.intent?.extras?.get(key) as? ReOrderBundleData ?: defaultValue
    }
}
