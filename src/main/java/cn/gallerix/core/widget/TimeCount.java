package cn.gallerix.core.widget;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Countdown that keeps btn disabled and shows the seconds left while it runs. When it finishes, it
 * re-enables both btn and et_phone. et_phone is re-enabled only here.
 */
public class TimeCount extends CountDownTimer {
    private TextView btn;
    private EditText et_phone;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView btn, EditText et_phone) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.et_phone = et_phone;
    }

    @Override
    public void onFinish() {
        btn.setText("重新获取");
        btn.setEnabled(true);
        et_phone.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        // Integer division truncates, so 59999 ms left shows as 59s.
        btn.setText("重新获取 (" + millisUntilFinished / 1000 + "s)");
    }
}
