/*
 * Attaches experiment conditions to flags. setForExperiments indexes the experiments by each flag
 * name they list. Every registered flag it matches gets the parser, that experiment's deployment
 * condition and this setter's impression pubsub, and every other registered flag is reset to an
 * absent condition. Flags registered later get their condition from the flagAddedEvent listener,
 * which reads the current index. Impressions published by flags on the internal pubsub go on to
 * the notifier, with experiment details added when the flag belongs to an experiment.
 */
package io.rollout.flags;

import io.rollout.client.ImpressionNotifier;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.flags.models.ExperimentModel;
import io.rollout.flags.models.FeatureFlagModel;
import io.rollout.models.Experiment;
import io.rollout.roxx.EvaluationContext;
import io.rollout.roxx.Parser;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;

public class FeatureFlagsSetter {
    private final FeatureFlagsRepository flagsRepository;
    private final Parser parser;
    private final Pubsub<ImpressionEvent> impressionPubsub;

    /**
     * Starts empty, so lookups before the first setForExperiments find nothing. Each
     * setForExperiments call replaces it with a newly built map rather than updating it in place.
     */
    private ConcurrentHashMap<String, ExperimentModel> experimentsByFlagName = new ConcurrentHashMap<>();

    public FeatureFlagsSetter(FeatureFlagsRepository flagsRepository, Parser parser, Pubsub<RoxStringBase> pubsub, final ImpressionNotifier impressionNotifier) {
        this.parser = parser;
        this.flagsRepository = flagsRepository;
        pubsub.addListener("io.rollout.flags.flagAddedEvent", new Pubsub.Listener<RoxStringBase>() {
            @Override
            public void onEventReceived(String eventName, RoxStringBase event) {
                // A newly added flag is always configured. If no experiment names it, the
                // condition is absent, but the flag still gets the parser and the impression
                // pubsub.
                Optional<String> condition = Optional.absent();
                // The field is read once into a local, so the null check and the lookup use the
                // same map even if the field is replaced meanwhile.
                ConcurrentHashMap<String, ExperimentModel> experiments = experimentsByFlagName;
                ExperimentModel experiment = experiments != null ? experiments.get(event.getName()) : null;
                if (experiment != null) {
                    condition = Optional.of(experiment.getDeploymentConfiguration().getCondition());
                }
                applyExperimentCondition(event, condition);
            }
        });

        // This one pubsub is given to every configured flag, so the listener below receives
        // impressions from all of them.
        impressionPubsub = new Pubsub<ImpressionEvent>();
        impressionPubsub.addListener("flagImpression", new Pubsub.Listener<ImpressionEvent>() {
            @Override
            public void onEventReceived(String eventName, ImpressionEvent event) {
                // With no notifier, impressions are dropped.
                if (impressionNotifier != null) {
                    ExperimentModel experimentModel = null;
                    Experiment experiment = null;

                    experimentModel = experimentsByFlagName.get(event.getName());
                    // Only flags in an experiment get an Experiment object and targeting set to
                    // true. Other flags are reported with a null experiment and a null model.
                    if (experimentModel != null) {

                        experiment = new Experiment(
                                experimentModel.getName(),
                                experimentModel.getId(),
                                experimentModel.isArchived(),
                                new HashSet<String>(experimentModel.getLabels())
                        );
                        event.setTargeting(true);
                    }
                    impressionNotifier.onImpression(event, experiment, experimentModel);
                }
            }
        });
    }

    public String getExperimentValue(String flagName, Context user, EvaluationContext condition) {
        String result = null;

        ConcurrentHashMap<String, ExperimentModel> experiments = experimentsByFlagName;
        ExperimentModel experimentModel = experiments != null ? experiments.get(flagName) : null;
        // Returns null when no experiment names the flag. Otherwise the parser evaluates the
        // experiment's condition for this user and context and returns the result as a string.
        if (experimentModel != null){
            String experimentExpression = experimentModel.getDeploymentConfiguration().getCondition();

            result = parser.evaluateExpression(experimentExpression, user, condition).stringValue();
        }

        return result;
    }

    public void setForExperiments(List<ExperimentModel> experiments) {
        List<String> flagsWithCondition = new ArrayList<>();

        // The index is replaced before conditions are applied, so a flag added meanwhile is also
        // matched against the new experiments.
        experimentsByFlagName = indexByFlagName(experiments);
        Enumeration<String> flagNames = experimentsByFlagName.keys();

        while (flagNames.hasMoreElements()) {
            String name = flagNames.nextElement();
            RoxStringBase flag = flagsRepository.getFeatureFlagByName(name);

            // Flags named by an experiment but not yet registered are skipped here and receive
            // their condition later through flagAddedEvent.
            if (flag != null) {
                applyExperimentCondition(flag,
                        Optional.of(experimentsByFlagName.get(name).getDeploymentConfiguration().getCondition())
                );
                flagsWithCondition.add(name);
            }
        }

        // Runs after the loop, so flags dropped from every experiment lose any condition they had
        // before.
        clearConditionsExcept(flagsWithCondition);
    }

    private static ConcurrentHashMap<String, ExperimentModel> indexByFlagName(List<ExperimentModel> experiments) {
        ConcurrentHashMap<String, ExperimentModel> experimentsByFlagName = new ConcurrentHashMap<>();
        // A flag listed in several experiments ends up mapped to the last one in list order: if
        // experiments A then B both list "f", then "f" maps to B.
        for (ExperimentModel experiment : experiments) {
            for (FeatureFlagModel featureFlag : experiment.getFeatureFlags()) {
                experimentsByFlagName.put(featureFlag.getName(), experiment);
            }
        }
        return experimentsByFlagName;
    }

    private void clearConditionsExcept(List<String> flagsWithCondition) {
        Enumeration<String> flagNames = flagsRepository.getAllFlags().keys();
        while (flagNames.hasMoreElements()) {
            String name = flagNames.nextElement();
            RoxStringBase flag = flagsRepository.getFeatureFlagByName(name);
            // The flag is null-checked because the key enumeration and the lookup are separate
            // reads, and the repository may change between them.
            if (!flagsWithCondition.contains(name) && flag != null) {
                applyExperimentCondition(flag, Optional.<String>absent());
            }
        }
    }

    /**
     * The parser and the pubsub are set on every call, not just the condition, so even a flag that
     * is only reset evaluates with this parser and reports impressions here.
     */
    private void applyExperimentCondition(RoxStringBase flag, Optional<String> condition) {
        flag.setParser(parser);
        flag.setCondition(condition);
        flag.setPubsub(impressionPubsub);
    }
}
