package com.belvonex.wisdompark.utils.app;

import app.util.FileUtils;

class CacheDirInitTask implements Runnable {
	final ParkApplication app;
	
	CacheDirInitTask(ParkApplication paramParkApplication) {

		app = paramParkApplication;
	}

	public void run() {
		FileUtils.createDir(AppConstants.imageDir);
		FileUtils.createDir(AppConstants.cacheDir);
	}
}
