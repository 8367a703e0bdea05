/*
 * Records microphone audio to an .m4a file under Constants.PRIVATECLOUD_DIR. One button toggles
 * between start() and stop(), using whether recorder is null. A self-reposting Runnable refreshes
 * the elapsed time each second. Stopping returns the file path and the measured duration to the
 * caller and closes the screen.
 */
package com.bravario.privatecloud.ui.RoomActivity;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.bravario.privatecloud.R;
import com.bravario.privatecloud.base.BaseActivity;
import com.bravario.privatecloud.contants.Constants;
import com.bravario.privatecloud.util.TimeTool;

import java.io.File;
import java.io.IOException;

/**
 * 录音：停止后返回文件路径 "audio" 与时长 "duration"（毫秒）
 */
public class AudioRecordActivity extends BaseActivity {
    /**
     * A Handler made with no Looper argument uses the creating thread's looper, which is the main
     * thread here, so tick runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private MediaRecorder recorder;
    private String path;
    private long startTime;
    private TextView tvRecordTime;
    private TextView btnRecord;

    /**
     * Reposts itself every 1000 ms until removeCallbacks is called; it shows the time since
     * startTime.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tvRecordTime.setText(TimeTool.stringForTime(SystemClock.elapsedRealtime() - startTime));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_record);
        setTopBar("录音");
        tvRecordTime = findViewById(R.id.tv_record_time);
        btnRecord = findViewById(R.id.btn_record);
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null recorder means a recording is in progress.
                if (recorder == null) {
                    start();
                } else {
                    stop();
                }
            }
        });
    }

    private void start() {
        File dir = new File(Constants.PRIVATECLOUD_DIR);
        dir.mkdirs();
        // The current time in milliseconds in the file name keeps each new recording from
        // overwriting an earlier one.
        path = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        // MediaRecorder requires this order: audio source, then output format, then encoder and
        // output file, then prepare().
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            showToast("无法录音");
            return;
        }
        recorder.start();
        // elapsedRealtime is not affected by wall-clock changes, so the timer and duration stay
        // correct if the user changes the device time.
        startTime = SystemClock.elapsedRealtime();
        handler.post(tick);
        btnRecord.setText("停止");
    }

    private void stop() {
        // Duration is taken before stop(), so it measures the span from start() to the tap.
        long duration = SystemClock.elapsedRealtime() - startTime;
        handler.removeCallbacks(tick);
        recorder.stop();
        recorder.release();
        recorder = null;
        setResult(RESULT_OK, new Intent().putExtra("audio", path).putExtra("duration", duration));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer from firing after the screen is gone; a recorder still running is
        // released, and no result is returned.
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
        }
    }
}
