/*
 * Base activity that fixes the order of onCreate: layout, optional light status bar, view binding,
 * then the subclass's setupLayout.
 */
package cn.com.ralvazo.easymakeapp.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;

/**
 * 所有页面的基类：设置布局、绑定控件，再交给子类 setupLayout
 */
public abstract class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind runs, because bind looks up views in
        // it.
        setContentView(contentLayoutId());
        // The light status bar flag exists only from API 23 (M), so older devices keep the default
        // status bar.
        if (sbIsLight() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        setupLayout(savedInstanceState);
    }

    protected abstract int contentLayoutId();

    protected abstract void setupLayout(Bundle savedInstanceState);

    /**
     * 状态栏是否为浅色（深色图标）
     */
    public boolean sbIsLight() {
        return false;
    }

    /**
     * 页面关闭或销毁后到达的结果被丢弃
     */
    public <T> Callback<T> createCallback(final Callback<T> cb) {
        return new Callback<T>() {
            @Override
            public void onComplete(T data, IError error) {
                // A result that arrives after finish or destroy is dropped, so cb never touches
                // the views of a closed page.
                if (!isDestroyed() && !isFinishing()) {
                    cb.onComplete(data, error);
                }
            }
        };
    }
}
