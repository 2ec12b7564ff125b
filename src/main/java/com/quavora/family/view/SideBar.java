/*
 * Draws the 26 letters in equal vertical slots and maps each touch to a slot index. mChoose keeps
 * the highlighted slot between events: it is set when a touch enters a new letter and reset to -1
 * on release or cancel, and onDraw reads it to pick the colour. The optional listener and TextView
 * are told only when the slot changes, so sliding within one letter fires nothing.
 */
package com.quavora.family.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavora.family.R;

/**
 * 城市列表右侧的 A-Z 字母条：按住或滑过一个字母时回调它，并在中间的 TextView 中显示
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mChoose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 12 times the density, so it is 24 px at density 2.
        mPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float letterHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The touched letter is drawn in the app colour.
            mPaint.setColor(ContextCompat.getColor(getContext(),
                    i == mChoose ? R.color.app_main_color : R.color.grey_text_color));
            // Each baseline sits a quarter slot above the slot's bottom: a height of 520 px gives
            // 20 px slots, so A is drawn at y = 20 - 5 = 15.
            canvas.drawText(LETTERS[i], getWidth() / 2f, letterHeight * (i + 1) - letterHeight / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each letter takes an equal share of the height; a touch above or below the bar is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Release or cancel clears the highlight and hides the dialog but does not call the
        // listener.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consuming every event keeps the MOVE events that follow a DOWN coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
