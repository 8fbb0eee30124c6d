/*
 * Enumerates two display forms, TextForm and ListForm, with no behaviour.
 */
package app.reorder;

public enum DisplayForm {
    TextForm,
    ListForm
}
