/*
 * Six enum constants, INVALID through HTML, with no fields or behavior.
 */
package app.guard;

public enum PromptType {

    INVALID,

    TEXT,

    SINGLE_SELECT,

    MULTI_SELECT,

    OOB,

    HTML
}
