/*
 * Two process-level helpers. One checks connectivity and toasts a no-network message when offline.
 * The other tells whether the running process is the app's main one: it finds this pid in
 * ActivityManager's running-process list and compares that process's name with the package name.
 */
package cn.com.ralvazo.easymakeapp.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import cn.com.ralvazo.easymakeapp.R;
import cn.com.ralvazo.easymakeapp.view.dialog.DialogKits;
import cn.com.ralvazo.widget.tools.DeviceUtils;

import java.util.List;

public class CommonKits {
    /** 无网络时提示并返回 false */
    public static boolean checkNetWork(Context context) {
        if (DeviceUtils.isNetworkConnection(context)) {
            return true;
        }
        DialogKits.get(context).showToast(R.string.err_not_network);
        return false;
    }

    /** 当前进程是否为应用主进程（进程名与包名相同）；查不到时按主进程处理 */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    // A process declared with a separate android:process name does not equal the
                    // package name, so it answers false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // No ActivityManager, no process list, or no entry for this pid: the process is treated as
        // the main one.
        return true;
    }
}
