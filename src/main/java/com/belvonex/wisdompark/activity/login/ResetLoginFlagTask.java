/*
 * Runnable that sets LoginActivity's exitPending flag back to false each time it runs.
 */
package com.belvonex.wisdompark.activity.login;

class ResetLoginFlagTask implements Runnable {
	
	final LoginActivity loginActivity;
	
	ResetLoginFlagTask(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void run() {
		loginActivity.exitPending = false;
	}

}
