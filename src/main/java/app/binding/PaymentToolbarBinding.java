/*
 * Binds a Toolbar-rooted layout holding a pay button, back and support icons and a title text.
 * bind looks up all four children before checking any of them, and it passes the root view twice
 * so that getRoot and the toolbar field return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

/** View binding for a toolbar with back, support and pay actions. */
public final class PaymentToolbarBinding implements ViewBinding {
  @NonNull private final Toolbar rootView;

  @NonNull public final AppCompatImageView ivBack;
  @NonNull public final AppCompatImageView ivSupport;
  @NonNull public final MaterialButton btnPay;
  @NonNull public final Toolbar toolbar;
  @NonNull public final TextView txtTitle;

  /**
   * Parameter order differs from field order, with btnPay first; the call in bind must match this
   * order, and swapping the two AppCompatImageView arguments would compile without error.
   */
  private PaymentToolbarBinding(@NonNull Toolbar rootView,
      @NonNull MaterialButton btnPay,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSupport,
      @NonNull Toolbar toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSupport = ivSupport;
    this.btnPay = btnPay;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentToolbarBinding bind(@NonNull View view) {
    int id;
    id = R.id.btnPay;
    MaterialButton btnPay = ViewBindings.findChildViewById(view, id);
    id = R.id.ivBack;
    AppCompatImageView ivBack = ViewBindings.findChildViewById(view, id);
    id = R.id.ivSupport;
    AppCompatImageView ivSupport = ViewBindings.findChildViewById(view, id);
    id = R.id.txtTitle;
    TextView txtTitle = ViewBindings.findChildViewById(view, id);

    // All four searches always run before a failure is reported, unlike a check after each lookup.
    if (btnPay == null || ivBack == null || ivSupport == null || txtTitle == null) {
      // Picks the first missing view in lookup order; if ivBack and txtTitle are both missing,
      // ivBack is named, and txtTitle is named only when the other three were found.
      int missingId = btnPay == null ? R.id.btnPay
          : ivBack == null ? R.id.ivBack
          : ivSupport == null ? R.id.ivSupport : R.id.txtTitle;
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
    // The root view is also exposed as the toolbar itself.
    Toolbar toolbar = (Toolbar) view;
    // The cast above throws ClassCastException for a non-Toolbar root, but only after the child
    // checks pass.
    return new PaymentToolbarBinding(toolbar, btnPay, ivBack, ivSupport, toolbar, txtTitle);
  }
}
