package app.podcast.search;

// Marker type taken as the second parameter of the ActionShowPodcast constructor.
public class SearchDirections {
}
