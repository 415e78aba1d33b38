package com.veltenex.config2;

import com.veltenex.session.EventListener;

/**
 * Process-wide mutable settings. Screen fields and currentYear stay zero until AppContext.initApp
 * fills them.
 */
public final class AppConfig {	
	/** package name **/
	public static String packageName = "com.zalsabex";

	public static String serverAddress = "203.0.113.10:9101";

    /** file server **/
    public static String fileStoreHost = "files.example:18080";
    public static String fileStoreBackupHost = "files.example:18080";

    /** crash log **/
    public static String crashLogUrl = "http://203.0.113.20/crash/logs/";

    /** crash reporter server (URL) **/
    public static String crashReporterHost = "crashreporter.example";

	public static int screenWidth;
	public static int screenHeight;
	public static int screenDensity;
	public static int currentYear;
	/** MeasureSpecs of at most the screen's width and height, set with the screen fields. */
	public static int screenWidthSpec;
	public static int screenHeightSpec;
	
    public static int extraFlag = 0;
    
    public static boolean loggingEnabled = false;
    /** Builds for testers show a "check for update" row in the settings. */
    public static boolean isAndroidTestMode = false;
    public static int channelId = 1;

    public static int retryCount = 0;
    
    public static Integer counter = 0;
    
    /**
     * ConfigUrls reads this when it is first loaded. Changing it after that leaves those URLs as
     * they were.
     */
    public static boolean mmEnvironment = false;

    public static String authToken = "";

    public static EventListener eventListener = null;
	
	public static boolean uploadEnabled = false;
	public static boolean reportEnabled = false;
	public static long salt = -881484960L;
	public static int timeoutMs = 2000;

	public static boolean networkReady = false;

	public static boolean foregroundFlag = false;
}
