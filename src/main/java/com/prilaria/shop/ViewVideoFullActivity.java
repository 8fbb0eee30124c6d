/*
 * Shows a video full screen. It reads the VideoData passed in the launching intent, binds it to a
 * player built inside the container layout, and starts downloading the video into the cache
 * directory. When the download succeeds, the player is stopped and rebound to the local file at
 * its current position. Pressing back or the close control returns the player's state as an OK
 * result. initViews must run before loadVideo, because the player is built inside containerLayout.
 */
package com.prilaria.shop;

import core.IntentKeys;
import core.VideoData;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilaria.R;
import com.prilaria.customeview.TwitterVideoView.VideoPlayerView;
import com.prilaria.utils.AppPrefs;

import lo.DownloadRequestInfo;
import ko.DownloadResponse;
import go.AudioDownloader;
import storage.CacheDirs;
import io.DownloadCallback;
import com.prilaria.BaseActivity;

import java.io.File;

public class ViewVideoFullActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout containerLayout;
    private VideoPlayerView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_video_full);
        initViews();
        loadVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {

        // When the Arabic preference is set, the layout is switched to right-to-left before any
        // views are wired.
        if (AppPrefs.isArabic()) {
            applyRtlLayout();
        }

        findViewById(R.id.llClose).setOnClickListener(this);
        containerLayout = (RelativeLayout) findViewById(R.id.llContainerMain);
    }

    private void loadVideo() {
        // The launching intent must carry this extra; without it data is null and the next line
        // fails.
        final VideoData data = (VideoData) getIntent().getSerializableExtra(IntentKeys.EXTRA_VIDEO_DATA);

        data.isInline = false;
        videoView = new VideoPlayerView(containerLayout);

        // Playback begins at the seek position carried in the intent rather than at zero.
        videoView.bind(data, data.seekPosition);

        // Download video file from remote URL to read from local
        downloadVideo(data);
    }

    private void downloadVideo(final VideoData video) {

        // Failures are ignored, so on a failed download playback simply stays on the remote URL.
        AudioDownloader.with(ViewVideoFullActivity.this)
                .load(video.url, false)
                .setDestination(CacheDirs.getCacheDir(), 5)
                .enqueue(new DownloadCallback<File>() {
                    @Override
                    public void onFailure(DownloadRequestInfo request, Throwable throwable) { }

                    @Override
                    public void onSuccess(DownloadRequestInfo request, DownloadResponse<File> response) {

                        File file = response.body();
                        videoView.player.stop();

                        // Rebinding with the local path at the player's position (stop keeps
                        // it), so playback picks up where the viewer is.
                        video.url = Uri.fromFile(file).getPath();
                        videoView.bind(video, videoView.player.getCurrentPosition());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        // The player's state is handed back in the result intent so the launching screen can read
        // it.
        resultIntent.putExtra(IntentKeys.EXTRA_VIDEO_RESULT, videoView.getState());
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llClose:
                // The close control takes the same path as back, so it also sets the result.
                onBackPressed();
                break;
        }
    }
}
