package app.shopmenu

import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.menu2.MenuCartDetails
import com.prilaria.bean.ShopDetails
import com.prilaria.shopmenu.bean.MenuItemBean
import com.prilaria.utils.PrilariaApp
import app.extensions.removeFirstEntry
import featureflags.FeatureFlags
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Global Cart Store
 *
 * A centralized, thread-safe in-memory store for caching and restoring cart items
 * across different shop branches.
 *
 * Responsibilities:
 * - Stores cart items keyed by the M4B branch identifier.
 * - Evicts the oldest cart when the maximum cache size is reached.
 * - Provides thread-safe read/write operations using synchronized methods.
 * - Emits lifecycle events (saved, restored, destroyed, expired)
 *   via [Analytics] and [AnalyticsTracker].
 *
 * Concurrency Notes:
 * All public methods are `@Synchronized` on the store instance.
 */
class GlobalCartStore {

    /**
     * Lazily-initialized tracker used to record global cart lifecycle events.
     */
    private val repositoryLazy: Lazy<AnalyticsTracker> = lazy {
        // Lazy creation means no tracker is built until the first saved or expired event.
        createCartRepository()
    }

    /**
     * Creates the [AnalyticsTracker] used to record cart lifecycle events.
     *
     * @return A configured [AnalyticsTracker] instance.
     */
    private fun createCartRepository(): AnalyticsTracker {
        return AnalyticsTracker(
            PrilariaApp.instance
        )
    }

    /**
     * Provides access to the underlying [AnalyticsTracker].
     *
     * This property forces initialization of the lazy repository
     * and returns the cart repository instance.
     *
     * @return The [AnalyticsTracker] responsible for recording cart events.
     */
    private val cartRepository: AnalyticsTracker
        get() = repositoryLazy.value

    /** Maximum number of carts allowed in memory. */
    private val maxCarts = 5

    /** Insertion-ordered storage behind [cartsByBranch], used to evict the eldest cart. */
    private val cartsInOrder = LinkedHashMap<Int, MenuCartDetails>()

    /** In-memory cart warehouse keyed by M4B branch identifiers.  */
    private val cartsByBranch: MutableMap<Int, MenuCartDetails> = Collections.synchronizedMap(
        cartsInOrder
    )

    enum class CartAction(val value: String) {
        SAVED("global cart - saved"),
        RESTORED("global cart - restored"),
        DESTROYED("global cart - destroyed"),
        EXPIRED("global cart - expired")
    }

    /**
     * Clears the cart associated with the specified branch.
     *
     * The operation is ignored if global cart support is disabled or
     * if either branch identifier is invalid.
     *
     * @param mboBranchId MBO branch identifier.
     * @param m4bBranchId M4B branch identifier.
     */
    @Synchronized
    fun clearCart(mboBranchId: Int, m4bBranchId: Int) {

        // Zero or negative ids mean no branch, so nothing is removed.
        if (
            !FeatureFlags.enableGlobalCart.isEnabled() ||
            mboBranchId <= 0 ||
            m4bBranchId <= 0
        ) return

        if (cartsByBranch.containsKey(m4bBranchId)) {
            // The DESTROYED event is sent only when a cart existed for the branch.
            notifyCartEvent(CartAction.DESTROYED)
            cartsByBranch.remove(m4bBranchId)
        }
    }

    /**
     * Restores a previously saved cart for the specified branch.
     *
     * If the cart has expired, does not exist or belongs to another MBO branch,
     * an empty list is returned.
     *
     * @param mboBranchId MBO branch identifier.
     * @param m4bBranchId M4B branch identifier.
     * @return The cached list of [MenuItemBean] objects.
     */
    @Synchronized
    fun restoreCart(mboBranchId: Int, m4bBranchId: Int): ArrayList<MenuItemBean> {

        // Track the presence of a cart before attempting restoration
        val exists = cartsByBranch.containsKey(m4bBranchId)

        // Remove expired carts before processing
        evictExpired()

        val restored = cartsByBranch[m4bBranchId]

        // A cart saved for another MBO branch is not returned and stays in the store; it is still
        // reported as EXPIRED.
        return if (restored != null && restored.mboBranchId == mboBranchId) {

            notifyCartEvent(CartAction.RESTORED)

            // The stored list itself is returned, so callers that change it change the cached
            // cart.
            restored.cart

        } else {
            if (exists) {
                notifyCartEvent(CartAction.EXPIRED)
            }
            arrayListOf()
        }
    }

