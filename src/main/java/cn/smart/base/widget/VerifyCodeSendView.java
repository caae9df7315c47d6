package cn.smart.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send code" button of the SMS forms: after a send it is disabled and counts down 60 s in the
 * timer text (a format taking the seconds left), then offers the send-again text.
 */
public class VerifyCodeSendView extends AppCompatTextView {
    private static final long COUNT_DOWN_MILLIS = 60_000L;

    @StringRes
    private int timerStrResId;
    @StringRes
    private int sendAgainStrResId;
    private CountDownTimer timer;

    public VerifyCodeSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimerStrResId(@StringRes int resId) {
        timerStrResId = resId;
    }

    public void setSendAgainStrResId(@StringRes int resId) {
        sendAgainStrResId = resId;
    }

    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getContext().getString(timerStrResId, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        }.start();
    }

    /** Ends a running count-down and shows the send-again text; does nothing when none runs. */
    public void stopCountDown() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        setEnabled(true);
        setText(sendAgainStrResId);
    }
}
