/*
 * Picks a default map camera position from a locale string, preferring a per-country table and
 * falling back to the device's default Locale. cameraForLocale turns the string into a CountryCode
 * and looks it up in countryCapitals. If that finds nothing, it walks an ordered chain of
 * matchesLocale tests against Locale.getDefault(), ending at tulsa when no test matches. The zoom
 * is chosen separately from the default Locale, and both values go into a CameraPositionBuilder.
 * The only state is the static MapPoint constants and the map filled once in the static
 * initializer, which no shown method changes afterwards.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.base.LocaleUtils;
import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.collect.DependencyMapBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.country.CountryCode;

import java.util.Locale;

/** Default camera positions, chosen by country or by the system locale. */
public final class DefaultLocations {
  // A number of hard-coded locations.
  private static final MapPoint beijing = new MapPoint(39.937795, 116.387224);
  private static final MapPoint bern = new MapPoint(46.948020, 7.448206);
  private static final MapPoint breda = new MapPoint(51.589256, 4.774396);
  private static final MapPoint brussels = new MapPoint(50.854509, 4.376678);
  private static final MapPoint sofia = new MapPoint(42.733883, 25.485830);
  /**
   * Several of these points are not at the city their name suggests, for example canberra, jakarta
   * and newDelhi. The coordinates are what actually get used.
   */
  private static final MapPoint canberra = new MapPoint(-26.037042, 137.197266);
  private static final MapPoint copenhagen = new MapPoint(55.679423, 12.577114);
  /**
   * cairo, madrid and barcelona have no countryCapitals entry, so they are reached only through
   * the system-locale chain.
   */
  private static final MapPoint cairo = new MapPoint(26.820553, 30.802498);
  private static final MapPoint athens = new MapPoint(39.074208, 21.824312);
  /**
   * Package-visible, like london, rome, seoul, taipei, tulsa, wellington and winnipeg; the
   * remaining points are private to this class.
   */
  static final MapPoint hanover = new MapPoint(52.372026, 9.735672);
  private static final MapPoint helsinki = new MapPoint(60.169653, 24.939480);
  private static final MapPoint hongKong = new MapPoint(22.325862, 114.165532);
  private static final MapPoint budapest = new MapPoint(47.162494, 19.503304);
  private static final MapPoint newDelhi = new MapPoint(20.593684, 78.962880);
  private static final MapPoint jakarta = new MapPoint(-0.789275, 113.921327);
  private static final MapPoint jerusalem = new MapPoint(31.046051, 34.851612);
  private static final MapPoint istanbul = new MapPoint(41.034435, 28.977556);
  private static final MapPoint pretoria = new MapPoint(-26.202886, 28.039753);
  private static final MapPoint riga = new MapPoint(56.879635, 24.603189);
  private static final MapPoint lisbon = new MapPoint(38.707163, -9.135517);
  private static final MapPoint vilnius = new MapPoint(55.169438, 23.881275);
  static final MapPoint london = new MapPoint(51.500208, -0.126729);
  private static final MapPoint madrid = new MapPoint(40.420006, -3.709924);
  private static final MapPoint mexicoCity = new MapPoint(19.427050, -99.127571);
  private static final MapPoint moscow = new MapPoint(55.750449, 37.621136);
  private static final MapPoint oslo = new MapPoint(59.910761, 10.749092);
  private static final MapPoint paris = new MapPoint(48.859972, 2.340260);
  private static final MapPoint manila = new MapPoint(12.879721, 121.774017);
  private static final MapPoint prague = new MapPoint(50.087811, 14.420460);
  private static final MapPoint bucharest = new MapPoint(45.943161, 24.966760);
  static final MapPoint rome = new MapPoint(41.889998, 12.500162);
  private static final MapPoint brasilia = new MapPoint(-22.863878, -43.244097);
  static final MapPoint seoul = new MapPoint(37.560908, 126.987705);
  private static final MapPoint belgrade = new MapPoint(44.016521, 21.005859);
  private static final MapPoint bratislava = new MapPoint(48.669026, 19.699024);
  private static final MapPoint ljubljana = new MapPoint(46.151241, 14.995463);
  private static final MapPoint barcelona = new MapPoint(40.463667, -3.749220);
  private static final MapPoint stockholm = new MapPoint(59.330650, 18.067360);
  static final MapPoint taipei = new MapPoint(25.022112, 121.478019);
  private static final MapPoint bangkok = new MapPoint(15.870032, 100.992541);
  private static final MapPoint tokyo = new MapPoint(35.670267, 139.769955);
  /**
   * Used for the US entry, for an es_US system locale, and as the final else when no system-locale
   * test matches.
   */
  static final MapPoint tulsa = new MapPoint(36.149777, -95.993398);
  private static final MapPoint kyiv = new MapPoint(48.379433, 31.165580);
  private static final MapPoint vaduz = new MapPoint(47.141076, 9.521482);
  private static final MapPoint vienna = new MapPoint(48.209206, 16.372778);
  private static final MapPoint hanoi = new MapPoint(14.058324, 108.277199);
  private static final MapPoint warsaw = new MapPoint(52.235474, 21.004057);
  static final MapPoint wellington = new MapPoint(-41.286480, 174.776217);
  static final MapPoint winnipeg = new MapPoint(49.875832, -97.150726);

