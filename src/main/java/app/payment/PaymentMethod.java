/*
 * Lists the payment options, each paired with a lowercase string code held in a public, non-final
 * field.
 */
package app.payment;

public enum PaymentMethod {
    CREDIT_CARD("credit_card"),
    STC_PAY("stc_pay"),
    TABBY("tabby"),
    TAMARA("tamara"),
    CASH("cash"),
    INVALID("invalid"),
    CASH_OR_DIGITAL("cash_or_digital");


    public String code;

    PaymentMethod(String code) {
        this.code = code;
    }
}
