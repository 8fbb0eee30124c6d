package app.graphql

/**
 * The promotion row model of the category listing (CategoryDetailNewViewModel.WrapperModel's
 * promotionModel); rows compare by [concertId].
 */
class NoOperations(val concertId: String? = null)
