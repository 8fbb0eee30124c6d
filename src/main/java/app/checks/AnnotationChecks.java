package app.checks;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import app.constraints.SizeRange;

/**
 * Checks that a rule annotation itself is well formed before a validator uses it.
 */
public final class AnnotationChecks {

    private AnnotationChecks() {
    }

    public static void check(SizeRange annotation) throws KfsValidationException {
        if (annotation.min() < 0) {
            throw new KfsValidationException("SizeRange min must >= 0, but is " + annotation.min());
        }
        if (annotation.max() < annotation.min()) {
            throw new KfsValidationException(
                    "SizeRange max must >= min, but is " + annotation.max() + " < " + annotation.min());
        }
    }
}
