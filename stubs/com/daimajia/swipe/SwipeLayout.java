/*
 * Stand-in for the swipe row of the AndroidSwipeLayout library (com.daimajia.swipe), which can't
 * be had here. It works: dragging the surface (the last child) sideways uncovers the bottom view
 * given to addDrag, releasing past half of the bottom view's width opens the row, otherwise it
 * closes, and the listeners are told.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose surface slides left to uncover the bottom view on its right edge.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * The edge the bottom view sits at.
     */
    public enum DragEdge {
        Right
    }

    /**
     * LayDown: the bottom view stays in place under the surface. PullOut: it slides in with the
     * surface.
     */
    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private View mBottomView;
    private ShowMode mShowMode = ShowMode.PullOut;
    // Surface position: 0 when closed, minus the bottom view's width when open.
    private int mOffset;
    private float mDownX, mDownY;
    private int mDownOffset;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addDrag(DragEdge dragEdge, View bottomView) {
        mBottomView = bottomView;
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void open() {
        slideTo(-dragRange());
    }

    public void close() {
        slideTo(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeChildren();
    }

    // Puts the surface at the current offset and the bottom view at the right edge (LayDown) or
    // just right of the surface (PullOut).
    private void placeChildren() {
        View surface = getSurfaceView();
        if (mBottomView == null || surface == null || surface == mBottomView) {
            return;
        }
        int surfaceLeft = getPaddingLeft() + mOffset;
        surface.layout(surfaceLeft, surface.getTop(), surfaceLeft + surface.getMeasuredWidth(), surface.getBottom());
        int width = mBottomView.getMeasuredWidth();
        int bottomLeft = mShowMode == ShowMode.PullOut ? surface.getRight() : getWidth() - getPaddingRight() - width;
        mBottomView.layout(bottomLeft, mBottomView.getTop(), bottomLeft + width, mBottomView.getBottom());
    }

    private int dragRange() {
        return mBottomView == null ? 0 : mBottomView.getWidth();
    }

    // Moves the surface and tells the listeners what changed.
    private void slideTo(int offset) {
        offset = Math.max(-dragRange(), Math.min(0, offset));
        if (offset == mOffset) {
            return;
        }
        boolean wasClosed = mOffset == 0;
        boolean wasOpen = mOffset == -dragRange();
        mOffset = offset;
        placeChildren();
        invalidate();
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            if (wasClosed) {
                listener.onStartOpen(this);
            } else if (wasOpen) {
                listener.onStartClose(this);
            }
            listener.onUpdate(this, mOffset, 0);
            if (mOffset == 0) {
                listener.onClose(this);
            } else if (mOffset == -dragRange()) {
                listener.onOpen(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A tap is left to the children, so the surface's own click listener still gets it.
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mBottomView == null) {
            return super.onTouchEvent(ev);
        }
        // Takes the whole gesture when no child took its start, so it can still become a drag.
        track(ev);
        return true;
    }

    // Follows one gesture; returns whether it has become a sideways drag of the surface.
    private boolean track(MotionEvent ev) {
        if (mBottomView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) {
                    mVelocityTracker.addMovement(ev);
                }
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Keeps the list from taking the gesture over as a scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    slideTo(mDownOffset + (int) dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    float xvel = 0, yvel = 0;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.addMovement(ev);
                        mVelocityTracker.computeCurrentVelocity(1000);
                        xvel = mVelocityTracker.getXVelocity();
                        yvel = mVelocityTracker.getYVelocity();
                    }
                    for (SwipeListener listener : new ArrayList<>(mListeners)) {
                        listener.onHandRelease(this, xvel, yvel);
                    }
                    if (-mOffset > dragRange() / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                boolean dragged = mDragging;
                mDragging = false;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                return dragged;
        }
        return mDragging;
    }
}
