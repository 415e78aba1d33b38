/*
 * Picks the app config and APK update URLs from AppConfig.mmEnvironment. Both are evaluated once,
 * when this interface is initialized, so later changes to that flag do not affect them.
 */
package com.veltenex.config2;

public interface ConfigUrls {
	public static final String configUrl = 
                AppConfig.mmEnvironment ? "http://cdn.example/client/android/app_mm.json" 
                                        : "http://cdn.example/client/android/app.json";
	
	public static final String apkUpdateUrl =
	            AppConfig.mmEnvironment ? "http://cdn.example/client/android/app/apk_update_mm.json"
	                                    : "http://cdn.example/client/android/app/apk_update.json"; 
}
