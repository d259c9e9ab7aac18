/*
 * Declares the single method through which Hilt injects a VideoPlayerActivity.
 */
package iq.ixnolio.smartschools.student.activities;

public interface VideoPlayerActivity_GeneratedInjector {
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
