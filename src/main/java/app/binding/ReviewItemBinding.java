/*
 * Binds a review row with a ConstraintLayout root, exposing a rating icon, a user avatar and three
 * text views. Only bind is offered, so callers inflate the layout themselves and pass its root in.
 * bind looks up the five children in alphabetical order of their ids and throws for the first one
 * that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewItemBinding  implements ViewBinding {

    private final ConstraintLayout root;

    /**
     * From R.id.ivRating, the first id checked, so a row missing every child reports ivRating.
     */
    public final ImageView ratingIcon;

    /**
     * Found under R.id.ivUser and cast to ShapeableImageView; an ordinary ImageView under that id
     * fails the cast.
     */
    public final ShapeableImageView userAvatar;

    public final TextView ratingText;

    public final TextView timeText;

    public final TextView userNameText;

    private ReviewItemBinding(
            ConstraintLayout root,
            ImageView ratingIcon,
            ShapeableImageView userAvatar,
            TextView ratingText,
            TextView timeText,
            TextView userNameText) {
        this.root = root;
        this.ratingIcon = ratingIcon;
        this.userAvatar = userAvatar;
        this.ratingText = ratingText;
        this.timeText = timeText;
        this.userNameText = userNameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ReviewItemBinding bind(View rootView) {
        // Reassigned before each lookup and read only on failure. For example, if tvTime is
        // absent, id is R.id.tvTime when the chain stops, and txtUserName is never looked up.
        int id;
        id = R.id.ivRating;
        ImageView ratingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ratingIcon != null) {
            id = R.id.ivUser;
            ShapeableImageView userAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (userAvatar != null) {
                id = R.id.tvRating;
                TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (ratingText != null) {
                    id = R.id.tvTime;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (timeText != null) {
                        id = R.id.txtUserName;
                        TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (userNameText != null) {
                            // Three TextView arguments are passed by position, so their order must
                            // match ratingText, timeText, userNameText in the constructor.
                            return new ReviewItemBinding((ConstraintLayout) rootView, ratingIcon, userAvatar, ratingText, timeText, userNameText);
                        }
                    }
                }
            }
        }
        // The name comes from getResourceName in the form package:type/entry, not from the field
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
