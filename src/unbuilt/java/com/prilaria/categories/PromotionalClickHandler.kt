/*
 * Lets promotional component clicks be passed around as a plain function, handing each component
 * straight to the fragment.
 */
package com.prilaria.categories

import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent

internal class PromotionalClickHandler(
    private val fragment: CategoryDetailFragmentNew,
) : (PromotionalComponent) -> Unit {
    override fun invoke(component: PromotionalComponent) {
        fragment.onPromotionalComponentClicked(component)
    }
}
