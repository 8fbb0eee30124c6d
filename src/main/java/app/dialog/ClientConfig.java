/*
 * Builds and shows a confirmation dialog from settings gathered by the nested Builder. Callers
 * chain Builder setters, then call build(), which copies the settings into a new ClientConfig and
 * parses the two hex tints. They then call show(), which inflates one of two layouts, finds its
 * views through ViewHolder and applies each configured value. A button click dismisses the dialog
 * unless dismissOnClick is off, then notifies the DialogListener. While the dialog is up,
 * setLoading and showError swap the positive button for a progress bar and back; they do nothing
 * until show() has produced a dialog that is still showing.
 */
package app.dialog;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.UiExtensionsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Pair;
import kotlin.Unit;

import app.common.ViewUtils;

public class ClientConfig {

    /**
     * Same context the Builder used to resolve colour resources; createDialog builds the dialog on
     * it.
     */
    private Context context;
    private CharSequence message;
    private Typeface typeface;
    private String title;
    private String iconUrl;
    private Integer iconResId;
    private ImageView.ScaleType scaleType;
    private String positiveText;
    private String negativeText;
    /**
     * Colours here are resolved ARGB ints, not resource ids, because the Builder converts resource
     * ids and hex strings first; null leaves the layout's own colour.
     */
    private Integer positiveTextColor;
    private DialogListener listener;
    /**
     * Package-private and read straight from the Builder's field. When true, each button click
     * dismisses before the listener runs; when false the dialog stays open, which setLoading and
     * showError need because they act only on a showing dialog.
     */
    boolean dismissOnClick = true;
    /**
     * Null until show() succeeds; dismiss and the loading helpers check for that.
     */
    private Dialog dialog;
    /**
     * Built right after the dialog is shown and reused by the loading and error methods.
     */
    private ViewHolder viewHolder;
    private Integer negativeTextColor;
    /**
     * The constructor always replaces these initial values with the Builder's; the Builder's
     * allCaps starts true, not false as here.
     */
    private boolean cancelable = true;
    private boolean stacked = false;
    private boolean allCaps = false;
    private TextUtils.TruncateAt ellipsize;
    private Integer maxLines;
    /**
     * The tints are the only settings the constructor does not copy; Builder.build() fills them
     * after parsing the hex strings and leaves them null if parsing fails.
     */
    private Integer positiveTint;
    private Integer negativeTint;
    private String warningText;
    private Integer warningColor;
    /**
     * Taken from the Builder's extraFlag; when true the positive button is GONE at creation and
     * showButtons keeps it GONE after loading.
     */
    private boolean hidePositiveButton;
    /**
     * Width (first) and height (second) are written straight into the icon's layout params, so
     * they are in pixels.
     */
    private Pair<Integer, Integer> iconSize;
    /**
     * Sizes are in scaled pixels (sp); null keeps the layout's size.
     */
    private Float positiveTextSize;
    private Float negativeTextSize;

