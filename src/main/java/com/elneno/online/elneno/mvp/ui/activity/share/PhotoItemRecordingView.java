package com.elneno.online.elneno.mvp.ui.activity.share;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.elneno.online.elneno.R;
import com.elneno.online.elneno.mvp.presenter.share.PhotoItemState;
import com.elneno.online.util.SystemUtil.FileUtils;
import com.elneno.online.util.SystemUtil.RecorderControl;
import com.elneno.online.util.SystemUtil.ToastyUtils;

import timber.log.Timber;

/**
 * A recording panel. Holding btnRecording records audio for up to 15 s while a progress ring
 * fills. The ok button then saves the recording's path into the bound PhotoItemState.
 */
public class PhotoItemRecordingView  extends RelativeLayout{


    DonutProgress donutProgress;
    RelativeLayout loadview;
    LinearLayout btnBack;
    LinearLayout btnRecording;
    ImageView imgPlay;
    ImageView imgOk;
    LinearLayout roodView;
    LinearLayout btnPlay;
    LinearLayout btnOk;
    LinearLayout btnDelete;


    private RecorderControl recorderControl;
    private boolean recorderFlag;
    private ValueAnimator anim;
    Context context;
    PhotoItemState photoItemState;


    public PhotoItemRecordingView(Context context) {
        super(context);
        init(context);
    }

    public PhotoItemRecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoItemRecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhotoItemRecordingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Inflation attaches the layout to this view, so binding has to come after it. The touch
     * handler is set last because it needs btnRecording bound.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.photoitem_recording_view, this, true);
        ButterKnife.bind(this);
        imgRecordingonTouch();
    }


    public void setRecorderControl(RecorderControl recorderControl) {
        this.recorderControl = recorderControl;
    }

    /**
     * The visibility of loadview marks that recording is in progress. Every ACTION_MOVE event
     * calls this method, but only the first one starts the animation and the recorder.
     */
    private void loadviewStart() {
        if (loadview.getVisibility()!=View.VISIBLE) {

            loadview.setVisibility(View.VISIBLE);
            // The ring goes from 0 to 100 over 15000 ms. This matches the 15 s cap in the touch
            // handler, so a full ring means the cap has been reached.
            anim = ValueAnimator.ofInt(0, 100);
            anim.setDuration(15000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (Integer) animation.getAnimatedValue();
                    donutProgress.setProgress(currentValue);
                }
            });
            anim.start();
            startRecorder();
        }
    }

    public void setPhotoItemState(PhotoItemState photoItemState) {
        this.photoItemState = photoItemState;
    }

    /**
     * setRecorderControl must be called before this runs. Setting recorderFlag is what enables the
     * ok and play buttons.
     */
    public void startRecorder() {
        recorderFlag = true;
        recorderControl.startRecording();
        imgOk.setImageResource(R.mipmap.photo_share_item_recording_ok_select);
        imgPlay.setImageResource(R.mipmap.photo_share_item_recording_play);

    }

    /**
     * After the first call loadview is INVISIBLE. Later MOVE or UP events in the same gesture then
     * do nothing.
     */
    public void stopRecorder() {
        if (loadview.getVisibility() != View.INVISIBLE) {
            loadview.setVisibility(View.INVISIBLE);
            anim.cancel();
            recorderControl.stopRecording();
            recorderControl.stopPlaying();
        }
    }

    private MediaPlayer.OnCompletionListener completion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            recorderControl.playingFinish();
            ToastyUtils.showSuccess("播放完成");
        }
    };

    /**
     * Any running playback is stopped first, so the file is not played twice at once.
     */
    public void playRecorder() {
        recorderControl.stopPlaying();
        recorderControl.startPlaying(recorderControl.getmFileName(), completion);

    }

    public void deleteRecorder() {
        FileUtils.deleteFile(recorderControl.getmFileName());
    }


    /**
     * time is the age of the press in ms. The first MOVE after 500 ms starts recording, so a quick
     * tap records nothing. A release or a cancel after 500 ms stops recording, and so does any
     * MOVE at 15000 ms or later.
     */
    public void imgRecordingonTouch() {
        btnRecording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                long time = event.getEventTime() - event.getDownTime();
                Timber.e("" + action);
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (time > 500) {
                            stopRecorder();
                        }

                        break;
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (time > 500 && time < 15000) {
                            loadviewStart();
                        } else if (time >= 15000) {
                            stopRecorder();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * flag 0 hides delete and leaves ok and play inactive until something is recorded. flag 1
     * hides record and ok, and enables play at once. Any other value changes nothing.
     */
    public void setflag(int flag) {
        if (flag == 0) {//创建
            btnDelete.setVisibility(GONE);
            recorderFlag = false;

        } else if (flag == 1) {

            recorderFlag = true;
            btnRecording.setVisibility(GONE);
            btnOk .setVisibility(GONE);
            imgPlay.setImageResource(R.mipmap.photo_share_item_recording_play);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onViewClickBack(view);
                break;
            case R.id.btn_delete:
                // Clearing the path and the flag detaches the recording from the item. The audio
                // file itself stays on disk.
                photoItemState.setRecording(false);
                photoItemState.setRecordingPath("");
                onViewClickBack(view);
                break;
            case R.id.btn_ok:
                // recorderFlag is true only after startRecorder or setflag(1). Before that, ok and
                // play are ignored.
                if (recorderFlag) {
                    photoItemState.setRecording(true);
                    photoItemState.setRecordingPath(recorderControl.getmFileName());
                    onViewClickBack(view);
                }
                break;
            case R.id.btn_play:
                if (recorderFlag) {
                    playRecorder();
                }
                break;
            default:
                break;
        }
    }

    private OnViewClickBack onViewClickBack;

    public void setOnViewClickBack(OnViewClickBack onViewClickBack) {
        this.onViewClickBack = onViewClickBack;
    }

    private void onViewClickBack(View view){
        if (null != onViewClickBack){
            onViewClickBack.onViewClickBack(view);
        }
    }

    public interface OnViewClickBack{
        void onViewClickBack(View view);
    }
}
