package app.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.webservice.CustomTypefaceSpan;

import app.binding.TooltipUpEndArrowBinding;
import app.common.Utils;
import app.common.IntCallback;
import app.common.AppConstants;
import app.common.UiExtensionsKt;

import tooltip.TooltipPopup;

import tooltipconfig.TooltipAlignment;
import tooltipconfig.TooltipAnimation;
import tooltipconfig.TooltipGravity;

import java.util.List;

/** Creates and shows the hint tooltip. */
public class HintTooltip {

    private Context context;
    private Utils helper;
    private TooltipPopup tooltip;

    private IntCallback listener;

    /** Constructor for the Tooltip class.
     * @param context the hosting activity context.
     * @param helper the shared app utilities.
     */
    public HintTooltip(Context context, Utils helper) {
        this.helper = helper;
        this.context = context;
    }

    private View buildTooltipView(String tooltipText, List<String> keywords, String buttonText) {
        // The context must be an Activity, because its layout inflater is used.
        TooltipUpEndArrowBinding tooltipBinding = TooltipUpEndArrowBinding.inflate(((Activity) context).getLayoutInflater());
        tooltipBinding.messageText.setText(highlightText(tooltipText, keywords));
        tooltipBinding.messageText.setTypeface(tooltipBinding.messageText.getTypeface(), Typeface.BOLD);
        tooltipBinding.doneButton.setText(buttonText);
        tooltipBinding.doneButton.setOnClickListener(this::onTooltipButtonClick);
        return tooltipBinding.getRoot();
    }


    /**
     * The whole text is white, and every occurrence of every keyword gets the sans-serif typeface
     * span. A keyword not in the text adds nothing. Keywords are expected to be non-empty.
     */
    private CharSequence highlightText(String text, List<String> keywords) {
        SpannableString spannable = new SpannableString(text);

        // Apply white color to full text
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        for (int i = 0; i < keywords.size(); i++) {
            int startIndex = -1;
            // Each search starts at the end of the previous match. For example, a two-character
            // match at 3 sets startIndex to 4, so indexOf searches from 5. With "aa" in "aaaa",
            // only positions 0 and 2 are highlighted.
            while ((startIndex = text.indexOf(keywords.get(i), startIndex + 1)) != -1) {
                System.out.println(startIndex);

                // Apply the highlight typeface to the keyword
                spannable.setSpan(
                        new CustomTypefaceSpan("", AppConstants.sansSerifTypeface),
                        startIndex, startIndex + keywords.get(i).length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // The next search starts at the end of this match
                startIndex = startIndex + Math.max(keywords.get(i).length(), 1) - 1;
            }
        }

        return TextUtils.concat(spannable);
    }

    private void onTooltipButtonClick(View view) {
        // The button reports -1 as its result. Before setListener it does nothing.
        if (listener != null)
            listener.onResult(-1);
    }

    /** Dismisses the tooltip if it is visible. */
    public void dismissTooltip() {
        if (tooltip != null && tooltip.isShowing()) {
            tooltip.dismiss();
        }
    }

    /** Sets the listener for tooltip events.
     * @param listener the callback invoked when the tooltip button is clicked.
     */
    public void setListener(IntCallback listener) {
        this.listener = listener;
    }


    /** Show the tooltip.
     * @param tabWidth the width of the tab.
     * @param tabTab the tab for which the tooltip is shown
     * @param messageText the tooltip message.
     * @param keywords the words highlighted in the message.
     * @param okButtonText the button label.
     */
    public void show(
            int tabWidth,
            View tabTab,
            String messageText,
            List<String> keywords,
            String okButtonText
    ) {
        // Arabic locales pass a different alignment value than other locales.
        TooltipPopup.TooltipPopupBuilder builder = new TooltipPopup.TooltipPopupBuilder(context)
                .contentView(buildTooltipView(messageText, keywords, okButtonText))
                .anchorView(tabTab)
                .alignment(TooltipAlignment.anywhere)
                .animation(TooltipAnimation.auto)
                .gravity(AppPrefs.isArabic() ? TooltipGravity.start : TooltipGravity.auto)
                .margin(0)
                .verticalOffset(UiExtensionsKt.dpToPx(-2));

        // Integer division: a 200 px tab gives 100, and 201 also gives 100. The same half width is
        // passed to both calls below.
        int halfWidth = tabWidth / 2;

        tooltip = builder
                .paddingStart(halfWidth)
                .paddingEnd(halfWidth)
                .build();
        // Show the tooltip
        tooltip.show();
    }
}
