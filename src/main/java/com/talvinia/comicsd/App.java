/*
 * Application class that keeps a static reference to itself and sets up the shared image loader.
 * It does both only when the current process's name can be found among the running app processes.
 * The static helpers reach preferences and the application context through that reference, so they
 * work only after onCreate has stored it.
 */
package com.talvinia.comicsd;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talvinia.comicsd.loader.ImageManager;

import java.util.Iterator;
import java.util.List;

public class App extends Application {
	private static App instance;

	public static SharedPreferences getPreferences(String name) {
		return instance.getSharedPreferences(name, MODE_PRIVATE);
	}

	public static App getInstance() {
		return instance;
	}

	/**
	 * Scans the running processes for the given pid and returns that process's name. A lookup
	 * failure on a matching entry is printed and skipped, and null is returned when no entry
	 * succeeds.
	 */
	private String getProcessName(int pid) {
		//获取ActivityManager对象
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		//获取所有正在运行的进程信息，（注意是List类型的）
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> it = list.iterator();
		PackageManager pm = getPackageManager();
		//遍历进程List，检索当前进程名
		while (it.hasNext()) {
			//获取下一个元素
			ActivityManager.RunningAppProcessInfo processInfo = it.next();
			try {
				if (processInfo.pid == pid) {
					//通过包管理器，获取进程名
					ApplicationInfo appInfo = pm.getApplicationInfo(processInfo.processName, PackageManager.GET_META_DATA);
					pm.getApplicationLabel(appInfo);
					return processInfo.processName;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static Context getAppContext() {
		return App.getInstance().getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		//获取当前进程
		String processName = getProcessName(android.os.Process.myPid());
		// Returning early leaves instance null in this process, so getPreferences, getInstance
		// callers and getAppContext cannot be used there.
		if (processName == null || processName.equals("")) {
			return;
		}

		//仅保存特定进程的信息
		instance = this;

		// The image loader must be configured before any ImageManager display or prefetch call.
		ImageManager.init(getApplicationContext());
	}
}
