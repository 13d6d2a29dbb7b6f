/*
 * TextView used as a loading placeholder with three states. startLoading shows a progress drawable
 * and text. loadError shows an error drawable and a retry prompt. loadComplete hides the view.
 * Clicks reach the reload listener only when the view is not visibly loading, so taps during a
 * load do nothing.
 */
package cn.com.ralvazo.easymakeapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;

/**
 * 加载状态：加载中、失败（点击重新加载）、完成（隐藏）
 */
public class LoadingImageView extends TextView {
    private View.OnClickListener reloadListener;
    private boolean loading;

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (reloadListener != null && !isLoading()) {
                    reloadListener.onClick(v);
                }
            }
        });
    }

    public void setClickReloadListener(View.OnClickListener listener) {
        reloadListener = listener;
    }

    public void startLoading() {
        loading = true;
        show(R.drawable.loading_progress, R.string.loading);
    }

    public void loadError() {
        loading = false;
        show(R.drawable.loading_error, R.string.load_error_click_reload);
    }

    public void loadComplete() {
        loading = false;
        setVisibility(GONE);
    }

    private boolean isLoading() {
        // Both the flag and visibility are required. A view that is marked loading but hidden does
        // not count as loading.
        return loading && getVisibility() == VISIBLE;
    }

    private void show(int drawable, int text) {
        // Drawable goes in the top slot, above the text, with its intrinsic size.
        setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        setText(text);
        setVisibility(VISIBLE);
    }
}
