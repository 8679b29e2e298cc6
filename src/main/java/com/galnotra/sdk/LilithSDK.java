package com.galnotra.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.galnotra.sdk.base.activity.SDKBrowserActivity;
import com.galnotra.sdk.base.model.User;
import com.galnotra.sdk.base.model.UserInfo;
import com.galnotra.sdk.base.service.SDKRemoteService;
import com.galnotra.sdk.common.constant.RemoteConstants;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * LilithSDK is the main class of SDK. It is a interface provided by internal SDK to communicate with SDK.
 * You can get LilithSDK singleton by using {@link #getInstance()} then call the method init to prepare
 * the environment the SDK needed. After finish all your work, you should call
 * {@link #unInit()} to release some resource that the object hold.
 */
public class LilithSDK extends AbstractLilithSDK {

    /**
     * Appended to the package name to recognise the SDK process. For example, "com.example.app"
     * becomes "com.example.app:lilith_sdk".
     */
    private static final String SDK_PROCESS_SUFFIX      = ":lilith_sdk";
    private static final String TAG                     = "LilithSDK";

    /**
     * Shared by every getInstance(Class) call. It is replaced when a class is requested that the
     * current instance is not an instance of.
     */
    private static LilithSDK instance = null;
    RemoteService                               remoteService           = null;
    private final MessageCenter<SDKObserver>    observers               = new MessageCenter<SDKObserver>();
    final PendingState                          pendingState            = new PendingState();
    private Bundle                              initConfig              = new Bundle();
    private String                              processName;
    private SDKBroadcastReceiver                receiver;
    private final Thread.UncaughtExceptionHandler
                                                crashHandler            = new UncaughtHandler(this);
    /**
     * Holds the default handler that was installed before init put crashHandler in place, so the
     * earlier handler stays reachable.
     */
    Thread.UncaughtExceptionHandler             defaultHandler;
    private final ServiceConnection             serviceConnection       = new RemoteServiceConnection(this);
    private ReporterCenter                      reporterCenter          = new ReporterCenter();

    /**
     * The default constructor of LilithSDK. It should not use directly because the LilithSDK is singleton.
     */
	protected LilithSDK() {
        super();
	}

    /**
     * Get the instance of singleton LilithSDK. If you want to get the subclasses instance. you should
     * use {@link #getInstance(Class)}
     * @return The instance of LilithSDK.
     */
    public static LilithSDK getInstance() {
        return getInstance(LilithSDK.class);
    }

    /**
     * Get the expected class instance of singleton LilithSDK. If you only want to get the instance of LilithSDK.
     * you should instead use {@link #getInstance()}
     * @param clazz The class that you want to get.
     * @param <T> The same type of the clazz.
     * @return The instance of class that passed in.
     */
    @SuppressWarnings("unchecked")
    public static <T extends LilithSDK> T getInstance(Class<T> clazz) {
        // A null clazz gives null. A request for a subclass replaces a base-class instance. Later
        // getInstance() calls still get that subclass object, because LilithSDK is assignable from
        // it.
        T instance = null;
        if(clazz != null) {
            if(LilithSDK.instance == null
                    || !clazz.isAssignableFrom(LilithSDK.instance.getClass())) {
                // The lock is the requested Class object, so the re-check inside only serialises
                // callers asking for the same class.
                synchronized (clazz) {
                    if(LilithSDK.instance == null
                            || !clazz.isAssignableFrom(LilithSDK.instance.getClass())) {
                        try {
                            // This needs a declared no-argument constructor, and setAccessible
                            // lets a protected or private one be used. If construction throws,
                            // only the stack trace is printed and instance keeps its previous
                            // value.
                            Constructor<T> constructor = clazz.getDeclaredConstructor();
                            constructor.setAccessible(true);
                            LilithSDK.instance = constructor.newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            instance = (T) LilithSDK.instance;
        }
        return instance;
    }

    /**
     * Get LilithSDK instance and ask the SDK to initialize itself. SDK has two process mode,
     * and it will behave different in both process mode. The main process indicates the main
     * process of this application, it will help you connect to the SDK process. And the SDK
     * process mode, it is the process run the internal implement that we provided to you.
     */
    public final void init(Application application) {
        this.initialize(application);
        Context context = getAppContext();
        if(context != null) {
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            int processId = android.os.Process.myPid();
            // The current process is found by matching this pid. With no match, processName stays
            // null, both mode checks return false and init does nothing further.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if(process != null) {
                    if (process.pid == processId) {
                        processName = process.processName;
                        break;
                    }
                }
            }
            /*
             * When the process name equals the package name followed by the SDK process suffix, it
             * indicates that it is sdk process mode. When it equals the package name, it indicates
             * that is main process mode.
             */
            if(isSDKProcess()) {
                createSdkRuntime(context);
            } else if(isMainProcess()) {
                // Only the main process installs crashHandler and binds to the remote service. A
                // process that is neither the main nor the SDK one gets no runtime, no handler and
                // no binding.
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                connectRemoteService(context);
            }
        }
	}

    /**
     * The method to acknowledge that it is SDK process mode. If you call it without initializing the
     * SDK environment, it will also return false.
     * @return true if it is SDK process, otherwise return false
     */
    public final boolean isSDKProcess() {
        // Before init, processName is null, so this returns false. Surrounding whitespace in the
        // process name is ignored because of the trim.
        boolean _ret = false;
        Context ctx = getAppContext();
        if(ctx != null
                && !TextUtils.isEmpty(processName)) {
            String packageName = ctx.getPackageName();
            packageName = packageName + SDK_PROCESS_SUFFIX;
            _ret = processName.trim().equals(packageName);
        }
        return _ret;
    }

    /**
     * The method to acknowledge that it is main process mode. If you call it without initializing the
     * SDK environment, it will also return false.
     * @return true if it is main process, otherwise return false
     */
    public final boolean isMainProcess() {
        // This needs an exact match with the package name, so a process name with any suffix,
        // including the SDK one, is not the main process.
        boolean _ret = false;
        Context ctx = getAppContext();
        if(ctx != null
                && !TextUtils.isEmpty(processName)) {
            String packageName = ctx.getPackageName();
            _ret = processName.trim().equals(packageName);
        }
        return _ret;
    }

    public boolean clearAutoLogin() {
        // true only means the call reached the remote service without a RemoteException. The
        // result is false when not connected.
        boolean _ret = false;
        if(remoteService != null) {
            try {
                remoteService.clearAutoLogin();
                _ret = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return _ret;
    }

	public void setOrientation(final int orientation) {
        // Without a connection the value is queued and later sent by flushPendingState. A
        // RemoteException while connected drops it instead of queuing it.
        if(remoteService != null) {
           try {
                remoteService.setOrientation(orientation);
           } catch (RemoteException e) {
                e.printStackTrace();
           }
        } else {
            pendingState.setOrientationPending(true, orientation);
        }
    }

	public final void unInit() {
        // stopCustomerService runs in every process. Whether the runtime is torn down or the
        // service unbound then depends on which process this is.
        stopCustomerService();
        if(isSDKProcess()) {
            destroySdkRuntime();
        } else if(isMainProcess()) {
            disconnectRemoteService();
        }
	}

    @Override
    public RemoteService getRemoteService() {
        return remoteService;
    }

    /**
     * Add an Observer to the {@link LilithSDK}, The observer will be notified when there's some event when
     * SDK is processing in the sdk process. You must call this method in the Application main process,
     * otherwise it can not work.
     * @param observer The observer to notify.
     * @see #removeSDKObserver(SDKObserver)
     * @see #addSDKObserver(SDKObserver, Handler)
     */
    public void addSDKObserver(final SDKObserver observer) {
        if(!isSDKProcess()) {
            // In the SDK process the observer is silently not added, since events are only
            // dispatched by the receiver registered in the main process.
            observers.add(observer, 0);
        }
    }

    /**
     * Add an Observer to the {@link LilithSDK}, The observer will be notified when there some event when
     * SDK is processing in the sdk process. You must call this method in the Application main process,
     * otherwise it can not work. The different between {@link #addSDKObserver(SDKObserver)} is that the
     * method will decide in which thread the event be handled depend on the handler you pass in.
     * @param observer The observer to notify.
     * @see #removeSDKObserver(SDKObserver)
     * @see #addSDKObserver(SDKObserver)
     */
    public void addSDKObserver(final SDKObserver observer, Handler handler) {
        if(!isSDKProcess()) {
            observers.add(observer, handler);
        }
    }

    /**
     * Remove the {@link SDKObserver} that was already added to the LilithSDK, it must be called with
     * {@link #addSDKObserver(SDKObserver)} or {@link #addSDKObserver(SDKObserver, Handler)} in pairs,
     * otherwise it doesn't work. You can only do the work in the Application main process.
     * @param observer The SDK observer that you want to remove.
     */
	public void removeSDKObserver(final SDKObserver observer) {
        if(!isSDKProcess()) {
            observers.remove(observer);
        }
	}

    /*
     *
     * private stuff
     *
     * */

    void flushPendingState() {
        // Replays values queued while disconnected. Each one is cleared only after its remote call
        // succeeds, so a RemoteException leaves it queued for the next flush.
        if(remoteService != null) {
            // An empty pending bundle is never sent and stays queued.
            if(pendingState.dataSet
                    && pendingState.data != null
                    && !pendingState.data.isEmpty()) {
                try {
                    remoteService.setConfig(pendingState.data);
                    pendingState.setDataPending(false, null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            if(pendingState.localeSet
                    && pendingState.locale != null) {
                try {
                    remoteService.setLocale(pendingState.locale.getLanguage(), pendingState.locale.getCountry());
                    pendingState.setLocalePending(false, null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
            if(pendingState.orientationSet) {
                try {
                    remoteService.setOrientation(pendingState.orientation);
                    // -1 is the cleared value for a pending orientation.
                    pendingState.setOrientationPending(false, -1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
     *
     * main process stuff
     *
     * */
    private void connectRemoteService(Context ctx) {

        // The receiver is registered before binding, so it is already listening by the time the
        // SDK process can broadcast. Its action is the SDK package name, which onReceive checks
        // again.
        receiver = new SDKBroadcastReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(SdkConstants.ParamKeys.getSdkPackageName(ctx));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 the receiver is exported, so only senders that hold the app's own
            // signature permission (its SDK process) may reach it.
            ctx.registerReceiver(receiver, filter, ctx.getPackageName() + ".permission.SDK_BROADCAST", null);
        }

        Intent sdkService = new Intent(ctx, SDKRemoteService.class);
        ctx.bindService(sdkService, serviceConnection, Context.BIND_AUTO_CREATE);

        if(reporterCenter != null) {
            reporterCenter.onCreate();
            reporterCenter.start();
        }
        // Each connect adds one more shutdown hook that holds this instance.
        Runtime.getRuntime().addShutdownHook(new ShutdownHook(this));
    }

    private void disconnectRemoteService() {
        Context ctx = getAppContext();
        // receiver doubles as the connected flag. It is nulled after unregistering and unbinding,
        // so a second call does nothing.
        if(ctx != null && receiver != null) {
            ctx.unregisterReceiver(receiver);
            ctx.unbindService(serviceConnection);
            receiver = null;
        }
    }

    private void scheduleDisconnect() {
        // Disconnects at once, then runs DelayedDisconnect 300 ms later. new Handler() takes this
        // thread's looper. When called from onReceive that is the main thread, since the receiver
        // is registered without a handler.
        disconnectRemoteService();
        new Handler().postDelayed(new DelayedDisconnect(this), 300L);
    }

    /*
     *
     * lilith sdk process
     *
     * */
	private static void createSdkRuntime(Context context) {
        SDKRuntime.getInstance().create(context);
    }
	
	private static void destroySdkRuntime() {
        SDKRuntime.getInstance().destroy();
	}


    /**
     * Query the current user information, unlike next method {@link #queryCurrentUserInfo()}
     * the User only represent the account information including the account type, uid etc.
     * @return the current user information.
     */
    public User queryCurrentUser() {
        // Null when not connected, on a RemoteException, or when the bundle is null or has no
        // "User" entry.
        User _ret = null;
        if(remoteService != null) {
            try {
                Bundle data = remoteService.queryCurrentUser();
                if(data != null) {
                    _ret = (User)data.getSerializable("User");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return _ret;
    }


    /**
     * Query the information of current in-game user, the UserInfo only belongs to the particular
     * user who has done some actions in sdk. If you want to get the information of user account,
     * you may need to call the previous method instead {@link #queryCurrentUser()}
     * @return the current user information.
     */
    public UserInfo queryCurrentUserInfo() {
        // Same null cases as queryCurrentUser, with the entry stored under "UserInfo".
        UserInfo _ret = null;
        if(remoteService != null) {
            try {
                Bundle state = remoteService.queryCurrentUserInfo();
                if(state != null) {
                    _ret = (UserInfo)state.getSerializable("UserInfo");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return _ret;
    }

    /**
     * Set init config of SDK. If the remote service is not connected yet, the config is kept
     * and passed on later.
     * @param data The key value of the initial params.
     */
	public void setInitConfig(Bundle data) {
        // Null data is ignored entirely.
        if(data != null) {
            if(remoteService != null) {
                try {
                    remoteService.setConfig(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                // A copy is queued so later changes to the caller's bundle do not reach the
                // service. A second call before connection replaces the queued bundle, while
                // initConfig below merges both.
                Bundle state = new Bundle();
                state.putAll(data);
                pendingState.setDataPending(true, state);
            }
            // initConfig merges every non-null call, whether it was sent, queued or failed with a
            // RemoteException.
            initConfig.putAll(data);
        }
    }

    /**
     * Start the SDK browser activity. Nothing happens if the url is empty or the activity is null.
     * @param activity The activity that use for start browser.
     * @param url The url of the web page client want to visit.
     * @param title The title of the activity, optional.
     */
    public void startBrowserActivity(Activity activity, String url, String title) {
        if(!TextUtils.isEmpty(url)
                && activity != null) {
            Intent intent = new Intent(activity, SDKBrowserActivity.class);
            intent.putExtra("extra_url", url);
            if(!TextUtils.isEmpty(title)) {
                intent.putExtra("extra_title", title);
            }
            // NEW_TASK together with CLEAR_TOP: if an SDKBrowserActivity is already in the task,
            // the activities above it are finished rather than stacking another one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Get all init config of SDK. Init config is specified by CP by
     * calling {@link #setInitConfig(Bundle)}
     * @return A copy of the key value of the initial params.
     */
    public Bundle getInitConfig() {
        // Returns a copy, so callers cannot change initConfig through the result. The values
        // themselves are shared.
        Bundle _ret = new Bundle();
        _ret.putAll(initConfig);
        return _ret;
    }

    /**
     * Get all the transactions that have not been handled yet.
     * @return Pending transactions, or null if get nothing back.
     */
	public List<String> getUnHandledTransactions() {
        List<String> _ret = null;
        if(remoteService != null) {
           try {
                _ret = remoteService.getUnHandledTransactions();
           } catch (RemoteException e) {
                e.printStackTrace();
           }
        }
        return _ret;
    }

    /**
     * Report an event through the remote service.
     * @param reporterType The reporter (ReporterConstants) the event goes to.
     * @param event Event for the report item.
     * @param token Token for the report item.
     * @return true if the event was passed to the remote service.
     */
    public boolean report(int reporterType, String event, String token, String... objects) {
        boolean _ret = false;
        if(remoteService != null) {
           try {
               // This goes to trackEvent, while the overload without reporterType goes to report.
               // true only means no RemoteException was thrown.
               remoteService.trackEvent(reporterType, event, token, objects);
               _ret = true;
           } catch (RemoteException e) {
                e.printStackTrace();
           }
        }
        return _ret;
    }

    /**
     * Report an event through the remote service.
     * @param event Event for the report item
     * @param token Token for the report item.
     * @param objects Extra data for the report item.
     * @return true if the event was passed to the remote service.
     */
    public boolean report(String event, String token, String... objects) {
        boolean _ret = false;
        if(remoteService != null) {
            try {
                remoteService.report(event, token, objects);
                _ret = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return _ret;
    }

    public void reportPause(Activity activity) {
        // Reads the service once, so the null check and the call use the same object even if the
        // field changes in between.
        RemoteService remoteService = getRemoteService();
        if(remoteService != null) {
            try {
                remoteService.reportPause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void reportResume(Activity activity) {
        RemoteService remoteService = getRemoteService();
        if(remoteService != null) {
            try {
                remoteService.reportResume();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Report an event with revenue through the remote service.
     * @param reporterType The reporter (ReporterConstants) the event goes to.
     * @param event Event for the report item
     * @param token Token for the report item.
     * @param currency Currency of the revenue.
     * @param revenue Revenue for the report item.
     * @param objects Extra data for the report item.
     * @return true if the event was passed to the remote service.
     */
    public boolean reportWithRevenue(int reporterType, String event, String token, String currency, double revenue, String... objects) {
        boolean _ret = false;
        if(remoteService != null) {
            try {
                // The typed overload calls logEvent and the untyped one calls logDetailedEvent.
                remoteService.logEvent(reporterType, event, token, currency, revenue, objects);
                _ret = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return _ret;
    }

    /**
     * Report an event with revenue through the remote service.
     * @param event Event for the report item
     * @param token Token for the report item.
     * @param currency Currency of the revenue.
     * @param revenue Revenue for the report item.
     * @param objects Extra data for the report item.
     * @return true if the event was passed to the remote service.
     */
    public boolean reportWithRevenue(String event, String token, String currency, double revenue, String... objects) {
        boolean _ret = false;
        if(remoteService != null) {
            try {
                remoteService.logDetailedEvent(event, token, currency, revenue, objects);
                _ret = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return _ret;
    }

    public void log(String type, String msg, Map<String, String> extras) {
        // Entries with an empty type or message are dropped, and so is anything logged while not
        // connected.
        if(!TextUtils.isEmpty(type) && !TextUtils.isEmpty(msg)) {
            if(remoteService != null) {
                try {
                    remoteService.log(type, msg, extras);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
        return;
    }

    public void log(Thread thread, Throwable e) {
        if(e != null) {
            // A null thread is reported with id 0 and an empty name.
            long threadId = 0;
            String threadName = "";
            if(thread != null) {
                threadId = thread.getId();
                threadName = thread.getName();
            }
            if(remoteService != null) {
                Bundle extras = new Bundle();
                // The Throwable travels as a Serializable under "ex". Any custom fields of the
                // exception must be serializable too for it to reach the other process.
                extras.putSerializable("ex", e);
                try {
                    remoteService.reportCrash(threadId, threadName, extras);
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return;
    }

    /**
     * 主进程通知SDK进程停止
     * */
    public final void killSDKProcess(final long delay) {
        // No-op when not connected. The delay is passed through unchanged.
        if(remoteService != null) {
            try {
                remoteService.killSDKProcess(delay);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLocale(final Locale locale) {
        // The base class gets the locale first, even when it is null. Only a non-null locale is
        // sent or queued.
        super.setLocale(locale);
        if(locale != null) {
            if(remoteService != null) {
                try {
                    // Only language and country cross over. Locale("zh", "TW") is sent as "zh" and
                    // "TW", and any variant is dropped.
                    remoteService.setLocale(locale.getLanguage(), locale.getCountry());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                pendingState.setLocalePending(true, locale);
            }
        }
	}

    /**
     * @hide
     * */
	final class SDKBroadcastReceiver extends BroadcastReceiver {

		private SDKBroadcastReceiver() {
		}

		@Override
		public final void onReceive(Context context, Intent intent) {
			// The action is checked again against the SDK package name. A missing "type" extra
			// gives -1, which matches no case and is ignored.
			String action = intent.getAction();
			String sdkPackageName = SdkConstants.ParamKeys.getSdkPackageName(context);
			if(sdkPackageName != null && sdkPackageName.equals(action)) {
				int updateType = -1;
				
				if(intent.hasExtra("type")) {
					updateType = intent.getIntExtra("type", -1);
				}
				
				switch(updateType) {
					case 2: {
						LilithSDK.this.scheduleDisconnect();
						break;
					}
					
					// Failure needs "success" to be present and false; without that extra the
					// broadcast is treated as a success. The success payload starts with a Long
					// uid, never a Boolean, and that is how onUpdate tells the two apart.
					case 3: {
						if(intent.hasExtra("success") &&
								!intent.getBooleanExtra("success", false)) {
							// After updateType, each array's elements must stay in the order
							// SDKObserver.onUpdate reads them.
							LilithSDK.this.observers.dispatch(new Object[] { 
								updateType, 
								false, 
								intent.getSerializableExtra("login_type"),
								intent.getIntExtra(RemoteConstants.ATTR_ERR_CODE, -1)
							});
						} else {
							LilithSDK.this.observers.dispatch(new Object[] {
								updateType,
								intent.getLongExtra("uid", 0L),
								intent.getStringExtra("token"),
								intent.getSerializableExtra("login_type")
							});
						}
						break;
					}
					
					case 4: {
						// Missing extras fall back to false, 0 and null.
						LilithSDK.this.observers.dispatch(new Object[] {
							updateType,
							intent.getBooleanExtra("success", false),
							intent.getLongExtra("uid", 0L),
							intent.getStringExtra("token"),
							intent.getSerializableExtra("login_type")
						});
						break;
					}
					
					case 5: {
						LilithSDK.this.observers.dispatch(new Object[] {
							updateType,
							intent.getBooleanExtra("success", false),
							intent.getIntExtra("price", 0),
							intent.getStringExtra("item_id"),
							intent.getSerializableExtra("pay_type")
						});
						break;
					}
					
					default: break;
				}
			}
		}
	}

    /**
     * @hide
     * */
    final class PendingState {

        /**
         * Each flag says whether its value still has to be sent. Clearing a flag resets the value
         * to -1 or null.
         */
        boolean localeSet = false;
        Locale locale = null;
        boolean orientationSet = false;
        int orientation = -1;
        boolean dataSet = false;
        Bundle data = null;

        private PendingState() {
        }

        /**
         * The setters are synchronized against each other. A false flag ignores the value passed
         * in.
         */
        synchronized void setOrientationPending(final boolean set, final int orientation) {
            this.orientationSet = set;
            if(orientationSet) {
                this.orientation = orientation;
            } else {
                this.orientation = -1;
            }
        }

        synchronized void setDataPending(final boolean set, final Bundle data) {
            this.dataSet = set;
            if(dataSet) {
                this.data = data;
            } else {
                this.data = null;
            }
        }

        synchronized void setLocalePending(boolean set, final Locale locale) {
            this.localeSet = set;
            if(localeSet) {
                this.locale = locale;
            } else {
                this.locale = null;
            }
        }
    }

}
