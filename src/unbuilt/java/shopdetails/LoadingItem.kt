package shopdetails

import shopsection.ShopSectionItem

/**
 * The menu loading row (type 5): a progress row while the menu loads, or the error text once
 * loading failed (ServiceDetailsFragment passes true from onError).
 */
class LoadingItem(val isError: Boolean) : ShopSectionItem(5)
