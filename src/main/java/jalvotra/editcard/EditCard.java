/*
 * Card-number field that keeps only digits and dashes, up to 19 characters, and inserts dashes as
 * the user types. It also picks a card type and a matching end icon from the digits. On each
 * single-character insert the watcher adds dashes in 4-4-4-4 groups, or 4-6 for American_Express
 * and Diners_Club. afterTextChanged then reclassifies the number, so the dash rule for a keystroke
 * uses the type found before it.
 */
package jalvotra.editcard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import icons.CardIcons;

public class EditCard extends AppCompatEditText {
    String cardType = "UNKNOWN";

    public EditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
        updateCardType();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character inserts count, so pastes and deletions add no dash.
                if(count == 1) {
                    if (cardType.equals("UNKNOWN") || cardType.equals("Visa") || cardType.equals("MasterCard") || cardType.equals("Discover") || cardType.equals("JCB")) {
                        // Typing the character at index 3, 8 or 13 appends a dash after it, so
                        // "1234" becomes "1234-". The endsWith check stops a second dash, and the
                        // appended dash itself lands at index 4, which triggers nothing.
                        if ((start == 3 || start == 8 || start == 13) && !s.toString().endsWith("-")) {
                            append("-");
                        }
                    } else if (cardType.equals("American_Express") || cardType.equals("Diners_Club")) {
                        // Indexes 3 and 10 give groups of 4 and 6, for example "3782-822463-"
                        // followed by the remaining digits.
                        if ((start == 3 || start == 10) && !s.toString().endsWith("-")) {
                            append("-");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCardType();
            }
        });

        setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // An insert whose source holds anything besides digits and dashes is
                        // dropped whole by returning an empty string. Returning null keeps the
                        // insert unchanged.
                        for(int i = start; i < end; i++) {
                            Pattern pattern = Pattern.compile("[0-9\\-]*");
                            Matcher matcher = pattern.matcher(String.valueOf(source));
                            if(!matcher.matches()) {
                                return "";
                            }
                        }
                        return null;
                    }
                },
                new InputFilter.LengthFilter(19)
        });
    }

    private void updateCardType() {
        // Dashes are stripped so the patterns see digits only.
        String cleanCardNumber = getText().toString().replace("-", "").trim();

        // Checks run in order and the first match wins, so any number starting with 4 is Visa from
        // its first digit.
        if(cleanCardNumber.startsWith("4") || cleanCardNumber.matches("4[0-9]{12}(?:[0-9]{3})?")) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, CardIcons.visa, 0);
            cardType = "Visa";
        } else if(cleanCardNumber.matches("^(?:5[1-5])[0-9]{0,14}") || cleanCardNumber.matches("^(?:222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{0,12}") || cleanCardNumber.matches("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$")) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, CardIcons.masterCard, 0);
            cardType = "MasterCard";
        } else if(cleanCardNumber.matches("^3[47][0-9]{0,13}")) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, CardIcons.americanExpress, 0);
            cardType = "American_Express";
        } else if(cleanCardNumber.matches("^6(?:011|5)") || cleanCardNumber.matches("^6(?:011|5[0-9]{1,2})[0-9]{0,12}")) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, CardIcons.discover, 0);
            cardType = "Discover";
        } else if(cleanCardNumber.matches("^2131|1800") || cleanCardNumber.matches("^(?:2131|1800|35\\d{0,3})\\d{0,11}$")) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, CardIcons.jcb, 0);
            cardType = "JCB";
        } else if(cleanCardNumber.matches("^30[0-5]") || cleanCardNumber.matches("^3(?:0[0-5]|[68][0-9])[0-9]{0,11}$")) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, CardIcons.dinersClub, 0);
            cardType = "Diners_Club";
        } else {
            // Empty text and any unmatched prefix fall here.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, CardIcons.unknown, 0);
            cardType = "UNKNOWN";
        }
    }

    /**
     * Uses the same stripping as updateCardType and returns the digits without dashes.
     */
    public String getCardNumber() {
        return getText().toString().replace("-", "").trim();
    }

    public String getCardType() {
        return cardType;
    }
}
