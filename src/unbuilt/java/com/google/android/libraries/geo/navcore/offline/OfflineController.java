package com.google.android.libraries.geo.navcore.offline;

import com.google.android.libraries.navigation.internal.controllers.Controller;

/** Controller responsible for handling offline capabilities */
public interface OfflineController extends Controller {}
