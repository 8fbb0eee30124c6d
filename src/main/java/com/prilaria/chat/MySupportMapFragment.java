/*
 * Keeps the map fragment's own view but returns it wrapped in a RsaPublicKeyParams container as
 * the fragment root, while getView still hands out the inner map view rather than the wrapper.
 */
package com.prilaria.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import app.chat.RsaPublicKeyParams;

public class MySupportMapFragment extends SupportMapFragment {
    public View contentView;
    public RsaPublicKeyParams container;

    @Override
    public View getView() {
        // Returns null until onCreateView has run.
        return this.contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, parent,
                savedInstanceState);

        // Wrap the map view so the returned root is the custom container
        container = new RsaPublicKeyParams(getActivity());
        container.addView(contentView);
        return container;
    }
}
