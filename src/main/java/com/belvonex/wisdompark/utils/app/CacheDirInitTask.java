package com.belvonex.wisdompark.utils.app;

import app.util.FileUtil;

class CacheDirInitTask implements Runnable {
	final ParkApplication app;
	
	CacheDirInitTask(ParkApplication paramParkApplication) {

		app = paramParkApplication;
	}

	public void run() {
		FileUtil.createDir(AppConstants.imageDir);
		FileUtil.createDir(AppConstants.cacheDir);
	}
}
