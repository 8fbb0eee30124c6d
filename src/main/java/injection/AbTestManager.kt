/*
 * Contract for checking whether an experiment variant is active and refreshing assignments.
 */
package injection

interface AbTestManager {
    fun isEnabled(variantKey: String, variantValue: String = "treatment"): Boolean
    fun fetch()
}
