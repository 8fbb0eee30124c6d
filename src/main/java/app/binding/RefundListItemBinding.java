package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class RefundListItemBinding.
 */
public final class RefundListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The radio button option. */
  @NonNull
  public final RadioButton radioButtonOption;

  /** The text container. */
  @NonNull
  public final LinearLayout textContainer;

  /** The tv refund description. */
  @NonNull
  public final TextView tvRefundDescription;

  /** The tv tag. */
  @NonNull
  public final SingleTextViewBinding tvTag;

  /**
   * Instantiates a new refund list item binding.

   * @param rootView the root view
   * @param radioButtonOption the radio button option
   * @param textContainer the text container
   * @param tvRefundDescription the tv refund description
   * @param tvTag the tv tag
   */
  private RefundListItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RadioButton radioButtonOption, @NonNull LinearLayout textContainer,
                                @NonNull TextView tvRefundDescription, @NonNull SingleTextViewBinding tvTag) {
    // tvTag is a nested binding for an included layout, not a TextView.
    this.rootView = rootView;
    this.radioButtonOption = radioButtonOption;
    this.textContainer = textContainer;
    this.tvRefundDescription = tvRefundDescription;
    this.tvTag = tvTag;
  }

  /**
   * The root is the ConstraintLayout passed to bind, not a looked-up child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate.

   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the refund list item binding
   */
  @NonNull
  public static RefundListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets bind always receive
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_refund_list_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the refund list item binding
   */
  @NonNull
  public static RefundListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the missing
    // child.
    missingId:
    {
      // Underscore resource IDs map to camel-case fields; renaming an ID in the layout means
      // changing it here.
      id = R.id.radio_button_option;
      RadioButton radioButtonOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOption == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_refund_description;
      TextView tvRefundDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDescription == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // Fetched as a plain View because it is the root of an included layout.
      View tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the included layout lacks one of its children.
      SingleTextViewBinding binding_tvTag = SingleTextViewBinding.bind(tvTag);

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new RefundListItemBinding((ConstraintLayout) rootView, radioButtonOption, textContainer,
          tvRefundDescription, binding_tvTag);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
