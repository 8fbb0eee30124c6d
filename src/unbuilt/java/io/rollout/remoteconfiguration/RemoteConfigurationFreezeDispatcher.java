/*
 * Applies one Freeze level to a given set of remote configurations and to any that are added
 * later.
 */
package io.rollout.remoteconfiguration;

import io.rollout.client.Freeze;
import io.rollout.events.Pubsub;

import java.util.Collection;

public class RemoteConfigurationFreezeDispatcher {

    private Pubsub<RemoteConfigurationBase>  pubsub;
    private Freeze freeze;

    public RemoteConfigurationFreezeDispatcher(Pubsub<RemoteConfigurationBase> pubsub, Freeze freeze) {
        this.pubsub = pubsub;
        this.freeze = freeze;
    }


    public void dispatch(Collection<RemoteConfigurationBase> remoteVariables) {
        // The listener is registered before the loop so that variables published as added
        // afterwards also receive the level; each call to dispatch registers one more listener.
        pubsub.addListener(RemoteConfigurationRepository.remoteVariableAddedEvent, new Pubsub.Listener() {
            @Override
            public void onEventReceived(String event, Object data) {
                ((RemoteConfigurationBase) data).setFreeze(freeze);
            }
        });

        for (RemoteConfigurationBase rv : remoteVariables) {
            rv.setFreeze(freeze);
        }
    }
}
