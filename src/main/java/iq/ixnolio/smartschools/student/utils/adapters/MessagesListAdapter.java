/*
 * Displays a chat conversation in a RecyclerView through the easyrecyclerview array adapter,
 * choosing a row holder from each message's attachment type. BaseHolder styles every bubble by
 * message state and by whether the sender is the signed-in person. The media holders build on it
 * with upload progress, thumbnails and playback. All audio rows share one ExoPlayer and one
 * polling Timer; currentPlayingMedia (an attachment id, 0 for none) and
 * currentPlayingAudioPosition (a row, -1 for none) record which row owns playback, and every
 * per-row listener checks them before touching its views. Taps are forwarded as adapter positions
 * to the OnClickListener given to setOnClickListener, and release() frees the player and timer.
 */
package iq.ixnolio.smartschools.student.utils.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.github.abdularis.buttonprogress.DownloadButtonProgress;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DateUtils;
import iq.ixnolio.smartschools.customs.utils.GlideUtils;
import iq.ixnolio.smartschools.customs.utils.GlideViewUtils;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.OpenImageView;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.student.activities.VideoPlayerActivity;
import iq.ixnolio.smartschools.student.fragments.MessagingFragment;
import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.MessageAttachment;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Holds one player and one set of tinted bubble backgrounds for the adapter's whole lifetime, so
 * every bound row reads and writes the same playback fields.
 */
public class MessagesListAdapter extends RecyclerArrayAdapter<Message> {

    private final LayoutInflater layoutInflater ;
    /**
     * Its id is compared with each message's source id to decide whether a bubble is the user's
     * own (right aligned, sent colour) or a received one (left aligned).
     */
    private final Person maPerson;
    /**
     * The density is truncated to an int. At density 2.75 this gives 2, so bubble margins are
     * computed from the exact density instead.
     */
    private final int dp ;
    /**
     * These tinted backgrounds are used only before Lollipop; newer devices tint the existing
     * background with setTint instead. Three of the four reuse the sent bubble shape with a
     * different colour.
     */
    private Drawable sentDrawable, receivedDrawable, forbiddenDrawable, waitingDrawable ;
    /**
     * Computed once; BaseHolder checks it on every bind to choose between setBackground and a
     * background tint list.
     */
    private final boolean isPreLollipop ;
    private OnClickListener onClickListener ;
    /**
     * One player serves every audio row. Each bound AudioHolder adds its own listener to it, so
     * the player may hold several listeners at once, each filtered by attachment id.
     */
    private final SimpleExoPlayer exoPlayer;
    /**
     * Shared by all AudioHolders. startTimer cancels whatever timer is stored here before
     * replacing it, so only the latest polling timer is referenced; release() cancels it.
     */
    Timer playAudioTimer ;
    private final MessagingFragment messagingFragment ;
    /**
     * Attachment id of the clip loaded in the player, or 0 when none is active. Timers, seek bars
     * and listeners ignore events unless their own attachment id equals this value.
     */
    private long currentPlayingMedia = 0 ;
    /**
     * Row of the active clip, or -1. It is used to redraw that row when another clip takes over or
     * playback fails.
     */
    private int currentPlayingAudioPosition = -1 ;
    private Activity activity;

