/*
 * Plays an m3u8 stream in a VideoView and can download it and play the downloaded copy. onCreate
 * records the download directory and a debug flag in SPHelper, registers a download listener and
 * starts the default stream. It also wires three buttons: one switches to a second URL, one starts
 * a download of the default URL, and one plays the cached copy through a local M3U8HttpServer. The
 * server runs from onCreate until onDestroy, and the player is paused and resumed along with the
 * activity.
 */
package com.netease.game.gameacademy.base.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.m3u8.M3U8Downloader;
import com.netease.game.gameacademy.m3u8.OnM3U8DownloadListener;
import com.netease.game.gameacademy.m3u8.StorageUtils;
import com.netease.game.gameacademy.m3u8.bean.M3U8Task;
import com.netease.game.gameacademy.m3u8.server.M3U8HttpServer;
import com.netease.game.gameacademy.m3u8.utils.SPHelper;

public class VideoTextActivity extends AppCompatActivity {
    private VideoView videoView;
    private TextView nextSelectView;
    private TextView downloadView;
    private TextView playCacheView;

    private String highUrl = "https://testapp.example:8080/api/video/m3u8/62/high/output.m3u8";
    private String defaultUrl = "https://testapp.example:8080/api/video/m3u8/22/high/output.m3u8";

    private M3U8HttpServer httpServer = new M3U8HttpServer();

    /**
     * Path of the m3u8Downloader folder under the storage directory from StorageUtils, saved in
     * SPHelper as the save directory.
     */
    private String cacheDir;

    private OnM3U8DownloadListener downloadListener = new OnM3U8DownloadListener() {

        @Override
        public void onDownloadStart(M3U8Task task) {
        }

        @Override
        public void onDownloadPrepare(M3U8Task task) {
        }

        @Override
        public void onDownloadCancel(M3U8Task task) {
        }

        @Override
        public void onDownloadSuccess(M3U8Task task) {
        }

        @Override
        public void onDownloadError(M3U8Task task, Throwable errorMsg) {
        }

        @Override
        public void onDownloadPause(M3U8Task task) {
        }

        @Override
        public void onDownloadProgress(M3U8Task task, long totalFileSize, int downloadItemCount, int totalTs) {
        }

    };

    /**
     * A back press first leaves fullscreen. Only when exitFullScreen returns false does the
     * activity handle the press normally.
     */
    @Override
    public void onBackPressed() {
        if (videoView.exitFullScreen()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoView.handleConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.video_vv);
        nextSelectView = findViewById(R.id.next_select);
        downloadView = findViewById(R.id.down_load);
        playCacheView = findViewById(R.id.play_cache);

        cacheDir = StorageUtils.getStorageDir(this).getPath() + "/m3u8Downloader";
        // SPHelper is initialized with the application context before the values are put. Both
        // values are written before any button can start a download.
        SPHelper.init(getApplicationContext());
        SPHelper.putString("TAG_SAVE_DIR_M3U8", cacheDir);
        SPHelper.putBoolean("TAG_DEBUG_M3U8", false);

        M3U8Downloader.getInstance().setOnM3U8DownloadListener(downloadListener);

        videoView.setUrl(defaultUrl);
        videoView.playCurrent();
        //下一集
        nextSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.playUrl(highUrl);
            }
        });

        //下载 点击下载按钮 下载m3u8视频
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download, the cache check and the path lookup all use the same key pair,
                // defaultUrl and 0L. Changing one without the others makes the play-cache button
                // find nothing.
                M3U8Downloader.getInstance().download(defaultUrl, 0L);
            }
        });

        //本地播放
        httpServer.start();
        // Plays only when the download is complete; otherwise the tap has no effect. The file path
        // is turned into a URL on the local server, which was started just above.
        playCacheView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (M3U8Downloader.getInstance().isCached(defaultUrl, 0L)) {
                    String path = M3U8Downloader.getInstance().getM3U8Path(defaultUrl, 0L);
                    path = httpServer.getLocalUrl(path);
                    videoView.playUrl(path);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the orientation listener and the local server started in onCreate.
        videoView.disableOrientationListener();
        httpServer.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resumePlayer();
    }


}
