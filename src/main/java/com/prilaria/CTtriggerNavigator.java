/*
 * Activity that passes its intent to BranchLinkChecker and reacts through a DeepLinkListener.
 * In-app routing starts a new intent aimed at this same class. A successful result with a clicked
 * link stores the parameters in the shared deepLinkBean, broadcasts
 * "broadcast_manage_custom_deeplink" and removes the "assignment_data" preference. Success and
 * error both finish the activity, and onNewIntent runs the same handling again for a reused
 * instance.
 */
package com.prilaria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prilaria.utils.PrilariaApp;

import app.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import app.deeplink.BranchLinkChecker;
import app.deeplink.DeepLinkListener;

public class CTtriggerNavigator extends Activity {
    private Utils appSession;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before handleDeepLink because the success callback uses it for broadcasting and
        // preferences.
        appSession = new Utils(this);
        handleDeepLink();
    }

    private void handleDeepLink() {
        BranchLinkChecker.handleIntent(this, getIntent() != null ? getIntent() : null, new DeepLinkListener() {
            @Override
            public void onInAppRouting(String deepLinkUrl) {

                startActivity(BranchLinkChecker.createDeepLinkIntent(
                        CTtriggerNavigator.this,
                        deepLinkUrl,
                        CTtriggerNavigator.class,
                        true
                ));
            }

            @Override
            public void onDeepLinkSuccess(JSONObject branchParameters) {
                try {
                    // getBoolean throws JSONException when the key is missing or not a boolean;
                    // the catch prints it and the activity still finishes.
                    if (branchParameters.getBoolean("+clicked_branch_link")) {
                        PrilariaApp.deepLinkBean.setDataFromBranch(branchParameters, appSession, CTtriggerNavigator.class.getSimpleName());
                        appSession.broadcast( "broadcast_manage_custom_deeplink");
                        appSession.getPrefs().remove("assignment_data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not the link was clicked or parsing failed.
                finish();
            }

            @Override
            public void onDeepLinkError(String errorMessage) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent inside handleDeepLink return this new intent and not the one
        // that first launched the activity.
        setIntent(intent);
        handleDeepLink();
    }
}
