/*
 * Wraps the views of a subscribe banner in typed fields: a card, a title, a subtitle, a subscribe
 * text and a close icon. Only bind is provided, so the caller passes a view already inflated from
 * the matching layout. bind looks up six child ids in order and throws a NullPointerException
 * naming the first one absent. It treats the root as a LinearLayout, which also fills rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscribeBannerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnSubscribe;

  public final AppCompatImageView ivClose;

  public final LinearLayout llContent;

  /**
   * The same object as rootView, cast from the root in bind rather than searched for.
   */
  public final LinearLayout rootLayout;

  public final MaterialCardView mcvSubscribe;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private SubscribeBannerBinding(LinearLayout rootView, TextView btnSubscribe,
      AppCompatImageView ivClose, LinearLayout llContent,
      LinearLayout rootLayout, MaterialCardView mcvSubscribe,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.rootLayout = rootLayout;
    this.mcvSubscribe = mcvSubscribe;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must have all six child ids among its descendants and must itself be a LinearLayout.
   */
  public static SubscribeBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The child search never matches the root, so it is cast directly. A root that is not a
      // LinearLayout throws ClassCastException here, once the first three lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.mcvSubscribe;
      MaterialCardView mcvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (mcvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SubscribeBannerBinding((LinearLayout) rootView, btnSubscribe, ivClose, llContent,
          rootLayout, mcvSubscribe, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
