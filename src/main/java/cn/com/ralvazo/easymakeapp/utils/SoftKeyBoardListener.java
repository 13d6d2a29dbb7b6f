/*
 * Detects the soft keyboard from changes in the window's visible height. A global layout listener
 * on the decor view compares each new visible height with the last recorded one. It reports show
 * or hide when the height changes by more than 200 px, then records the new height. setListener
 * keeps one instance per activity by storing it as a tag on the decor view. The layout listener is
 * therefore added once, and later calls only swap the callback.
 */
package cn.com.ralvazo.easymakeapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.com.ralvazo.easymakeapp.R;

/**
 * 软键盘弹出/收起监听：窗口可见高度减少或恢复超过 200 像素视为键盘弹出或收起
 */
public class SoftKeyBoardListener {
    /**
     * A change of exactly 200 px or less is not reported and does not move the baseline.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Baseline visible height. Zero means no layout has been measured yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout pass only records the baseline and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                } else if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    // setListener assigns listener right after constructing the instance, in the
                    // same call, so it is set before any layout callback that follows.
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /** 每个页面一个监听，再次设置时替换原来的 */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View decor = activity.getWindow().getDecorView();
        // The id-resource tag ties the instance to this decor view, which lets a second call find
        // and reuse it.
        SoftKeyBoardListener keyBoardListener = (SoftKeyBoardListener) decor.getTag(R.id.soft_keyboard_listener);
        if (keyBoardListener == null) {
            keyBoardListener = new SoftKeyBoardListener(activity);
            decor.setTag(R.id.soft_keyboard_listener, keyBoardListener);
        }
        keyBoardListener.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
