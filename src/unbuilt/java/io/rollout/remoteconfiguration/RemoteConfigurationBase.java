/*
 * Holds one typed remote configuration: a default value, an optional condition expression and a
 * parser, and evaluates the condition against a context to produce the current value. Until the
 * condition and the parser are both set, or when the condition is empty, the default is returned.
 * usingDefault records whether the last evaluation fell back to the default. isFrozen and
 * freezeValue are state for subclasses that cache a value.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Core;
import io.rollout.client.Freeze;
import io.rollout.com.google.common.base.Optional;
import io.rollout.context.Context;
import io.rollout.context.MergedContext;
import io.rollout.roxx.EvaluationResult;
import io.rollout.roxx.Parser;

public class RemoteConfigurationBase<V> {


    public enum Type {
        /**
         * Each constant carries a serialized name, which toString returns (BOOL gives "bool"), and
         * an external type name; INT and DOUBLE both use "Number".
         */
        STRING("string", "String"), BOOL("bool", "Boolean"), INT("int", "Number"), DOUBLE("double", "Number");

        private final String serializedName;
        private final String externalType;

        Type(String serializedName, String externalType) {
            this.serializedName = serializedName;
            this.externalType = externalType;
        }

        final public String getExternalType() {
          return externalType;
        }

        @Override
        final public String toString() {
            return serializedName;
        }
    }

    private EvaluationResult evaluationResult;

    private Parser parser;

    private String name;

    private V defaultValue;

    private Optional<String> condition = Optional.absent();

    private V evaluatedValue;

    private Type type;

    private boolean usingDefault = true;
    protected boolean isFrozen = false;
    protected V freezeValue;

    protected RemoteConfigurationBase(V defaultValue, Type type) {
        this.isFrozen = false;
        this.defaultValue = defaultValue;
        this.condition = Optional.absent();
        this.usingDefault = true;
        this.type = type;
    }

    protected V getDefaultValue() {
        return defaultValue;
    }

    protected String getExternalType() { return type.getExternalType(); }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public V getValue() {
        return getValue(null);
    }

    protected V internalGetValue(Context context) {
        // The flag is reset first so that every path returning the default leaves it true; only a
        // non-null evaluated value clears it.
        usingDefault = true;
        if (!condition.isPresent() || condition.get().isEmpty() || parser == null) {
            return defaultValue;
        }
        evaluationResult = this.parser.evaluateExpression(condition.get(), context);

        // The evaluation result is read through the accessor for the declared type, so an INT
        // configuration takes integerValue from it.
        switch (getType()) {
            case  BOOL: evaluatedValue = (V)(Boolean)evaluationResult.boolValue(); break;
            case  DOUBLE: evaluatedValue = (V)(Double)evaluationResult.doubleValue(); break;
            case  INT: evaluatedValue = (V)(Integer)evaluationResult.integerValue(); break;
            case  STRING: evaluatedValue = (V)(String)evaluationResult.stringValue(); break;
            default: return defaultValue;
        }
        // A null converted value falls back to the default, and usingDefault stays true.
        if (evaluatedValue != null) {
            usingDefault = false;
            return evaluatedValue;
        }
        return defaultValue;
    }

    protected boolean isUsingDefault() {
        return usingDefault;
    }

    /**
     * Dropping the condition makes the next evaluation return the default; the parser is kept.
     */
    protected void resetToDefault() {
        condition = Optional.absent();
        usingDefault = true;
    }

    protected void setCondition(Optional<String> condition) {
        this.condition = condition;
    }

    protected void setDefaultValue(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void setParser(Parser parser) {
      this.parser = parser;
    }

    protected void unfreeze(Freeze freeze) {
        // The base class ignores the level and always clears isFrozen.
        isFrozen = false;
    }

    protected V getValue(Context optionalContext) {
        // This version does not cache: each call merges the global Core context with the optional
        // one and evaluates again.
        return internalGetValue(new MergedContext(Core.getContext(), optionalContext));
    }

    /**
     * This is a no-op here; RemoteConfiguration overrides it to store the level.
     */
    protected void setFreeze(Freeze freeze) {
    }
}
