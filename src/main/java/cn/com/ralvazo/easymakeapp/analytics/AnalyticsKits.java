/*
 * Wraps the analytics SDK in static helpers: init decides once whether analytics is enabled from
 * the build's app id, and onEvent, onResume and onPause forward to MobclickAgent only when it is.
 * The string constants are event keys passed to onEvent.
 */
package cn.com.ralvazo.easymakeapp.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.com.ralvazo.easymakeapp.BuildConfig;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AnalyticsKits {
	//电视节目详情
	public static final String TV = "click_videoDetail";
	//广播节目详情
	public static final String RADIO = "click_radioDetail";

	//me云
	public static final String CLOUD_UP = "click_cloudDetail";


	//客户端融媒矩阵中：人民日报
	public static final String RMRB = "click_PeopleDailyDetail";

	//推荐天津日报APP
	public static final String TJRB = "click_TianjinDailyDetail";

	//工会服务窗
	public static final String WORK_ROOM = "click_workRoomDetail";
	//工会服务窗对接点击标签
	public static final String WORK_CHANNEL = "click_workRoomChannel";

	public static final String ZYTJ_1 = "click_volunteerTianjin";
	public static final String ZYHP_1 = "click_volunteerHeping";
	public static final String ZYTJ_2 = "click_CloudVolunteer";

	public static final String JZJB_1 = "click_raiseReport";

	//内容对接、点击标签
	public static final String JY_CHANNEL = "click_JinyunNumChannel";

	/**
	 * False until init runs; each forwarding method is a no-op while it stays false, including
	 * when UM_APP_ID is null or empty.
	 */
	static boolean supportUm = false;
	public static void init(Context context) {
		supportUm = !TextUtils.isEmpty(BuildConfig.UM_APP_ID);
		if (supportUm) {
			String channel = null;
			try {
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				// Reads the channel name from manifest meta-data; if the package lookup fails the
				// channel stays null and init still proceeds.
				channel = appInfo.metaData.getString("um_channel_name");
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			UMConfigure.init(context, BuildConfig.UM_APP_ID, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
		}
	}

	public static void onEvent(Context context, String key) {
		if (supportUm) {
			MobclickAgent.onEvent(context, key);
		}
	}

	public static void onResume(Context context) {
		if (supportUm) {
			MobclickAgent.onResume(context);
		}
	}

	public static void onPause(Context context) {
		if (supportUm) {
			MobclickAgent.onPause(context);
		}
	}

	public static void clickTab(Context context, String maintab) {
	}
}