  /**
   * Maps a CountryCode to its MapPoint; countries without an entry fall back to the system-locale
   * checks.
   */
  private static final ImmutableMap countryCapitals;

  static {
    // Only countries put here are found by the first lookup. Spain and Egypt are not listed, so
    // their codes drop through to the system-locale chain even though madrid and cairo exist.
    DependencyMapBuilder builder = new DependencyMapBuilder();
    builder.put(CountryCode.GB, london);
    builder.put(CountryCode.AU, canberra);
    builder.put(CountryCode.IN, newDelhi);
    builder.put(CountryCode.NZ, wellington);
    builder.put(CountryCode.ZA, pretoria);
    builder.put(CountryCode.AT, vienna);
    builder.put(CountryCode.LI, vaduz);
    // The same point is also chosen later for any system locale whose region is CA, whatever its
    // language.
    builder.put(CountryCode.CA, winnipeg);
    builder.put(CountryCode.BE, brussels);
    builder.put(CountryCode.CH, bern);
    builder.put(CountryCode.BG, sofia);
    builder.put(CountryCode.CZ, prague);
    builder.put(CountryCode.DK, copenhagen);
    builder.put(CountryCode.DE, hanover);
    builder.put(CountryCode.GR, athens);
    builder.put(CountryCode.MX, mexicoCity);
    builder.put(CountryCode.US, tulsa);
    builder.put(CountryCode.FI, helsinki);
    builder.put(CountryCode.PH, manila);
    builder.put(CountryCode.FR, paris);
    builder.put(CountryCode.IL, jerusalem);
    builder.put(CountryCode.HU, budapest);
    builder.put(CountryCode.ID, jakarta);
    builder.put(CountryCode.IT, rome);
    builder.put(CountryCode.JP, tokyo);
    builder.put(CountryCode.KR, seoul);
    builder.put(CountryCode.LT, vilnius);
    builder.put(CountryCode.LV, riga);
    builder.put(CountryCode.NL, breda);
    builder.put(CountryCode.NO, oslo);
    builder.put(CountryCode.PL, warsaw);
    builder.put(CountryCode.BR, brasilia);
    builder.put(CountryCode.PT, lisbon);
    builder.put(CountryCode.RO, bucharest);
    builder.put(CountryCode.RU, moscow);
    builder.put(CountryCode.SK, bratislava);
    builder.put(CountryCode.SI, ljubljana);
    builder.put(CountryCode.RS, belgrade);
    builder.put(CountryCode.SE, stockholm);
    builder.put(CountryCode.TH, bangkok);
    builder.put(CountryCode.TR, istanbul);
    builder.put(CountryCode.UA, kyiv);
    builder.put(CountryCode.VN, hanoi);
    builder.put(CountryCode.CN, beijing);
    builder.put(CountryCode.HK, hongKong);
    builder.put(CountryCode.TW, taipei);
    // build() produces the map kept in countryCapitals; the builder itself is a local and is not
    // kept.
    countryCapitals = builder.build();
  }

