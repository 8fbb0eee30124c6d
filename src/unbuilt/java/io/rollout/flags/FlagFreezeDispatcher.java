/*
 * Applies one freeze setting to every variant already known and, through a listener on the
 * flag-added event, to each variant added later.
 */
package io.rollout.flags;

import io.rollout.client.Freeze;
import io.rollout.events.Pubsub;

import java.util.Collection;

public class FlagFreezeDispatcher {
    private Pubsub<BaseVariant> variantPubsub;
    private Freeze freeze;

    public FlagFreezeDispatcher(
        Pubsub<BaseVariant> variantPubsub,
        Freeze freeze) {
        this.variantPubsub = variantPubsub;
        this.freeze = freeze;
    }

    public void dispatch(Collection<BaseVariant> variants) {
        // The listener is registered before the loop, so a variant added during dispatch still
        // gets the setting. Each call adds another listener.
        variantPubsub.addListener(FeatureFlagsRepository.flagAddedEvent, new Pubsub.Listener<BaseVariant>() {
            @Override
            public void onEventReceived(String event, BaseVariant addedVariant) {
                addedVariant.setFreeze(freeze);
            }
        });
        for (BaseVariant variant : variants) {
            variant.setFreeze(freeze);
        }
    }
}
