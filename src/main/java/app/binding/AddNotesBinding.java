package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The Class AddNotesBinding.
 */
public final class AddNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The btn add note. */
  @NonNull
  public final MaterialButton btnAddNote;

  /** The divider view. */
  @NonNull
  public final View dividerView;

  /** The edt order desc. */
  @NonNull
  public final AppCompatEditText edtOrderDesc;

  /** The iv camera. */
  @NonNull
  public final AppCompatImageView ivCamera;

  /** The ll add notes. */
  @NonNull
  public final LinearLayout llAddNotes;

  /** The ll description. */
  @NonNull
  public final LinearLayout llDescription;

  /** The ll order description. */
  @NonNull
  public final LinearLayout llOrderDescription;

  /**
   * Instantiates a new add notes binding.

   * @param rootView the root view
   * @param btnAddNote the btn add note
   * @param dividerView the divider view
   * @param edtOrderDesc the edt order desc
   * @param ivCamera the iv camera
   * @param llAddNotes the ll add notes
   * @param llDescription the ll description
   * @param llOrderDescription the ll order description
   */
  private AddNotesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddNote,
                          @NonNull View dividerView,
                          @NonNull AppCompatEditText edtOrderDesc,
                          @NonNull AppCompatImageView ivCamera, @NonNull LinearLayout llAddNotes,
                          @NonNull LinearLayout llDescription,
                          @NonNull LinearLayout llOrderDescription) {
    // Every field is assigned exactly once here; the constructor is private, so instances come
    // only from bind.
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.dividerView = dividerView;
    this.edtOrderDesc = edtOrderDesc;
    this.ivCamera = ivCamera;
    this.llAddNotes = llAddNotes;
    this.llDescription = llDescription;
    this.llOrderDescription = llOrderDescription;
  }

  /**
   * The root is the LinearLayout that bind received and cast, not a child found by ID.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind.

   * @param rootView the root view
   * @return the add notes binding
   */
  @NonNull
  public static AddNotesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the child that
    // came back null.
    missingId: {
      id = R.id.btnAddNote;
      // The cast fails with ClassCastException if a view with this ID exists but is not a
      // MaterialButton; only a null result takes the break.
      MaterialButton btnAddNote = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // No cast here, so any View type is accepted for the divider.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edtOrderDesc;
      AppCompatEditText edtOrderDesc = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtOrderDesc == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.llAddNotes;
      LinearLayout llAddNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddNotes == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llOrderDescription;
      LinearLayout llOrderDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderDescription == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root passed in is a LinearLayout, even when
      // every child was found.
      return new AddNotesBinding((LinearLayout) rootView, btnAddNote, dividerView, edtOrderDesc,
          ivCamera, llAddNotes, llDescription, llOrderDescription);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the ID
    // has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
