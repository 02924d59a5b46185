package app.podcast.show;

// Marker type taken as the second parameter of the ActionEpisodeDetails constructor.
public class PodcastShowDirections {
}
