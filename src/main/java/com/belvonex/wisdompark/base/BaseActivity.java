/*
 * Base activity that wires a shared title bar. It finds the bar, title and subtitle views inside a
 * layout, makes a tap on the bar close the activity, and can make the subtitle open another
 * activity. setTitles binds only on first use, while bindTopBarWithTitles binds again on every
 * call. It also reports whether a given activity class is the base of one of the running tasks.
 */
package com.belvonex.wisdompark.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;

import java.util.Iterator;
import java.util.List;

import util.LogUtil;

public class BaseActivity extends Activity
{
  /**
   * Set to this in onCreate, so it is null until onCreate has run.
   */
  public Activity currentActivity;

  public LinearLayout topBar;

  public TextView titleView;

  public TextView subtitleView;

  /**
   * Looks up the top bar, title and subtitle inside the given layout. Tapping the bar finishes
   * this activity.
   */
  public void bindTopBar(LinearLayout topBar) {
    // The topBar field ends up holding the inner ib_top view found in the argument, not the
    // argument itself, and only that inner view gets the finish listener.
    this.topBar = ((LinearLayout)topBar.findViewById(R.id.ib_top));
    this.titleView = ((TextView)topBar.findViewById(R.id.tv_top_title));
    this.subtitleView = ((TextView)topBar.findViewById(R.id.tv_top_title2));
    this.topBar.setOnClickListener(new FinishClickListener(this));
  }

  /**
   * Unlike setTitles, this rebinds every time and sets both texts even when they are null.
   */
  public void bindTopBarWithTitles(LinearLayout topBar, String title, String subTitle, Class targetActivity)
  {
    bindTopBar(topBar);
    LogUtil.debug(BaseActivity.class, "-----" + title + "----" + subTitle);
    this.titleView.setText(title);
    this.subtitleView.setText(subTitle);
    LogUtil.debug("BaseActivity", this.subtitleView == null ? "y" : "n");

    if (targetActivity != null) {
      this.subtitleView.setOnClickListener(new StartActivityClickListener(this, targetActivity));
    }
  }

  /**
   * Binds ll_view_title when no top bar is bound yet. A null title or subtitle leaves the current
   * text as it is. A non-null targetActivity makes the subtitle start that activity.
   */
  public void setTitles(String title, String subTitle, Class targetActivity)
  {
    LogUtil.debug("BaseActivity", "-----" + title + "----" + subTitle);
    if (this.titleView == null)
      bindTopBar((LinearLayout)findViewById(R.id.ll_view_title));
    if (title != null) {
      this.titleView.setText(title);
    }
    if (subTitle != null) {
      this.subtitleView.setText(subTitle);
    }
    LogUtil.debug("BaseActivity", this.subtitleView == null ? "y" : "n");

    if (targetActivity != null)
      this.subtitleView.setOnClickListener(new StartActivityOnTitleClickListener(this, targetActivity));
  }

  /**
   * Returns false when the class does not resolve to an activity through the package manager.
   * Otherwise it checks only the first ten tasks from getRunningTasks and compares each task's
   * base activity, so a class running above another activity in its task is not reported.
   */
  public boolean isActivityRunning(Class clz) {
    Intent intent = new Intent(this, clz);
    ComponentName cmpName = intent.resolveActivity(getPackageManager());
    if (cmpName != null) {
      ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
      Iterator<ActivityManager.RunningTaskInfo> it = taskInfoList.iterator();
      while (it.hasNext()) {
        ActivityManager.RunningTaskInfo info = it.next();
        if (info.baseActivity.equals(cmpName))
          return true;
      }
    }
    return false;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.currentActivity = this;
  }
}
