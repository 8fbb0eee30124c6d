// Stand-in for com.oppwa.mobile.connect.exception.ErrorCode of the OPPWA (HyperPay) mobile SDK, which
// no registry serves. The codes this stand-in reports, each with its number.
package com.oppwa.mobile.connect.exception;

public enum ErrorCode {
    ERROR_CODE_INVALID_CHECKOUT_ID(100),
    ERROR_CODE_INVALID_PARAMETERS(200),
    ERROR_CODE_TRANSACTION_FAILED(300);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
