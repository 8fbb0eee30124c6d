package com.prilaria.createorder

import android.app.Dialog
import app.dialog.DialogListener

class BookmarkLocationViewHolder {

    class BookmarkDialogCallback(
        private val type: Int,
        private val holder: BookmarkLocationViewHolder,
        private val index: Int
    ) : DialogListener {
        /**
         * The dialog is dismissed before deleting, whatever the type.
         */
        override fun onPositive(dialog: Dialog?) {
            dialog?.dismiss()
            // A type matching none of the three holder types deletes nothing.
            when (type) {
                holder.deliveryType -> {
                    holder.deleteBookmarkFromHolder(
                        holder.deliveryType,
                        holder.checkDiscountBean.bookmarks.delivery!![index].id.toString(),
                        index
                    )
                }

                holder.pickUpType -> {
                    holder.deleteBookmarkFromHolder(
                        holder.pickUpType,
                        holder.checkDiscountBean.bookmarks.pickup!![index].id.toString(),
                        index
                    )
                }

                holder.dropOffType -> {
                    holder.deleteBookmarkFromHolder(
                        holder.dropOffType,
                        holder.checkDiscountBean.bookmarks.dropoff!![index].id.toString(),
                        index
                    )
                }
            }

        }

        /**
         * The dialog is dismissed as soon as it is created.
         */
        override fun onDialogCreated(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }
}
