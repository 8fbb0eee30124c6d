/*
 * Holds typed references to the views of a chat screen whose root is a FrameLayout: a message
 * list, typing indicator, progress bar, audio recording view and a focus view. Only bind is
 * offered, so the caller must obtain the root elsewhere and pass it in. bind resolves seven
 * children by id in a fixed order and builds the instance only when all are present; otherwise it
 * throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;
import com.prilaria.customeview.audiorecordingview.AudioRecordViewRevised;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up among the root's children, so it is a different view from container, which is the
   * root itself, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View focusView;

  @NonNull
  public final ShapeableImageView typingPic;

  @NonNull
  public final LinearLayout typingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AudioRecordViewRevised recordingView;

  @NonNull
  public final RecyclerView messageList;

  private ChatContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatContainer, @NonNull FrameLayout container, @NonNull View focusView,
      @NonNull ShapeableImageView typingPic, @NonNull LinearLayout typingLayout,
      @NonNull ProgressBar progressBar, @NonNull AudioRecordViewRevised recordingView,
      @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.container = container;
    this.focusView = focusView;
    this.typingPic = typingPic;
    this.typingLayout = typingLayout;
    this.progressBar = progressBar;
    this.recordingView = recordingView;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flChatContainer;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a missing flChatContainer is reported before a
      // wrongly typed root could raise ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.focusThief;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.ivTypingPic;
      ShapeableImageView typingPic = ViewBindings.findChildViewById(rootView, id);
      if (typingPic == null) {
        break missingId;
      }

      id = R.id.llTyping;
      LinearLayout typingLayout = ViewBindings.findChildViewById(rootView, id);
      if (typingLayout == null) {
        break missingId;
      }

      id = R.id.pg1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordingView;
      // findChildViewById returns its result through a generic type, so a view with this id of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // error.
      AudioRecordViewRevised recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      return new ChatContainerBinding((FrameLayout) rootView, chatContainer, container, focusView,
          typingPic, typingLayout, progressBar, recordingView, messageList);
    }
    // Reached only through a break; id then names the first lookup in the order above that
    // returned null. For example, with both pg1 and rvChat missing, the message names pg1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
