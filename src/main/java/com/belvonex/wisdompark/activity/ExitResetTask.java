package com.belvonex.wisdompark.activity;

/**
 * Ends MainActivity's one-second double-back window by clearing isExit.
 */
class ExitResetTask implements Runnable {
    final MainActivity activity;

    ExitResetTask( MainActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        // 使用 handler 让 activity.isExit 在 1 秒后 复原 为false ;
        activity.isExit = false;
    }
}
