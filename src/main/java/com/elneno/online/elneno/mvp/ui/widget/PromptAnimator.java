/*
 * Flashes each given TextView's background yellow once, fading in and back out, with one
 * independent animator started per view.
 */
package com.elneno.online.elneno.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class PromptAnimator {

    public static void show(TextView ...textViews){
        for (int i = 0; i < textViews.length; i++) {
            // The final local lets each update listener keep writing to its own view.
            final TextView textView = textViews[i];
            // Fades the background from transparent yellow to opaque yellow and back
            ValueAnimator valueAnimatorOfInt = ValueAnimator.ofArgb(0x00FFFF00, 0xFFFFFF00, 0x00FFFF00);
            // One second covers both the fade in and the fade out.
            valueAnimatorOfInt.setDuration(1000);
            valueAnimatorOfInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int argb =(int) animation.getAnimatedValue()  ;
                    textView.setBackgroundColor(argb);
                }
            });
            valueAnimatorOfInt.start();

        }
    }
}
