/*
 * Base fragment that inflates contentViewId, binds views with ButterKnife and calls setupLayout in
 * onCreateView, then unbinds in onDestroyView. create builds subclasses by reflection and gives
 * them an arguments Bundle. createCallback wraps callbacks so that results arriving after the view
 * is gone are dropped.
 */
package cn.com.ralvazo.easymakeapp.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;

/**
 * Fragment 基类：加载布局、绑定控件，再交给子类 setupLayout
 */
public abstract class BaseFragment extends Fragment {
    public static final String KEY_ARG = "arg";
    private Unbinder unbinder;

    /**
     * 创建 cls 的实例，arg 放在参数 KEY_ARG 下
     */
    public static Fragment newInstance(Class<? extends Fragment> cls, String arg) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG, arg);
        return create(cls, args);
    }

    protected static Fragment create(Class<? extends Fragment> cls, Bundle args) {
        try {
            // Reflection needs a public no-arg constructor; a failure is rethrown as
            // IllegalArgumentException naming the class.
            Fragment fragment = cls.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(cls + " needs a public no-arg constructor", e);
        }
    }

    protected abstract int contentViewId();

    protected abstract void setupLayout(View rootView, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(contentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setupLayout(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, so the fragment keeps no views after its view is
        // destroyed; the null check makes a second call harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 界面已销毁时到达的结果被丢弃
     */
    public <T> Callback<T> createCallback(final Callback<T> cb) {
        return new Callback<T>() {
            @Override
            public void onComplete(T data, IError error) {
                // Both isAdded and a live view are required, because a fragment can be added yet
                // have no view, for example while it is on the back stack.
                if (isAdded() && getView() != null) {
                    cb.onComplete(data, error);
                }
            }
        };
    }
}
