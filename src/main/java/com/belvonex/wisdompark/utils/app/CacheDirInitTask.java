/*
 * Creates the image and cache folders named in AppConstants. ParkApplication.onCreate queues this
 * task on a main-thread Handler, so it runs after onCreate returns, on the same thread.
 */
package com.belvonex.wisdompark.utils.app;

import app.util.FileUtils;

class CacheDirInitTask implements Runnable {
	final ParkApplication app;
	
	CacheDirInitTask(ParkApplication application) {

		app = application;
	}

	public void run() {
		FileUtils.createDir(AppConstants.imageDir);
		FileUtils.createDir(AppConstants.cacheDir);
	}
}