    /**
     * Saves a copy of the provided cart into the warehouse under the given branch key.
     *
     * Makes room before adding a cart for a new branch. When the supplied [cart]
     * is empty, the saved cart of the branch is cleared instead.
     *
     * @param shopDetails Shop details used for analytics tracking.
     * @param cartTotalAmount Total cart amount used for analytics reporting.
     * @param mboBranchId MBO branch identifier.
     * @param m4bBranchId M4B branch identifier.
     * @param cart Items to persist in the cache.
     */
    @Synchronized
    fun saveCart(
        shopDetails: ShopDetails,
        cartTotalAmount: Double?,
        mboBranchId: Int,
        m4bBranchId: Int,
        cart: List<MenuItemBean>
    ) {
        if (!FeatureFlags.enableGlobalCart.isEnabled() || cart.isEmpty() || mboBranchId <= 0 || m4bBranchId <= 0) {
            // An empty cart clears any saved cart; clearCart repeats the flag and id checks
            // itself.
            if (cart.isEmpty()) clearCart(mboBranchId, m4bBranchId)
            return
        }

        // Overwriting an existing branch keeps its slot, so eviction runs only for new keys.
        if (!cartsByBranch.containsKey(m4bBranchId)) {
            evictIfFull()
        }

        notifyCartEvent(CartAction.SAVED, shopDetails, cartTotalAmount)

        // Items are cloned so later edits to the live cart do not alter the saved copy.
        val cartCopy = cart.mapTo(ArrayList()) { it.clone() }
        // Re-putting an existing key keeps its original insertion order, so the eldest choice does
        // not reflect the latest save.
        cartsByBranch[m4bBranchId] =
            MenuCartDetails(mboBranchId, m4bBranchId, System.currentTimeMillis(), cartCopy)
    }

    /**
     * Removes expired carts from the warehouse.
     *
     * A cart is considered expired 30 minutes after it was saved.
     */
    @Synchronized
    private fun evictExpired() {
        val iterator = cartsByBranch.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Integer minutes: 29 min 59 s gives 29 and the cart stays; exactly 30 min evicts it.
            if ((System.currentTimeMillis() - entry.value.timestamp) / 60000 >= 30L) {
                iterator.remove()
            }
        }
    }

    /**
     * Evicts the oldest cart when the warehouse has reached capacity.
     */
    @Synchronized
    private fun evictIfFull() {
        evictExpired()
        // With maxCarts 5, a sixth distinct branch evicts the earliest inserted cart.
        if (cartsByBranch.size >= maxCarts) {
            cartsInOrder.removeFirstEntry()
        }
    }


    /**
     * Emits cart lifecycle analytics events.
     *
     * Every event is sent to [Analytics]; saved and expired events are
     * also recorded by the cart repository.
     *
     * @param cartActionEvent Type of cart event that occurred.
     * @param shopDetails Shop details associated with the event.
     * @param cartTotalAmount Total cart amount.
     */
    @Synchronized
    private fun notifyCartEvent(
        cartActionEvent: CartAction,
        shopDetails: ShopDetails? = null,
        cartTotalAmount: Double? = null
    ) {
        Analytics.getInstance().trackGlobalCart(
            cartActionEvent, shopDetails, cartTotalAmount
        )

        if (cartActionEvent == CartAction.SAVED || cartActionEvent == CartAction.EXPIRED) {
            cartRepository.trackEvent(cartActionEvent.value, null)
        }
    }

}
