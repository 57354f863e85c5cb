/*
 * App-wide settings: the server base URL that ApiClient puts before every request path, preference
 * names, and folder paths under external storage.
 */
package com.belvonex.wisdompark.utils.app;

import app.util.FileUtils;

public class AppConstants {
	/** 服务器地址（scheme://host:port），取系统属性 park.server */
	public static String serverUrl = System.getProperty("park.server", "http://203.0.113.10:8096");
	public static String spName = "PARK_COMMON";
	
	/**
	 * cacheDir, imageDir and headImagePath are built from rootDir once, when the class loads, so
	 * assigning rootDir later does not change them.
	 */
	public static String rootDir = FileUtils.getExternalStoragePath() + "/BelvoNexPack";
	public static String cacheDir = rootDir+"/pack_cache/";
	public static String imageDir = rootDir+"/pack_image/";  
	
	public static String headImagePath = imageDir + "head.png";
	public static String licenseFileName = "license.png";
	
	public static String configName = "park_config"; 
	
	public static int typeOne = 1;
	public static int typeTwo = 2;
	public static int typeThree = 3;
	
	// 四小时（秒）
	public static int sessionTimeoutSeconds = 4*60*60;
	public static int listPageSize = 30;
}
