/*
 * Carries one flag evaluation for impression listeners: the reported name and value, the
 * experiment if any, the context it was evaluated in and an optional experiment model. Fields are
 * set only in the constructors.
 */
package io.rollout.flags;

import io.rollout.context.Context;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.models.Experiment;
import io.rollout.models.ReportingValue;

public class Impression {
    private final ReportingValue reportingValue;
    private final Experiment experiment;
    private final Context context;
    private ExperimentModel experimentModel;

    public Impression(ReportingValue reportingValue, Experiment experiment, Context context) {
      // Leaves the experiment model null, so any caller that reads getExperimentModel on such an
      // impression gets null.
      this(reportingValue, experiment, context, null);
    }

    public Impression(ReportingValue reportingValue,
                      Experiment experiment,
                      Context context,
                      ExperimentModel experimentModel)
    {
        this.reportingValue = reportingValue;
        this.experiment = experiment;
        this.context = context;
        this.experimentModel = experimentModel;
    }

    public Context getContext() {
        return this.context;
    }

    public Experiment getExperiment() {
        return experiment;
    }

    /**
     * Null unless the four-argument constructor supplied a model.
     */
    public ExperimentModel getExperimentModel() { return experimentModel; }

    public ReportingValue getValue() {
        return reportingValue;
    }
}
