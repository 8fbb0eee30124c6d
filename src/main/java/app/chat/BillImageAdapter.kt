/*
 * Shows attached bill images as tiles and, while their count is below a limit taken from the
 * labels, one trailing add tile. getItemCount decides whether that extra row exists, and
 * onBindViewHolder tells it apart by position. Taps go to the optional listener with the bound
 * position unless the adapter is disabled.
 */
package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.prilaria.R
import com.prilaria.bean.StaticLabelsBean
import com.prilaria.newBean.UploadImageBean

import app.common.ImageLoader
import app.common.PaymentCardIconHelper
import app.common.Utils

import listeners.ItemClickListener

class BillImageAdapter(
    private val context: Context,
    private val billImages: List<UploadImageBean>,
    private val labels: StaticLabelsBean.AttachBillImageLabels?,
    private val clickListener: ItemClickListener?
) : RecyclerView.Adapter<BillImageAdapter.BillImageViewHolder>() {

    /**
     * Falls back to 1 when labels or its limit is null, so a single image fills the list and the
     * add tile disappears.
     */
    private val MAX_IMAGES_LIMIT = labels?.invoiceImageMaxLimit ?: 1
    private val utilsObj = Utils(context)
    /**
     * Read inside each click handler rather than at bind time, so setDisabled affects rows already
     * on screen without a rebind.
     */
    private var disabled = false

    fun setDisabled(isDisable: Boolean) {
        disabled = isDisable
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_order_image, parent, false)

        return BillImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: BillImageViewHolder, position: Int) {

        if (position < billImages.size) {
            val bean = billImages[position]
            // Visibilities are set in both branches because a recycled holder may last have shown
            // the other kind of row.
            holder.addImageSubLayout.visibility = View.GONE
            holder.imageView.visibility = View.VISIBLE
            holder.deleteView.visibility = View.VISIBLE

            ImageLoader.Companion.with(holder.imageView)
                .dataToLoad(bean.imageFile)
                .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                .build()
                .load()

            holder.deleteView.setImageResource(R.drawable.ic_delete_bin)
            holder.deleteView.setOnClickListener {
                if (!disabled) {
                    clickListener?.onRemoveClick(position)
                }
            }

            holder.imageView.setOnClickListener {
                if (!disabled) {
                    clickListener?.onImageClick(position)
                }
            }
        } else {
            // Only reached for the one position equal to billImages.size. The text is addImage for
            // an empty list and addMoreImages otherwise, and it is null when labels is null.
            holder.addMoreLabel.text =
                if (billImages.isEmpty()) labels?.addImage else labels?.addMoreImages
            holder.addImageSubLayout.visibility = View.VISIBLE
            holder.imageView.visibility = View.GONE
            holder.deleteView.visibility = View.GONE
        }

        // Attached for image rows as well as the add row, so any tap that reaches addImageLayout
        // reports onAddClick with this row's position.
        holder.addImageLayout.setOnClickListener {
            if (!disabled) {
                clickListener?.onAddClick(position)
            }
        }
    }

    /**
     * With a limit of 3, two images give 3 rows, the last being the add tile, and three images
     * give 3 rows with no add tile.
     */
    override fun getItemCount(): Int =
        if (billImages.size >= MAX_IMAGES_LIMIT) billImages.size else billImages.size + 1


    class BillImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)!!
        val deleteView: ImageView = itemView.findViewById(R.id.ivDelete)!!
        val addImageLayout: FrameLayout = itemView.findViewById(R.id.flAddImage)!!
        val addImageSubLayout: FrameLayout = itemView.findViewById(R.id.flAddImageSub)!!
        val addMoreLabel: TextView = itemView.findViewById(R.id.tvAddMoreLabel)!!
    }
}
