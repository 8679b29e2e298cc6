/*
 * Handles a URL opened from outside the app, such as a notification, and brings the game back to
 * the front when the URL asks to resume. onCreate accepts the intent only when the URI host equals
 * the runtime package name and the "action" query parameter is "resume"; every other case finishes
 * at once. bringAppToFront searches the recent tasks for another task whose base component belongs
 * to that package and moves it forward. If no such task is found, or recent tasks cannot be read,
 * it starts the package's launch intent instead.
 */
package com.galnotra.sdk.abroad.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.galnotra.sdk.SDKRuntime;
import com.galnotra.sdk.base.BaseActivity;

import java.util.List;

/**
 * 由外部设备点击消息唤醒进入游戏, URL的scheme
 */
public class AbroadSchemeActivity extends BaseActivity {
    private static final String RESUME_ACTION = "resume";
    private static final String ACTION_PARAM = "action";
    private Uri launchUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        launchUri = intent.getData();
        String host;
        // Example: a URI whose host is the runtime package name and whose query holds
        // action=resume reaches bringAppToFront; the same URI with action=open, or with another
        // host, just finishes.
        if (launchUri == null || TextUtils.isEmpty((host = launchUri.getHost())) || !host.equals(SDKRuntime.getInstance().getPackageName())) {
            finish();
            return;
        }
        if (RESUME_ACTION.equals(intent.getData().getQueryParameter(ACTION_PARAM))) {
            bringAppToFront();
        } else {
            finish();
        }
    }

    private void bringAppToFront() {
        //Get activity manager
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            boolean resumed = false;
            // Integer.MAX_VALUE asks for every recent task, and RECENT_IGNORE_UNAVAILABLE drops
            // tasks that cannot be restored.
            List<ActivityManager.RecentTaskInfo> recentTasks = activityManager.getRecentTasks(Integer.MAX_VALUE, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
            if (recentTasks != null && !recentTasks.isEmpty()) {
                for (ActivityManager.RecentTaskInfo info : recentTasks) {
                    try {
                        // This activity's own task is skipped, so only another task of the game is
                        // moved forward. An exception on one entry, such as a base intent with no
                        // component, is ignored and the loop moves on to the next task.
                        if (SDKRuntime.getInstance().getPackageName().equals(info.baseIntent.getComponent().getPackageName())
                                && info.id != getTaskId()) {
                            activityManager.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                            resumed = true;
                            break;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // No matching task means the game is not running in the background, so it is
                // started fresh.
                if (!resumed) {
                    launchApp();
                }
            } else {
                launchApp();
            }
        } else {
            launchApp();
        }
        // Every branch ends here, so this pass-through screen never stays on the back stack.
        finish();
    }

    private void launchApp() {
        startActivity(getPackageManager().getLaunchIntentForPackage(SDKRuntime.getInstance().getPackageName()));
    }
}
