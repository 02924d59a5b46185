/*
 * Each field holds the value of the ViewIds field of the same name, copied when this class is
 * first loaded.
 */
package app.podcast.player.ui;

import app.resources2.ViewIds;

/** The podcast graphs' action ids that the navigation actions name. */
public final class Ids {
    public static final int action_showPodcast = ViewIds.action_showPodcast;
    public static final int action_episodeDetails = ViewIds.action_episodeDetails;
}
