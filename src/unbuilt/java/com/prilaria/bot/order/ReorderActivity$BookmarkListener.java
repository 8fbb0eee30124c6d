/*
 * Handles row actions in a bookmark list on behalf of its owning ReorderActivity, reading and
 * writing the owner's fields directly. Delete asks for confirmation, then deletes the bookmark at
 * that position by its id. Tapping a row makes that bookmark the drop-off, copies its coordinates
 * and full address into the owner's dropOffLocation, refreshes the location texts and requests a
 * new estimate.
 */
package com.prilaria.bot.order;

import android.app.Dialog;

import com.prilaria.R;
import com.prilaria.bean.BookmarkPlaceBean;

import listeners.MenuItemActionListener;

import dialogs.DialogManager;

class ReorderActivity$BookmarkListener extends MenuItemActionListener {
    final ReorderActivity owner;

    ReorderActivity$BookmarkListener(ReorderActivity reorderActivity) {
        super();
        this.owner = reorderActivity;
    }

    private void deleteBookmark(int position, Dialog dialog) {
        // Only an empty list is checked; the position must still be in range.
        if (this.owner.getBookmarks().isEmpty()) return;

        this.owner.deleteBookmark(String.valueOf(((BookmarkPlaceBean) this.owner.getBookmarks().get(position)).getId()));
    }

    @Override
    public void onDeleteClick(int position) {
        // No dialog is shown once the activity is finishing.
        if (this.owner.isFinishing()) return;

        DialogManager.getInstance(this.owner)
                .showConfirmDialog(
                        this.owner.getString(R.string.msg_location_delete_confirm),
                        this.owner.getString(R.string.app_name),
                        true,
                        this.owner.getString(R.string.lbl_yes),
                        this.owner.getString(R.string.lbl_no_revised),
                        dialog -> deleteBookmark(position, dialog));
    }

    @Override
    public void onItemClick(int position) {
        if (this.owner.tooltipPopup != null) {
            this.owner.tooltipPopup.dismiss();
        }

        ReorderActivity reorderActivity = this.owner;
        reorderActivity.dropOffBookmark = (BookmarkPlaceBean) reorderActivity.getBookmarks().get(position);

        // dropOffBookmark must be assigned before these reads; the refresh and the estimate
        // request that follow then use the updated drop-off values.
        this.owner.dropOffLocation.setLatitude(String.valueOf(this.owner.dropOffBookmark.getLatitude()));
        this.owner.dropOffLocation.setLongitude(String.valueOf(this.owner.dropOffBookmark.getLongitude()));
        this.owner.dropOffLocation.setAddress(this.owner.dropOffBookmark.getFullAddress());
        this.owner.refreshLocationTexts();
        this.owner.sendEstimateRequest();
    }

}
