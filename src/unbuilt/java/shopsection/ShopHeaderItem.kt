package shopsection

/**
 * The shop header row (type 3), drawn by menu.viewholder.HeaderViewHolder.
 */
class ShopHeaderItem : ShopSectionItem(3)
