/*
 * Loads the main tab tree once from the bundled channels.json asset on a background AsyncTask. It
 * keeps the first four top-level tabs as mainTabs and indexes those tabs and all their descendants
 * by id in pageMap. The result is published on the main thread in onPostExecute, which marks the
 * model initialized and notifies the listener when both a listener and tabs exist. Callers call
 * initTab, then either set a listener before loading ends or read getMainTabs afterwards.
 */
package cn.com.ralvazo.appmodel.maintab;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.ralvazo.widget.cache.ENDiskCache;
import cn.com.ralvazo.widget.tools.JsonKits;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainTabsModel {
    /**
     * Set only in onPostExecute, after the load finishes, so a second initTab before that point
     * starts another load.
     */
    private boolean inited;
    /**
     * Holds each kept tab and every descendant keyed by getId; a repeated id keeps the tab visited
     * last in depth-first order.
     */
    private Map<String, UITab> pageMap = new HashMap<>();
    /**
     * Null until a load yields at least four tabs; this class replaces it as a whole list rather
     * than editing it.
     */
    private List<UITab> mainTabs;

    private OnMainTabsListener mainTabsListener;


    /**
     * Called on the main thread after loading; a listener set after the load has finished is not
     * called, so it must read getMainTabs instead.
     */
    public interface OnMainTabsListener {
        void onLoadMainTabs(List<UITab> tabs);
    }


    private ENDiskCache<UITab> pageCache = new ENDiskCache<>("main_pages_cache", UITab.class);

    private static MainTabsModel static_instance;
    /**
     * Lazily created under the class lock, because start-up calls it from a background thread
     * while the first screen calls it on the main thread.
     */
    public static synchronized MainTabsModel get() {
        if (static_instance == null) {
            static_instance = new MainTabsModel();
        }
        return static_instance;
    }

    private MainTabsModel() {

    }


    class InitTask extends AsyncTask<Context, Void, Void> {

        @Override
        protected Void doInBackground(Context... params) {
            // Reads the whole asset into memory in 10240-byte chunks, because the JSON helper
            // takes a String.
            try (InputStream is = params[0].getAssets().open("channels.json")) {
                try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                    byte[] b = new byte[10240];
                    int len;
                    while ((len = is.read(b)) != -1) {
                        os.write(b, 0, len);
                        os.flush();
                    }
                    // Bytes are decoded with the platform default charset; if parsing gives null,
                    // setupPageItem returns false and earlier tabs stay in place.
                    UITab uiTab = JsonKits.formJson(new String(os.toByteArray()), UITab.class);
                    setupPageItem(uiTab);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs even when the read failed, so inited becomes true and requestTabs just skips
            // the listener while mainTabs is null.
            inited = true;
            requestTabs();
        }
    }

    private void requestTabs() {
        if (mainTabsListener != null && mainTabs != null) {
            mainTabsListener.onLoadMainTabs(mainTabs);
        }
    }



    public List<UITab> getMainTabs() {
        return mainTabs;
    }

    /**
     * Finds tabs at any depth below the four kept tabs, since setupPageMap recurses into children;
     * gives null before loading or for an unknown id.
     */
    public UITab getTab(String pageId) {
        return pageMap == null ? null : pageMap.get(pageId);
    }

    public void initTab(Context context) {
        if (!inited) {
            new InitTask().execute(context);
        }
    }

    public boolean isInited() {
        return inited;
    }

    public void setMainTabsListener(OnMainTabsListener listener) {
        this.mainTabsListener = listener;
    }

    /**
     * Keeps the first four supported children of root. With six supported children, mainTabs gets
     * children 1 to 4. With fewer than four, or a null root or child list, mainTabs and pageMap
     * stay unchanged and the method returns false. It runs inside doInBackground, so the listener
     * is called later, from requestTabs on the main thread.
     */
    private boolean setupPageItem(UITab root) {
        if (root != null) {
            List<UITab> children = root.getChildren();
            if (children != null) {
                int total = 0;
                List<UITab> pages = new ArrayList<>();
                for (UITab item : children) {
                    if (isSupport(item.getType())) {
                        total++;
                        pages.add(item);
                    }
                    if (total >= 4) {
                        break;
                    }
                }
                if (total >= 4) {
                    this.mainTabs = pages;

                    // Cleared only after a new list of four is accepted, so a failed reload keeps
                    // the index matching the previous mainTabs.
                    pageMap.clear();
                    for (UITab item : this.mainTabs) {
                        setupPageMap(item);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isSupport(String type) {
        return true;
    }

    /**
     * Depth-first: stores the tab itself, then each child recursively; null children end the
     * recursion.
     */
    private void setupPageMap(UITab rootTab) {
        pageMap.put(rootTab.getId(), rootTab);
        List<UITab> children = rootTab.getChildren();
        if (children != null) {
            for (UITab item : children) {
                setupPageMap(item);
            }
        }
    }
}