    /**
     * Reads the Builder through its static getters, except dismissOnClick, which is read from the
     * field; extraFlag is unboxed here into hidePositiveButton.
     */
    private ClientConfig(Builder builder) {
        this.context = Builder.getContext(builder);
        this.message = Builder.getMessage(builder);
        this.typeface = Builder.getTypeface(builder);
        this.title = Builder.getTitleText(builder);
        this.iconResId = Builder.getIconResId(builder);
        this.iconUrl = Builder.getIconUrl(builder);
        this.positiveText = Builder.getPositiveText(builder);
        this.positiveTextColor = Builder.getPositiveTextColor(builder);
        this.negativeText = Builder.getNegativeText(builder);
        this.negativeTextColor = Builder.getNegativeTextColor(builder);
        this.ellipsize = Builder.getEllipsize(builder);
        this.maxLines = Builder.getMaxLines(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.stacked = Builder.isStacked(builder);
        this.allCaps = Builder.isAllCaps(builder);
        this.dismissOnClick = builder.dismissOnClick;
        this.listener = Builder.getListener(builder);
        this.scaleType = Builder.getScaleType(builder);
        this.warningText = Builder.getWarningText(builder);
        this.warningColor = Builder.getWarningColor(builder);
        this.hidePositiveButton = Builder.getExtraFlag(builder);
        this.iconSize = Builder.getIconSize(builder);
        this.positiveTextSize = Builder.getPositiveTextSize(builder);
        this.negativeTextSize = Builder.getNegativeTextSize(builder);
    }

    /**
     * Undoes showLoading: it brings back the positive button (or keeps it GONE when hidden),
     * re-enables it and hides the progress bar. It returns silently before show() has run or once
     * the dialog is no longer showing.
     */
    private void showButtons() {
        if (viewHolder == null || dialog == null || !dialog.isShowing()) {
            return;
        }

        viewHolder.positiveButton.setVisibility(hidePositiveButton ? GONE : VISIBLE);
        viewHolder.positiveButton.setEnabled(true);
        viewHolder.loadingView.setVisibility(GONE);
    }

    /**
     * Dismisses first when dismissOnClick is set, so the listener receives an already dismissed
     * dialog. Returns Unit.INSTANCE as the Kotlin-style click handler passed to
     * ViewUtils.setClickListener.
     */
    private Unit onPositiveClick(View view) {
        if (dismissOnClick) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onPositive(dialog);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses before notifying, as the positive button does; the listener hears the negative
     * button through onNegative.
     */
    private Unit onNegativeClick(View view) {
        if (dismissOnClick) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onNegative(dialog);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the dialog first and only then looks up its views, because an AlertDialog installs its
     * content view when it is shown and the ViewHolder lookups would find nothing before that.
     * Each setting is then applied, and nulls and empty strings are skipped so the layout's
     * defaults remain.
     */
    private Dialog createDialog() {
        dialog = new MaterialAlertDialogBuilder(
                context, R.style.RoundedDialog
        ).setView(
                stacked ? R.layout.dialog_confirmation_stacked : R.layout.dialog_confirmation
        ).setCancelable(cancelable).show();

        viewHolder = new ViewHolder(dialog);

        // Applied in pixels whether or not an icon is later made visible.
        if (iconSize != null) {
            viewHolder.iconView.getLayoutParams().width = iconSize.getFirst();
            viewHolder.iconView.getLayoutParams().height = iconSize.getSecond();
        }
        // A resource id wins over a URL; with neither, the icon keeps the layout's own visibility.
        // scaleType is applied directly only for a resource and is converted for the image loader
        // for a URL.
        if (iconResId != null) {
            viewHolder.iconView.setVisibility(VISIBLE);
            viewHolder.iconView.setImageResource(iconResId);
            if (scaleType != null) {
                viewHolder.iconView.setScaleType(scaleType);
            }
        } else if (!TextUtils.isEmpty(iconUrl)) {
            viewHolder.iconView.setVisibility(VISIBLE);
            ImageLoader.with(viewHolder.iconView).dataToLoad(iconUrl)
                    .fitType(PaymentCardIconHelper.INSTANCE.toCropType(scaleType)).build().load();
        }

        // Null and empty titles both hide the title view.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleView.setVisibility(VISIBLE);
            viewHolder.titleView.setText(title);
        } else {
            viewHolder.titleView.setVisibility(GONE);
        }

        // Depends on the icon block above having run: the title is centred only when a title and a
        // visible icon are both present.
        if (!TextUtils.isEmpty(title) && viewHolder.iconView.getVisibility() == VISIBLE) {
            viewHolder.titleView.setGravity(Gravity.CENTER);
        }
        // Set even when null, which leaves the message view empty; the typeface below is applied
        // to the message only.
        viewHolder.messageView.setText(message);

        if (typeface != null) {
            applyTypeface(viewHolder.messageView, typeface);
        }

        if (positiveTextSize != null) {
            viewHolder.positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, positiveTextSize);
        }
        if (negativeTextSize != null) {
            viewHolder.negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, negativeTextSize);
        }

        // A null or empty positive text keeps the label from the layout; the negative text below
        // follows the same rule.
        if (!TextUtils.isEmpty(positiveText)) {
            viewHolder.positiveButton.setText(positiveText);
        }

        if (hidePositiveButton) {
            viewHolder.positiveButton.setVisibility(GONE);
        }

        // The warning view becomes visible only for non-empty text; its colour below is applied
        // either way.
        if (!TextUtils.isEmpty(warningText)) {
            viewHolder.warningView.setText(warningText);
            viewHolder.warningView.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            viewHolder.negativeButton.setText(negativeText);
        }

        if (ellipsize != null) {
            viewHolder.messageView.setEllipsize(ellipsize);
        }

        if (maxLines != null) {
            viewHolder.messageView.setMaxLines(maxLines);
        }

        // Text colour changes the label, while the tint list recolours the button background.
        // ColorStateList.valueOf uses one colour for every state, so pressed and disabled states
        // share it.
        if (positiveTextColor != null) {
            viewHolder.positiveButton.setTextColor(positiveTextColor);
        }

        if (positiveTint != null) {
            ViewCompat.setBackgroundTintList(viewHolder.positiveButton, ColorStateList.valueOf(positiveTint));
        }

        if (negativeTextColor != null) {
            viewHolder.negativeButton.setTextColor(negativeTextColor);
        }

        if (warningColor != null) {
            viewHolder.warningView.setTextColor(warningColor);
        }

        if (negativeTint != null) {
            ViewCompat.setBackgroundTintList(viewHolder.negativeButton, ColorStateList.valueOf(negativeTint));
        }

        // Applied to the positive button every time, while the negative button gets it only when
        // it is shown below.
        viewHolder.positiveButton.setAllCaps(allCaps);

        // The positive listener is attached even when the button is hidden.
        ViewUtils.setClickListener(viewHolder.positiveButton, this::onPositiveClick);

        // The negative button is made visible and given a listener only for a non-empty label;
        // otherwise it keeps the layout's visibility and gets no listener here.
        if (!TextUtils.isEmpty(negativeText)) {
            viewHolder.negativeButton.setAllCaps(allCaps);
            viewHolder.negativeButton.setVisibility(VISIBLE);
            ViewUtils.setClickListener(viewHolder.negativeButton, this::onNegativeClick);
        }

        return dialog;
    }

