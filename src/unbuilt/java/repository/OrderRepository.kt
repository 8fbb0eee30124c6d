package repository

/**
 * The repository that SubOrderViewModelFactory hands to SubOrderViewModel.
 */
interface OrderRepository
