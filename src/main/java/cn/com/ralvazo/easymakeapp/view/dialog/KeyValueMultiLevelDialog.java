/*
 * Walks the user down a tree of key-value choices one level at a time. Each pick is added to path,
 * and its value goes to the listener's onLoadData as the parent id of the next level. That level's
 * list comes back through a DataLoadCallback and is added to levels. While a load is pending,
 * levels.size() equals path.size(); once the current level is shown, it is path.size() + 1. Every
 * load and every show raises loadToken, so only the newest callback changes the state.
 */
package cn.com.ralvazo.easymakeapp.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.bean.dialog.UISingleSelectionKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐级选择：每选一项就通过 onLoadData 加载它的下一级，直到 maxLevel 级或某一级没有下级，
 * 选中的各级交给 onKeyValueSelected。每次显示从第一级开始。
 */
public class KeyValueMultiLevelDialog extends Dialog {
    public interface KeyValueDialogListener {
        void onKeyValueSelected(List<UISingleSelectionKeyValueBean> list);

        void onLoadData(String parentId, DataLoadCallback callback);
    }

    /** 一次加载的回调，只采用最近一次加载的结果 */
    public class DataLoadCallback {
        /**
         * The loadToken value when this callback was created; a later load or show makes it stale.
         */
        private final int token;

        DataLoadCallback(int token) {
            this.token = token;
        }

        public void callback(List<UISingleSelectionKeyValueBean> list) {
            if (token == loadToken) {
                // A null or empty list means the last pick has no children, so the path so far is
                // reported; an empty root leaves nothing to pick.
                if (list == null || list.isEmpty()) {
                    if (!path.isEmpty()) {
                        selected();
                    }
                } else {
                    levels.add(list);
                }
                showLevel();
            }
        }

        public void error(IError error) {
            // Stale errors are ignored. A current one drops the pending pick so the previous level
            // shows again, e.g. path [a, b] becomes [a] and levels[1] is listed.
            if (token == loadToken && !path.isEmpty()) {
                path.remove(path.size() - 1);   // 撤销这次选择，可以重选
            }
            showLevel();
        }
    }

    private final List<List<UISingleSelectionKeyValueBean>> levels = new ArrayList<>();   // 已加载的各级
    private final List<UISingleSelectionKeyValueBean> path = new ArrayList<>();   // 已选的各级
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final TextView mTvPath;
    private KeyValueDialogListener listener;
    /**
     * Deepest level that may be picked; with 2, the second pick finishes without loading a third
     * level.
     */
    private int maxLevel = Integer.MAX_VALUE;
    private int loadToken;

    public KeyValueMultiLevelDialog(Activity activity, String title) {
        super(activity);
        setTitle(title);
        setContentView(R.layout.dialog_key_value_multi_level);
        mTvPath = findViewById(R.id.tv_key_value_path);
        ListView lv = findViewById(R.id.lv_key_value);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked list is the one showLevel filled from levels.get(path.size()).
                UISingleSelectionKeyValueBean bean = levels.get(path.size()).get(position);
                path.add(bean);
                if (path.size() >= maxLevel) {
                    selected();
                } else {
                    load(bean.getValue());
                }
                showLevel();
            }
        });
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setListener(KeyValueDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        path.clear();
        // Keeps only the first level, so a reopened dialog starts at the top without reloading it;
        // the token bump below voids any load still pending from the last showing.
        while (levels.size() > 1) {
            levels.remove(levels.size() - 1);
        }
        if (levels.isEmpty()) {
            load(null);
        } else {
            loadToken++;
        }
        showLevel();
        super.show();
    }

    private void load(String parentId) {
        // A listener must be set before the first show, since both loading and reporting call it.
        listener.onLoadData(parentId, new DataLoadCallback(++loadToken));
    }

    private void selected() {
        listener.onKeyValueSelected(new ArrayList<>(path));
        dismiss();
    }

    /** 显示当前一级（加载中时为空）与已选的路径 */
    private void showLevel() {
        names.clear();
        if (levels.size() > path.size()) {
            for (UISingleSelectionKeyValueBean bean : levels.get(path.size())) {
                names.add(bean.getName());
            }
        }
        adapter.notifyDataSetChanged();
        StringBuilder chosen = new StringBuilder();
        for (UISingleSelectionKeyValueBean bean : path) {
            // Joins picked names with '-', e.g. picking A then B gives A-B.
            chosen.append(chosen.length() == 0 ? "" : "-").append(bean.getName());
        }
        mTvPath.setText(path.isEmpty() ? getContext().getString(R.string.please_choose) : chosen);
        // The progress bar shows while the current level has no list yet.
        findViewById(R.id.pb_key_value).setVisibility(levels.size() > path.size() ? View.GONE : View.VISIBLE);
    }
}
