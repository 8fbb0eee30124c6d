package app.support.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui3.BaseViewHolder
import com.prilaria.customeview.SupportComplaintCardView

open class SupportComplaintViewHolder(parent: ViewGroup) :
    BaseViewHolder<SupportComplaintCardView.OrderSupportComplaintModel>(SupportComplaintCardView(parent.context)) {

    /**
     * The cast holds because the constructor always passes a SupportComplaintCardView as itemView.
     */
    private val cardView = itemView as SupportComplaintCardView

    override fun onViewTypeCreated(parent: ViewGroup, viewType: Int) {
        cardView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(model: SupportComplaintCardView.OrderSupportComplaintModel) {
        // A null model leaves the card and its listeners as they were, including any from an
        // earlier bind.
        if(model == null) return
        cardView.setData(model)
        // The same clickListener serves both the end-chat action and the whole card.
        cardView.setEndingChatOnClickListener(clickListener)
        itemView.setOnClickListener(clickListener)
    }

}
