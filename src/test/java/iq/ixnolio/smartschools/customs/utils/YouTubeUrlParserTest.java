/*
 * Checks YouTubeUrlParser.getVideoId on the link forms: youtu.be, watch with v anywhere in the
 * query, embed, shorts, live and youtube-nocookie, each with or without a scheme and with spaces
 * around. It also checks that a channel link, another site, an id shorter than eleven characters,
 * a watch link without v, and null all give null. getThumbnail builds an image URL from the id and
 * gives null for a null id.
 */
package iq.ixnolio.smartschools.customs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The link forms a teacher may paste for a YouTube page or slide (AddYoutubeFragment, AddSlideFragment). */
public class YouTubeUrlParserTest {

  @Test
  public void readsTheVideoIdOfEachLinkForm() {
    String id = "dQw4w9WgXcQ";
    String[] links = {
      "https://youtu.be/" + id,
      "youtu.be/" + id + "?t=42",
      "https://www.youtube.com/watch?v=" + id,
      "http://m.youtube.com/watch?feature=share&v=" + id + "&list=PL1",
      "www.youtube.com/embed/" + id,
      "https://youtube.com/shorts/" + id + "?si=abc",
      "https://www.youtube-nocookie.com/embed/" + id,
      "  https://www.youtube.com/live/" + id + "  ",
    };
    for (String link : links) {
      // The link is the assert message, so a failure names the form that broke.
      assertEquals(link, id, YouTubeUrlParser.getVideoId(link));
    }
  }

  @Test
  public void aLinkThatIsNotAVideoGivesNoId() {
    // AddSlideFragment shows "wrong video link" for these.
    assertNull(YouTubeUrlParser.getVideoId("https://www.youtube.com/channel/UC123"));
    assertNull(YouTubeUrlParser.getVideoId("https://vimeo.com/123456789"));
    assertNull(YouTubeUrlParser.getVideoId("https://youtu.be/tooShort"));
    assertNull(YouTubeUrlParser.getVideoId("https://www.youtube.com/watch?list=PL1"));
    assertNull(YouTubeUrlParser.getVideoId(null));
  }

  @Test
  public void theThumbnailFollowsTheId() {
    assertEquals("https://img.youtube.com/vi/dQw4w9WgXcQ/0.jpg", YouTubeUrlParser.getThumbnail("dQw4w9WgXcQ"));
    // "not a link" gives a null id, and getThumbnail must turn that null into null.
    assertNull(YouTubeUrlParser.getThumbnail(YouTubeUrlParser.getVideoId("not a link")));
  }
}
