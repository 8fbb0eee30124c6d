/*
 * Created by EmptyConfig for code 5; passes EmptyConfig.defaultInstance to the superclass
 * constructor.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link EmptyConfig}.
 */
public final class EmptyConfigBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public EmptyConfigBuilder() {
        super(EmptyConfig.defaultInstance);
    }
}
