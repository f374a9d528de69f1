package com.elneno.online.util.SystemUtil;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Records voice from the microphone into a new AAC file (one per recording, in a cache folder
 * named after this recorder) and plays a recording back.
 */
public class RecorderControl {
    private final String name;
    private String mFileName;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;

    public RecorderControl(String name) {
        this.name = name;
    }

    public String getmFileName() {
        return mFileName;
    }

    /**
     * Starts recording into a new file; getmFileName() then names it.
     */
    public void startRecording() {
        stopRecording();
        File dir = new File(Utils.getApp().getCacheDir(), name);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".m4a");
        mFileName = file.getAbsolutePath();
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFileName);
        try {
            file.createNewFile();
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "%s: recording failed", name);
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet
            Timber.e(e, "%s: nothing recorded", name);
        }
        mRecorder.release();
        mRecorder = null;
    }

    public void startPlaying(String fileName, MediaPlayer.OnCompletionListener listener) {
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(listener);
        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Timber.e(e, "%s: playing failed", name);
            playingFinish();
        }
    }

    public void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        playingFinish();
    }

    /**
     * Frees the player once playing has ended.
     */
    public void playingFinish() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
