/*
 * Holds one picker image as an id, content Uri and MIME type, carries it between components as a
 * Parcel, and supplies the DiffUtil callback the picker list uses. Parcel writing and the
 * Creator's reading must keep the same field order, and equality covers all three fields so that
 * equals and hashCode agree.
 */
package com.welmero.instagrids.picker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class MediaStoreImage implements Parcelable {
    public static final Companion Companion = new Companion();
    public static final Parcelable.Creator<MediaStoreImage> CREATOR = new Creator();

    // Compares images when the picker list is diffed
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsTheSame((MediaStoreImage) oldItem, (MediaStoreImage) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsTheSame((MediaStoreImage) oldItem, (MediaStoreImage) newItem);
        }

        // Items count as the same only when all three fields match through equals.
        public boolean areItemsTheSame(MediaStoreImage oldItem, MediaStoreImage newItem) {
            return Objects.equals(oldItem, newItem);
        }

        // Contents count as the same when the ids match; Uri and MIME type are not compared here.
        public boolean areContentsTheSame(MediaStoreImage oldItem, MediaStoreImage newItem) {
            return oldItem.getId() == newItem.getId();
        }
    };

    private long id;
    private Uri contentUri;
    private String mimeType;

    public final Uri getContentUri() {
        return contentUri;
    }

    public final long getId() {
        return id;
    }

    public MediaStoreImage(long id, Uri contentUri, String mimeType) {
        this.id = id;
        this.contentUri = contentUri;
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaStoreImage)) {
            return false;
        }
        MediaStoreImage image = (MediaStoreImage) o;
        if (id != image.id) {
            return false;
        }
        if (!Objects.equals(contentUri, image.contentUri)) {
            return false;
        }
        if (!Objects.equals(mimeType, image.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes each field with the usual 31 multiplier, and a null field adds 0. For id 1 with
        // both other fields null: 1*31 = 31, then (31+0)*31 = 961, then 961+0 = 961.
        int result = Long.hashCode(id) * 31;
        result = (result + (contentUri == null ? 0 : contentUri.hashCode())) * 31;
        return result + (mimeType != null ? mimeType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MediaStoreImage(id=" + id + ", contentUri=" + contentUri + ", mimeType=" + mimeType + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written as id, Uri, MIME type; createFromParcel reads them back in exactly this order,
        // so changing one side alone scrambles the restored fields.
        out.writeLong(id);
        out.writeParcelable(contentUri, flags);
        out.writeString(mimeType);
    }

    public static final class Companion {
        private Companion() {
        }

        public final DiffUtil.ItemCallback getDiffCallback() {
            return DIFF_CALLBACK;
        }
    }

    public static final class Creator implements Parcelable.Creator<MediaStoreImage> {
        @Override
        public final MediaStoreImage createFromParcel(Parcel parcel) {
            return new MediaStoreImage(parcel.readLong(),
                    (Uri) parcel.readParcelable(MediaStoreImage.class.getClassLoader()), parcel.readString());
        }

        @Override
        public final MediaStoreImage[] newArray(int size) {
            return new MediaStoreImage[size];
        }
    }
}
