package com.welmero.instagrids.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.welmero.instagrids.R;

/** View binding of layout/update.xml (the unlock-all offer of activity/UpdateActivity). */
public final class UpdateBinding {
    private final View root;
    public final MaterialButton buttonPurchase;
    public final MaterialButton buttonRestore;
    public final AppCompatImageView buttonBack;

    private UpdateBinding(View root) {
        this.root = root;
        buttonPurchase = root.findViewById(R.id.buttonPurchase);
        buttonRestore = root.findViewById(R.id.buttonRestore);
        buttonBack = root.findViewById(R.id.buttonBack);
    }

    public static UpdateBinding inflate(LayoutInflater inflater) {
        return new UpdateBinding(inflater.inflate(R.layout.update, null, false));
    }

    public View getRoot() {
        return root;
    }
}
