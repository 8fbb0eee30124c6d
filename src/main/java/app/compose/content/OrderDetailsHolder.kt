/*
 * Shows an order's item list or free-text description, plus customer notes with photo thumbnails,
 * for any order that is not a delivered order with earnings; OrderEarningsHolder shows only in
 * that delivered case. The holder's root starts hidden, and bind() stores the data, reveals the
 * root and fills each section. The arrow toggles a shared expanded flag that applyExpanded()
 * applies. bind() must run before the arrow is tapped, because applyExpanded() and
 * updateHintVisibility() read the lateinit orderData.
 */
package app.compose.content

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderDetailBinding
import app.binding.OrderDetailsDescriptionItemBinding
import app.common.AccessibilityHelper
import app.common.Utils
import app.common.AppConstants
import app.common.ViewUtils
import app.graphql.CaltaVanDetailsQuery
import app.graphql.input.OrderStatus2
import listeners.ItemClickListener
import com.prilaria.bean.OrderImage
import com.prilaria.chat.ViewPhotoFullActivity
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.WrapContentLinearLayoutManager

/***
 * This class used to display order details
 *
 */
class OrderDetailsHolder(private val view :View) {
    private val binding: OrderDetailBinding =
        OrderDetailBinding.bind(view)


    /**
     * Set only in bind(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var orderData : CaltaVanDetailsQuery.Data2
    private val threadHelper = Utils(view.context)
    /**
     * Shared by the arrow toggle, applyExpanded() and updateHintVisibility(); bind() resets it to
     * true whenever items or a description exist.
     */
    private var expanded = true
    init {
        // Stays hidden until bind() decides the order should show this section.
        ViewUtils.hide(binding.root)

        val manager = WrapContentLinearLayoutManager(view.context)
        // Customer note photos scroll sideways in one row.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.imageList.layoutManager = manager
        binding.detailArrow.setOnClickListener {
            expanded = !expanded
            applyExpanded(expanded)
        }
        // Mirroring turns the arrow image around for right-to-left layouts in Arabic.
        if (AppPrefs.isArabic()) {
            AccessibilityHelper.mirrorView(binding.detailArrow)
        }
    }

    /**
     * Collapses or expands one view: the item rows when the order has items, otherwise the
     * description text. The arrow is set to 90 degrees when open and 0 when closed.
     */
    private fun applyExpanded(expanded: Boolean) {
        val itemList = orderData.order?.details?.orderItems?.items
        val hasItems = !itemList.isNullOrEmpty()

        // Show or hide the item list (or the description) and rotate the arrow
        val targetView = if (hasItems) binding.itemRoot else binding.orderDescription

        if (expanded) {
            ViewUtils.setVisible(targetView)
            binding.detailArrow.rotation = 90f
        } else {
            ViewUtils.hide(targetView)
            binding.detailArrow.rotation = 0f
        }
        // The hint depends on expanded, so it is rechecked after every toggle.
        updateHintVisibility()
    }

    /**
     * The hint shows only when all three hold: the description label is visible, the section is
     * expanded, and prilariaDirect is exactly true. A null prilariaDirect counts as false.
     */
    private fun updateHintVisibility(){
        val isOrderDescVisible = binding.orderDescLabel.visibility == View.VISIBLE
        val isDirectOrder = orderData.order?.details?.prilariaDirect == true
        val shouldShowHint = isOrderDescVisible && expanded && isDirectOrder
        binding.orderDescriptionHintLabel.visibility = if(shouldShowHint) View.VISIBLE else View.GONE
    }

