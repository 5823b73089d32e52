/*
 * Vertical side index of the 27 entries in LETTERS. onDraw lays them out in equal slots down the
 * view, and touch handling maps the finger's y to a slot. On a newly entered slot it reports the
 * letter to the listener, shows it in the shared Launcher.letterBubbleText bubble and highlights
 * it on the next draw. Lifting or cancelling the touch clears the selection and hides the bubble.
 * selectedIndex is the state both paths share, with -1 meaning none.
 */
package com.lw.revolutionarylauncher2.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lw.revolutionarylauncher2.Launcher;

public class LetterIndexView extends View {

    private OnLetterChangedListener listener;
    public static String[] LETTERS = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private int selectedIndex = -1;
    private Paint paint = new Paint();

    private TextView textView;

    public LetterIndexView(Context context) {
        super(context);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int prevSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // Slot comes from the height fraction: with a 540 px view and y = 100, 100/540*27 = 5,
        // which is "E". The cast truncates toward zero, so a point just above the top (y = -10
        // gives -0.5) still maps to 0. A y at or beyond the height gives 27 or more and is dropped
        // below.
        final int letterIndex = (int) ((y / getHeight()) * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (Launcher.letterBubbleText != null)
                    Launcher.letterBubbleText.setVisibility(View.INVISIBLE);
                break;
            default:
                // Only a change of slot fires the listener and the bubble, so sliding within one
                // letter does not repeat callbacks.
                if (prevSelectedIndex != letterIndex) {
                    if (letterIndex >= 0 && letterIndex < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[letterIndex]);
                        }

                        if (Launcher.letterBubbleText != null) {
                            Launcher.letterBubbleText.setText(LETTERS[letterIndex]);
                            Launcher.letterBubbleText.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = letterIndex;
                        invalidate();
                    }
                }
        }
        // Every event is consumed here, so this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int height = getHeight();
        final int width = getWidth();
        // Integer slot height: with 540 px each slot is 20 px, and letter i has its baseline at
        // the slot's bottom edge, e.g. 60 for "B" at i = 2.
        final int singleWidgetHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.BLACK);
            if (Launcher.typeface != null) {
                paint.setTypeface(Launcher.typeface);
            } else {
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            paint.setAntiAlias(true);
            paint.setTextSize(Launcher.screenWidth / 25);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float textX = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float textY = singleWidgetHeight * i + singleWidgetHeight;
            canvas.drawText(LETTERS[i], textX, textY, paint);
            // The paint is reset after every letter so the selected entry's highlight colour and
            // fake bold do not carry over. That is why each pass sets colour, typeface, anti-alias
            // and size again.
            paint.reset();
        }
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String s);
    }
}
