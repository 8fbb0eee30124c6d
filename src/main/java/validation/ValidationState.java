/*
 * Enumerates three states a validation can report, with DEFAULT apart from VALID and NOT_VALID.
 */
package validation;

/**
 * Validation state
 */
public enum ValidationState {
    DEFAULT,
    VALID,
    NOT_VALID
}
