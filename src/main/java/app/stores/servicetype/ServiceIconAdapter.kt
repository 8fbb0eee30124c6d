/*
 * Shows a row of service icons after a fixed expand icon, and every item runs the same onClick.
 * Position 0 is the expand icon, so the item count is one more than the icon list and position n
 * shows serviceIcons[n - 1]. An empty list still yields the single expand item.
 */
package app.stores.servicetype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.dpToPx
import app.binding.ServiceIconBinding
import com.prilaria.R

class ServiceIconAdapter(
    private val serviceIcons: List<String>,
    private val onClick: () -> Unit,
    private val utils: Utils,
) :
    RecyclerView.Adapter<ServiceIconAdapter.ServiceIconViewHolder>() {

    inner class ServiceIconViewHolder(val binding: ServiceIconBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceIconViewHolder {
        val binding = ServiceIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceIconViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return serviceIcons.size + 1
    }

    override fun onBindViewHolder(holder: ServiceIconViewHolder, position: Int) {

        if (position == 0) {
            holder.binding.serviceIcon.setImageResource(R.drawable.ic_new_service_type_expand)
            // The expand icon gets 1 dp of padding on three sides and 4 dp on the end side, which
            // setPaddingRelative flips in right-to-left layouts.
            val padding = 1f.dpToPx()
            holder.binding.serviceIcon.setPaddingRelative(
                padding,
                padding,
                4f.dpToPx(),
                padding
            )
        } else {
            // Each entry is handed to ImageLoader as its data source, scaled to fit centred and
            // shown without animation.
            val config =
                ImageLoader.with(holder.binding.serviceIcon).dataToLoad(serviceIcons[position - 1])
                    .fitType(PaymentCardIconHelper.ImageCropType.FIT_CENTER).build()
            config.loadWithoutAnimation()
        }

        holder.itemView.setOnClickListener {
            onClick()
        }
    }

}
