/*
 * Downloads the media of one part in the background and tracks which parts are queued and
 * finished. enqueueDownload records the key-plus-id name in a static pending list and starts the
 * service. IntentService runs onHandleIntent once per intent: it shows a foreground progress
 * notification, asks each loaded item to fetch its resources, then moves the name from pending to
 * a persisted SharedPrefs flag. On failure the name leaves pending, and a notification is posted
 * whose extras re-run the same request. Queueing, finishing and failing each post a SentenceEvent
 * with code 16 and the resource id.
 */
package english.study.utils.download;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.category.parts.PartListLoader;
import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.model.ModelBase;
import english.study.model.Sentence;
import english.study.model.VocabularyObj;
import english.study.model.questions.GroupQuestion;

import generalUtils.settings.AppSettings;
import generalUtils.core.SharedPrefs;
import generalUtils.notification.NotificationBuilder;
import generalUtils.notification.NotificationHelper;
import generalUtils.events.SentenceEvent;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;

public class DownloadService extends IntentService
{
	private static final String TAG = DownloadService.class.getName();
	/**
	 * Names are the key followed by the id; for example key part and id 12 give part12. The same
	 * name is the SharedPrefs flag read by isDownloaded.
	 */
	private static ArrayList<String> pendingDownloads = new ArrayList<>();
	private PowerManager.WakeLock wakeLock;
	/**
	 * These fields hold the intent being handled. showProgressNotification must run before
	 * processDownloads because it sets notificationId, which processDownloads cancels at the end.
	 */
	private int resourceId;
	private String resourceKey;
	private String url;
	private int notificationId;

	private static String getActionName()
	{
		return "english.atoz.utils.download.DownloadService";
	}

	static synchronized void enqueueDownload(int id, String url, String key)
	{
		// Synchronized together with isPending and removePending, so two quick requests cannot
		// queue the same name twice.
		if (! isPending(id, key))
		{
			String pendingName = key + id;
			pendingDownloads.add(pendingName);

			Intent serviceIntent = new Intent(MyApplication.getInstance(), DownloadService.class);
			serviceIntent.setAction(getActionName());
			serviceIntent.putExtra("ID1", id);
			serviceIntent.putExtra("DATA", url);
			serviceIntent.putExtra("DATA1", key);
			MyApplication.getInstance().startService(serviceIntent);

			// The same event is posted again when the download finishes or fails, so listeners see
			// each change for this id.
			EventBus.getDefault().post(new SentenceEvent(16, id));
		}
	}

	public DownloadService()
	{
		super(TAG);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// One partial wake lock per service instance. It is held only while an intent is handled
		// and is released in finally, even on failure.
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AndroidUploadService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		if (intent != null)
		{
			resourceId = intent.getIntExtra("ID1", 0);
			url = intent.getStringExtra("DATA");
			resourceKey = intent.getStringExtra("DATA1");

			// Started from the retry notification: dismiss that notification
			int cancelId = intent.getIntExtra("ID", 0);
			// A retry intent carries its notification id in ID, while enqueueDownload never sets
			// it, so 0 means a fresh request.
			if (cancelId != 0)
			{
				NotificationHelper.from(MyApplication.getInstance()).cancel(cancelId);
			}

			wakeLock.acquire();

			try
			{
				showProgressNotification(url);
				processDownloads();
			}
			catch (Exception e)
			{
				showRetryNotification();
				e.printStackTrace();
			}
			finally
			{
				wakeLock.release();
			}
		}
	}

