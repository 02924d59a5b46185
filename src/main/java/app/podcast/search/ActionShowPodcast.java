/*
 * Carries one required MediaItemData under the key "selectedPodcast" for the navigation action
 * whose id getActionId returns. The constructor rejects null and stores the item in the arguments
 * map. getArguments copies the item into a new Bundle on each call, choosing putParcelable or
 * putSerializable by which interface MediaItemData implements. That key matches the one
 * PodcastShowFragmentArgs.fromBundle reads, so that method accepts a bundle built here. equals,
 * hashCode and toString read the same map entry through getSelectedPodcast.
 */
package app.podcast.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garvolor.casts.lib.MediaItemData;

import java.io.Serializable;
import java.util.HashMap;

import app.podcast.player.ui.Ids;

public class ActionShowPodcast implements NavDirections {
    /**
     * Raw, public and mutable map. The constructor always fills "selectedPodcast", but outside
     * code can still remove that entry, which is why the later methods test containsKey and null.
     */
    public final HashMap arguments = new HashMap();

    // The directions parameter is not used.
    public ActionShowPodcast(@NonNull MediaItemData mediaItemData, SearchDirections directions) {
        if (mediaItemData != null) {
            this.arguments.put("selectedPodcast", mediaItemData);
            return;
        }
        throw new IllegalArgumentException("Argument \"selectedPodcast\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public MediaItemData getSelectedPodcast() {
        return (MediaItemData) this.arguments.get("selectedPodcast");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedPodcast")) {
            MediaItemData mediaItemData = (MediaItemData) this.arguments.get("selectedPodcast");
            // The type test is on the class, not the stored instance, so every call takes the same
            // branch. A null value is routed to putParcelable, where casting null succeeds.
            if (Parcelable.class.isAssignableFrom(MediaItemData.class) || mediaItemData == null) {
                bundle.putParcelable("selectedPodcast", (Parcelable) Parcelable.class.cast(mediaItemData));
            } else if (Serializable.class.isAssignableFrom(MediaItemData.class)) {
                bundle.putSerializable("selectedPodcast", (Serializable) Serializable.class.cast(mediaItemData));
            } else {
                throw new UnsupportedOperationException(MediaItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return Ids.action_showPodcast;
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
        ActionShowPodcast actionShowPodcast = (ActionShowPodcast) obj;
        if (this.arguments.containsKey("selectedPodcast") != actionShowPodcast.arguments.containsKey("selectedPodcast")) {
            return false;
        }
        // When both sides hold an item, the result is that item's own equals against the other
        // item.
        if (getSelectedPodcast() != null) {
            if (!getSelectedPodcast().equals(actionShowPodcast.getSelectedPodcast())) {
                equal = false;
            }
            return equal;
        } else if (actionShowPodcast.getSelectedPodcast() != null) {
            return false;
        } else {
            if (getActionId() != actionShowPodcast.getActionId()) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // With no podcast this gives (31 + 0) * 31 + id = 961 + id, and int arithmetic wraps on
        // overflow. Equal objects share the podcast hash and the constant id, so their hashes
        // agree.
        return ((31 + (getSelectedPodcast() != null ? getSelectedPodcast().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionShowPodcast(actionId=" + getActionId() + "){selectedPodcast=" + getSelectedPodcast() + "}";
    }
}
