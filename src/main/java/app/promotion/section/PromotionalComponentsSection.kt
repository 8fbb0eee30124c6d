/*
 * Pairs a section title with the promotional components shown under it.
 */
package app.promotion.section

import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent

data class PromotionalComponentsSection(
    val title: String,
    val components: List<PromotionalComponent>,
)
