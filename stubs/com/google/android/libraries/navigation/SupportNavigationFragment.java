// Stand-in for the Google Navigation SDK's SupportNavigationFragment (not served): the SDK draws the guided map here;
// without its renderer the stand-in shows the word "Navigation" and hands no map to getMapAsync.
package com.google.android.libraries.navigation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnMapReadyCallback;

public class SupportNavigationFragment extends Fragment {
    private boolean speedLimitIconEnabled;
    private boolean headerEnabled = true;
    private boolean etaCardEnabled = true;
    private boolean trafficPromptsEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("Navigation");
        return view;
    }

    public void setSpeedLimitIconEnabled(boolean enabled) {
        speedLimitIconEnabled = enabled;
    }

    public void setHeaderEnabled(boolean enabled) {
        headerEnabled = enabled;
    }

    public void setEtaCardEnabled(boolean enabled) {
        etaCardEnabled = enabled;
    }

    public void setTrafficPromptsEnabled(boolean enabled) {
        trafficPromptsEnabled = enabled;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
    }
}
