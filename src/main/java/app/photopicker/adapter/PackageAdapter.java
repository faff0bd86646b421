package app.photopicker.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.instagrids.R;
import app.photopicker.model.AppInfo;
import app.photopicker.model.PhotoUtils;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;

/**
 * PackageAdapter class
 */
public final class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {

    /**
     * Held by reference: the caller's list is used as is, so any change to it must be followed by
     * a notify call on this adapter.
     */
    private final ArrayList<AppInfo> packages;
    private final int selectedCount, textColor;
    private final Context context;
    private final OnPackageClickListener listener;
    private Drawable selectedBackground;

    /**
     * Constructor of PackageAdapter class
     *
     * @param context                       A context object
     * @param list                          A list of AppInfo
     * @param selectedCount                 Number of leading items drawn tinted on a round background
     * @param textColor                     Integer color
     * @param listener                      An OnPackageClickListener instance
     */
    public PackageAdapter(Context context, ArrayList<AppInfo> list, int selectedCount, int textColor, OnPackageClickListener listener) {
        this.context = context;
        this.packages = list;
        this.selectedCount = selectedCount;
        this.textColor = textColor;
        this.listener = listener;
        // A missing drawable fails construction with a NullPointerException instead of failing
        // later while binding.
        selectedBackground = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.photo_picker_back_round);
        if (selectedBackground == null) {
            throw new NullPointerException();
        }
    }


    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.photo_picker_child_package, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        com.bumptech.glide.Glide.with(context).load(packages.get(position).getIcon())
                .placeholder(R.drawable.photo_picker_photo_thumb)
                .downsample(DownsampleStrategy.CENTER_OUTSIDE)
                .into(holder.getIcon());
        holder.getName().setText(packages.get(position).getAppName());

        // The first items get an icon tint and a round background contrasting with the text color
        if (position < selectedCount) {
            // A dark text color gives a white icon on a dark gray circle, and any other text color
            // gives a dark gray icon on a white circle.
            holder.getIcon().setColorFilter(PhotoUtils.INSTANCE.isDarkColor(textColor) ? Color.WHITE : Color.DKGRAY, PorterDuff.Mode.SRC_IN);
            Drawable background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.photo_picker_back_round).mutate();
            background.setColorFilter(PhotoUtils.INSTANCE.isDarkColor(textColor) ? Color.DKGRAY : Color.WHITE, PorterDuff.Mode.SRC_IN);
            holder.getIcon().setBackground(background);
        } else {
            // Views are recycled, so the tint and background must be cleared here. Without this, a
            // row at or past selectedCount could keep them from an earlier bind.
            holder.getIcon().setColorFilter(null);
            holder.getIcon().setBackground(null);
        }

    }

    @Override
    public int getItemCount() {
        return packages.size();
    }


    /**
     * The ViewHolder class
     */
    public final class PackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AppCompatImageView icon;
        private final AppCompatTextView name;

        public PackageViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.package_icon);
            this.name = itemView.findViewById(R.id.package_name);
            // Text color is set once per holder because it never changes for this adapter.
            this.name.setTextColor(textColor);
            itemView.setOnClickListener(this);
        }

        public final AppCompatImageView getIcon() {
            return this.icon;
        }


        public final AppCompatTextView getName() {
            return this.name;
        }


        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // A position of -1 ends the click without calling the listener.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }

            listener.onPackageClick(packages.get(adapterPosition).getPackageName(), packages.get(adapterPosition).getComponentName());
        }

    }

    /**
     * Listener for clicks on a package item
     */
    public interface OnPackageClickListener {
        /**
         * Click method
         *
         * @param packageName   A string of package name
         * @param componentName A ComponentName object
         */
        void onPackageClick(String packageName, ComponentName componentName);
    }
}