    fun bind(data: CaltaVanDetailsQuery.Data2) {
        this.orderData = data
        val details = data.order

        // A delivered order with earnings is shown by OrderEarningsHolder, so this section hides
        // and skips the rest, including the hint update.
        if(OrderStatus2.DELIVERED ==details?.status && details?.details?.earnings!=null){
            ViewUtils.hide(binding.root)
            return
        }
        ViewUtils.setVisible(binding.root)
        // Order detail
        val orderItems = details?.details?.orderItems?.items
        // Both branches below assume this check. Items take priority over the description.
        if (!orderItems.isNullOrEmpty() || !details?.details?.description.isNullOrEmpty()) {
            binding.groupItemList.visibility = View.VISIBLE


            val courierPoint = data.labels.order

            // A label "Order description" becomes "Order description :". A missing label leaves
            // just " :".
            binding.orderDescLabel.text = (courierPoint?.orderDetails?.orderDescription?: "") + " :"
            // Each bind reopens the section, whatever the user last toggled.
            expanded = true
            applyExpanded(true)

            if (!orderItems.isNullOrEmpty()) {
                ViewUtils.setVisible(binding.itemRoot)
                ViewUtils.setVisible(binding.itemCount)

                ViewUtils.hide(binding.orderDescription)
                binding.itemCount.text = courierPoint?.orderDetails?.items?: ""
                // Rows are appended one per item, so without this a rebind would duplicate them.
                binding.itemRoot.removeAllViews() // Clear previous views if any

                orderItems.forEach { item ->
                    val descBinding = OrderDetailsDescriptionItemBinding.inflate(
                        LayoutInflater.from(view.context),
                        binding.itemRoot,
                        true // attach and add to parent
                    )

                    descBinding.apply {
                        // A null quantity shows as "0".
                        tvItemQty.text = (item.quantity ?: 0).toString()
                        tvItemName.text = item.itemName.orEmpty()
                        tvAddOn.text = item.addons.orEmpty()
                    }
                }
            } else {
                ViewUtils.hide(binding.itemRoot)
                ViewUtils.hide(binding.itemCount)

                ViewUtils.setVisible(binding.orderDescription)
                binding.orderDescription.text = details?.details?.description.orEmpty()
            }
        } else {
            binding.groupItemList.visibility = View.GONE
        }

        // customer notes
        if (details?.details?.customerNotes?.note.isNullOrEmpty().not()) {
            // Shown only when the note text is non-empty. Images without note text never appear.
            binding.groupCustomerNotes.visibility = View.VISIBLE
            binding.notesLabel.text = data.labels.order?.orderDetails?.customerNotes ?: ""

            binding.notes.text = details?.details?.customerNotes?.note.orEmpty()
            ViewUtils.setVisible(binding.notes, binding.notes.text.isNotEmpty())

            // A non-null but empty image list still makes the row visible, with no thumbnails.
            if (details?.details?.customerNotes?.images != null) {
                binding.imageList.visibility = View.VISIBLE
                binding.imageList.adapter =
                    details?.details?.customerNotes?.images?.let { list ->
                        ImageAdapter(
                            mapImages(list),
                            object : ItemClickListener {
                                override fun onItemClick(position: Int) {
                                    // runSafely wraps the launch. It casts the view's context to
                                    // Activity, which fails for any other context type.
                                    Utils.runSafely {
                                        val intent = Intent(
                                            view.context,
                                            ViewPhotoFullActivity::class.java
                                        )
                                        // The list is mapped again on each click, and the path is
                                        // taken from the entry at the tapped position.
                                        intent.putExtra(
                                            AppConstants.imagePathKey, mapImages(list)[position].path
                                        )
                                        (view.context as Activity).startActivity(intent)
                                    }
                                }

                            })
                    }
            } else {
                binding.imageList.visibility = View.GONE
            }
        } else {
            binding.groupCustomerNotes.visibility = View.GONE
        }
        // Runs after both sections are set, so the hint sees the final label visibility.
        updateHintVisibility()
    }

    /**
     * Transform list of strings to OrderImage data object
     *
     */
    private fun mapImages(list: List<String>): List<OrderImage> {
        val images = ArrayList<OrderImage>()
        list.forEach {
            images.add(OrderImage(null, it))
        }
        return images
    }

}
