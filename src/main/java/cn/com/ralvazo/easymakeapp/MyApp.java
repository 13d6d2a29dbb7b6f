/*
 * Application entry point that keeps a static reference to itself and, in every process, installs
 * the loader factory, widget setup and the disk cache root. Only in the main process does it
 * initialize models, logging and image loading, and register a user-change callback that reloads
 * channel data. It then starts an AsyncTask for slower setup (analytics, tab loading, auth SDK
 * registration, update check, speech, push) and finally registers lifecycle callbacks and starts
 * the radio service.
 */
package cn.com.ralvazo.easymakeapp;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import cn.com.ralvazo.appmodel.AppModel;
import cn.com.ralvazo.appmodel.channel.ChannelModel;
import cn.com.ralvazo.appmodel.channel.CloudUpModel;
import cn.com.ralvazo.appmodel.maintab.MainTabsModel;
import cn.com.ralvazo.appmodel.news.NewsModel;
import cn.com.ralvazo.appmodel.user.UIUserChangeListener;
import cn.com.ralvazo.appmodel.user.UserModel;
import cn.com.ralvazo.appmodel.user.bean.UIUser;
import cn.com.ralvazo.easymakeapp.analytics.AnalyticsKits;
import cn.com.ralvazo.easymakeapp.iptv.IptvKits;
import cn.com.ralvazo.easymakeapp.iptv.RadioKits;
import cn.com.ralvazo.easymakeapp.update.AppUpdateKits;
import cn.com.ralvazo.easymakeapp.utils.CacheKits;
import cn.com.ralvazo.easymakeapp.utils.CommonKits;
import cn.com.ralvazo.easymakeapp.utils.SettingKits;
import cn.com.ralvazo.easymakeapp.utils.imageloader.ImageLoadKits;
import cn.com.ralvazo.easymakelibrary.record.LogRecord;
import cn.com.ralvazo.ec3model.EC3LoaderFactory;
import cn.com.ralvazo.jinyun.push.PushKits;
import cn.com.ralvazo.widget.EMWidget;
import cn.com.ralvazo.widget.cache.ENDiskCache;

import com.iflytek.cloud.SpeechUtility;
import com.mob.MobSDK;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

public class MyApp extends Application {
	/**
	 * Assigned in the constructor, so it is set before onCreate runs.
	 */
	public static MyApp instance;

	public static boolean show_no_wifi = true;

	public MyApp() {
		instance = this;
	}

	@Override public void onCreate() {
		super.onCreate();

		// Installed first, ahead of AppModel.init below in the main process.
		AppModel.setLoaderFactory(new EC3LoaderFactory());

		EMWidget.init(this, false);
		// Runs before the background task first fetches MainTabsModel, whose constructor creates
		// an ENDiskCache.
		ENDiskCache.init(this, CacheKits.getCacheDir(this));

		//默认应该是在主进程内，使用的时候需要判别才行
		if (CommonKits.isMainProcess(this)) {
			AppModel.init(this);
			LogRecord.init();
			ImageLoadKits.init(this);
			UserModel.get().registerUserChangeCallback(new UIUserChangeListener() {
				@Override public void onUserChange(UIUser user) {
					// A null user skips the reload; a non-null user reloads both the channel list
					// and the default cloud.
					if (user != null) {
						ChannelModel.get().reloadMyChannel();

						CloudUpModel.reloadDefaultCloud();
					}
				}

				@Override public void onUserRefresh(UIUser user) {
					ChannelModel.get().getMyChannelAutoLoad();
				}
			});
			SettingKits.openApp(this);

			//MobSDK初始化
			MobSDK.init(this);

			//执行可移步的初始化
			new InitTask().execute(this);
			//IPTV初始化
			IptvKits.init(this);

			//activity生命周期
			registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());

			//启动播控组件
			RadioKits.startRadioService(this, null);
		}
	}

	class InitTask extends AsyncTask<Context, Void, Void> {
		/**
		 * Steps run in order on the background thread, and an exception from any step stops the
		 * ones after it.
		 */
		@Override protected Void doInBackground(Context... params) {
			//第一步，友盟统计
			AnalyticsKits.init(params[0]);

			//第二步加载栏目菜单
			MainTabsModel.get().initTab(params[0]);

			//第三步，微博注册
			WbSdk.install(params[0], new AuthInfo(params[0], BuildConfig.SINA_APP_KEY, BuildConfig.SINA_REDIRECT_URL,
					"email," +
							"direct_messages_read," +
							"direct_messages_write," +
							"friendships_groups_read," +
							"friendships_groups_write," +
							"statuses_to_me_read," +
							"follow_app_official_microblog,invitation_write"));

			//第四步，检测版本更新
			AppUpdateKits.checkAppVersion();

			//第五步，语音相关服务
			SpeechUtility.createUtility(params[0], "appid=" + "YOUR_SPEECH_APP_ID");

			PushKits.registerPush(params[0]);


			//预加载ai推荐新闻
			NewsModel.get().loadAITuijianNews(null);

			return null;
		}

	}
}
