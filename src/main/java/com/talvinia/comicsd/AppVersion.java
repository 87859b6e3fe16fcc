/*
 * Reads the app's versionName from the package manager once and caches it in a static field. Any
 * failure returns an empty string and is retried on the next call, because the cache stays null.
 */
package com.talvinia.comicsd;

public final class AppVersion {
	private static String cachedVersion;

	/**
	 * <p>
	 * getVersionName
	 * </p>
	 *
	 * @return String 版本号
	 */
	public static String getVersionName() {
		String str = "";
		try {
			if (cachedVersion == null) {
				cachedVersion = App.getAppContext().getPackageManager().getPackageInfo(App.getAppContext().getPackageName(), 0).versionName;
			}
			str = cachedVersion;
		} catch (Exception e) {
		}
		return str;
	}
}
