// Stand-in for com.oppwa.mobile.connect.payment.card.CardPaymentParams of the OPPWA (HyperPay) mobile
// SDK, which no registry serves: the checks of a card's number, holder and expiry. The provider fails
// every payment, so the card and whether to store (tokenize) it are not kept.
package com.oppwa.mobile.connect.payment.card;

import com.oppwa.mobile.connect.exception.ErrorCode;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.exception.PaymentException;

public class CardPaymentParams extends BaseCardPaymentParams {
    public CardPaymentParams(String checkoutId, String paymentBrand, String number, String holder,
                             String expiryMonth, String expiryYear, String cvv) throws PaymentException {
        super(checkoutId, paymentBrand, cvv);
        if (!isNumberValid(number, false)) {
            throw invalid("Invalid card number");
        }
        if (holder != null && !isHolderValid(holder)) {
            throw invalid("Invalid card holder");
        }
        if (expiryMonth == null || !expiryMonth.matches("0[1-9]|1[0-2]")) {
            throw invalid("Invalid expiry month");
        }
        if (expiryYear == null || !expiryYear.matches("\\d{4}")) {
            throw invalid("Invalid expiry year");
        }
    }

    private static PaymentException invalid(String message) {
        return new PaymentException(new PaymentError(ErrorCode.ERROR_CODE_INVALID_PARAMETERS, message));
    }

    public CardPaymentParams setTokenizationEnabled(boolean tokenizationEnabled) {
        return this;
    }

    /** 12 to 19 digits; with luhnCheck, the Luhn checksum must hold too. */
    public static boolean isNumberValid(String number, boolean luhnCheck) {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        if (!luhnCheck) {
            return true;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /** Two to 128 letters, spaces, dots, apostrophes or hyphens. */
    public static boolean isHolderValid(String holder) {
        return holder != null && holder.matches("[\\p{L} .'\\-]{2,128}");
    }
}
