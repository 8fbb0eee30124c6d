/*
 * Declares a source that streams a promotional component by id, possibly null.
 */
package promotions

import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent

import kotlinx.coroutines.flow.Flow

interface PromotionalComponentSource {
    fun getPromotionalComponent(id: String): Flow<PromotionalComponent?>
}
