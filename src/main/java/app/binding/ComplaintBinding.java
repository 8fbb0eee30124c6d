package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prilaria.R;

/**
 * Binds the activity_create_general_complaint layout (CreateGeneralComplaintActivity): the toolbar,
 * the submit button and the form's parts (subject, topic, mobile number, note, attachments).
 */
public final class ComplaintBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final Button btnSubmit;
  @NonNull public final Subject viewSubject;
  @NonNull public final Dropdown viewDropdown;
  @NonNull public final MobileNumber viewMobileNumber;
  @NonNull public final Note viewNote;
  @NonNull public final Attachment viewAttachment;

  private ComplaintBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    btnSubmit = rootView.findViewById(R.id.btnSubmit);
    viewSubject = new Subject(rootView.findViewById(R.id.viewSubject));
    viewDropdown = new Dropdown(rootView.findViewById(R.id.dropDownView));
    viewMobileNumber = new MobileNumber(rootView.findViewById(R.id.viewMobileNumber));
    viewNote = new Note(rootView.findViewById(R.id.viewNote));
    viewAttachment = new Attachment(rootView.findViewById(R.id.llAttachmentContainer));
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return new ComplaintBinding((ScrollView) inflater.inflate(R.layout.activity_create_general_complaint, null, false));
  }

  public static final class Subject {
    @NonNull public final EditText etSubject;

    Subject(View root) {
      etSubject = root.findViewById(R.id.etSubject);
    }
  }

  public static final class Dropdown {
    @NonNull public final TextView dropDownView;

    Dropdown(TextView dropDownView) {
      this.dropDownView = dropDownView;
    }
  }

  public static final class MobileNumber implements ViewBinding {
    @NonNull private final LinearLayout root;
    @NonNull public final LinearLayout llCountryCode;
    @NonNull public final ImageView ivFlag;
    @NonNull public final TextView txtCC;
    @NonNull public final EditText etMobile;

    MobileNumber(LinearLayout root) {
      this.root = root;
      llCountryCode = root.findViewById(R.id.llCountryCode);
      ivFlag = root.findViewById(R.id.ivFlag);
      txtCC = root.findViewById(R.id.txtCC);
      etMobile = root.findViewById(R.id.etMobile);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  public static final class Note {
    @NonNull public final TextView tvLabel;
    @NonNull public final EditText etNote;

    Note(View root) {
      tvLabel = root.findViewById(R.id.tvLabel);
      etNote = root.findViewById(R.id.etNote);
    }
  }

  public static final class Attachment {
    @NonNull public final LinearLayout llAttachmentContainer;

    Attachment(LinearLayout llAttachmentContainer) {
      this.llAttachmentContainer = llAttachmentContainer;
    }
  }
}
