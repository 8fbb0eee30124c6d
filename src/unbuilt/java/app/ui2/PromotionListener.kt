package app.ui2

import com.prilaria.categories.promotional_tags.domain.model.PromotionalComponent

/**
 * Home banner clicks that the host (the activity holding the stores tab) handles: a promotional
 * component banner and the "butler-ai" custom banner.
 */
interface PromotionListener {
    fun onPromotionalComponentClick(component: PromotionalComponent)
    fun openButlerAi()
}
