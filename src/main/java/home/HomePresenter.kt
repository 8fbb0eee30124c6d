package home

import com.prilaria.newBean.StoreCategoryBean

/**
 * StoresFragment's presenter (from ServiceLocator.getHomePresenter()). It
 * keeps the home response's top categories, which StoresFragment hands it after each load.
 */
class HomePresenter {
    var categories: List<StoreCategoryBean>? = null
        private set

    fun setCategories(categories: List<StoreCategoryBean>?) {
        this.categories = categories
    }
}
