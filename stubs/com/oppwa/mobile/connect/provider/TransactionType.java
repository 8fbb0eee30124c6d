// Stand-in for com.oppwa.mobile.connect.provider.TransactionType of the OPPWA (HyperPay) mobile SDK,
// which no registry serves.
package com.oppwa.mobile.connect.provider;

public enum TransactionType {
    /** Completed at once; the app checks the status with its backend. */
    SYNC,
    /** Needs a redirect (3-D Secure); the redirect URL is on the transaction. */
    ASYNC
}
