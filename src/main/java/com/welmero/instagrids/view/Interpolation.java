/*
 * Linear interpolation with ratio as a percent, truncated to int: ratio 50 between 10 and 20 gives
 * 15.
 */
package com.welmero.instagrids.view;

public class Interpolation {

    public static int interpolate(float ratio, float  val1, float  val2) {
        return (int) ((val1 + ((val2 - val1) * ratio / 100f)));
    }
}
