/*
 * Lists discount actions; each constant carries a display label that toString returns, so
 * SHOW_OLNY prints "Show Only".
 */
package app.discount;

public enum DiscountAction {
    REMOVE("Remove"),
    NOT_AVAILABLE("Not_Available"),
    SHOW_OLNY("Show Only"),
    NONE("None");

    private String label;

    DiscountAction(String action) {
        this.label = action;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
