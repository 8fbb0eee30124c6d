/*
 * Drives an order-details card that shows either pickup or drop-off instructions, with a
 * horizontal strip of photos. The holder owns a mutable images list and hands it to an
 * ImageAdapter once, in init. bind15 clears and refills that same list from query data and then
 * notifies the adapter, so the adapter reads the holder's current contents. An arrow toggles an
 * expanded flag, and updateVisibility applies it to the detail group, the instruction text and the
 * photo strip. The card starts hidden and bind15 decides whether to show it.
 */
package app.compose.content

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderDetailsBinding2
import app.common.AccessibilityHelper
import app.common.AppConstants
import app.common.Utils
import app.common.ViewUtils
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2
import listeners.ItemClickListener
import com.prilaria.R
import com.prilaria.bean.OrderImage
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.WrapContentLinearLayoutManager

class OrderInstructionsHolder(view: View) {

    private val rootView: View = view
    private val utils = Utils(view.context)
    private val binding = OrderDetailsBinding2.bind(view)
    /**
     * Starts expanded; only the arrow click changes it and only updateVisibility reads it.
     */
    private var expanded = true

    /**
     * This same list instance is shared with the ImageAdapter, so it is changed with clear and
     * addAll and never reassigned.
     */
    private val images = ArrayList<OrderImage>()
    private val imageAdapter: ImageAdapter

    init {
        ViewUtils.hide(binding.root)

        val layoutManager = WrapContentLinearLayoutManager(view.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvImages.layoutManager = layoutManager
        imageAdapter = ImageAdapter(
            images,
            object : ItemClickListener {
                override fun onItemClick(pos: Int) {
                    // The launch runs inside Utils.runSafely; the context is cast to Activity to
                    // open the full-screen photo viewer with the tapped image's path.
                    Utils.runSafely {
                        val intent = Intent(rootView.context, ViewPhotoFullActivity::class.java)
                        intent.putExtra(AppConstants.imagePathKey, images[pos].path)
                        (rootView.context as Activity).startActivity(intent)
                    }
                }
            }
        )

        binding.rvImages.adapter = imageAdapter

        // The arrow is mirrored through AccessibilityHelper only when AppPrefs reports Arabic.
        if (AppPrefs.isArabic())
            AccessibilityHelper.mirrorView(binding.ivDetailArrow)
        binding.ivDetailArrow.setOnClickListener {
            expanded = !expanded
            updateVisibility()
        }
    }

    /**
     * Maps each captioned photo to an OrderImage and turns a null path into an empty string; a
     * null list gives an empty result.
     */
    private fun convertDropOffImages(
        dropOffImages: List<CaltaVanDetailsQuery.CaptionedPhoto>?
    ): List<OrderImage> {
        val converted = ArrayList<OrderImage>()
        dropOffImages?.let { list ->
            converted.addAll(list.map { OrderImage(it.caption, it.path ?: "") })
        }

        return converted
    }

    /**
     * Same mapping as convertDropOffImages, but for the pickup image type.
     */
    private fun convertPickupImages(
        pickupImages: List<CaltaVanDetailsQuery.CaptionedImage>?
    ): List<OrderImage> {
        val converted = ArrayList<OrderImage>()
        pickupImages?.let { list ->
            converted.addAll(list.map { OrderImage(it.caption, it.path ?: "") })
        }

        return converted
    }

    private fun setTitleAndInstruction(label: String?, instruction: String) {
        binding.apply {
            tvOrderInstructions.text = label ?: ""
            tvItemDetails.text = instruction
        }
    }

    /**
     * The arrow is rotated 90 when expanded and 0 when collapsed. When expanded, the text and the
     * strip each show only if non-empty: an empty instruction with two images hides the text and
     * shows the strip.
     */
    private fun updateVisibility() = binding.apply {
        ivDetailArrow.rotation = if (expanded) 90F else 0F

        if (expanded) {
            groupDetail.visibility = View.VISIBLE
            ViewUtils.setVisible(
                tvItemDetails, tvItemDetails.text.isNotEmpty()
            )
            ViewUtils.setVisible(rvImages, images.isNotEmpty())
        } else groupDetail.visibility = View.GONE
    }

    fun bind15(data: CaltaVanDetailsQuery.Data2) {
        // A delivered order that already has earnings hides the card and returns before images is
        // cleared, so the previous list stays in place.
        if (OrderStatus2.DELIVERED == data.order?.status && data.order.details?.earnings != null) {
            ViewUtils.hide(binding.root)
            return
        } else ViewUtils.setVisible(binding.root)
        images.clear()
        // A null order leaves images empty and keeps the title and text from the previous bind.
        data.order?.let { order ->
            when (order.status) {
                // Only PICKING_ORDER shows pickup instructions; every other status, null included,
                // falls through to drop-off.
                OrderStatus2.PICKING_ORDER -> {
                    setTitleAndInstruction(
                        data.labels.order?.orderDetails?.pickupInstructions,
                        order.details?.pickupInstruction?.instruction ?: ""
                    )
                    val pickupImages = order.details?.pickupInstruction?.images
                    images.addAll(
                        convertPickupImages(pickupImages)
                    )
                    binding.ivLocation.setImageResource(R.drawable.ic_pickup_instruction)
                }

                else -> {
                    setTitleAndInstruction(
                        data.labels.order?.orderDetails?.dropoffInstructions,
                        order.details?.dropoffInstruction?.instruction ?: ""
                    )
                    val dropOffImages = order.details?.dropoffInstruction?.images
                    images.addAll(
                        convertDropOffImages(dropOffImages)
                    )
                    binding.ivLocation.setImageResource(R.drawable.ic_drop_off_instructions)
                }
            }
        }
        imageAdapter.notifyDataSetChanged()
        updateVisibility()
        // This check overrides updateVisibility: a null drop-off instruction and null images leave
        // the text empty and the list empty, which hides the whole card.
        if (binding.tvItemDetails.text.isEmpty() && images.isEmpty()) ViewUtils.hide(binding.root)
    }

}
