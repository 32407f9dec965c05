/*
 * Decides what a tap on a download control does. When a download goes ahead, it hides the
 * control's first child, shows its second and queues the work with DownloadService. A pending
 * download is ignored, and an already downloaded one is queued again after confirmation without
 * any charge. A new one costs 20 gold taken from SharedPrefs.
 */
package english.study.utils.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import english.ngu.phap.practivce.R;

import generalUtils.ads.nativeads.ActivityKiemVang;
import generalUtils.core.SharedPrefs;
import generalUtils.ui.MyApplication;
import generalUtils.ui.dialogs.DialogHelper;

public class DownloadRequestHelper
{
	public static void requestDownload(final int resourceId, final String key, final String url,
			final View downloadLayout)
	{
		if (isPending(resourceId, key))
		{
			return;
		}

		if (isDownloaded(resourceId, key))
		{
			// Assumes downloadLayout is a ViewGroup with at least two children, the second made
			// visible once the download is queued.
			DialogHelper.showTwoButtonDialog(downloadLayout.getContext(), R.string.message_download_again,
					R.string.yes, R.string.no, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							((ViewGroup) downloadLayout).getChildAt(0).setVisibility(View.GONE);
							((ViewGroup) downloadLayout).getChildAt(1).setVisibility(View.VISIBLE);
							DownloadService.enqueueDownload(resourceId, url, key);
						}
					});
		}
		else
		{
			// A missing GOLD value counts as 200. For example, 200 passes and leaves 180, while 15
			// shows the shortage dialog with 15 and offers to open ActivityKiemVang.
			int gold = SharedPrefs.getInt("GOLD", 200);
			if (gold < 20)
			{
				String message = MyApplication.getInstance().getString(R.string.message_download_gold_lack, gold);
				DialogHelper.showTwoButtonDialog(downloadLayout.getContext(), message,
						MyApplication.getResString(R.string.kiem_vang_ngay), MyApplication.getResString(R.string.bo_qua),
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								ActivityKiemVang.start((Activity) downloadLayout.getContext());
							}
						});
			}
			else
			{
				((ViewGroup) downloadLayout).getChildAt(0).setVisibility(View.GONE);
				((ViewGroup) downloadLayout).getChildAt(1).setVisibility(View.VISIBLE);

				gold -= 20;
				SharedPrefs.putInt("GOLD", gold);
				DownloadService.enqueueDownload(resourceId, url, key);
			}
		}
	}

	public static boolean isPending(int id, String key)
	{
		return DownloadService.isPending(id, key);
	}

	public static boolean isDownloaded(int id, String key)
	{
		return DownloadService.isDownloaded(id, key);
	}
}
