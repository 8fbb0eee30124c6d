package labels

/**
 * The chosen payment option as its list id and card id (-1 where none), as
 * CheckoutPaymentView.getSelectedOptionKey builds it.
 */
data class SelectedOptionKey(val listId: Int, val cardId: Int)
