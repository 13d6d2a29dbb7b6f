/*
 * Checks each permission and returns true when all are granted. Otherwise it adds a headless
 * PermissionFragment, asks it to request only the missing ones and returns false; the answer
 * arrives later through the listener. The fragment removes itself after forwarding the result.
 */
package cn.com.ralvazo.widget.tools;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查：已全部授予返回 true；否则申请缺少的权限，结果交给 listener
 */
public class PermissionKits {
    private static final String TAG = "PermissionKits";

    public interface OnRequestPmListener {
        void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults);
    }

    public static boolean checkAndRequestPremissions(FragmentActivity activity, OnRequestPmListener listener,
                                                     String[] perms) {
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        // commitNow attaches the fragment synchronously, because requestPermissions throws on a
        // fragment that has no host yet.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
        return false;
    }

    /** 接收申请结果的无界面 Fragment */
    public static class PermissionFragment extends Fragment {
        /**
         * This is set directly rather than stored in arguments. A fragment recreated by the system
         * therefore has no listener, and the null check skips the callback.
         */
        OnRequestPmListener listener;

        @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                         @NonNull int[] grantResults) {
            if (listener != null) {
                listener.onRequestPermissionsResult(permissions, grantResults);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
