/*
 * Text view that styles itself once at construction: wider letter spacing on API 21 and later, a
 * rounded bold asset font loaded through FontLoader, and a gradient shader on its text paint.
 */
package com.welmero.instagrids.views;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.welmero.instagrids.R;
import com.welmero.instagrids.utils.FontLoader;

public class LetterSpacingTextView extends AppCompatTextView {

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            setLetterSpacing(0.12f);
        }
        setTypeface(FontLoader.getTypeface(context, "fonts/Arial Rounded Bold.ttf"));
        setTextColor(ContextCompat.getColor(context, R.color.white));
        // REPEAT tiling restarts the gradient every line height, so each text line repeats the
        // same g_start to g_end run.
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), getLineHeight(), ContextCompat.getColor(context, R.color.g_start), ContextCompat.getColor(context, R.color.g_end), Shader.TileMode.REPEAT));
    }

}
