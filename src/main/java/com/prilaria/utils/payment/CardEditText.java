package com.prilaria.utils.payment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The card number field: tells the card brand from the number's first digits, the number and CVV
 * lengths that brand uses, and can show a saved card as its masked last digits.
 */
public class CardEditText extends AppCompatEditText {

    private String savedBrand;
    private boolean settingSavedCard;
    private CardEventListener cardEventListener;
    private String lastReportedType;

    /** Told the card brand (as getCardType) each time it changes while the number is typed. */
    public interface CardEventListener {
        void onCardTypeChanged(String cardType);
    }

    public CardEditText(Context context) {
        super(context);
    }

    public CardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The typed number, digits only. */
    public String getCardNumber() {
        CharSequence text = getText();
        return text == null ? "" : text.toString().replaceAll("[^0-9]", "");
    }

    /** "VISA", "MASTER" or "AMEX" by the number's prefix (the saved card's brand when one is shown); "" when unknown. */
    public String getCardType() {
        if (savedBrand != null) return savedBrand;
        String number = getCardNumber();
        if (number.startsWith("34") || number.startsWith("37")) return "AMEX";
        if (number.startsWith("4")) return "VISA";
        if (number.length() >= 2) {
            int two = Integer.parseInt(number.substring(0, 2));
            if (two >= 51 && two <= 55) return "MASTER";
        }
        if (number.length() >= 4) {
            int four = Integer.parseInt(number.substring(0, 4));
            if (four >= 2221 && four <= 2720) return "MASTER";
        }
        return "";
    }

    public int getValidLengthOfCard() {
        return "AMEX".equalsIgnoreCase(getCardType()) ? 15 : 16;
    }

    public int getValidLengthOfCVV() {
        return "AMEX".equalsIgnoreCase(getCardType()) ? 4 : 3;
    }

    /** Shows a saved card: its brand and its number masked but for the last digits. */
    public void showSavedCard(String brand, String lastDigits) {
        savedBrand = brand;
        settingSavedCard = true;
        try {
            setText("•••• •••• •••• " + lastDigits);
        } finally {
            settingSavedCard = false;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!settingSavedCard) savedBrand = null;
    }

    public void setCardEvent(CardEventListener listener) {
        boolean first = cardEventListener == null;
        cardEventListener = listener;
        if (first) {
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String type = getCardType();
                    if (cardEventListener != null && !type.equals(lastReportedType)) {
                        lastReportedType = type;
                        cardEventListener.onCardTypeChanged(type);
                    }
                }
            });
        }
    }
}
