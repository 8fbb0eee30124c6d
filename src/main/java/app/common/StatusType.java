/*
 * Plain enum of seven status constants, with no fields or methods of its own.
 */
package app.common;

public enum StatusType {
    INFO,

    WARRING,

    ERROR,

    SUCCESS,

    ITEM_LIMIT_REACHED,

    INFO_WITH_YELLOW_BG,
    
    INFO_DARK_GRAY
}
