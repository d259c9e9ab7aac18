package iq.ixnolio.smartschools.customs.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the video id out of a YouTube link and builds the link of its thumbnail image.
 * Handled forms, with or without scheme and "www."/"m.": youtu.be/ID, youtube.com/watch?v=ID
 * (v anywhere in the query), youtube.com/embed/ID, /shorts/ID, /v/ID, /live/ID and
 * youtube-nocookie.com/embed/ID. Anything else gives null.
 */
public class YouTubeUrlParser {

    private static final Pattern VIDEO_LINK = Pattern.compile(
            "^(?:https?://)?(?:(?:www|m)\\.)?"
                    + "(?:youtu\\.be/"
                    + "|youtube(?:-nocookie)?\\.com/(?:watch/?\\?(?:[^#]*&)?v=|embed/|shorts/|v/|live/))"
                    + "([A-Za-z0-9_-]{11})(?:[?&#/].*)?$",
            Pattern.CASE_INSENSITIVE);

    public static String getVideoId(String url) {
        if (url == null) return null;
        Matcher matcher = VIDEO_LINK.matcher(url.trim());
        return matcher.matches() ? matcher.group(1) : null;
    }

    public static String getThumbnail(String videoId) {
        if (videoId == null) return null;
        return "https://img.youtube.com/vi/" + videoId + "/0.jpg";
    }
}