    /**
     * Swaps the positive button for the progress bar. INVISIBLE rather than GONE keeps the
     * button's space so the row does not shift, and disabling the button blocks a second click.
     * Does nothing before show() or after the dialog closes.
     */
    private void showLoading() {
        if (viewHolder == null || dialog == null || !dialog.isShowing()) {
            return;
        }

        viewHolder.positiveButton.setVisibility(INVISIBLE);
        viewHolder.positiveButton.setEnabled(false);
        viewHolder.loadingView.setVisibility(VISIBLE);
    }

    /**
     * Package-level hooks that Builder.build() calls after constructing the config; a null tint
     * leaves the button background untouched.
     */
    static void setPositiveTint(ClientConfig config, Integer tint){
        config.positiveTint = tint;
    }

    static void setNegativeTint(ClientConfig config, Integer tint){
        config.negativeTint = tint;
    }

    /**
     * Used by createDialog only for the message view.
     */
    public void applyTypeface(TextView textView, Typeface typeface) {
        textView.setTypeface(typeface);
    }

    /**
     * Runs createDialog through UiExtensionsKt.tryOrNull and returns its result. Calling it again
     * builds a second dialog and replaces the stored dialog and viewHolder.
     */
    public Dialog show() {
        return UiExtensionsKt.tryOrNull(this::createDialog);
    }

    /**
     * true shows the progress bar in place of the positive button and false restores the buttons;
     * both do nothing unless the dialog exists and is showing.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            showButtons();
        }
    }

    /** The same show, under the name most callers use. */
    public Dialog show5() {
        return show();
    }

    /**
     * Before show() there is no dialog and this does nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** A failed positive action: the message takes the dialog's text and the buttons work again. */
    public void showError(String message) {
        // The buttons are restored before the text changes. The stored message field is not
        // updated, so only the visible text changes.
        setLoading(false);
        if (viewHolder != null) {
            viewHolder.messageView.setText(message);
        }
    }

