/*
 * Plays one video chosen by the launching intent: a remote "url" extra, a local "uri" extra, or a
 * YouTube video id under "youtube", checked in that order. The activity finishes when none of them
 * is given. Remote URLs are read through CacheDataSourceFactory, which reads and fills a disk
 * cache shared by every instance through the static simpleCache. A uri goes to ExoPlayer with its
 * default sources, and a YouTube id plays in the YouTubePlayerView instead, with the unused view
 * hidden. onPause pauses or stops whichever player is active, and onDestroy releases both.
 */
package iq.ixnolio.smartschools.student.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import dagger.hilt.android.AndroidEntryPoint;
import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.Toasts;

import java.io.File;

@AndroidEntryPoint
public class VideoPlayerActivity extends Hilt_VideoPlayerActivity {

    private StyledPlayerView playerView;
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer youTubePlayer;
    /**
     * Kept static because one cache directory may be opened by only one SimpleCache at a time; it
     * is created lazily on the first createDataSource call.
     */
    private static SimpleCache simpleCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_actitvty);
        playerView = findViewById(R.id.player);
        youTubePlayerView = findViewById(R.id.youtubeView);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        String url = getIntent().getStringExtra("url");
        Uri uri = getIntent().getParcelableExtra("uri");
        String youtubeVideoId = getIntent().getStringExtra("youtube");
        MediaItem mediaItem = null;
        // A url wins over a uri when both are given; the youtube id is tried only when neither
        // yields a media item.
        if (url != null) {
            mediaItem = MediaItem.fromUri(url);

        } else if (uri != null) {
            mediaItem = MediaItem.fromUri(uri);

        }
        if (mediaItem != null) {
            youTubePlayerView.setVisibility(View.GONE);
            MediaSource mediaSource = null;
            // Only remote URLs are cached: 100 * 1024 * 1024 = 104,857,600 bytes for the whole
            // cache and 20 * 1024 * 1024 = 20,971,520 bytes per cached file, in the constructor's
            // (maxCacheSize, maxFileSize) order.
            if (url != null) {
                DataSource.Factory dataSourceFactory = new CacheDataSourceFactory(this, 100 * 1024 * 1024, 20 * 1024 * 1024);
                DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
                mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
            }

            SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(this).build();
            // With no cached source, as in the uri case, the player builds its own source from the
            // media item.
            if (mediaSource != null) {
                exoPlayer.setMediaSource(mediaSource);
            } else
                exoPlayer.setMediaItem(mediaItem);
            // prepare starts buffering, and setPlayWhenReady makes playback begin as soon as
            // enough is buffered.
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);

            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    error.printStackTrace();
                    Toasts.INSTANCE.error(VideoPlayerActivity.this, "فشل التحميل", true);
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // The spinner is hidden the first time the player reports READY; later
                    // buffering does not show it again.
                    if (state == Player.STATE_READY) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            playerView.setPlayer(exoPlayer);

        } else if (youtubeVideoId != null){
            playerView.setVisibility(View.GONE);
            // The player handle is stored only once the view reports ready, so an earlier onPause
            // finds it null and falls through to the ExoPlayer branch, which then finds no player.
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    progressBar.setVisibility(View.GONE);
                    VideoPlayerActivity.this.youTubePlayer = youTubePlayer;
                    youTubePlayer.loadVideo(youtubeVideoId, 0);
                }
            });
            // Registering the view as a lifecycle observer lets it follow the activity's lifecycle
            // events.
            getLifecycle().addObserver(youTubePlayerView);
        }else{
            // Nothing playable was passed, so the activity closes right away.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // youTubePlayer is set only on the YouTube path, so null means the ExoPlayer view is in
        // use; stop drops the buffered media rather than just pausing.
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        } else {
            if (playerView != null && playerView.getPlayer() != null)
                playerView.getPlayer().stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is released only if it exists, since the path that was not taken leaves
        // playerView without a player.
        if (playerView != null && playerView.getPlayer() != null) {
            playerView.getPlayer().release();
        }
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
    }

    /**
     * Builds CacheDataSource instances that serve reads from the shared cache in the "media"
     * folder of the app cache directory, go to the network on a miss and write fetched data back
     * to the cache.
     */
    public static class CacheDataSourceFactory implements DataSource.Factory {
        private final Context context;
        private final DefaultDataSourceFactory defaultDatasourceFactory;
        private final long maxFileSize, maxCacheSize;

        public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
            super();
            this.context = context;
            this.maxCacheSize = maxCacheSize;
            this.maxFileSize = maxFileSize;
            // The HTTP factory sends a user agent built from the app name and reports transfer
            // rates to the same bandwidth meter as the outer factory.
            String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            defaultDatasourceFactory = new DefaultDataSourceFactory(this.context,
                    bandwidthMeter,
                    new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
        }

        @Override
        public DataSource createDataSource() {
            // A new evictor and database provider are built on every call, but they are used only
            // when the shared cache does not exist yet.
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
            ExoDatabaseProvider exoDatabaseProvider = new ExoDatabaseProvider(context);
            if (simpleCache == null) {
                simpleCache = new SimpleCache(new File(context.getCacheDir(), "media"), evictor, exoDatabaseProvider);
            }
            // Cached files are read through FileDataSource and written through a sink that splits
            // them into pieces of at most maxFileSize bytes. FLAG_BLOCK_ON_CACHE makes a read wait
            // while another reader holds the same cached span, and FLAG_IGNORE_CACHE_ON_ERROR
            // makes later reads bypass the cache after a cache error.
            return new CacheDataSource(simpleCache, defaultDatasourceFactory.createDataSource(),
                    new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                    CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
        }
    }

}
