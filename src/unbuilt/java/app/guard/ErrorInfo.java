/*
 * Immutable holder of four strings exposed through ErrorReport. toString formats them with a
 * decoded format string, passing message, code, category and detail in that order.
 */
package app.guard;

import app.text.AppHelpers;

import app.events.ErrorReport;

public class ErrorInfo implements ErrorReport {
    public final String category;
    public final String detail;
    public final String code;
    public final String message;

    /**
     * Parameters arrive as message, code, category, detail, which differs from the field
     * declaration order. Because all four are strings, swapping two arguments would still compile.
     */
    public ErrorInfo(String message, String code, String category, String detail) {
        this.message = message;
        this.code = code;
        this.category = category;
        this.detail = detail;
    }

    @Override
    public String getDetail() {
        return this.detail;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getErrorCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return String.format(AppHelpers.decodeFormat("", 0, 62, 58), this.message, this.code, this.category, this.detail);
    }
}
