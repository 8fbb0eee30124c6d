/*
 * Hands out ClientSignalsFlags through a shared static instance. The constructor wraps a new
 * ClientSignalsFlagsImpl in a SingletonSupplier, and get() reads that supplier's value back.
 * Creating the first impl runs the impl class's static block, so both flags exist before get() can
 * return.
 */
package com.google.android.libraries.navigation.internal.flags2;

import com.google.android.libraries.navigation.internal.suppliers.SingletonSupplier;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

public final class ClientSignalsFlagsProvider implements Supplier2 {
    public static final ClientSignalsFlagsProvider instance = new ClientSignalsFlagsProvider();
    private final Supplier2 holder;

    public ClientSignalsFlagsProvider() {
        ClientSignalsFlagsImpl clientSignalsFlagsImpl = new ClientSignalsFlagsImpl();
        SingletonSupplier singletonSupplier = new SingletonSupplier(clientSignalsFlagsImpl);
        this.holder = singletonSupplier;
    }

    @Override
    public final ClientSignalsFlags get() {
        // The cast holds because the constructor only ever stores a SingletonSupplier in holder.
        SingletonSupplier singletonSupplier = (SingletonSupplier) this.holder;
        return (ClientSignalsFlags) singletonSupplier.value;
    }
}
