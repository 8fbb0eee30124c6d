/*
 * Adds freezing to a remote configuration. Unless its Freeze level is None, the first getValue
 * evaluates once and caches the result in freezeValue, and later calls return that cached value
 * until an unfreeze clears isFrozen.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Core;
import io.rollout.client.Freeze;
import io.rollout.context.Context;
import io.rollout.context.MergedContext;

public class RemoteConfiguration<V> extends RemoteConfigurationBase<V> {

    protected boolean isUsingDefaultFreeze = false;
    protected Freeze freeze;

    protected RemoteConfiguration(V defaultValue, Type type) {
        // Without an explicit level the configuration starts at UntilForeground and is marked as
        // using the default freeze; setFreeze changes the level only in that case.
        this(defaultValue, type, Freeze.UntilForeground);
        isUsingDefaultFreeze = true;
    }

    private V resolveValue(Context context) {
      // Each evaluation merges the global Core context with the context the caller supplied.
      return internalGetValue(new MergedContext(Core.getContext(), context));
    }

    @Override
    protected V getValue(Context optionalContext) {
        if (freeze == Freeze.None) {
          return resolveValue(optionalContext);
        }
        if (!isFrozen) {
            isFrozen = true;
            freezeValue = resolveValue(optionalContext);
        }
        return freezeValue;
    }

    @Override
    protected void setFreeze(Freeze freeze) {
        if (!isUsingDefaultFreeze) {
            return;
        }
        this.freeze = freeze;
    }

    @Override
    protected void unfreeze(Freeze freeze) {
        // Clears the freeze only when the requested level's getFreeze() number is at most this
        // configuration's own; unfreeze() passes UntilLaunch.
        if (freeze.getFreeze() <= this.freeze.getFreeze()) {
            super.unfreeze(freeze);
        }
    }

    protected RemoteConfiguration(V defaultValue, Type type, Freeze freeze) {
        super(defaultValue, type);
        this.freeze = freeze;
    }

    public void unfreeze() {
        this.unfreeze(Freeze.UntilLaunch);
    }
}
