package app.order.detail

/**
 * Переход между экранами заказов.
 */
interface OrderNavigator {
    /**
     * Перейти к указанному заказу.
     * @param orderId Идентификатор заказа для открытия.
     * @param addToBackStack Сохранить ли текущий экран в истории.
     */
    fun navigateToOrder(orderId: String, addToBackStack: Boolean)
}
