/*
 * Asks each enabled location provider for its last known fix and returns the newest one, judged by
 * fix time, as a latitude and longitude pair.
 */
package com.zaldenix.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Pair;

/** The last known position (latitude, longitude); (0, 0) when none is known. */
public class GetLocation {

    @SuppressLint("MissingPermission")
    public static Pair<Double, Double> getLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                Location l;
                // A provider that refuses for lack of permission is skipped, and the search goes
                // on with the rest.
                try {
                    l = lm.getLastKnownLocation(provider);
                } catch (SecurityException e) {
                    l = null;
                }
                // Only a strictly newer time replaces best, so on a tie the fix from the earlier
                // provider stays.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            return new Pair<>(0.0, 0.0);
        }
        return new Pair<>(best.getLatitude(), best.getLongitude());
    }
}
