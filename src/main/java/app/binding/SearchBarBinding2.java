/*
 * Binds a search bar card holding an EditText and two AppCompatImageViews. Only bind is offered,
 * so callers pass an already inflated card. bind resolves the three children in order or throws an
 * exception naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  private SearchBarBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView searchCard, @NonNull EditText searchInput,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
    this.closeButton = closeButton;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // searchCard is the root itself, so it and getRoot return the same card. A root of another
      // type fails here with a ClassCastException before any id is checked.
      MaterialCardView searchCard = (MaterialCardView) rootView;

      id = R.id.edSearch;
      // Any view carrying this id that is not an EditText makes the assignment throw a
      // ClassCastException rather than reach the missing-view path.
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; this cannot fail, because the same
      // cast already succeeded above.
      return new SearchBarBinding2((MaterialCardView) rootView, searchCard, searchInput,
          closeButton, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
