package subscription

import android.view.View
import app.binding.SubscriptionBadgeBinding
import app.extensions.setVisible
import subscription2.FeeLabelView

class TagViewHolder(itemView: View) {
    private val binding = SubscriptionBadgeBinding.bind(itemView)

    init {
        // The badge stays hidden until the caller shows it with setVisible(true).
        setVisible(false)
    }


    /**
     * Created on the first setTag call: 14-size icon, with icon interaction enabled.
     */
    private val labelView by lazy {
        FeeLabelView(binding.iconBinding.root, 14, isIconInteractionEnabled = true)
    }


    fun setTag(tagLabel: String) {
        // Accessing the property sets up the label icon
        labelView
        with(binding){
            freeLabel.text = tagLabel
        }
    }

    fun setVisible(show: Boolean) {
        binding.root.setVisible(show)
    }
}
