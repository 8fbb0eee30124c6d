/*
 * Holds a flag's name, type, default value and allowed variations as strings, and evaluates the
 * flag by passing these to a new DefaultFlagEvaluator on each call. The evaluator also gets the
 * parser, impression pubsub and optional condition set through the setters. The typed getters
 * convert the result with a FlagValueConverter and pick a fallback when evaluation yields null.
 * The boolean and int constructors turn their values into strings first, so every flag shares one
 * string-based path.
 */
package io.rollout.flags;

import io.rollout.client.Core;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.context.MergedContext;
import io.rollout.events.Pubsub;
import io.rollout.internal.DefaultFlagEvaluator;
import io.rollout.roxx.EvaluationContext;
import io.rollout.roxx.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class RoxStringBase implements FeatureFlagCommon {
    /**
     * Each constant carries two names. toString gives the lower-case internal name, and getType on
     * the flag gives the external one; INT and DOUBLE both report "Number".
     */
    public enum Type {
        STRING("string", "String"),
        BOOL("bool", "Boolean"),
        INT("int", "Number"),
        DOUBLE("double", "Number");
        
        private final String externalType;
        private final String internalName;
        Type(final String internalName, final String externalType) {
            this.internalName = internalName;
            this.externalType = externalType;
        }
        
        public final String getExternalType() {
            return externalType;
        }
        
        public final String toString() {
            return internalName;
        }
    };

    /**
     * Starts absent, so an evaluator built before setCondition is called gets null for the
     * condition.
     */
    private Optional<String> condition = Optional.absent();
    private Pubsub<ImpressionEvent> pubsub;
    private Parser parser;
    protected String name;
    protected Type type;
    protected final String defaultValue;
    protected final String[] options;
          
    protected RoxStringBase(final String defaultValue, final String[] options) {
        this(defaultValue, options, Type.STRING);
    }
    
    /**
     * Converts each int with the INT converter. A null array stays null, so the main constructor
     * treats it as having no options.
     */
    private static String[] toStringValues(int[] values) {
        if (values == null) {
            return null;
        }
        String[] result = new String[values.length];
        for (int i = 0; i < result.length; ++i) {
            result[i] = FlagValueConverter.INT.toStringValue(values[i]);
        }
        return result;
    }
    
    /**
     * Rejects a null default or any null variation, then copies the options and appends the
     * default if it is not among them. Options {"a","b"} with default "c" give {"a","b","c"}, with
     * default "a" they stay {"a","b"}, and null options give just {default}.
     */
    private RoxStringBase(final String defaultValue, final String[] options, final Type type) {
        // set default value
        if(defaultValue == null) {
            throw new IllegalArgumentException("Default flag value cannot be null");
        }
        this.type = type;
        this.defaultValue = defaultValue;

        // set options collection
        final List<String> optionsList = new ArrayList<String>();
        if (options != null) {
            for(String option : options){
                if(option == null) {
                    throw new IllegalArgumentException("Variation cannot be null");
                }
            }
            optionsList.addAll(Arrays.asList(options));
        }
        if (!optionsList.contains(defaultValue)) {
            optionsList.add(defaultValue);
        }
        this.options = optionsList.toArray(new String[optionsList.size()]);
    }
    
    /**
     * Pairs the global context from Core with the per-call context; a new merged context is made
     * for every evaluation.
     */
    protected MergedContext createMergedContext(Context context) {
        return new MergedContext(Core.getContext(), context);
    }
    
    protected boolean getBooleanValue(final boolean defaultValue, final Context context) {
        return getBooleanValue(FlagValueConverter.BOOL.toStringValue(defaultValue), context, new EvaluationContext());
    }

    protected String getDefaultValue(){
        return defaultValue;
    }
    
    /**
     * Builds a new evaluator each time from the current pubsub, parser, condition and default, so
     * changes made through the setters take effect on the next evaluation.
     */
    protected <T> FlagEvaluator<T> getEvaluator() {
        return new DefaultFlagEvaluator<>(this, pubsub, parser, condition.orNull(), defaultValue);
    }
    
    protected int getIntValue(final int defaultValue, final Context context) {
        return getIntValue(FlagValueConverter.INT.toStringValue(defaultValue), context, new EvaluationContext());
    }
    
    public String getName() {
        return name;
    }
    
    protected String getStringValue(final String defaultValue, final Context context) {
        return getStringValue(defaultValue, context, new EvaluationContext());
    }
    
    public String getType() {
        return type.getExternalType();
    }

    /**
     * The defaultValue here is the caller's and is separate from the flag's own default, which
     * goes to the evaluator.
     */
    protected <T> T getValue(
            String defaultValue,
            Context context,
            final FlagValueConverter<T> converter,
            final EvaluationContext evaluationContext) {
        FlagEvaluator<T> evaluator = getEvaluator();
        return evaluator.evaluate(new FlagEvaluationContext<T>(
                defaultValue, createMergedContext(context), converter, evaluationContext));
    }

    protected String[] getVariations(){
        return options;
    }

    protected void setCondition(Optional<String> condition) {
        this.condition = condition;
    }

    protected void setName(String name){
        this.name = name;
    }

    protected void setParser(Parser parser){
        this.parser = parser;
    }

    protected void setPubsub(Pubsub<ImpressionEvent> pubsub){
        this.pubsub = pubsub;
    }

    /**
     * Yields the Object identity string, then " - ", the name and a trailing space.
     */
    public String toString() {
        return String.format("%s - %s ", super.toString(), name);
    }
    
    /**
     * Synchronized like the int and string variants, so evaluations on one flag run one at a time.
     * A null result becomes false.
     */
    protected synchronized boolean getBooleanValue(
            final String defaultValue,
            final Context context,
            final EvaluationContext evaluationContext) {
        final Boolean result = getValue(defaultValue, context, FlagValueConverter.BOOL, evaluationContext);
        return result != null ? result : false;
    }
    
    protected synchronized int getIntValue(
            final String defaultValue,
            final Context context,
            final EvaluationContext evaluationContext) {
        // A null result becomes 0.
        final Integer result = getValue(defaultValue, context, FlagValueConverter.INT, evaluationContext);
        return result != null ? result : 0;
    }
    
    protected String getStringValue(final Context context, final EvaluationContext evaluationContext) {
        // Passes a null caller default, leaving only the flag's own default that the evaluator
        // holds.
        return getStringValue(null, context, evaluationContext);
    }
    
    protected synchronized String getStringValue(
            final String defaultValue,
            final Context context,
            final EvaluationContext evaluationContext) {
        return getValue(defaultValue, context, FlagValueConverter.STRING, evaluationContext);
    }

    /**
     * Default true becomes "true". Both "false" and "true" are already in the options, so the main
     * constructor appends nothing.
     */
    protected RoxStringBase(final boolean defaultValue) {
        this(defaultValue ? "true" : "false", new String[] {"false", "true"}, Type.BOOL);
    }
    
    /**
     * The default and options pass through the INT converter. The main constructor then appends
     * the default if its string form is missing from the options.
     */
    protected RoxStringBase(final int defaultValue, final int[] options) {
        this(FlagValueConverter.INT.toStringValue(defaultValue), toStringValues(options), Type.INT);
    }
}
