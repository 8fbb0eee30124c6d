/*
 * Binds the fragment_book_me_webview layout: a WebView, a progress bar, an error panel with its
 * text and retry button, and the image view under mockPaymentButton. inflate creates the layout
 * detached, adds it to the parent on request, and passes the root to bind. bind resolves the six
 * children in order and fails on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class FragmentBrisaTixWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView mockPaymentButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final WebView webView;

  /**
   * Receives only views already checked non-null by bind; the root stays private and is exposed
   * through getRoot.
   */
  private FragmentBrisaTixWebviewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton retryButton, @NonNull LinearLayout errorView,
      @NonNull ImageView mockPaymentButton, @NonNull ProgressBar progressBar,
      @NonNull TextView errorText, @NonNull WebView webView) {
    this.root = root;
    this.retryButton = retryButton;
    this.errorView = errorView;
    this.mockPaymentButton = mockPaymentButton;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The inflater receives false and returns the layout root; attaching is then done by hand, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentBrisaTixWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_me_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException. The lookups
   * run from btnRetryBrisaTix to webViewBrisaTix, so with both the retry button and the WebView
   * missing, the error names btnRetryBrisaTix.
   */
  @NonNull
  public static FragmentBrisaTixWebviewBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btnRetryBrisaTix;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.errorViewBrisaTix;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mockPaymentButton;
      ImageView mockPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (mockPaymentButton == null) {
        break missingId;
      }

      id = R.id.progressBarBrisaTix;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvErrorBrisaTix;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Last lookup: passing this check means all six children were found and the constructor can
      // run.
      id = R.id.webViewBrisaTix;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBrisaTixWebviewBinding((ConstraintLayout) rootView, retryButton, errorView,
          mockPaymentButton, progressBar, errorText, webView);
    }
    // id still carries the id whose lookup failed; getResourceName converts it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
