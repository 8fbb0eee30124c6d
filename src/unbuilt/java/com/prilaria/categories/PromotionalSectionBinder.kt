/*
 * A function object that forwards a section, including null, unchanged to the fragment's binding
 * method.
 */
package com.prilaria.categories

import app.promotion.section.PromotionalComponentsSection

internal class PromotionalSectionBinder(
    private val fragment: CategoryDetailFragmentNew,
) : (PromotionalComponentsSection?) -> Unit {
    override fun invoke(section: PromotionalComponentsSection?) {
        fragment.bindPromotionalComponentsSection(section)
    }
}
