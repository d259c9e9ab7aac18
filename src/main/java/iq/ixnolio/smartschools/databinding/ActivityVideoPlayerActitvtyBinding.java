/*
 * Binds the activity_video_player_actitvty layout, which holds an ExoPlayer StyledPlayerView, a
 * progress bar and a YouTube player view under a FrameLayout root. bind requires all three and
 * checks them in the order player, progressBar, youtubeView. It reports the first one missing.
 * Both inflate overloads route through bind.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import iq.ixnolio.smartschools.R;

public final class ActivityVideoPlayerActitvtyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView player;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityVideoPlayerActitvtyBinding(@NonNull FrameLayout rootView,
      @NonNull StyledPlayerView player, @NonNull ProgressBar progressBar,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.player = player;
    this.progressBar = progressBar;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerActitvtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerActitvtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_video_player_actitvty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerActitvtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.player;
      StyledPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.youtubeView;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; another root type throws ClassCastException.
      return new ActivityVideoPlayerActitvtyBinding((FrameLayout) rootView, player, progressBar,
          youtubeView);
    }
    // For example, if progressBar is absent, player has already passed, id equals
    // R.id.progressBar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
