// Stand-in for Huawei's KFS security kit exception (com.huawei.wisesecurity.kfs, Huawei repo only, not
// served): the checked exception the validation classes throw when a bean or a rule is invalid.
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends Exception {

    public KfsValidationException(String message) {
        super(message);
    }
}
