package com.quavora.family.view.datepick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮视图: a small vertical picker. It shows visibleItems rows of its adapter with the current
 * item in the middle, between two lines. A drag moves it row by row and, on release, it settles on
 * the row in the middle. Every change of the current item is told to the changing listeners.
 */
public class WheelView extends View {

    private static final int CENTER_COLOR = 0xFF212121;
    private static final int ITEM_COLOR = 0xFF9E9E9E;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    /**
     * 可见条目数; read when the view is measured and drawn.
     */
    public int visibleItems = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean isCyclic;
    private String label;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private float mLastY;
    /**
     * How far the rows are dragged from their resting place, less than half a row either way.
     */
    private float mOffset;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(18 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (40 * density);
    }

    /**
     * A shorter list than before moves the current item to its last row.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * 单位, drawn after the current item, e.g. "cm".
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the list wraps round on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = (index % count + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mPaint.setColor(LINE_COLOR);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
        int count = getItemsCount();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = centerY + mOffset - (fm.ascent + fm.descent) / 2;
        // One row more on each side, so a row slides in while dragging.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1 && count > 0; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (i == 0 && label != null) {
                text += label;
            }
            mPaint.setColor(i == 0 ? CENTER_COLOR : ITEM_COLOR);
            canvas.drawText(text, getWidth() / 2f, baseline + i * itemHeight, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down by more than half a row brings the row above to the middle, and
                // dragging up the row below, as long as there is one.
                while (mOffset > itemHeight / 2f && (isCyclic || currentItem > 0)) {
                    setCurrentItem(currentItem - 1);
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2f && (isCyclic || currentItem < count - 1)) {
                    setCurrentItem(currentItem + 1);
                    mOffset += itemHeight;
                }
                mOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, mOffset));
                invalidate();
                break;
            default:
                mOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
