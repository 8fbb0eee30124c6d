/*
 * Names two discount ID states, each exposing a fixed code string; MISSING_ID's code is "0".
 */
package app.discount;

public enum DiscountIdState {

    DEFAULT_VALUE(""),
    MISSING_ID("0");

    private String code;

    DiscountIdState(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