    /**
     * Collects settings with chained setters that each return this. Colour resource ids are
     * resolved at once through the context, while hex tints are kept as strings and parsed in
     * build().
     */
    public static class Builder {

        private Context context;
        private CharSequence message;
        private Typeface typeface;
        private String title;
        private String iconUrl;
        private Integer iconResId;
        private ImageView.ScaleType scaleType;
        private String positiveText;
        private String negativeText;
        private Integer positiveTextColor;
        private Integer negativeTextColor;
        private DialogListener listener;
        private Float positiveTextSize;
        private Float negativeTextSize;
        private boolean cancelable = true;
        private boolean stacked = false;
        /**
         * Defaults to true, so button labels are upper-cased unless setAllCaps(false) is called.
         */
        private boolean allCaps = true;
        private Pair<Integer, Integer> iconSize;
        private TextUtils.TruncateAt ellipsize;
        private Integer maxLines;
        /**
         * Package-private; the ClientConfig constructor reads it directly.
         */
        boolean dismissOnClick = true;
        /**
         * Raw strings until build(), where Color.parseColor turns them into ints.
         */
        private String positiveTintHex;
        private String negativeTintHex;
        private String warningText;
        private Integer warningColor;
        /**
         * Boxed and defaulting to FALSE; it becomes hidePositiveButton, so a null here makes
         * build() throw NullPointerException when the constructor unboxes it.
         */
        private Boolean extraFlag = Boolean.FALSE;

        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * Static readers of the Builder's private fields; only the ClientConfig constructor calls
         * them.
         */
        static Context getContext(Builder builder) {
            return builder.context;
        }

        static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        static boolean isAllCaps(Builder builder) {
            return builder.allCaps;
        }

        static boolean isStacked(Builder builder) {
            return builder.stacked;
        }

        static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }

        static String getTitleText(Builder builder) {
            return builder.title;
        }

        static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        static Typeface getTypeface(Builder builder) {
            return builder.typeface;
        }

        static DialogListener getListener(Builder builder) {
            return builder.listener;
        }

        static Integer getMaxLines(Builder builder) {
            return builder.maxLines;
        }

        static Pair<Integer, Integer> getIconSize(Builder builder) {
            return builder.iconSize;
        }

        static TextUtils.TruncateAt getEllipsize(Builder builder) {
            return builder.ellipsize;
        }

        static Integer getPositiveTextColor(Builder builder) {
            return builder.positiveTextColor;
        }

        static Integer getNegativeTextColor(Builder builder) {
            return builder.negativeTextColor;
        }

        static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        static String getIconUrl(Builder builder) {
            return builder.iconUrl;
        }

        static Integer getIconResId(Builder builder) {
            return builder.iconResId;
        }

        static Float getPositiveTextSize(Builder builder) {
            return builder.positiveTextSize;
        }

        static Float getNegativeTextSize(Builder builder) {
            return builder.negativeTextSize;
        }

        static ImageView.ScaleType getScaleType(Builder builder) {
            return builder.scaleType;
        }

        public Builder setAllCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        static String getWarningText(Builder builder) {
            return builder.warningText;
        }

        static Integer getWarningColor(Builder builder) {
            return builder.warningColor;
        }

        static Boolean getExtraFlag(Builder builder) {
            return builder.extraFlag;
        }