	private void processDownloads() throws Exception
	{
		// Each listed item type has its own fetch method, and items of other types are skipped. An
		// exception from any item ends the loop and leads to the retry notification.
		for (ModelBase itemObj : PartListLoader.loadPartItems(resourceKey, resourceId, true))
		{
			if (itemObj instanceof PartDetail)
			{
				((PartDetail) itemObj).downloadResources();
			}
			else if (itemObj instanceof VocabularyObj)
			{
				((VocabularyObj) itemObj).cacheMedia();
			}
			else if (itemObj instanceof ItemOfPartDetail)
			{
				((ItemOfPartDetail) itemObj).downloadResources();
			}
			else if (itemObj instanceof Sentence)
			{
				((Sentence) itemObj).prepareAudio();
			}
			else if (itemObj instanceof GroupQuestion)
			{
				((GroupQuestion) itemObj).prepare();
			}
		}

		// Pending is cleared before the downloaded flag is written through putBooleanSync, and the
		// finish event follows both.
		removePending(resourceId, resourceKey);
		markDownloaded(resourceId, resourceKey);

		NotificationHelper.from(MyApplication.getInstance()).cancel(notificationId);

		final int doneId = resourceId;
		// Posted through the application handler, so listeners receive it on that handler's thread
		// rather than this worker thread.
		MyApplication.getHandler().post(new Runnable() {
			@Override
			public void run()
			{
				EventBus.getDefault().post(new SentenceEvent(16, doneId));
			}
		});
	}

	private void showRetryNotification()
	{
		removePending(resourceId, resourceKey);
		// The row waiting on this download shows its download button again.
		final int failedId = resourceId;
		MyApplication.getHandler().post(new Runnable() {
			@Override
			public void run()
			{
				EventBus.getDefault().post(new SentenceEvent(16, failedId));
			}
		});

		NotificationHelper notificationHelper = NotificationHelper.from(MyApplication.getInstance());

		// A time-based id; a hash of 0 becomes 1 because onHandleIntent treats an ID of 0 as no
		// notification to cancel.
		final int BACK_NOTIFICATION_ID = Math.abs(("" + System.currentTimeMillis()).hashCode());
		int id = BACK_NOTIFICATION_ID != 0 ? BACK_NOTIFICATION_ID : 1;

		NotificationBuilder customNotification = notificationHelper.newBuilder()
				.setId(id)
				.setMessage("Doanload error: " + url)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setLargeIcon(R.mipmap.ic_launcher)
				.setTitle("Error")
				.setOngoing(false)
				.setAutoCancel(true);

		// Extras to restart this download when the notification is used
		Bundle extras = new Bundle();
		extras.putString("DATA", url);
		extras.putString("DATA1", resourceKey);
		extras.putInt("ID1", resourceId);
		extras.putInt("ID", id);

		// With actions supported, the retry is a button. Otherwise tapping the notification itself
		// restarts the service with the same extras.
		if (AppSettings.supportsNotificationActions())
		{
			customNotification.addAction(R.drawable.ic_remind_later, MyApplication.getResString(R.string.Click_to_rety), DownloadService.class, extras);
		}
		else
		{
			customNotification.setTitleRes(R.string.Click_to_rety);
			customNotification.setClickService(DownloadService.class, extras);
		}

		customNotification.build().show();
	}

	private void showProgressNotification(String message)
	{
		NotificationHelper notificationHelper = NotificationHelper.from(MyApplication.getInstance());

		// A zero id is replaced with 1 because startForeground does not accept 0.
		notificationId = Math.abs(("" + System.currentTimeMillis()).hashCode());
		if (notificationId == 0)
		{
			notificationId = 1;
		}

		Notification n = notificationHelper.newBuilder()
				.setId(notificationId)
				.setSubText(message)
				.setMessageRes(R.string.Dowloading_resource)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setLargeIcon(R.mipmap.ic_launcher)
				.setTitle("Downloading")
				.setOngoing(true)
				.asProgress()
				.setProgress(50, 100, true)
				.buildNotification();

		startForeground(notificationId, n);
	}

	static synchronized boolean isPending(int id, String key)
	{
		String name = key + id;
		for (String item : pendingDownloads)
		{
			if (item.equals(name))
			{
				return true;
			}
		}
		return false;
	}

	static boolean isDownloaded(int id, String key)
	{
		String name = key + id;
		return SharedPrefs.getBoolean(name, false);
	}

	private static void markDownloaded(int id, String key)
	{
		String name = key + id;
		SharedPrefs.putBooleanSync(name, true);
	}

	private static synchronized void removePending(int id, String key)
	{
		String name = key + id;
		// Removes only the first match and then breaks, so the loop never continues after the list
		// has changed.
		for (String item : pendingDownloads)
		{
			if (item.equals(name))
			{
				pendingDownloads.remove(item);
				break;
			}
		}
	}
}
