/*
 * Wraps an already inflated card and its required children in typed fields, so callers reach them
 * without their own lookups. bind is the only way in. It looks up each child beneath the given
 * root in a fixed order and constructs the binding only after every lookup has succeeded. The
 * first lookup that returns null ends it with a NullPointerException naming that id. The root card
 * is held privately for getRoot and is also published as container, so both refer to the same
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class BonusCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView bonusIcon;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final RecyclerView bonusList;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView titleText;

  private BonusCardBinding(@NonNull MaterialCardView root, @NonNull ImageView bonusIcon,
      @NonNull MaterialCardView container, @NonNull RecyclerView bonusList,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.bonusIcon = bonusIcon;
    this.container = container;
    this.bonusList = bonusList;
    this.detailText = detailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static BonusCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookup order decides what is reported: with tvDetail and tvTitle both absent, id is left at
    // R.id.tvDetail, so only that name appears in the message.
    missingId: {
      id = R.id.ivBonus;
      ImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      // This cast comes after the ivBonus check, so a root without ivBonus reports that id before
      // a wrong root type could raise ClassCastException.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.rvBonus;
      RecyclerView bonusList = ViewBindings.findChildViewById(rootView, id);
      if (bonusList == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BonusCardBinding((MaterialCardView) rootView, bonusIcon, container, bonusList,
          detailText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