    public MessagesListAdapter(Context context, Person ma, MessagingFragment messagingFragment, Activity activity) {
        super(context,new ArrayList<>());
        this.activity = activity;
        maPerson = ma ;
        layoutInflater = LayoutInflater.from(context);
        dp = (int) ( getContext().getResources().getDisplayMetrics().density);
        // Each drawable is loaded and then replaced by the wrapped, tinted copy that tintDrawable
        // returns; the unwrapped original is not kept.
        sentDrawable = getContext().getResources().getDrawable(R.drawable.sent_message_bg);
        sentDrawable = tintDrawable(sentDrawable, ColorStateList.valueOf(getContext().getResources().getColor(R.color.sent_message)));
        receivedDrawable = getContext().getResources().getDrawable(R.drawable.recieved_message_bg) ;
        receivedDrawable = tintDrawable(receivedDrawable, ColorStateList.valueOf(getContext().getResources().getColor(R.color.received_message)));
         forbiddenDrawable = getContext().getResources().getDrawable(R.drawable.sent_message_bg);
        forbiddenDrawable = tintDrawable(forbiddenDrawable, ColorStateList.valueOf(getContext().getResources().getColor(R.color.red_m)));
        waitingDrawable = getContext().getResources().getDrawable(R.drawable.sent_message_bg);
        waitingDrawable = tintDrawable(waitingDrawable, ColorStateList.valueOf(getContext().getResources().getColor(R.color.waiting_message)));
        isPreLollipop = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
        this.messagingFragment = messagingFragment ;
        exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
        // On a playback failure this shows an error toast and clears the active clip. It redraws
        // the failed row before resetting the position to -1, because notifyItemChanged needs the
        // old position; the rebind then shows the play icon, since the ids no longer match.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                error.printStackTrace();
                if (getContext() != null) {
                    Toasts.INSTANCE.error(activity,"فشل تشغيل الصوت",false);
                    currentPlayingMedia = 0 ;
                    notifyItemChanged(currentPlayingAudioPosition);
                    currentPlayingAudioPosition = -1 ;
                }
            }
        });
    }

    @Override
    public BaseViewHolder<Message> OnCreateViewHolder(ViewGroup parent, int viewType) {
        // View types match attachment types: 0 is plain text, 1 image, 2 video, 4 audio. Any other
        // value, for example 3 or 5, falls through to the file layout.
        if (viewType == 0) {
            return new BaseHolder(layoutInflater.inflate(R.layout.st_list_message_item_text,parent,false));
        } else if (viewType == 1) {
            return new ImageHolder(layoutInflater.inflate(R.layout.st_list_message_item_image,parent,false),activity);
        } else if (viewType == 4) {
            return new AudioHolder(layoutInflater.inflate(R.layout.st_list_message_item_audio,parent,false), activity);
        } else if (viewType == 2) {
            return new VideoHolder(layoutInflater.inflate(R.layout.st_list_message_item_video,parent,false));
        } else {
            return new FileHolder(layoutInflater.inflate(R.layout.st_list_message_item_recieved,parent,false));
        }
    }

    @Override
    public int getViewType(int position) {
        // The attachment's type is returned unchanged, so the type numbers stored in attachments
        // must match the branches in OnCreateViewHolder. A message with no attachment is always
        // type 0.
        Message message = getItem(position);
        if (message.getAttachment() == null) {
            return 0;
        } else {
            return message.getAttachment().getType();
        }
    }

    private void setTint(View view,int color) {
        // color is a colour resource id, resolved here to a colour value before it is wrapped in a
        // single-colour state list.
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(getContext().getResources().getColor(color)));
    }

    /**
     * Rounds against the exact density; for example, 32 at density 2.75 gives Math.round(88.0) =
     * 88 px.
     */
    private int toPx(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
    /**
     * DrawableCompat.wrap lets the tint apply on older API levels. Callers must use the returned
     * drawable rather than the one they passed in.
     */
    public Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Adds the upload progress button used by the image, video and audio rows. It calls
     * getAttachment() without a null check, which holds because getViewType sends only messages
     * with an attachment to these holders.
     */
    class BaseMediaHolder extends BaseHolder  {
        DownloadButtonProgress fileProgress  ;
        public BaseMediaHolder(View itemView) {
            super(itemView);
            fileProgress = $(R.id.st_message_item_fileProgress) ;
        }
        @Override
        public void setData(Message data) {
            super.setData(data);
            // The button is hidden at the start of each bind because holders are recycled. It is
            // shown again only for a message that is still sending and has a pending upload.
            fileProgress.setVisibility(View.GONE);
            text.setAutoLinkMask(0);
            if (data.getAttachment().getUploadableItem() != null) {
                if (data.getState() == Message.STATE_SENDING) {
                    fileProgress.setVisibility(View.VISIBLE);
                    // The button is switched to determinate mode unless its current state is 3.
                    // The upload progress is then cast from its stored value to an int percentage.
                    if (fileProgress.getCurrState() != 3) {
                        fileProgress.setDeterminate();
                    }
                    fileProgress.setCurrentProgress((int) data.getAttachment().getUploadableItem().getProgress());
                }
            }
            // The listener is reassigned on every bind, and the row position is read when the tap
            // happens, so it stays correct after items move.
            fileProgress.setOnClickListener(v ->  {
                onClickListener.onProgressButtonClicked(getAdapterPosition());
            });
        }
    }



    /**
     * Plays voice and audio attachments through the shared player, showing play/pause, a seek bar,
     * the elapsed time, the total duration and a buffering indicator.
     */
    class AudioHolder extends BaseMediaHolder  {
        Player.Listener eventListener ;
        long boundMediaId ;
        AppCompatImageView runIcon ;
        AppCompatSeekBar seekBar ;
        AppCompatTextView playPosition, duration ;
        View progressBar ;
        Activity activity;

        public AudioHolder(View itemView, Activity activity) {
            super(itemView);
            this.activity = activity;
            runIcon = $(R.id.runIcon) ;
            seekBar = $(R.id.seekBar) ;
            playPosition =  $(R.id.playPosition) ;
            duration = $(R.id.duration);
            progressBar = $(R.id.progressBar);

        }

        @Override
        public void setData(Message data) {
            super.setData(data);
            text.setText(data.getAttachment().getTitle());
            MessageAttachment messageAttachment = data.getAttachment() ;
            // Saved so that onDisappear, which receives no message, can tell whether this row owns
            // the active clip.
            boundMediaId = messageAttachment.id ;
            // The seek bar and elapsed time come from the progress stored on the attachment in
            // milliseconds, so a recycled row shows where the clip stopped. When max progress is
            // still 0, the duration stays hidden and seeking stays off until the player reports
            // READY.
            seekBar.setProgress((int) messageAttachment.getPlayProgress());
            seekBar.setEnabled(false);
            playPosition.setText(formatTime(messageAttachment.getPlayProgress()));
            duration.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.GONE);
            if (messageAttachment.getMaxProgress() > 0) {
                duration.setText(formatTime(messageAttachment.getMaxProgress()));
                duration.setVisibility(View.VISIBLE);
                seekBar.setMax((int) messageAttachment.getMaxProgress());
                seekBar.setEnabled(true);
            }

            // Only the row whose attachment is active and currently playing shows pause.
            // Restarting the timer here points the polling task at this holder's newly bound
            // views.
            if (currentPlayingMedia == messageAttachment.id) {
                if (exoPlayer.isPlaying()) {
                    runIcon.setImageResource(R.drawable.ic_pause);
                    startTimer(messageAttachment);
                } else {
                    runIcon.setImageResource(R.drawable.ic_play_arrow);
                }
            } else {
                runIcon.setImageResource(R.drawable.ic_play_arrow);
            }
            // A new listener is attached to the shared player on each bind and removed on the
            // next bind or in onDisappear. It reacts only while this row's attachment id is the active one.
            if (eventListener != null) {
                exoPlayer.removeListener(eventListener);
            }
            // ENDED resets the stored progress to 0, which makes the next tap on play seek back to
            // the start. READY copies the player's duration into the attachment so later binds can
            // show it without the player. BUFFERING and IDLE only toggle the spinner.
            eventListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    if ( currentPlayingMedia == messageAttachment.id) {
                        if (state == Player.STATE_ENDED) {
                            seekBar.setProgress(0);
                            playPosition.setText("00:00");
                            messageAttachment.setPlayProgress(0);
                            runIcon.setImageResource(R.drawable.ic_play_arrow);
                        }  else if (state == Player.STATE_READY) {
                            messageAttachment.setMaxProgress(exoPlayer.getDuration());
                            seekBar.setMax((int) messageAttachment.getMaxProgress());
                            duration.setText(formatTime(messageAttachment.getMaxProgress()));
                            duration.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            seekBar.setEnabled(true);
                        } else if (state == Player.STATE_BUFFERING) {
                            progressBar.setVisibility(View.VISIBLE);
                        } else if (state == Player.STATE_IDLE) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            } ;
            exoPlayer.addListener(eventListener);
            // Only drags by the user on the active clip move the player. Progress set by the timer
            // arrives with fromUser false, so it is never fed back into seekTo.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        if (currentPlayingMedia == messageAttachment.id) {
                            exoPlayer.seekTo(progress);
                            playPosition.setText(formatTime(progress));
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            runIcon.setOnClickListener(v -> {
                // A tap on the active clip toggles pause and resume. If the stored progress is 0,
                // as it is after ENDED, it seeks to 0 first so the clip plays again from the
                // start.
                if (currentPlayingMedia == messageAttachment.id) {
                    if (exoPlayer.isPlaying()) {
                        exoPlayer.pause();
                        runIcon.setImageResource(R.drawable.ic_play_arrow);
                    } else {
                        if (messageAttachment.getPlayProgress() == 0) {
                            exoPlayer.seekTo(0);
                        }
                        exoPlayer.play();
                        runIcon.setImageResource(R.drawable.ic_pause);
                    }
                } else {
                    // The id is switched first, so listeners and timers of the previous row stop
                    // matching and leave its views alone. The previous row is redrawn only when
                    // the player was still playing, which turns its pause icon back to play.
                    currentPlayingMedia = messageAttachment.id;
                    if (currentPlayingAudioPosition >= 0 && currentPlayingAudioPosition < getCount() ) {
                        if (exoPlayer.isPlaying()) {
                            notifyItemChanged(currentPlayingAudioPosition);
                        }
                    }
                    // stop() and clearMediaItems() drop the previous clip's source before the new one is set.
                    exoPlayer.stop(); exoPlayer.clearMediaItems();
                    // Recorded only after the old clip is stopped, so the error listener and the
                    // next switch refer to this row.
                    currentPlayingAudioPosition = getAdapterPosition() ;
                    // The media source is built once and cached on the attachment, so replaying
                    // the clip reuses it. Sent messages stream their URL through a caching factory
                    // created with 100 * 1024 * 1024 (104857600) and 20 * 1024 * 1024 (20971520)
                    // as arguments.
                    if (messageAttachment.getMediaSource() == null) {
                        DefaultMediaSourceFactory factory;
                        if (data.id <= 0) {  // not sent yet, play the local file
                            factory = new DefaultMediaSourceFactory(getContext());
                            messageAttachment.setMediaSource(factory.createMediaSource(MediaItem.fromUri(data.getAttachment().getUploadableItem().getFilePath())));
                        } else {
                            factory = new DefaultMediaSourceFactory(new VideoPlayerActivity.CacheDataSourceFactory(getContext(), 100 * 1024 * 1024, 20 * 1024 * 1024));
                            messageAttachment.setMediaSource(factory.createMediaSource(MediaItem.fromUri(data.getAttachment().getUrl())));
                        }
                    }
                    // Starting at the stored progress resumes a clip where it stopped.
                    // setPlayWhenReady(true) before prepare() makes playback begin on its own once
                    // buffering finishes, and the READY branch of the listener then hides the
                    // spinner shown below.
                    exoPlayer.setMediaSource(messageAttachment.getMediaSource(),messageAttachment.getPlayProgress());
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.prepare();
                    runIcon.setImageResource(R.drawable.ic_pause);
                    progressBar.setVisibility(View.VISIBLE);
                    startTimer(messageAttachment);
                }
            });
        }

        /**
         * Polls every 500 ms with no initial delay. The TimerTask runs on the timer's own thread,
         * so the player is read and the views are updated only inside the runnable posted to the
         * main looper. When another clip becomes active the task does nothing, but it keeps
         * running until stopTimer cancels it.
         */
        private void startTimer(MessageAttachment messageAttachment) {
            stopTimer();
            playAudioTimer = new Timer();
            playAudioTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (currentPlayingMedia == messageAttachment.id) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (exoPlayer.isPlaying()) {
                                seekBar.setProgress((int) exoPlayer.getCurrentPosition());
                                messageAttachment.setPlayProgress(exoPlayer.getCurrentPosition());
                                playPosition.setText(formatTime(messageAttachment.getPlayProgress()));
                            }
                        }) ;
                    }
                }
            }, 0, 500);
        }

        /**
         * Cancels and purges the timer but leaves the field set. A second cancel on the same Timer
         * has no effect, and any exception is swallowed so that unbinding never fails here.
         */
        private void stopTimer() {
            try {
                if (playAudioTimer != null) {
                    playAudioTimer.cancel();
                    playAudioTimer.purge();
                }
            } catch (Exception ignore) {
            }
        }

        /**
         * Turns milliseconds into mm:ss with whole seconds. For example, 75500 gives 75 s, which
         * is "01:15". Minutes are not wrapped at 60, so 3725000 gives "62:05". Zero or negative
         * values return "00:00".
         */
        private String formatTime(long timestamp) {
            if (timestamp <= 0) {
                return "00:00";
            }
            long seconds = timestamp / 1000 ;
            long leftSeconds = seconds % 60 ;
            long minutes = seconds / 60 ;
            return (minutes < 10 ? "0" : "") + minutes + ":" + (leftSeconds < 10 ? "0" : "") + leftSeconds ;
        }
        /**
         * Stops the timer when this row's clip is the active one and detaches its listener, so the
         * shared player no longer updates views of a row that is off screen.
         */
        @Override
        public void onDisappear() {
            super.onDisappear();
            if (currentPlayingMedia == boundMediaId) {
                stopTimer();
            }
            exoPlayer.removeListener(eventListener);
        }
    }




    /**
     * Shows a video thumbnail and opens VideoPlayerActivity to play it. A message with a negative
     * id hides the thumbnail container instead of loading an image.
     */
    class VideoHolder extends BaseMediaHolder  {
        View runIcon, imageContainer;
        ImageView imageView ;

        public VideoHolder(View itemView) {
            super(itemView);
            runIcon = $(R.id.runIcon) ;
            imageView = $(R.id.imageView);
            imageContainer = $(R.id.playerViewContainer) ;
        }
        @Override
        public void setData(Message data) {
            super.setData(data);
            text.setText(data.getAttachment().getTitle());
            if (data.id < 0 || data.getAttachment() == null) {
                imageContainer.setVisibility(View.GONE);
            } else {
                imageContainer.setVisibility(View.VISIBLE);
                GlideViewUtils.loadImage(itemView,data.getAttachment().getThumb(),imageView,R.drawable.logo,R.drawable.logo,null);
            }
            // Only the attachment's remote URL goes into the "url" extra; the local upload path is
            // not passed.
            runIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageAttachment messageAttachment = data.getAttachment() ;
                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("url", messageAttachment.getUrl());
                    getContext().startActivity(intent);
                }
            });
        }
    }


    /**
     * Draws image attachments. A received or sent image loads the thumbnail URL from
     * FileUtils.getThumbUrl and opens the full URL when tapped; a pending upload loads and opens
     * the local file.
     */
    class ImageHolder extends BaseMediaHolder  {
        OpenImageView imageView ;
        Activity activity;

        public ImageHolder(View itemView, Activity activity) {
            super(itemView);
            this.activity = activity;
            imageView = $(R.id.st_message_item_image) ;
        }
        @Override
        public void setData(Message data) {
            super.setData(data);
            imageView.setVisibility(View.GONE);
            if (data.getAttachment() != null) {
                text.setAutoLinkMask(0);
                // The image view is hidden at the start of each bind, so it stays hidden for any
                // attachment that is not type 1 or that has neither an upload nor a URL.
                if (data.getAttachment().getType() == 1) {
                    if (data.getAttachment().getUploadableItem() == null) {
                        if (data.getAttachment().getUrl() != null) {
                            imageView.setVisibility(View.VISIBLE);
                            String url = FileUtils.getThumbUrl(data.getAttachment().getUrl()) ;
                            GlideUtils.loadImageToView(getContext(),itemView,url,imageView,R.drawable.gl_placeholder_image,R.drawable.gl_placeholder_image,null);
                            imageView.enableOpen(activity,url,data.getAttachment().getUrl());
                        }
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(imageView).load(new File(data.getAttachment().getUploadableItem().getFilePath())).into(imageView);
                        imageView.enableOpen(activity,Uri.parse(data.getAttachment().getUploadableItem().getFilePath()));
                    }
                }
            }
        }
    }

    /**
     * Extends BaseHolder directly rather than BaseMediaHolder because its progress button covers
     * downloads as well as uploads.
     */
    class FileHolder extends BaseHolder  {

        DownloadButtonProgress fileProgress  ;
        AppCompatImageView fileIconImageView ;


        public FileHolder(View itemView) {
            super(itemView);
            fileIconImageView = $(R.id.st_message_item_fileIcon);
            fileProgress = $(R.id.st_message_item_fileProgress) ;
        }

        @Override
        public void setData(Message data) {
            super.setData(data);
            text.setText(data.getAttachment().getTitle());
            fileProgress.setVisibility(View.GONE);
            text.setAutoLinkMask(0);
            fileIconImageView.setImageResource(FileUtils.getIcon(data.getAttachment().getFileType()));
            fileIconImageView.setOnClickListener(null);
            fileIconImageView.setClickable(false);
            text.setText(data.getAttachment().getTitle());
            text.setDuplicateParentStateEnabled(false);
            // A download takes priority over an upload. Download state 2 shows determinate
            // progress, state 3 hides the button, and any other state shows it idle.
            if (data.getAttachment().getDownloadableItem() != null) {
                fileProgress.setVisibility(View.VISIBLE);
                DownloadableItem downloadableItem = data.getAttachment().getDownloadableItem();
                if (downloadableItem.getState() == 2) {
                    if (fileProgress.getCurrState() != 3) {
                        fileProgress.setDeterminate();
                    }
                    fileProgress.setCurrentProgress((int) data.getAttachment().getDownloadableItem().getProgress());
                } else if (downloadableItem.getState() == 3) {
                    fileProgress.setVisibility(View.GONE);
                } else {
                    fileProgress.setIdle();
                }
            } else if (data.getAttachment().getUploadableItem() != null) {
                // An upload shows progress only while the message is sending; otherwise the button
                // stays hidden, as set above.
                if (data.getState() == Message.STATE_SENDING) {
                    fileProgress.setVisibility(View.VISIBLE);
                    if (fileProgress.getCurrState() != 3) {
                        fileProgress.setDeterminate();
                    }
                    fileProgress.setCurrentProgress((int) data.getAttachment().getUploadableItem().getProgress());
                }
            } else {
                // With no transfer attached, only a finished message shows the idle button. Only
                // in this branch does tapping the file icon open the file; the two earlier
                // branches cleared that listener.
                if (data.getState() == Message.STATE_FINISHED) {
                    fileProgress.setVisibility(View.VISIBLE);
                }
                fileProgress.setIdle();
                fileIconImageView.setOnClickListener(v -> onClickListener.onFileClick(getAdapterPosition()));
            }
            // In every branch, taps on the title area and on the text open the file, while the
            // progress button reports its own taps separately.
            View.OnClickListener onClickListener1 = v -> onClickListener.onFileClick(getAdapterPosition());
            titleContainer.setOnClickListener(onClickListener1);
            text.setOnClickListener(onClickListener1);
            fileProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onProgressButtonClicked(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Base of every row. Because holders are recycled, each bind resets text, colours, margins,
     * alignment and button visibility before applying state. The default layout is the user's own
     * message: right aligned, with a 32 dp left margin and an 8 dp right margin.
     */
    class BaseHolder extends BaseViewHolder<Message> {
        AppCompatTextView text, date ;
        ViewGroup container ;
        ImageView sentDone, retry, remove ;
        SmallBangView smallBangView ;
        LinearLayout dateCheckContainer ;
        View titleContainer ;

        public BaseHolder(View itemView) {
            super(itemView);
            text = $(R.id.st_message_item_text);
            sentDone = $(R.id.st_message_item_sent_done);
            date = $(R.id.st_message_item_date);
            container = $(R.id.st_message_item_container) ;
            retry = $(R.id.st_message_item_retry);
            remove = $(R.id.st_message_item_remove);
            smallBangView = $(R.id.st_message_item_sent_done_bang);
            dateCheckContainer = $(R.id.st_message_item_dateCheckContainer);
            titleContainer = $(R.id.st_message_item_titleContainer) ;
        }
        @Override
        public void setData(Message data) {
            super.setData(data);
            text.setDuplicateParentStateEnabled(false);
            text.setText(data.getText());
            date.setText(DateUtils.formatTimeOnly(data.getDate()));
            text.setTextColor(getContext().getResources().getColor(R.color.colorOnBackground));
            date.setTextColor(getContext().getResources().getColor(R.color.colorOnSurface));
            // The layout params are changed in place and applied again with setLayoutParams at the
            // end. Both alignment rules are always set or removed so a recycled row does not keep
            // its previous side.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams() ;
            params.leftMargin = toPx(32) ;
            params.rightMargin =  toPx(8) ;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            retry.setVisibility(View.GONE);
            remove.setVisibility(View.GONE);

            // There are three branches: finished messages, messages still sending, and every other
            // state, which is drawn in the forbidden colour with optional retry and remove
            // buttons.
            if (data.getState() == Message.STATE_FINISHED) {
                // A finished message is the user's own when its source id equals the person's id.
                // Any other sender gets the received colour and swapped margins (8 dp left, 32 dp
                // right), aligned to the left.
                if (data.getSourceId() == maPerson.getId()) {
                    smallBangView.setVisibility(View.VISIBLE);
                    // The flag on the Message object makes the done animation play only once per
                    // message, even across rebinds. The animation is posted so it runs after
                    // layout, and its exceptions are only printed.
                    if (!data.isDoneAnimated()) {
                        smallBangView.setSelected(true);
                        smallBangView.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    smallBangView.likeAnimation();
                                } catch (Exception e ) {e.printStackTrace();}
                            }
                        });
                        data.setDoneAnimated(true);
                    }
                    if (isPreLollipop) {
                        container.setBackground(sentDrawable);
                    } else {
                        setTint(container,R.color.sent_message);
                    }
                } else {
                    smallBangView.setVisibility(View.GONE);
                    if (isPreLollipop) {
                        container.setBackground(receivedDrawable);
                    } else {
                        setTint(container, R.color.received_message);
                    }
                    params.leftMargin = toPx(8);
                    params.rightMargin = toPx(32);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
            } else if (data.getState() == Message.STATE_SENDING) {
                smallBangView.setVisibility(View.INVISIBLE);
                if (isPreLollipop) {
                    container.setBackground(waitingDrawable);
                } else {
                    setTint(container, R.color.waiting_message);
                }
                // The slide-up animation runs once per message, on its first bind while sending,
                // tracked by the animated flag.
                if (!data.isAnimated()) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.up_from_down);
                    itemView.startAnimation(animation);
                    data.setAnimated(true);
                }
            } else {
                smallBangView.setVisibility(View.INVISIBLE);
                // Retry and remove appear only when the message asks for them, and both hand this
                // Message object to the fragment.
                if (data.isShowRetry()) {
                    retry.setVisibility(View.VISIBLE);
                    remove.setVisibility(View.VISIBLE);
                    retry.setOnClickListener(v -> messagingFragment.reSend(data));
                    remove.setOnClickListener(v -> messagingFragment.remove(data));
                }
                if (isPreLollipop) {
                    container.setBackground(forbiddenDrawable);
                } else {
                    setTint(container, R.color.forbidden);
                }
                // Light text and date colours are chosen to stay readable on the red failure
                // background.
                text.setTextColor(getContext().getResources().getColor(android.R.color.primary_text_dark_nodisable));

                date.setTextColor(Color.parseColor("#f2f2f2"));
            }
            container.setLayoutParams(params);
            // Every row forwards taps on the whole item; the file rows add their own targets on
            // top of this.
            itemView.setOnClickListener(v -> onClickListener.onItemClick(getAdapterPosition()));
        }
    }



    /**
     * Every method receives an adapter position read when the tap happens, not when the row was
     * bound.
     */
    public interface OnClickListener {
        void onProgressButtonClicked(int position);
        void onFileClick(int position);
        void onImageClick(int position);
        void onItemClick(int position);
    }

    /**
     * Stops and releases the shared player and cancels the polling timer. The player field is
     * final and is never rebuilt, so audio rows cannot play after this call.
     */
    public void release() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        if (playAudioTimer != null) {
            playAudioTimer.cancel();
            playAudioTimer.purge();
        }
    }
}
