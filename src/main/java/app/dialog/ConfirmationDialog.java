/*
 * Shows a one-button confirmation dialog whose look is set through the nested Builder. Builder
 * setters store optional values, resolving color resource ids to color ints at once; build()
 * copies them all into a new ConfirmationDialog through the static accessors. show() inflates the
 * layout and applies only the values that were set, so anything left null keeps what the layout
 * defines. Pressing the button dismisses the dialog when dismissOnClick is set and then calls the
 * ConfirmListener; showProgress swaps the button for a progress bar while the dialog is up.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.UiExtensionsKt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ConfirmationDialog {
    private Context context;
    private Dialog dialog;
    private ViewHolder views;
    /**
     * The false here never takes effect: the constructor overwrites allCaps with the Builder
     * value, which defaults to true.
     */
    private boolean cancelable = true, allCaps=false;
    boolean dismissOnClick = true;
    private String message, title;
    /**
     * Null means not set; the colors hold resolved color ints, not resource ids, while messageFont
     * and iconRes hold resource ids.
     */
    private Integer messageFont, titleColor, iconRes, buttonTextColor, buttonBgColor, maxLines, gravity;
    private String iconUrl;
    private Bitmap iconBitmap;
    private Drawable iconDrawable;
    private String buttonText;
    private TruncateAt ellipsize;
    private ConfirmListener listener;

    /**
     * Dismissing happens before the listener runs; with dismissOnClick false the dialog stays
     * open, so the listener can call showProgress on it.
     */
    private void onPositiveClick(View v) {
        if (dismissOnClick) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * Runs inside show(); the views exist only after the builder's show() has inflated the layout,
     * so the view holder is built after it.
     */
    private Dialog createDialog() {
        dialog = new MaterialAlertDialogBuilder(context, R.style.RoundedDialog)
                .setView(R.layout.dialog_confirmation)
                .setCancelable(cancelable)
                .show();

        // The cast assumes the builder returns an AlertDialog; anything else throws, and show() then
        // returns null.
        AlertDialog alertDialog = (AlertDialog) dialog;

        views = new ViewHolder(alertDialog);
        // Only one icon source is used, in this order: resource id, then bitmap, then drawable,
        // then URL. If all four are null the icon view keeps the visibility the layout gives it.
        if (iconRes != null) {
            views.iconView.setVisibility(View.VISIBLE);
            views.iconView.setImageResource(iconRes);
        } else if (iconBitmap != null) {
            views.iconView.setVisibility(View.VISIBLE);
            views.iconView.setImageBitmap(iconBitmap);
        } else if (iconDrawable != null) {
            views.iconView.setVisibility(View.VISIBLE);
            views.iconView.setImageDrawable(iconDrawable);
        } else if (iconUrl != null) {
            views.iconView.setVisibility(View.VISIBLE);
            // The URL is loaded asynchronously into the icon view with a center crop.
            ImageLoader.with(views.iconView)
                    .dataToLoad(iconUrl)
                    .fitType(PaymentCardIconHelper.ImageCropType.CENTER_CROP)
                    .build()
                    .load();
        }

        // A null or empty title leaves the title view as the layout has it, and titleColor and
        // gravity are then ignored because they are applied only here.
        if (!TextUtils.isEmpty(title)) {
            views.titleView.setVisibility(View.VISIBLE);
            views.titleView.setText(title);
            if (titleColor != null) {
                views.titleView.setTextColor(titleColor);
            }
            if (gravity != null) {
                views.titleView.setGravity(gravity);
            }
        }
        // Set unconditionally, so a null message shows empty text.
        views.messageView.setText(message);

        // An empty or null button text keeps the label from the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            views.positiveButton.setText(buttonText);
        }
        // The font resource is resolved only now, at show time, through the dialog's context.
        if (messageFont != null) {
            applyFont(views.messageView, messageFont);
        }
        if (ellipsize != null) {
            views.messageView.setEllipsize(ellipsize);
        }
        // Together with ellipsize this truncates long messages, e.g. maxLines 2 with
        // TruncateAt.END ends the second line with an ellipsis.
        if (maxLines != null) {
            views.messageView.setMaxLines(maxLines);
        }
        if (buttonTextColor != null) {
            views.positiveButton.setTextColor(buttonTextColor);
        }
        if (buttonBgColor != null) {
            views.positiveButton.setBackgroundColor(buttonBgColor);
        }

        // Applied every time, so the button follows the Builder's allCaps value (true unless
        // turned off) rather than the layout.
        views.positiveButton.setAllCaps(allCaps);

        views.positiveButton.setOnClickListener(this::onPositiveClick);

        return dialog;
    }

    /**
     * Loads the font resource through ResourcesCompat and sets it on the given view; createDialog
     * uses it for the message font.
     */
    public void applyFont(TextView textView, int fontId) {
        Typeface typeface = ResourcesCompat.getFont(context, fontId);
        textView.setTypeface(typeface);
    }

    /**
     * Each call builds and shows a new dialog, replacing the dialog and views fields; it returns
     * whatever UiExtensionsKt.tryOrNull returns for createDialog.
     */
    public Dialog show() {
        return UiExtensionsKt.tryOrNull(this::createDialog);
    }

    /**
     * INVISIBLE keeps the button's space so the layout does not shift when the spinner appears;
     * nothing shown here brings the button back. Does nothing before show() or after the dialog
     * stops showing.
     */
    public void showProgress() {
        if (views != null && dialog != null && dialog.isShowing()) {
            views.positiveButton.setVisibility(View.INVISIBLE);
            views.positiveButton.setEnabled(false);

            views.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every Builder value is copied into a field here, so changing the Builder after build() does
     * not alter a dialog already built.
     */
    private ConfirmationDialog(Builder builder) {
        this.context = Builder.getContext(builder);
        this.message = Builder.getMessage(builder);
        this.messageFont = Builder.getMessageFont(builder);
        this.title = Builder.getTitle(builder);
        this.titleColor = Builder.getTitleColor(builder);
        this.iconRes = Builder.getIconRes(builder);
        this.iconUrl = Builder.getIconUrl(builder);
        this.iconBitmap = Builder.getIconBitmap(builder);
        this.iconDrawable = Builder.getIconDrawable(builder);
        this.buttonText = Builder.getButtonText(builder);
        this.buttonTextColor = Builder.getButtonTextColor(builder);
        this.buttonBgColor = Builder.getButtonBgColor(builder);
        this.ellipsize = Builder.getEllipsize(builder);
        this.maxLines = Builder.getMaxLines(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.allCaps = Builder.isAllCaps(builder);
        this.dismissOnClick = Builder.isDismissOnClick(builder);
        this.listener = Builder.getListener(builder);
        this.gravity = Builder.getGravity(builder);
    }

    /**
     * Looks up the dialog layout's views by id once per show().
     */
    public static class ViewHolder {
        final ImageView iconView;
        final MaterialButton positiveButton;
        final TextView messageView, titleView;
        final ProgressBar progressBar;

        ViewHolder(Dialog dialog) {
            iconView = dialog.findViewById(R.id.ivIcon);
            titleView = dialog.findViewById(R.id.tvTitle);
            messageView = dialog.findViewById(R.id.tvMessage);
            positiveButton = dialog.findViewById(R.id.btnPositive);
            progressBar = dialog.findViewById(R.id.pbPositive);
        }
    }

    /**
     * Defaults: cancelable, all-caps button text and dismiss on click are true; every other value
     * is null, meaning the layout's own value is kept.
     */
    public static class Builder {
        private Context context;
        private String message, title;
        private Integer messageFont;
        private Integer titleColor, iconRes, buttonTextColor, buttonBgColor, maxLines, gravity;
        private String iconUrl;
        private Bitmap iconBitmap;
        private Drawable iconDrawable;
        private String buttonText;
        private TextUtils.TruncateAt ellipsize;
        private boolean cancelable = true, allCaps = true;
        private boolean dismissOnClick = true;
        private ConfirmListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Package-level static accessors that the ConfirmationDialog constructor uses to read the
         * Builder's private fields.
         */
        static ConfirmListener getListener(Builder builder) {
            return builder.listener;
        }

        static Context getContext(Builder builder) {
            return builder.context;
        }

        static Bitmap getIconBitmap(Builder builder) {
            return builder.iconBitmap;
        }

        static Drawable getIconDrawable(Builder builder) {
            return builder.iconDrawable;
        }

        static Integer getIconRes(Builder builder) {
            return builder.iconRes;
        }

        static String getIconUrl(Builder builder) {
            return builder.iconUrl;
        }

        static boolean isAllCaps(Builder builder) {
            return builder.allCaps;
        }

        static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        static boolean isDismissOnClick(Builder builder) {
            return builder.dismissOnClick;
        }

        static Integer getMaxLines(Builder builder) {
            return builder.maxLines;
        }

        static String getMessage(Builder builder) {
            return builder.message;
        }

        static TruncateAt getEllipsize(Builder builder) {
            return builder.ellipsize;
        }

        static Integer getMessageFont(Builder builder) {
            return builder.messageFont;
        }

        static Integer getButtonBgColor(Builder builder) {
            return builder.buttonBgColor;
        }

        static String getButtonText(Builder builder) {
            return builder.buttonText;
        }

        static Integer getButtonTextColor(Builder builder) {
            return builder.buttonTextColor;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }

        static Integer getGravity(Builder builder) {
            return builder.gravity;
        }

        static Integer getTitleColor(Builder builder) {
            return builder.titleColor;
        }

        /**
         * Same as calling the constructor.
         */
        public static Builder with(Context context) {
            return new Builder(context);
        }

        /**
         * Show given drawable as an icon
         */
        public Builder setIconDrawable(Drawable drawable) {
            this.iconDrawable = drawable;
            return this;
        }

        /**
         * Show given icon resource id as an icon without any tint
         */
        public Builder setIconRes(Integer iconResId) {
            this.iconRes = iconResId;
            return this;
        }

        /**
         * Show given url as an icon without any tint
         */
        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        /**
         * Passing null clears a limit set earlier, leaving the layout's value.
         */
        public Builder setMaxLines(Integer maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Font resource id applied to the message text.
         */
        public Builder setMessageFont(Integer fontId) {
            this.messageFont = fontId;
            return this;
        }

        public Builder setEllipsize(TruncateAt ellipsize) {
            this.ellipsize = ellipsize;
            return this;
        }

        /**
         * Resolves the color resource through the Builder's context right away; null is ignored
         * and keeps any earlier value.
         */
        public Builder setButtonBgColor(Integer colorId) {
            if (colorId != null) {
                this.buttonBgColor = ContextCompat.getColor(this.context, colorId);
            }
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * Same resolving as setButtonBgColor: the resource id becomes a color int now, and null
         * changes nothing.
         */
        public Builder setButtonTextColor(Integer colorId) {
            if (colorId != null) {
                this.buttonTextColor = ContextCompat.getColor(this.context, colorId);
            }
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolved to a color int now, but applied at show time only if the title is non-empty.
         */
        public Builder setTitleColor(Integer colorId) {
            if (colorId != null) {
                this.titleColor = ContextCompat.getColor(this.context, colorId);
            }
            return this;
        }

        /**
         * Set gravity of the title, e.g. Gravity.CENTER
         */
        public Builder setGravity(Integer gravity) {
            // Applied to the title view only, and only when a non-empty title is set.
            this.gravity = gravity;
            return this;
        }

        /**
         * Each call makes an independent dialog from the current values, so one Builder can
         * produce several dialogs.
         */
        public ConfirmationDialog build() {
            return new ConfirmationDialog(this);
        }

        /**
         * Optional parameter to not show button text in all caps.
         */
        public Builder setAllCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        /**
         * Used to set listener for button click
         */
        public Builder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * By default all dialogs are cancelable
         *
         * @param cancelable pass to enable disable cancelable for dialog
         */
        public Builder setCancelable(boolean cancelable) {
            // Passed to the dialog builder's setCancelable at show time.
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Get a bool whether to dismiss dialog on button click. Defaults to true
         */
        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /**
         * Show given bitmap as an icon without any tint
         */
        public Builder setIconBitmap(Bitmap bitmap) {
            this.iconBitmap = bitmap;
            return this;
        }
    }
}
