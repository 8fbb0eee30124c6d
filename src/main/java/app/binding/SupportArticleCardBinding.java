/*
 * Binds the support_article_card_view layout: a MaterialCardView root holding an icon, a
 * ConstraintLayout and a name text. Both inflate overloads end in bind. bind resolves the three
 * children in order and builds the binding only when all exist, otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SupportArticleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView articleIcon;

  /**
   * A child looked up by supportArticleMainContainer, not the card root; getRoot returns the
   * MaterialCardView it sits beneath.
   */
  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final TextView articleNameText;

  private SupportArticleCardBinding(@NonNull MaterialCardView root,
      @NonNull ImageView articleIcon, @NonNull ConstraintLayout articleContainer,
      @NonNull TextView articleNameText) {
    this.root = root;
    this.articleIcon = articleIcon;
    this.articleContainer = articleContainer;
    this.articleNameText = articleNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static SupportArticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportArticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.support_article_card_view, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportArticleCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.supportArticleIcon;
      ImageView articleIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleIcon == null) {
        break missingId;
      }

      id = R.id.supportArticleMainContainer;
      ConstraintLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.supportArticleName;
      TextView articleNameText = ViewBindings.findChildViewById(rootView, id);
      if (articleNameText == null) {
        break missingId;
      }

      // The root cast follows the three lookups, so a non-MaterialCardView root fails with
      // ClassCastException only after all children were found.
      return new SupportArticleCardBinding((MaterialCardView) rootView, articleIcon,
          articleContainer, articleNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
