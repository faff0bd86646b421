/*
 * Small working replacement for uCrop's crop screen (uCrop is not served by a registry): shows the
 * image in a UCropView; "Done" writes the framed part to the output Uri and returns it.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.UCropView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private UCropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        cropView = new UCropView(this);
        root.addView(cropView, new FrameLayout.LayoutParams(-1, -1));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText(android.R.string.ok);
        root.addView(done, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        cropView.getOverlayView().setShowCropFrame(true);
        cropView.getCropImageView().setImageUriWithInternal(input, "ucrop");
        done.setOnClickListener(v -> cropAndFinish());
    }

    private void cropAndFinish() {
        Bundle extras = getIntent().getExtras();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, "JPEG"));
        int quality = extras.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        int maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X, 0), maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);
        cropView.getCropImageView().cropAndSaveImage(format, quality, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int w, int h) {
                try (InputStream in = getContentResolver().openInputStream(resultUri);
                     OutputStream os = getContentResolver().openOutputStream(output)) {
                    Bitmap b = BitmapFactory.decodeStream(in);
                    if (maxX > 0 && maxY > 0 && (b.getWidth() > maxX || b.getHeight() > maxY)) {
                        float s = Math.min(maxX / (float) b.getWidth(), maxY / (float) b.getHeight());
                        b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * s)), Math.max(1, Math.round(b.getHeight() * s)), true);
                    }
                    b.compress(format, quality, os);
                    setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
                } catch (Exception e) {
                    onCropFailure(e);
                    return;
                }
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t));
                finish();
            }
        });
    }
}
