/*
 * Gives typed access to a ConstraintLayout that holds a text entry, its surrounding frame, a
 * camera icon and an image list. bind looks up the four children in that order and throws a
 * NullPointerException naming the first one it cannot find. Instances come only from bind on a
 * view the caller already holds.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailInputBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Same object as root: bind passes the incoming view for both, so they refer to one layout.
   */
  public final ConstraintLayout content;

  public final EditText detailEdit;

  public final FrameLayout textBoxLayout;

  public final AppCompatImageView cameraIcon;

  public final RecyclerView imageList;

  private DetailInputBinding(final ConstraintLayout root, final ConstraintLayout content,
      final EditText detailEdit, final FrameLayout textBoxLayout, final AppCompatImageView cameraIcon,
      final RecyclerView imageList) {
    this.root = root;
    this.content = content;
    this.detailEdit = detailEdit;
    this.textBoxLayout = textBoxLayout;
    this.cameraIcon = cameraIcon;
    this.imageList = imageList;
  }

  public static DetailInputBinding bind(final View view) {
    int id;
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing-view check.
    final ConstraintLayout content = (ConstraintLayout)view;
    id = R.id.etDetail;
    final EditText detailEdit = (EditText)ViewBindings.findChildViewById(view, id);
    if (detailEdit != null) {
      id = R.id.flTextBox;
      final FrameLayout textBoxLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
      if (textBoxLayout != null) {
        id = R.id.ivCamera;
        final AppCompatImageView cameraIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
        if (cameraIcon != null) {
          id = R.id.rvImages;
          final RecyclerView imageList = (RecyclerView)ViewBindings.findChildViewById(view, id);
          if (imageList != null) return new DetailInputBinding((ConstraintLayout)view, content, detailEdit, textBoxLayout, cameraIcon, imageList);
        }
      }
    }
    // By this point id holds the identifier of the first child that came back null; for example,
    // with ivCamera absent the message names that resource.
    final String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
