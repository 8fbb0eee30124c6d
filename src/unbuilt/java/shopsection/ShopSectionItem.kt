package shopsection

/**
 * One header row of the shop details list (ShopDetailsAdapter). type is both the row's id and its
 * view type: 3 = shop header, 5 = menu loading row.
 */
open class ShopSectionItem(@JvmField val type: Int)
