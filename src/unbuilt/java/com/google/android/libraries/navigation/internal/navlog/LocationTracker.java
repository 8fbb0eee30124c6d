package com.google.android.libraries.navigation.internal.navlog;

import android.location.Location;

import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.collect.ComparatorOrdering;
import com.google.android.libraries.navigation.internal.collect.CountedSet;
import com.google.android.libraries.navigation.internal.collect.CountedSets;
import com.google.android.libraries.navigation.internal.location.LocationInfo;
import com.google.android.libraries.navigation.internal.proto2.LocationProviderType;
import com.google.android.libraries.navigation.internal.visualelement2.SampleStats;

/**
 * Tracks the quality of {@code Location} signals and the providers that delivered them.
 */
public final class LocationTracker {

  // Guarded by this.
  public final CountedSet providers = CountedSets.newCountedSet();
  final SampleStats bearingStats = new SampleStats();
  final SampleStats accuracyStats = new SampleStats();
  final SampleStats distanceStats = new SampleStats();
  public Location lastLocation;
  public LocationInfo callback;
  double lastSpeed;

  synchronized final void onLocationChanged(Location location) {
    if (location == null) {
      return;
    }
    String provider = location.getProvider();
    if (Strings.isNullOrEmpty(provider)) {
      return;
    }
    // Every provider is counted before the gps/fused filter, so getProviderType also sees network
    // and other providers.
    providers.add(provider);
    if (!"gps".equals(provider) && !"fused".equals(provider)) {
      return; // Only compute stats for GPS and fused locations.
    }

    // The first fix, or one following a fix without speed or bearing, adds no distance sample.
    if (this.lastLocation != null
        && this.lastLocation.hasSpeed()
        && this.lastLocation.hasBearing()) {
      // Dead-reckon the previous location forward and measure how far the new fix lies from it.
      long lastTime= this.lastLocation.getTime();
      long timeBetween = location.getTime() - lastTime;
      // Converts the millisecond gap to seconds, e.g. 1500 ms gives 1.5 s. A new fix older than
      // the last one clamps to 0, so the prediction stays at the last position.
      float offsetSec = Math.max(0, timeBetween / 1000f);
      double bearing = this.lastLocation.getBearing();
      // Speed is in metres per second, so 10 m/s over 1.5 s projects 15 m along the last bearing.
      float distanceToTravel = this.lastLocation.getSpeed() * offsetSec;
      double lat = this.lastLocation.getLatitude();
      double lng = this.lastLocation.getLongitude();

      // Bearing runs clockwise from north, so x is the northward metres and y the eastward metres.
      // A bearing of 90 gives x = 0 and y = the full distance.
      double x  =  Math.cos(bearing * (Math.PI / 180)) * distanceToTravel;
      // Longitude is scaled by cos(latitude), so the same eastward metres move longitude further
      // at high latitudes.
      double longConv = Math.cos(lat * (Math.PI / 180)) * 2.001511821194711E07;

      double y =  distanceToTravel * Math.sin(bearing * (Math.PI / 180));

      Location predictedLocation = new Location("");
      predictedLocation.setLatitude(lat + x * 180.0 / 2.001511821194711E07);
      predictedLocation.setLongitude(lng + y * 180.0 / longConv);
      float poorMatchDistance = location.distanceTo(predictedLocation);
      distanceStats.add(poorMatchDistance);
    }

    if (location.hasAccuracy()) {
      accuracyStats.add(location.getAccuracy());
    }
    // Only gps and fused fixes reach here, so the dead-reckoning base is always one of those.
    this.lastLocation = location;
  }

  /**
   * Returns the type constant of the provider ranked highest among those that have served
   * locations, or 0 if no locations have been received or the provider is not recognized.
   */
  public synchronized final int getProviderType() {
    if (providers.isEmpty()) {
        return 0;
    }

    ProviderComparator comparator = new ProviderComparator(this);
    ComparatorOrdering l = new ComparatorOrdering(comparator);
    // Picks the top provider among distinct names, ranked by ProviderComparator.
    String s = (String) l.max(providers.elementSet().iterator());

    if ("network".equals(s)) {
        return LocationProviderType.NETWORK;
    }
    if ("gps".equals(s)) {
        return LocationProviderType.GPS;
    }
    if ("fused".equals(s)) {
        return LocationProviderType.FUSED;
    }

    return 0;
  }

}
