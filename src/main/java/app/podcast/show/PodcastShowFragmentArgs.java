/*
 * Reads a required, non-null MediaItemData under "selectedPodcast" out of a Bundle; this is the
 * same key ActionShowPodcast.getArguments writes. fromBundle checks three things in order: that
 * the key exists, that MediaItemData is Parcelable or Serializable, and that the value is not
 * null. It throws on the first check that fails. getSelectedPodcast then serves the item, and
 * equals and hashCode compare by it.
 */
package app.podcast.show;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.garvolor.casts.lib.MediaItemData;

import java.io.Serializable;
import java.util.HashMap;

public class PodcastShowFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PodcastShowFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PodcastShowFragmentArgs args = new PodcastShowFragmentArgs();
        // Sets this class's loader so that a parcelled MediaItemData can be rebuilt when the
        // bundle's values are first read.
        bundle.setClassLoader(PodcastShowFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectedPodcast")) {
            if (Parcelable.class.isAssignableFrom(MediaItemData.class) || Serializable.class.isAssignableFrom(MediaItemData.class)) {
                // bundle.get returns Object, so a value of another type under this key fails here
                // with ClassCastException, not with the IllegalArgumentException below.
                MediaItemData mediaItemData = (MediaItemData) bundle.get("selectedPodcast");
                if (mediaItemData != null) {
                    args.arguments.put("selectedPodcast", mediaItemData);
                } else {
                    throw new IllegalArgumentException("Argument \"selectedPodcast\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MediaItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectedPodcast\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    @NonNull
    public MediaItemData getSelectedPodcast() {
        return (MediaItemData) this.arguments.get("selectedPodcast");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PodcastShowFragmentArgs args = (PodcastShowFragmentArgs) obj;
        // A key present on one side only makes the two unequal before any item is compared.
        if (this.arguments.containsKey("selectedPodcast") != args.arguments.containsKey("selectedPodcast")) {
            return false;
        }
        if (getSelectedPodcast() != null) {
            if (!getSelectedPodcast().equals(args.getSelectedPodcast())) {
                equal = false;
            }
            return equal;
        } else if (args.getSelectedPodcast() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // No item gives 31; an item adds its own hash to 31, and int overflow wraps.
        return 31 + (getSelectedPodcast() != null ? getSelectedPodcast().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PodcastShowFragmentArgs{selectedPodcast=" + getSelectedPodcast() + "}";
    }
}
