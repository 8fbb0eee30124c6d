/*
 * Shows chat reasons as rows and highlights at most one chosen row with an icon and blue text. The
 * selection lives only in selectedPosition, which is set from outside through setSelectedPosition.
 * Row clicks just report the tapped index to the listener, which decides what to select.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean

import listeners.ItemClickListener

class ChatReasonAdapter(
    private val context: Context,
    private val reasons: List<StaticLabelsBean.ChatOptionsReasons>,
    private val clickListener: ItemClickListener?
) : RecyclerView.Adapter<ChatReasonAdapter.ReasonViewHolder>() {

    /**
     * -1 matches no row, so every row draws unselected until a position is set.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = reasons[position]
        holder.label.text = reason.label

        // Rows are recycled, so both branches set icon visibility and text colour; otherwise a
        // reused row could keep the previous row's state.
        if (selectedPosition == position) {
            holder.selectedIcon.visibility = View.VISIBLE
            holder.label.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.sky_blue_color
                )
            )
        } else {
            holder.selectedIcon.visibility = View.GONE
            holder.label.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.light_black
                )
            )
        }

        // Only the last row hides its divider, e.g. with 4 reasons only position 3.
        if (position == itemCount - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        // Sends the bound position; the adapter's own selection is not changed here.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_chat_reason, parent, false)
        )
    }

    fun setSelectedPosition(position: Int){
        // Only stores the index; rows show the new highlight once the caller notifies the adapter
        // of a change.
        selectedPosition = position
    }

    override fun getItemCount(): Int = reasons.size

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tvReason)!!
        val selectedIcon: ImageView = itemView.findViewById(R.id.ivSelected)!!
        val divider: View = itemView.findViewById(R.id.viewDivider)!!
    }
}
