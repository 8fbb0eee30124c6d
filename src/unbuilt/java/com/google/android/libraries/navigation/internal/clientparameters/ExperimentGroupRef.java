/*
 * Gives a trace label naming the experiment that a blocking config read is waiting on, or NO_GROUP
 * when the experiment is null, as it is for reads made through getDelegate in
 * LazyExperimentsSnapshot.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.experimentproto.ExperimentType;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.trace.LoggerSupplier;

/** Describes the experiment group that a blocking config read waits on. */
public final class ExperimentGroupRef implements LoggerSupplier {
    public final ExperimentType experiment;

    public ExperimentGroupRef(ExperimentType experiment) {
        this.experiment = experiment;
    }

    @Override
    public Logger describe() {
        // The label text is the fixed prefix followed by either the experiment object or the
        // NO_GROUP string.
        Logger e = (this.experiment == null ?
            Logger.ofString("NO_GROUP") :
            Logger.ofObject(this.experiment));
        return Logger.concat(Logger.ofString("ClientParametersBlockingReference.getDelegate: "), e);
    }
}
