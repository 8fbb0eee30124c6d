package app.search.model

import app.search.filter.SearchFilter

/** One filter the grocery item search can apply. */
data class ItemSearchInfo(val filter: SearchFilter)
