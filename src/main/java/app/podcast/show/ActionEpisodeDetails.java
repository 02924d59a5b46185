/*
 * Holds one required MediaItemData under the key "selectedEpisode" for the action whose id
 * getActionId returns. Construction stores a non-null item or throws IllegalArgumentException.
 * getArguments then writes the item into a fresh Bundle as a Parcelable or a Serializable,
 * depending on which interface MediaItemData implements, or throws UnsupportedOperationException
 * if it implements neither. equals, hashCode and toString all read the item back through
 * getSelectedEpisode.
 */
package app.podcast.show;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.garvolor.casts.lib.MediaItemData;

import java.io.Serializable;
import java.util.HashMap;

import app.podcast.player.ui.Ids;

public class ActionEpisodeDetails implements NavDirections {
    /**
     * Public raw map that only the constructor writes to here. Because callers can still alter it,
     * the readers below check for a missing key or a null value.
     */
    public final HashMap arguments = new HashMap();

    // The directions parameter is not used.
    public ActionEpisodeDetails(@NonNull MediaItemData mediaItemData, PodcastShowDirections directions) {
        if (mediaItemData != null) {
            this.arguments.put("selectedEpisode", mediaItemData);
            return;
        }
        throw new IllegalArgumentException("Argument \"selectedEpisode\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public MediaItemData getSelectedEpisode() {
        return (MediaItemData) this.arguments.get("selectedEpisode");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedEpisode")) {
            MediaItemData mediaItemData = (MediaItemData) this.arguments.get("selectedEpisode");
            // The branch is decided by MediaItemData's class rather than the stored instance, so
            // one branch is taken on every call. A null value goes to putParcelable, since casting
            // null never fails.
            if (Parcelable.class.isAssignableFrom(MediaItemData.class) || mediaItemData == null) {
                bundle.putParcelable("selectedEpisode", (Parcelable) Parcelable.class.cast(mediaItemData));
            } else if (Serializable.class.isAssignableFrom(MediaItemData.class)) {
                bundle.putSerializable("selectedEpisode", (Serializable) Serializable.class.cast(mediaItemData));
            } else {
                throw new UnsupportedOperationException(MediaItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return Ids.action_episodeDetails;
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
        ActionEpisodeDetails actionEpisodeDetails = (ActionEpisodeDetails) obj;
        if (this.arguments.containsKey("selectedEpisode") != actionEpisodeDetails.arguments.containsKey("selectedEpisode")) {
            return false;
        }
        // When this side holds an item, the answer is that item's equals against the other side's
        // item, which may be null.
        if (getSelectedEpisode() != null) {
            if (!getSelectedEpisode().equals(actionEpisodeDetails.getSelectedEpisode())) {
                equal = false;
            }
            return equal;
        } else if (actionEpisodeDetails.getSelectedEpisode() != null) {
            return false;
        } else {
            if (getActionId() != actionEpisodeDetails.getActionId()) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: with no item the hash is (31 + 0) * 31 + action id = 961 + action id. Larger
        // item hashes wrap within int.
        return ((31 + (getSelectedEpisode() != null ? getSelectedEpisode().hashCode() : 0)) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionEpisodeDetails(actionId=" + getActionId() + "){selectedEpisode=" + getSelectedEpisode() + "}";
    }
}
