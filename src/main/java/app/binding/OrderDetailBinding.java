/*
 * Gives typed access to the views of an order detail layout: a barrier, two dividers, two
 * guidelines, two constraint groups, two image views, a linear item container, an image list and
 * six text views for hint, item count, notes and order description. bind looks up the seventeen
 * children in a fixed order, each check nested in the previous one. The first lookup that returns
 * null stops the chain, and the method throws a NullPointerException with that view's resource
 * name. When all are found the binding is built, with the root view serving as both root and
 * content, so none of its fields is null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root, since bind assigns the passed view to both.
   */
  public final ConstraintLayout content;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references rather than from a
   * fixed offset.
   */
  public final Barrier descriptionBarrier;

  /**
   * Both dividers are kept as plain View with no cast, so whatever view type carries these
   * identifiers is accepted.
   */
  public final View divider;

  public final View dividerCustomerNotes;

  public final Guideline endGuideline;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so one
   * call can show or hide a whole section.
   */
  public final Group groupCustomerNotes;

  public final Group groupItemList;

  public final AppCompatImageView detailArrow;

  public final AppCompatImageView icon;

  public final LinearLayout itemRoot;

  public final AppCompatTextView orderDescriptionHintLabel;

  public final RecyclerView imageList;

  public final Guideline startGuideline;

  public final AppCompatTextView itemCount;

  public final AppCompatTextView notes;

  public final AppCompatTextView notesLabel;

  public final AppCompatTextView orderDescLabel;

  public final AppCompatTextView orderDescription;

  private OrderDetailBinding(final ConstraintLayout root, final ConstraintLayout content,
      final Barrier descriptionBarrier, final View divider, final View dividerCustomerNotes,
      final Guideline endGuideline, final Group groupCustomerNotes, final Group groupItemList,
      final AppCompatImageView detailArrow, final AppCompatImageView icon,
      final LinearLayout itemRoot, final AppCompatTextView orderDescriptionHintLabel,
      final RecyclerView imageList, final Guideline startGuideline,
      final AppCompatTextView itemCount, final AppCompatTextView notes,
      final AppCompatTextView notesLabel, final AppCompatTextView orderDescLabel,
      final AppCompatTextView orderDescription) {
    this.root = root;
    this.content = content;
    this.descriptionBarrier = descriptionBarrier;
    this.divider = divider;
    this.dividerCustomerNotes = dividerCustomerNotes;
    this.endGuideline = endGuideline;
    this.groupCustomerNotes = groupCustomerNotes;
    this.groupItemList = groupItemList;
    this.detailArrow = detailArrow;
    this.icon = icon;
    this.itemRoot = itemRoot;
    this.orderDescriptionHintLabel = orderDescriptionHintLabel;
    this.imageList = imageList;
    this.startGuideline = startGuideline;
    this.itemCount = itemCount;
    this.notes = notes;
    this.notesLabel = notesLabel;
    this.orderDescLabel = orderDescLabel;
    this.orderDescription = orderDescription;
  }

  public static OrderDetailBinding bind(final View view) {
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-view check runs.
    final ConstraintLayout content = (ConstraintLayout)view;
    id = R.id.descriptionBarrier;
    final Barrier descriptionBarrier = (Barrier)ViewBindings.findChildViewById(view, id);
    if (descriptionBarrier != null) {
      id = R.id.divider;
      // No cast is applied here, so only a missing view, not a wrong type, can fail this step.
      final View divider = ViewBindings.findChildViewById(view, id);
      if (divider != null) {
        id = R.id.dividerCustomerNotes;
        final View dividerCustomerNotes = ViewBindings.findChildViewById(view, id);
        if (dividerCustomerNotes != null) {
          id = R.id.endGuideline;
          final Guideline endGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
          if (endGuideline != null) {
            id = R.id.groupCustomerNotes;
            final Group groupCustomerNotes = (Group)ViewBindings.findChildViewById(view, id);
            if (groupCustomerNotes != null) {
              id = R.id.groupItemList;
              final Group groupItemList = (Group)ViewBindings.findChildViewById(view, id);
              if (groupItemList != null) {
                id = R.id.ivDetailArrow;
                final AppCompatImageView detailArrow = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                if (detailArrow != null) {
                  id = R.id.ivIcon;
                  final AppCompatImageView icon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                  if (icon != null) {
                    id = R.id.llItemRoot;
                    final LinearLayout itemRoot = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (itemRoot != null) {
                      id = R.id.orderDetailsDescriptionHintLabel;
                      final AppCompatTextView orderDescriptionHintLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                      if (orderDescriptionHintLabel != null) {
                        id = R.id.rvImages;
                        final RecyclerView imageList = (RecyclerView)ViewBindings.findChildViewById(view, id);
                        if (imageList != null) {
                          id = R.id.startGuideline;
                          final Guideline startGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
                          if (startGuideline != null) {
                            id = R.id.tvItemCount;
                            final AppCompatTextView itemCount = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                            if (itemCount != null) {
                              id = R.id.tvNotes;
                              final AppCompatTextView notes = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                              if (notes != null) {
                                id = R.id.tvNotesLabel;
                                final AppCompatTextView notesLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                if (notesLabel != null) {
                                  id = R.id.tvOrderDescLabel;
                                  final AppCompatTextView orderDescLabel = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                  if (orderDescLabel != null) {
                                    id = R.id.tvOrderDescription;
                                    final AppCompatTextView orderDescription = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                    // The root is cast again for the root argument; it is the same
                                    // object already held as content.
                                    if (orderDescription != null) return new OrderDetailBinding((ConstraintLayout)view, content, descriptionBarrier, divider, dividerCustomerNotes, endGuideline, groupCustomerNotes, groupItemList, detailArrow, icon, itemRoot, orderDescriptionHintLabel, imageList, startGuideline, itemCount, notes, notesLabel, orderDescLabel, orderDescription);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the identifier of the failed lookup; for example, with tvNotes absent the
    // chain stops at its check and the message names that resource.
    final String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
