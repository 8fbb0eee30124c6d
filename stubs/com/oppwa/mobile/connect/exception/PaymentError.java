// Stand-in for com.oppwa.mobile.connect.exception.PaymentError of the OPPWA (HyperPay) mobile SDK,
// which no registry serves: an error code, a message and the provider's error info (JSON text).
package com.oppwa.mobile.connect.exception;

public class PaymentError {
    private final ErrorCode errorCode;
    private final String errorMessage;
    private final String errorInfo;

    public PaymentError(ErrorCode errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public PaymentError(ErrorCode errorCode, String errorMessage, String errorInfo) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorInfo = errorInfo;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
