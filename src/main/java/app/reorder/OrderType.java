/*
 * Lists three order kinds and maps each one to the name of the matching Analytics.OrderEvent
 * entry.
 */
package app.reorder;

import app.analytics.Analytics;

public enum OrderType {
    NORMAL,
    ITEM_LIST,
    MENU;


    public static String getOrderTitle(OrderType orderType) {
        switch (orderType) {
            case NORMAL:
                return Analytics.OrderEvent.DefaultOrder.getName();
            case ITEM_LIST:
                return Analytics.OrderEvent.ItemListOrder.getName();
            case MENU:
                return Analytics.OrderEvent.MenuOrder.getName();
            // Not reached for the three constants; a null argument throws NullPointerException at
            // the switch instead.
            default:
                return "";
        }
    }
}
