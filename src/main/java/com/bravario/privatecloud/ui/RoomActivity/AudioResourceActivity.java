/*
 * Plays one audio resource, passed in the launching intent, with an IjkMediaPlayer that streams it
 * from a URL built from the resource's path. The user can pause, resume, jump 15 seconds, change
 * the speed or download the file. Playback waits for the SurfaceView's surface: surfaceCreated
 * builds the player, and onPrepared starts it along with a 300 ms timer that copies the position
 * into the seek bar and the start-time label. The click handler, the timer and the player
 * callbacks all share currentState, and it decides what a tap on the play button does. A speed
 * change, or a replay after completion, releases the player and builds a new one, which resumes at
 * seekToPosition.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.bean.GetResourceListPrespone;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.net.Api;
import com.bravario.privatecloud.util.Logger;
import com.bravario.privatecloud.util.TimeTool;
import com.bravario.privatecloud.view.SpeedMenuPopup;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import jaygoo.widget.wlv.WaveLineView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The activity is itself the surface callback, the speed popup listener and all seven player
 * listeners, so createPlayer only has to register this for each of them.
 */
public class AudioResourceActivity extends BaseActivity implements SurfaceHolder.Callback, SpeedMenuPopup.SpeedSelectListening,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener {
    @BindView(R.id.audio_surface_container)
    SurfaceView surfaceView;
    @BindView(R.id.waveLineView)
    WaveLineView waveLineView;
    @BindView(R.id.audio_loading)
    ProgressBar audioLoading;
    @BindView(R.id.audio_seek)
    SeekBar audioSeek;
    @BindView(R.id.tv_audio_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_audio_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_audio_speed)
    TextView tvAudioSpeed;
    @BindView(R.id.iv_back_15_second)
    ImageView ivBack15Second;
    @BindView(R.id.iv_audio_play_and_stop)
    ImageView ivAudioPlayAndStop;
    @BindView(R.id.iv_into_15_second)
    ImageView ivInto15Second;
    @BindView(R.id.iv_audio_down)
    ImageView ivAudioDown;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_audio_size)
    TextView tvAudioSize;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_audio_publish_time)
    TextView tvAudioPublishTime;
    @BindView(R.id.ll_audio_info)
    LinearLayout llAudioInfo;
    @BindView(R.id.tv_left_top_bar)
    TextView tvLeftTopBar;
    @BindView(R.id.iv_left_top_bar)
    AppCompatImageButton ivLeftTopBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right_top_bar)
    TextView tvRightTopBar;
    @BindView(R.id.img_right_top_bar)
    ImageView imgRightTopBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.include_top_bar)
    FrameLayout includeTopBar;
    /**
     * Each createPlayer call replaces this instance, and every helper below acts on whichever
     * instance is current.
     */
    private IjkMediaPlayer mMediaPlayer;
    private GetResourceListPrespone getResourceListPrespone;
    /**
     * Position in ms that onPrepared seeks to after starting; onSpeed saves the live position here
     * and onCompletion resets it to 0, so a replay starts from the beginning.
     */
    private long seekToPosition=0;
    private SurfaceHolder surfaceHolder;
    private int downState;
    //播放状态相关内容
    public int currentState = -1;
    /**
     * currentState holds one of these constants once a player exists; before that it is -1, and
     * surfaceCreated builds a player only in that state, so a recreated surface does not start a
     * second one.
     */
    public static final int CURRENT_STATE_PLAYING = 1;
    public static final int CURRENT_STATE_PAUSE = 2;
    public static final int CURRENT_STATE_COMPLETE = 3;
    public static final int CURRENT_STATE_SEEK = 4;
    public static final int CURRENT_STATE_ERROR = 5;
    /**
     * Schedules ProgressTimerTask; startProgressTimer cancels it and replaces it with a new Timer.
     */
    private static Timer mProgressTimer;
    private ProgressTimerTask mProgressTimerTask;
    private String path;
    /**
     * The rate is applied only in onPrepared, so a new rate takes effect through a freshly built
     * player.
     */
    private float speed=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_resource);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Requires a serializable extra under this key, because the next line dereferences it
        // straight away.
        getResourceListPrespone = (GetResourceListPrespone) getIntent().getSerializableExtra("getResourceListPrespone");
        // The same URL serves both streaming and the download button.
        path = Api.API_URL_ANYUN + getResourceListPrespone.getPath();
        tvTitle.setText("语音详情");
        surfaceHolder = surfaceView.getHolder();
        // The player is created in surfaceCreated, not here, because setDisplay needs the holder's
        // surface.
        surfaceHolder.addCallback(this);
        audioSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the ticks while dragging so the timer does not move the thumb under the
                // finger.
                cancelProgressTimer();

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startProgressTimer();
                // Progress is a 0–100 percentage of duration, so at 40 on a 200000 ms track the
                // target is 40 * 200000 / 100 = 80000 ms; an unknown duration of 0 seeks to 0.
                long time = seekBar.getProgress() * getDuration() / 100;
                seekTo(time);
            }
        });
        tvAudioSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup reports the chosen rate back through onSpeed.
                new SpeedMenuPopup(AudioResourceActivity.this, AudioResourceActivity.this).showAsDropDown(v);
            }
        });
        tvAudioTitle.setText(getResourceListPrespone.getCustomName());
        tvAudioSize.setText(getResourceListPrespone.getSizeShow());
        tvAudioPublishTime.setText(getResourceListPrespone.getDate());
    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why startProgressTimer builds a new
     * Timer and task after calling this.
     */
    public void cancelProgressTimer() {
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    public void startProgressTimer() {
        cancelProgressTimer();
        mProgressTimer = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        // The first tick runs at once, then one follows every 300 ms.
        mProgressTimer.schedule(mProgressTimerTask, 0, 300);
    }

    /**
     * Runs on the Timer's background thread and posts its work to the UI thread, the only thread
     * allowed to touch these views.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            AudioResourceActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Updates happen only while playing, so ticks during pause or after an error
                    // leave the bar alone.
                    if (currentState == CURRENT_STATE_PLAYING) {
                        long position = getCurrentPosition();
                        long duration = getDuration();
                        // The guard avoids dividing by zero before the duration is known; a
                        // position of 30000 out of 120000 gives 25.
                        int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                        mTvStartTime.setText(TimeTool.stringForTime(position));
                        audioSeek.setProgress(progress);
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_audio_play_and_stop, R.id.iv_into_15_second, R.id.iv_back_15_second, R.id.iv_audio_down, R.id.iv_left_top_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_15_second:
                // Both skip buttons stay unclickable until onSeekComplete turns them back on, so
                // repeated taps cannot stack seeks.
                ivBack15Second.setClickable(false);
                ivInto15Second.setClickable(false);
                // Clamped at 0, so at 9000 ms a back jump seeks to 0 instead of -6000.
                seekTo(Math.max(getCurrentPosition() - 15000, 0));
                break;
            case R.id.iv_audio_play_and_stop:
                // currentState picks pause, resume or a rebuild after completion; in any other
                // state, including -1 and error, a tap does nothing.
                if (currentState == CURRENT_STATE_PLAYING) {
                    mMediaPlayer.pause();
                    waveLineView.onPause();
                    currentState = CURRENT_STATE_PAUSE;
                    cancelProgressTimer();
                    ivAudioPlayAndStop.setImageResource(R.mipmap.audio_player);
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    mMediaPlayer.start();
                    waveLineView.onResume();
                    currentState = CURRENT_STATE_PLAYING;
                    startProgressTimer();
                    ivAudioPlayAndStop.setImageResource(R.mipmap.audio_stop);
                }else if (currentState == CURRENT_STATE_COMPLETE){
                    // Clears both bars and shows the spinner until onPrepared. seekToPosition is
                    // already 0 from onCompletion, so the new player starts at the beginning.
                    audioSeek.setProgress(0);
                    audioSeek.setSecondaryProgress(0);
                    audioLoading.setVisibility(View.VISIBLE);
                    release();
                    Logger.e("-------------complete");
                    createPlayer(path,surfaceHolder);
                }
                break;
            case R.id.iv_into_15_second:
                ivBack15Second.setClickable(false);
                ivInto15Second.setClickable(false);
                // Clamped at duration, so at 190000 ms in a 200000 ms track a forward jump seeks
                // to 200000.
                seekTo(Math.min(getCurrentPosition() + 15000, getDuration()));
                break;
            case R.id.iv_audio_down:
                // Fetches the file with the authorization header into the app directory, under the
                // name that FileResourceActivity.localName builds; only success gets a callback
                // here.
                OkGo.<File>get(path)
                        .headers(Constants._PARAM_AUTHORIZATION, Constants.AUTHORIZATION)
                        .execute(new FileCallback(Constants.PRIVATECLOUD_DIR, FileResourceActivity.localName(getResourceListPrespone)) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                showToast("已下载到" + response.body().getPath());
                            }
                        });
                break;
            case R.id.iv_left_top_bar:
                finish();
                break;
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Keeps the newest holder so the later createPlayer calls from onSpeed and replay draw to
        // it.
        this.surfaceHolder=surfaceHolder;
        if (currentState==-1)
        createPlayer(path,surfaceHolder);
    }
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
    @Override
    public void onSpeed(float speed) {
        // After an error nothing happens; otherwise the live position is saved, setSpeed releases
        // the player, and the new one starts from that position at the chosen rate.
        if (currentState!=CURRENT_STATE_ERROR){
            seekToPosition=getCurrentPosition();
            audioLoading.setVisibility(View.VISIBLE);
            setSpeed(speed);
            waveLineView.stopAnim();
            createPlayer(path,surfaceHolder);
            Logger.e("-------------onSpeed");
            // Float text plus suffix, so a rate of 1.5 shows as "1.5X".
            tvAudioSpeed.setText(speed+"X");
        }
    }
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // The buffered percentage uses the same 0–100 scale as the primary progress.
        audioSeek.setSecondaryProgress(percent);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Releases the finished player; the play button then sees COMPLETE and rebuilds it.
        release();
        cancelProgressTimer();
        currentState = CURRENT_STATE_COMPLETE;
        seekToPosition=0;
        // Forces the bar full, because the last 300 ms tick may have shown less.
        audioSeek.setProgress(100);
        waveLineView.stopAnim();
        ivAudioPlayAndStop.setImageResource(R.mipmap.audio_player);
    }
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Setting ERROR makes onSpeed ignore later speed changes and stops the progress ticks.
        // Returning true keeps the player from reporting completion over the error.
        currentState = CURRENT_STATE_ERROR;
        cancelProgressTimer();
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Returning false leaves info events unhandled.
        return false;
    }
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The rate goes on before start, so the new player plays at the value setSpeed stored.
        mMediaPlayer.setSpeed(speed);
        mMediaPlayer.start();
        currentState = CURRENT_STATE_PLAYING;
        // Resumes at the saved position, which is 0 on first start and after completion.
        seekTo(seekToPosition);
        // The duration is known once the player is prepared, so the end label is set here.
        String duration = TimeTool.stringForTime(getDuration());
        mTvEndTime.setText(duration);
        startProgressTimer();
        audioLoading.setVisibility(View.INVISIBLE);
        waveLineView.setVisibility(View.VISIBLE);
        waveLineView.startAnim();
        ivAudioPlayAndStop.setImageResource(R.mipmap.audio_stop);
    }
    /**
     * Only logs an IllegalStateException from the player, so callers never see a seek fail.
     */
    public void seekTo(long time) {
        try {
            mMediaPlayer.seekTo(time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        // Refreshes the bar right away instead of waiting up to 300 ms for the next timer tick.
        // A seek while paused leaves the player paused.
        if (currentState != CURRENT_STATE_PAUSE) {
            currentState = CURRENT_STATE_PLAYING;
        }
        audioLoading.setVisibility(View.INVISIBLE);
        ivBack15Second.setClickable(true);
        ivInto15Second.setClickable(true);
        long position = getCurrentPosition();
        long duration = getDuration();
        int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
        audioSeek.setProgress(progress);
    }

    /**
     * Each call makes a new player; onSpeed and the replay branch release the previous player
     * before calling this.
     */
    public void createPlayer(String path,SurfaceHolder holder) {
        mMediaPlayer = new IjkMediaPlayer();// 创建media player
        // Both options are set before the data source, as player options must be.
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        try {
            mMediaPlayer.setDisplay(holder);// 设置显示在SurfaceView上
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation is asynchronous and playback begins in onPrepared; an IOException from
            // setDataSource is only logged, and no callback follows.
            mMediaPlayer.prepareAsync();// 异步准备播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores the rate and releases the current player; the caller must then call createPlayer for
     * the rate to apply, as onSpeed does.
     */
    public void setSpeed(float speed){
        this.speed=speed;
        release();
    }
    /**
     * The field stays set, so mMediaPlayer points at the released instance until createPlayer
     * replaces it.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    /**
     * Returns 0 instead of throwing when the player rejects the call, so the 15-second jumps then
     * compute from 0.
     */
    public long getCurrentPosition() {
        try {
            return mMediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Also returns 0 on failure, which is why every progress calculation guards against duration
     * == 0.
     */
    public long getDuration() {
        try {
            return mMediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks first, then releases the player and the wave view.
        cancelProgressTimer();
        release();
        waveLineView.release();
    }
}
