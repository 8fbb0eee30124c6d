package com.prilaria.customeview.TwitterVideoView;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import core.VideoData;

/**
 * A video player drawn into the given container: bind plays a video from its url (remote or a
 * local path) at a position, getState hands the video back with the position reached. The player
 * is released when the container leaves the window.
 */
public class VideoPlayerView {

    public final ExoPlayer player;
    private VideoData data;

    public VideoPlayerView(ViewGroup container) {
        TextureView surface = new TextureView(container.getContext());
        // Below the container's other children, so its controls stay on top.
        container.addView(surface, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player = new ExoPlayer.Builder(container.getContext()).build();
        player.setVideoTextureView(surface);
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                player.release();
            }
        });
    }

    public void bind(VideoData data, long seekPosition) {
        this.data = data;
        player.setMediaItem(MediaItem.fromUri(data.url), seekPosition);
        player.prepare();
        player.play();
    }

    public VideoData getState() {
        data.seekPosition = player.getCurrentPosition();
        return data;
    }
}
