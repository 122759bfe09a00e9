/*
 * Turns a TextView into a countdown button: a tap disables it and shows the remaining seconds.
 * When the timer ends, the original text comes back and the view is enabled again. With a negative
 * seconds value, a tap only calls the extra click listener.
 */
package com.example.ksbk.mybaseproject.countdown;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class CountDownButton {

    TextView view;
    int seconds = -1;
    String text;
    CountDownTimer timer;
    View.OnClickListener clickListener;

    public CountDownButton(TextView button, int seconds) {
        this.view = button;
        this.seconds = seconds;
        // The label is captured once here and restored in onFinish.
        text = view.getText().toString();

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the optional listener runs.
                startCountdown();

                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

        timer = new CountDownTimer(seconds > 0 ? seconds * 1000 : 0, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 4500 ms left shows "4".
                view.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(text);
            }
        };
    }

    public void startCountdown() {

        if (seconds < 0) {
            return;
        }
        // Zero disables the view without starting the timer, so onFinish does not run to enable it
        // again.
        if (seconds == 0) {
            view.setEnabled(false);
        } else {
            view.setEnabled(false);
            timer.start();
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
