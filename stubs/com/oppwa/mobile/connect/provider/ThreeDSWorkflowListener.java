// Stand-in for com.oppwa.mobile.connect.provider.ThreeDSWorkflowListener of the OPPWA (HyperPay)
// mobile SDK, which no registry serves: the provider asks it for the activity that hosts a 3-D Secure
// challenge.
package com.oppwa.mobile.connect.provider;

import android.app.Activity;

public interface ThreeDSWorkflowListener {
    Activity onThreeDSChallengeRequired();
}
