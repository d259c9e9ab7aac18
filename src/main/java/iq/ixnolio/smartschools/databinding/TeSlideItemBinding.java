/*
 * Binds te_slide_item, a FrameLayout holding a SquareImageView, a text view and a
 * YouTubePlayerView from the android-youtube-player library. inflate builds the layout and calls
 * bind. bind resolves imageView, text and youtubeView in that order, and throws a
 * NullPointerException naming the first missing id. All three views must be present for bind to
 * succeed.
 */
package iq.ixnolio.smartschools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.views.SquareImageView;

public final class TeSlideItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Held only as a reference; nothing in this class initializes, starts or releases the player.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  private TeSlideItemBinding(@NonNull FrameLayout rootView, @NonNull SquareImageView imageView,
      @NonNull AppCompatTextView text, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.text = text;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout itself so bind can search its children; attaching is
    // separate.
    View root = inflater.inflate(R.layout.te_slide_item, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeSlideItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Looked up last, so it is reported missing only when imageView and text were both found.
      id = R.id.youtubeView;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TeSlideItemBinding((FrameLayout) rootView, imageView, text, youtubeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
