/*
 * Drives a paged RecyclerView list. Subclasses supply loadPage, itemLayout and bindItem, while the
 * kit owns the rows, the adapter, the one request in flight and the last loaded page. init clears
 * the rows, shows the loading view and requests page 1. Pull-to-refresh also requests page 1 but
 * keeps the old rows until the reply arrives. Binding the last row while more may exist and
 * nothing is loading requests the next page. A reply appends rows, or replaces them for page 1. A
 * failed first page with nothing on screen turns the loading view into its retry state.
 * RvListListener hears only about the first page's start, success and failure.
 */
package cn.com.ralvazo.easymakeapp.utils.recyclerview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.LoadingImageView;
import cn.com.ralvazo.easymakeapp.view.ptrlayout.EMPtrFrameLayout;
import cn.com.ralvazo.easymakelibrary.Callback;
import cn.com.ralvazo.easymakelibrary.IError;
import cn.com.ralvazo.easymakelibrary.network.ENCancelable;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 分页列表：init 加载第一页（LoadingImageView 显示状态，失败可点击重试），下拉刷新重新加载第一页，
 * 滑到底部加载下一页；一页不足 pageSize 条时列表结束。title 不为 null 时列表顶部显示标题。
 */
public abstract class BaseRvListKits<T> {
    public interface RvListListener {
        void onFirstStart();

        void onFirstComplete();

        void onFirstError();
    }

    public interface RvListItemClickListener {
        void onItemClick(View view, AdapterItem item);
    }

    /** 列表中的一项 */
    public static class AdapterItem {
        private final Object item;

        AdapterItem(Object item) {
            this.item = item;
        }

        public Object item() {
            return item;
        }
    }

    /**
     * Also checked in every reply, so views of a finishing activity are left alone.
     */
    protected final Activity activity;
    private final String title;
    private final EMPtrFrameLayout ptr;
    private final RecyclerView rv;
    private final LoadingImageView loading;
    /**
     * getItems returns this same list. Outside changes show only after the adapter is next
     * notified.
     */
    private final List<T> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private RvListListener rvListListener;
    private RvListItemClickListener itemClickListener;
    /**
     * Non-null only while a page is loading. It lets load cancel the pending call and keeps the
     * last-row trigger from starting a second one.
     */
    private ENCancelable request;
    /**
     * Last page that loaded successfully. It starts at 0, so the first scroll-triggered load after
     * page 1 asks for page 2.
     */
    private int page;
    /**
     * False until a page returns at least pageSize rows, so the scroll trigger does nothing before
     * the first success.
     */
    private boolean hasMore;

    protected BaseRvListKits(Activity activity, String title, EMPtrFrameLayout ptr, RecyclerView rv,
                             LoadingImageView loading) {
        this.activity = activity;
        this.title = title;
        this.ptr = ptr;
        this.rv = rv;
        this.loading = loading;
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        if (ptr != null) {
            ptr.setPtrHandler(new PtrDefaultHandler() {
                @Override public void onRefreshBegin(PtrFrameLayout frame) {
                    // Refresh does not clear the rows. If it fails, the old rows stay and only the
                    // spinner stops.
                    load(1);
                }
            });
        }
        if (loading != null) {
            loading.setClickReloadListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Retry reruns init, which clears rows and shows loading again.
                    // LoadingImageView ignores clicks while it is visibly loading.
                    init();
                }
            });
        }
    }

    /** 加载第 page 页（从 1 开始） */
    protected abstract ENCancelable loadPage(int page, Callback<List<T>> callback);

    protected abstract int itemLayout();

    protected abstract void bindItem(View itemView, T item);

    /**
     * Also the end-of-list threshold. With 20, a page of 20 rows allows another request, and 19
     * ends the list.
     */
    protected int pageSize() {
        return 20;
    }

    public void setRvListListener(RvListListener listener) {
        rvListListener = listener;
    }

    public void setRvListItemClickListener(RvListItemClickListener listener) {
        itemClickListener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    /** 重新开始：显示加载中并加载第一页 */
    public void init() {
        items.clear();
        adapter.notifyDataSetChanged();
        if (loading != null) {
            loading.startLoading();
        }
        if (rvListListener != null) {
            rvListListener.onFirstStart();
        }
        load(1);
    }

    private void load(final int toPage) {
        if (request != null) {
            // Any pending request is cancelled first, so a refresh replaces a pending next-page
            // load and only the newest call is kept in request.
            request.cancel();
        }
        request = loadPage(toPage, new Callback<List<T>>() {
            @Override public void onComplete(List<T> data, IError error) {
                // Cleared first, so the next bind of the last row may ask for another page.
                request = null;
                if (activity.isFinishing()) {
                    return;
                }
                if (ptr != null && ptr.isRefreshing()) {
                    ptr.refreshComplete();
                }
                if (error != null || data == null) {
                    // Errors on later pages, or on a refresh with rows already shown, are silent.
                    // page and hasMore are unchanged, so binding the last row again retries the
                    // same page.
                    if (toPage == 1 && items.isEmpty()) {
                        if (loading != null) {
                            loading.loadError();
                        }
                        if (rvListListener != null) {
                            rvListListener.onFirstError();
                        }
                    }
                    return;
                }
                if (toPage == 1) {
                    // Page 1 replaces all rows, which is how a refresh swaps content in a single
                    // notify.
                    items.clear();
                }
                items.addAll(data);
                page = toPage;
                // With pageSize 20, 20 rows means more may follow, while 12 rows or an empty page
                // ends the list.
                hasMore = data.size() >= pageSize();
                adapter.notifyDataSetChanged();
                if (toPage == 1) {
                    if (loading != null) {
                        // The loading view and the first-page callbacks react only to page 1, so
                        // later pages load without any state display.
                        loading.loadComplete();
                    }
                    if (rvListListener != null) {
                        rvListListener.onFirstComplete();
                    }
                }
            }
        });
    }

    private int headerCount() {
        // One header row only when a title was given. Every item position shifts down by this
        // count.
        return title == null ? 0 : 1;
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override public int getItemViewType(int position) {
            // Type 0 is the title header and type 1 an item. onCreateViewHolder inflates
            // item_list_title or itemLayout() to match.
            return position < headerCount() ? 0 : 1;
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(viewType == 0 ? R.layout.item_list_title : itemLayout(), parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header view is the inflated item_list_title root, which is expected to be a
            // TextView.
            if (position < headerCount()) {
                ((TextView) holder.itemView).setText(title);
                return;
            }
            // With a title, adapter position 3 maps to items[2].
            final int index = position - headerCount();
            final T item = items.get(index);
            bindItem(holder.itemView, item);
            // The click listener is set again on every bind, so a recycled view always reports the
            // item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, new AdapterItem(item));
                    }
                }
            });
            // Binding the last row is what triggers the next page. request == null keeps a second
            // load from starting while one is pending.
            if (index == items.size() - 1 && hasMore && request == null) {
                load(page + 1);
            }
        }

        @Override public int getItemCount() {
            return headerCount() + items.size();
        }
    }
}
