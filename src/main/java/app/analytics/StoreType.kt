/*
 * Pairs each store kind with a lowercase string, which isServiceStore compares without regard to
 * case.
 */
package app.analytics

enum class StoreType(val storeType: String) {
    SERVICE("service"),
    SHOP("shop");

    companion object
}
