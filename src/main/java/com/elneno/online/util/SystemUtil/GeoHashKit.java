/*
 * Builds a 12-character geohash by halving the longitude and latitude ranges in turn, one bit per
 * halving, with five bits per base32 character.
 */
package com.elneno.online.util.SystemUtil;

/**
 * Standard geohash (base32, longitude bit first).
 */
public class GeoHashKit {
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";
    private static final int LENGTH = 12;

    public static String encode(double latitude, double longitude) {
        double[] lat = {-90, 90};
        double[] lng = {-180, 180};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bits = 0;
        int ch = 0;
        while (hash.length() < LENGTH) {
            double[] range = even ? lng : lat;
            double value = even ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            // A value exactly at the midpoint takes the upper half, so longitude 0 gives 1 as the
            // first bit; the 12 characters hold 60 bits, 30 for each axis.
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bits == 5) {
                hash.append(BASE32.charAt(ch));
                bits = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }
}
