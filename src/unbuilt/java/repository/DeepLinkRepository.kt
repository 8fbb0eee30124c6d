package repository

/**
 * The order repository the splash gives SubOrderViewModel, which resolves the shared deep link
 * itself.
 */
class DeepLinkRepository : OrderRepository