  /** Default {@code CameraPosition} for given locale. */
  public static CameraPosition cameraForLocale(String locale) {
    // ZZ stands for "no country" and always skips the map lookup.
    CountryCode country = CountryCode.ZZ;
    // A null or empty argument skips normalization and lookup, so country stays ZZ and the result
    // comes from the system locale alone.
    if (!Strings.isNullOrEmpty(locale)) {
      // Reassigns the parameter, so the lookup below sees only the normalized form.
      locale = LocaleUtils.normalize(locale);
      // The lookup uses the normalized string, so a locale value that does not normalize to a
      // known code ends up as ZZ.
      country = (CountryCode) CountryCode.byCode.get(locale);

      // Unknown country codes are treated as ZZ.
      if (country == null) {
        country = CountryCode.ZZ;
      }
    }

    MapPoint target = null;
    // ZZ is excluded before the map is consulted. A code that passes both checks always gives a
    // non-null target, because every value put in the map is a non-null constant; for example a
    // locale that normalizes to JP yields tokyo and skips the fallback chain.
    if (!country.equals(CountryCode.ZZ) && countryCapitals.containsKey(country)) {
      target = (MapPoint) countryCapitals.get(country);
    }
    // If the country has no known location, fall back to the system locale.
    if (target == null) {
      // This chain is checked in order, so the language-plus-region entries must stay before the
      // language-only ones. For example, es_MX must come before es, or Mexico would map to Madrid.
      Locale systemLocale = Locale.getDefault();
      // en_GB stops at this first test. en_US matches none of the English tests, and with no
      // language-only en entry it ends at tulsa through the final else.
      if (matchesLocale("en", "GB", systemLocale)) {
        target = london;
      } else if (matchesLocale("en", "AU", systemLocale)) {
        target = canberra;
      } else if (matchesLocale("en", "IN", systemLocale)) {
        target = newDelhi;
      } else if (matchesLocale("en", "NZ", systemLocale)) {
        target = wellington;
      } else if (matchesLocale("en", "ZA", systemLocale)) {
        target = pretoria;
      } else if (matchesLocale("de", "AT", systemLocale)) {
        target = vienna;
      } else if (matchesLocale("de", "LI", systemLocale)) {
        target = vaduz;
      } else if (matchesLocale(null, "CA", systemLocale)) {
        target = winnipeg;
      } else if (matchesLocale(null, "BE", systemLocale)) {
        target = brussels;
      } else if (matchesLocale(null, "CH", systemLocale)) {
        target = bern;
      } else if (matchesLocale("ar", null, systemLocale)) {
        target = cairo;
      } else if (matchesLocale("bg", null, systemLocale)) {
        target = sofia;
      } else if (matchesLocale("ca", null, systemLocale)) {
        target = barcelona;
      } else if (matchesLocale("cs", null, systemLocale)) {
        target = prague;
      } else if (matchesLocale("da", null, systemLocale)) {
        target = copenhagen;
      } else if (matchesLocale("de", null, systemLocale)) {
        target = hanover;
      } else if (matchesLocale("el", null, systemLocale)) {
        target = athens;
      } else if (matchesLocale("es", "MX", systemLocale)) {
        target = mexicoCity;
      } else if (matchesLocale("es", "US", systemLocale)) {
        target = tulsa;
      } else if (matchesLocale("es", null, systemLocale)) {
        target = madrid;
      } else if (matchesLocale("fi", null, systemLocale)) {
        target = helsinki;
      } else if (matchesLocale("fil", null, systemLocale)
          || matchesLocale("tl", null, systemLocale)) {
        // Either of the two language codes, fil or tl, leads here.
        target = manila;
      } else if (matchesLocale("fr", null, systemLocale)) {
        target = paris;
      } else if (matchesLocale("iw", null, systemLocale)
          || matchesLocale("he", null, systemLocale)) {
        // Hebrew may be reported by Locale.getLanguage as iw or he, so both codes are tested.
        target = jerusalem;
      } else if (matchesLocale("hi", null, systemLocale)) {
        // Gives the same point as the IN country entry and the en_IN test above.
        target = newDelhi;
      } else if (matchesLocale("hu", null, systemLocale)) {
        target = budapest;
      } else if (matchesLocale("id", null, systemLocale)
          || matchesLocale("in", null, systemLocale)) {
        // Indonesian may be reported as in or id, so both codes are tested.
        target = jakarta;
      } else if (matchesLocale("it", null, systemLocale)) {
        target = rome;
      } else if (matchesLocale("ja", null, systemLocale)) {
        target = tokyo;
      } else if (matchesLocale("ko", null, systemLocale)) {
        target = seoul;
      } else if (matchesLocale("lt", null, systemLocale)) {
        target = vilnius;
      } else if (matchesLocale("lv", null, systemLocale)) {
        target = riga;
      } else if (matchesLocale("nl", null, systemLocale)) {
        target = breda;
      } else if (matchesLocale("no", null, systemLocale)) {
        target = oslo;
      } else if (matchesLocale("pl", null, systemLocale)) {
        target = warsaw;
      } else if (matchesLocale("pt", "BR", systemLocale)) {
        // Portuguese is only matched with region BR or PT; another region such as pt_AO passes
        // both tests and falls through to tulsa.
        target = brasilia;
      } else if (matchesLocale("pt", "PT", systemLocale)) {
        target = lisbon;
      } else if (matchesLocale("ro", null, systemLocale)) {
        target = bucharest;
      } else if (matchesLocale("ru", null, systemLocale)) {
        target = moscow;
      } else if (matchesLocale("sk", null, systemLocale)) {
        target = bratislava;
      } else if (matchesLocale("sl", null, systemLocale)) {
        target = ljubljana;
      } else if (matchesLocale("sr", null, systemLocale)) {
        target = belgrade;
      } else if (matchesLocale("sv", null, systemLocale)) {
        target = stockholm;
      } else if (matchesLocale("th", null, systemLocale)) {
        target = bangkok;
      } else if (matchesLocale("tr", null, systemLocale)) {
        target = istanbul;
      } else if (matchesLocale("uk", null, systemLocale)) {
        target = kyiv;
      } else if (matchesLocale("vi", null, systemLocale)) {
        target = hanoi;
      } else if (matchesLocale("zh", "CN", systemLocale)) {
        // Only these three zh regions are listed; a zh locale that matches none of them reaches
        // the final else and gets tulsa.
        target = beijing;
      } else if (matchesLocale("zh", "HK", systemLocale)) {
        target = hongKong;
      } else if (matchesLocale("zh", "TW", systemLocale)) {
        target = taipei;
      } else {
        // Any system locale not matched above falls back to Tulsa.
        target = tulsa;
      }
    }

    // By this point target is never null, so this line has no effect.
    target = target != null ? target : tulsa;

    // The zoom depends only on the system locale, not on the locale argument. An en, es_US or
    // fr_CA system gets the wider zoom 3; everything else gets 5.
    float zoom = 5;
    // The default Locale is read again here because the earlier variable is scoped to the fallback
    // block. That variable does not exist when the country lookup succeeded.
    Locale systemLocale = Locale.getDefault();
    // For example, with an en_GB system locale and the argument JP, the target is tokyo but the
    // zoom is 3; with a ja_JP system locale the same argument gives zoom 5.
    if (matchesLocale("en", null, systemLocale)
        || matchesLocale("es", "US", systemLocale)
        || matchesLocale("fr", "CA", systemLocale)) {
      zoom = 3;
    }

    CameraPositionBuilder builder = new CameraPositionBuilder();
    // The point chosen above and the zoom both go into the builder before build() creates the
    // returned position.
    builder.setCenter(target);
    builder.zoom = zoom;
    return builder.build();
  }

  /**
   * A null lang or region acts as a wildcard. If both are null, every locale matches.
   */
  private static boolean matchesLocale(String lang, String region, Locale point) {
    // The language is checked first, and a mismatch returns false without looking at the region.
    // For lang es and region MX, an es_ES locale passes this check and the region test then
    // decides.
    if ((lang != null) && !LocaleUtils.matches(lang, point.getLanguage())) {
      return false;
    }
    // A null region returns true once the language has passed, which is how the language-only
    // tests in the chain accept every region.
    return (region == null) || LocaleUtils.matches(region, point.getCountry());
  }
}
