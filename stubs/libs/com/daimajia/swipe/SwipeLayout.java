// Stand-in for com.daimajia.swipe.SwipeLayout (daimajia AndroidSwipeLayout 1.2.0). The served AAR
// is built on android.support.v4 (ViewDragHelper, ViewCompat), which this AndroidX build doesn't
// carry, so it failed with NoClassDefFoundError when a layout inflated it. Same public names as
// the library, members the app calls only. The last child is the surface; the views given to
// addDrag lie under it (LayDown) or beside it (PullOut) and are revealed by a horizontal or
// vertical drag, by open() or close(). Its XML attributes are not read (no layout sets them).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnRevealListener {
        void onReveal(View child, DragEdge edge, float fraction, int distance);
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final Map<Integer, OnRevealListener> revealListeners = new LinkedHashMap<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge currentEdge = DragEdge.Right;
    private boolean swipeEnabled = true;
    private boolean clickToClose;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    /** The surface's offset along the current edge's axis: positive towards Right/Bottom. */
    private float offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void removeAllSwipeListener() {
        swipeListeners.clear();
    }

    /**
     * Each child id keeps one listener here, and a later call replaces the earlier one. The
     * library keeps a list of listeners per child and throws IllegalArgumentException when the id
     * names no child.
     */
    public void addRevealListener(int childId, OnRevealListener listener) {
        revealListeners.put(childId, listener);
    }

    public void addDrag(DragEdge edge, View child) {
        if (child == null) {
            return;
        }
        dragViews.put(edge, child);
        if (dragViews.size() == 1) {
            currentEdge = edge;
        }
        applyOffset();
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        applyOffset();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public DragEdge getDragEdge() {
        return currentEdge;
    }

    public Status getOpenStatus() {
        if (offset == 0) {
            return Status.Close;
        }
        return Math.abs(offset) >= revealSize(currentEdge) ? Status.Open : Status.Middle;
    }

    /** Opens towards the current edge. */
    public void open() {
        if (dragViews.isEmpty()) {
            return;
        }
        if (getOpenStatus() == Status.Close) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartOpen(this);
        }
        settle(true);
    }

    public void close() {
        if (getOpenStatus() == Status.Close) {
            return;
        }
        if (getOpenStatus() == Status.Open) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartClose(this);
        }
        settle(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || dragViews.isEmpty()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && hasHorizontal()
                        || Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) && hasVertical()) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || dragViews.isEmpty()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (Math.max(Math.abs(dx), Math.abs(dy)) <= touchSlop) {
                        return true;
                    }
                    startDrag();
                }
                dragBy(ev.getX() - lastX, ev.getY() - lastY);
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    if (clickToClose && getOpenStatus() != Status.Close && isOnSurface(ev)) {
                        close();
                        return true;
                    }
                    return super.onTouchEvent(ev);
                }
                dragging = false;
                for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                    // Passes the finger's total travel in pixels since the touch went down, where
                    // the library passes the release velocity from its drag helper.
                    l.onHandRelease(this, ev.getX() - downX, ev.getY() - downY);
                }
                // Decides by distance alone, opening past half the reveal size; the library's
                // release also weighs fling velocity.
                settle(Math.abs(offset) > revealSize(currentEdge) / 2f);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean isOnSurface(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null) {
            return false;
        }
        float x = ev.getX() - surface.getTranslationX();
        float y = ev.getY() - surface.getTranslationY();
        return x >= surface.getLeft() && x < surface.getRight() && y >= surface.getTop() && y < surface.getBottom();
    }

    private boolean hasHorizontal() {
        return dragViews.containsKey(DragEdge.Left) || dragViews.containsKey(DragEdge.Right);
    }

    private boolean hasVertical() {
        return dragViews.containsKey(DragEdge.Top) || dragViews.containsKey(DragEdge.Bottom);
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (getOpenStatus() == Status.Close) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartOpen(this);
        } else {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartClose(this);
        }
    }

    private static boolean horizontal(DragEdge edge) {
        return edge == DragEdge.Left || edge == DragEdge.Right;
    }

    /** Dragging towards Right reveals the Left view (positive offset), and so on. */
    private void dragBy(float dx, float dy) {
        float next;
        if (offset == 0) {
            float d = horizontal(currentEdge) || !hasVertical() ? dx : dy;
            if (hasHorizontal() && Math.abs(dx) >= Math.abs(dy)) {
                currentEdge = dx > 0 ? pick(DragEdge.Left, DragEdge.Right) : pick(DragEdge.Right, DragEdge.Left);
                d = dx;
            } else if (hasVertical()) {
                currentEdge = dy > 0 ? pick(DragEdge.Top, DragEdge.Bottom) : pick(DragEdge.Bottom, DragEdge.Top);
                d = dy;
            }
            next = d;
        } else {
            next = offset + (horizontal(currentEdge) ? dx : dy);
        }
        int size = revealSize(currentEdge);
        boolean positive = currentEdge == DragEdge.Left || currentEdge == DragEdge.Top;
        offset = positive ? Math.max(0, Math.min(size, next)) : Math.min(0, Math.max(-size, next));
        applyOffset();
    }

    private DragEdge pick(DragEdge wanted, DragEdge other) {
        return dragViews.containsKey(wanted) ? wanted : other;
    }

    private int revealSize(DragEdge edge) {
        View view = dragViews.get(edge);
        if (view == null) {
            return 0;
        }
        return horizontal(edge) ? view.getWidth() : view.getHeight();
    }

    private void settle(boolean open) {
        int size = revealSize(currentEdge);
        boolean positive = currentEdge == DragEdge.Left || currentEdge == DragEdge.Top;
        offset = open ? (positive ? size : -size) : 0;
        applyOffset();
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            if (open) {
                l.onOpen(this);
            } else {
                l.onClose(this);
            }
        }
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        boolean h = horizontal(currentEdge);
        surface.setTranslationX(h ? offset : 0);
        surface.setTranslationY(h ? 0 : offset);
        for (Map.Entry<DragEdge, View> entry : dragViews.entrySet()) {
            View view = entry.getValue();
            DragEdge edge = entry.getKey();
            boolean active = edge == currentEdge && offset != 0;
            view.setVisibility(active ? VISIBLE : INVISIBLE);
            int size = horizontal(edge) ? view.getWidth() : view.getHeight();
            float rest;
            if (showMode == ShowMode.PullOut) {
                // beside the surface, outside the layout, and pulled in with it
                rest = edge == DragEdge.Left ? -size - view.getLeft()
                    : edge == DragEdge.Right ? getWidth() - view.getLeft()
                    : edge == DragEdge.Top ? -size - view.getTop()
                    : getHeight() - view.getTop();
                float moved = active ? rest + offset : rest;
                view.setTranslationX(horizontal(edge) ? moved : 0);
                view.setTranslationY(horizontal(edge) ? 0 : moved);
            } else {
                // under the surface at its edge
                rest = edge == DragEdge.Left ? -view.getLeft()
                    : edge == DragEdge.Right ? getWidth() - size - view.getLeft()
                    : edge == DragEdge.Top ? -view.getTop()
                    : getHeight() - size - view.getTop();
                view.setTranslationX(horizontal(edge) ? rest : 0);
                view.setTranslationY(horizontal(edge) ? 0 : rest);
            }
        }
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onUpdate(this, (int) surface.getTranslationX(), (int) surface.getTranslationY());
        }
        int size = revealSize(currentEdge);
        for (Map.Entry<Integer, OnRevealListener> entry : revealListeners.entrySet()) {
            View child = findViewById(entry.getKey());
            if (child != null && offset != 0 && size > 0) {
                entry.getValue().onReveal(child, currentEdge, Math.abs(offset) / size, (int) Math.abs(offset));
            }
        }
    }
}