        public Builder setListener(DialogListener callback) {
            this.listener = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The builder's setters under the other names its callers use. */
        public Builder setCancelable3(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder setDescription(CharSequence description) {
            return setMessage(description);
        }

        public Builder setPositiveButtonText(String positiveText) {
            return setPositiveText(positiveText);
        }

        /**
         * Both names resolve a colour resource to the positive button's text colour, not its
         * background.
         */
        public Builder setPositiveButtonColor(@ColorRes Integer colorRes) {
            return setPositiveTextColorRes(colorRes);
        }

        public Builder setPositiveColor(@ColorRes Integer colorRes) {
            return setPositiveTextColorRes(colorRes);
        }

        /**
         * Resolves to the negative button's text colour.
         */
        public Builder setNegativeColor(@ColorRes Integer colorRes) {
            return setNegativeTextColorRes(colorRes);
        }

        public Builder setIconScaleType(ImageView.ScaleType scaleType) {
            return setScaleType(scaleType);
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        /**
         * A resource id set here takes precedence over any URL from setIconUrl.
         */
        public Builder setIconResId(Integer iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /**
         * A pair of width then height in pixels, for example Pair(96, 96).
         */
        public Builder setIconSize(Pair<Integer, Integer> iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * Stored unparsed; an invalid string only shows up in build(), which prints it and leaves
         * the tint unset.
         */
        public Builder setNegativeTintHex(String negativeTintHex) {
            this.negativeTintHex = negativeTintHex;
            return this;
        }

        public Builder setNegativeTextSize(Float size) {
            this.negativeTextSize = size;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Resolves the resource at call time with the Builder's context; null is ignored and keeps
         * any colour set earlier.
         */
        public Builder setNegativeTextColorRes(@ColorRes Integer colorRes) {
            if (colorRes != null) {
                this.negativeTextColor = ContextCompat.getColor(context, colorRes);
            }
            return this;
        }

        /**
         * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", so "#FF0000" becomes
         * opaque red 0xFFFF0000. An unrecognised string throws IllegalArgumentException, which is
         * printed and leaves the previous colour in place.
         */
        public Builder setNegativeTextColorHex(String colorHex) {
            try {
                this.negativeTextColor = Color.parseColor(colorHex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setPositiveTintHex(String positiveTintHex) {
            this.positiveTintHex = positiveTintHex;
            return this;
        }

        public Builder setPositiveTextSize(Float size) {
            this.positiveTextSize = size;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveTextColorRes(@ColorRes Integer colorRes) {
            if (colorRes != null) {
                this.positiveTextColor = ContextCompat.getColor(context, colorRes);
            }
            return this;
        }

        /**
         * Same parsing and failure handling as setNegativeTextColorHex.
         */
        public Builder setPositiveTextColorHex(String colorHex) {
            try {
                this.positiveTextColor = Color.parseColor(colorHex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setStacked(boolean stacked) {
            this.stacked = stacked;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWarningText(String warningText) {
            this.warningText = warningText;
            return this;
        }

        /**
         * Same resolution as the text colour setters; null keeps the earlier value.
         */
        public Builder setWarningColorRes(@ColorRes Integer colorRes) {
            if (colorRes != null) {
                this.warningColor = ContextCompat.getColor(context, colorRes);
            }
            return this;
        }

        /**
         * true makes the built dialog hide its positive button, both at creation and after loading
         * ends.
         */
        public Builder setExtraFlag(Boolean extraFlag) {
            this.extraFlag = extraFlag;
            return this;
        }

        /**
         * Constructs the config first, then parses the tint strings into it. A null string is
         * skipped, and a string that Color.parseColor rejects is printed, so that tint stays null
         * and the button keeps its default background.
         */
        public ClientConfig build() {
            ClientConfig config = new ClientConfig(this);

            if (positiveTintHex != null){
                try{
                    ClientConfig.setPositiveTint(config, Color.parseColor(positiveTintHex));
                } catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }

            if (negativeTintHex != null){
                try{
                    ClientConfig.setNegativeTint(config, Color.parseColor(negativeTintHex));
                } catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }

            return config;
        }
    }

    /**
     * Looks up each view once in the shown dialog. Either layout that createDialog chooses needs
     * these ids, because createDialog and the loading methods use the fields without null checks.
     */
    public static class ViewHolder {

        final TextView titleView;
        final TextView messageView;
        final MaterialButton positiveButton;
        final MaterialButton negativeButton;
        final ProgressBar loadingView;
        final ImageView iconView;
        final TextView warningView;

        ViewHolder(Dialog dialog) {
            titleView = dialog.findViewById(R.id.tvTitle);
            messageView = dialog.findViewById(R.id.tvMessage);
            positiveButton = dialog.findViewById(R.id.btnPositive);
            negativeButton = dialog.findViewById(R.id.btnNegative);
            loadingView = dialog.findViewById(R.id.pbPositive);
            iconView = dialog.findViewById(R.id.ivIcon);
            warningView = dialog.findViewById(R.id.tvWarning);
        }
    }
}
