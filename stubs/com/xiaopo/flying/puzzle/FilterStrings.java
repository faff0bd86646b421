/*
 * Part of the small replacement for com.xiaopo.flying.puzzle (see PuzzleLayout.java): turns the
 * editors' filter string ("brightness,contrast,saturation,..." as 0..100 values, 50 neutral) into a
 * colour filter for the pieces. Only the first three values are used here.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

final class FilterStrings {
    private FilterStrings() { }

    static ColorFilter toColorFilter(String filter) {
        String[] v = filter.split(",");
        float brightness = (Integer.parseInt(v[0].trim()) - 50) * 2f;
        float contrast = 1f + (Integer.parseInt(v[1].trim()) - 50) / 62.5f;
        float saturation = Integer.parseInt(v[2].trim()) / 50f;
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(saturation);
        float t = 128f * (1f - contrast) + brightness;
        m.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, t, 0, contrast, 0, 0, t, 0, 0, contrast, 0, t, 0, 0, 0, 1, 0}));
        return new ColorMatrixColorFilter(m);
    }
}
