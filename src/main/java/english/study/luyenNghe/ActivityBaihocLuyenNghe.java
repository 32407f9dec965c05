/*
 * Screen for one listening lesson. A background task reads the lesson JSON from assets and builds
 * a GroupQuestion from it. The screen then sets the toolbar title, the audio player and a fill-in
 * fragment. The asset path is the FILE_PATH extra with the ID extra appended, and the same path
 * and id are passed to the fragment for score storage. A banner ad in layoutAds is shown at
 * creation, then paused, resumed and destroyed with the activity lifecycle.
 */
package english.study.luyenNghe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.question.QuestionCallback;
import english.study.luyenTap.utils.VKetQua;
import english.study.model.questions.BaseQuestion;
import english.study.model.questions.GroupQuestion;
import english.study.model.questions.QuestionChonDapAn;
import english.study.utils.audio.AudioPlayer;
import english.study.views.VPlayAudio;

import generalUtils.core.FileStorage;
import generalUtils.core.UiUtils;
import generalUtils.ads.banner.BannerAdsManager;
import generalUtils.tasks.BackgroundCallback;
import generalUtils.tasks.BackgroundTask;
import generalUtils.tasks.TaskStatus;
import generalUtils.ui.GeneralActvivityBackWithToolbar;
import generalUtils.ui.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ActivityBaihocLuyenNghe extends GeneralActvivityBackWithToolbar
		implements QuestionCallback {
	private String filePath;
	private int lessonId;
	@InjectView(R.id.vPlayAudio) VPlayAudio vPlayAudio;
	@InjectView(R.id.layoutAds) FrameLayout layoutAds;
	@InjectView(R.id.toolbar) Toolbar toolbar;
	private GroupQuestion groupQuestion;

	@Override protected Toolbar getToolbar() {
		return toolbar;
	}

	/**
	 * The caller passes the asset path prefix and the lesson id; onCreate reads both back under
	 * the same extra keys.
	 */
	public static void start(Activity from, String filePath, int id) {
		Intent intent = new Intent(from, ActivityBaihocLuyenNghe.class);
		intent.putExtra("FILE_PATH", filePath);
		intent.putExtra("ID", id);
		from.startActivity(intent);
		from.overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
	}

	@Override protected int getLayoutResId() {
		return R.layout.activity_baihoc_luyen_nghe;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		filePath = getIntent().getStringExtra("FILE_PATH");
		// A missing ID extra defaults to 0, so the asset read becomes filePath followed by "0".
		lessonId = getIntent().getIntExtra("ID", 0);
		BannerAdsManager.showBanner(this, layoutAds);
		MyApplication.getInstance().onScreenOpened();
		loadQuestions();
	}

	private void loadQuestions() {
		new BackgroundTask(this, new BackgroundCallback() {
			@Override public boolean doInBackground(BackgroundTask task) throws Exception {
				// The id is appended as text: filePath "nghe/" with lessonId 3 reads the asset
				// "nghe/3".
				String filePath = ActivityBaihocLuyenNghe.this.filePath
						+ lessonId;
				String json = FileStorage.readAssetText(MyApplication.getAppContext(), filePath);
				Gson gson = new Gson();
				JsonObject root = gson.fromJson(json, JsonObject.class);
				JsonObject gq = root.getAsJsonObject("groupQuestion");
				// A missing title, content or audio key makes get() return null, so the
				// getAsString call throws inside the task.
				groupQuestion = new GroupQuestion();
				groupQuestion.title = gq.get("title").getAsString();
				groupQuestion.content = gq.get("content").getAsString();
				groupQuestion.audioUrl = gq.get("audio").getAsString();
				Type type = new TypeToken<ArrayList<QuestionChonDapAn>>() {}.getType();
				ArrayList<QuestionChonDapAn> list = gson.fromJson(gq.get("baseQuestions"),
						type);
				// If baseQuestions is absent, Gson returns null and subQuestions keeps whatever
				// default GroupQuestion gives it; otherwise each question is tagged multi_choice.
				if (list != null) {
					for (QuestionChonDapAn q : list) {
						q.questionType = "multi_choice";
					}
					groupQuestion.subQuestions = new ArrayList<BaseQuestion>(list);
				}
				return true;
			}

			@Override public void onFinished(boolean success, TaskStatus status)
					throws Exception {
				// On failure the screen shows an error toast and closes instead of showing
				// questions.
				if (!success) {
					UiUtils.showToastResource(R.string.has_error);
					finish();
					return;
				}
				showQuestions();
			}
		}, true).start(TaskStatus.DEFAULT);
	}

	/**
	 * Runs only after a successful load, so groupQuestion is filled. The fragment receives the
	 * passage text, the questions, and the path and id it uses when saving scores.
	 */
	private void showQuestions() {
		getSupportActionBar().setTitle(groupQuestion.title);
		vPlayAudio
				.setPlayAudio(AudioPlayer.resolveUrl(groupQuestion.audioUrl), false, true);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.layoutContent,
						FgDienTuLuyenNghe.newInstance(groupQuestion.content,
								groupQuestion.subQuestions, filePath, lessonId))
				.commit();
	}

	/**
	 * Both callbacks are left empty; the fragment's getScore does the scoring and saving.
	 */
	@Override public void onResult(VKetQua.Score score) {

	}

	@Override public void onCorrectnessChanged(boolean correct) {

	}

	@Override protected void onResume() {
		super.onResume();
		// The banner is taken as the first child of layoutAds.
		BannerAdsManager.resumeAd(layoutAds.getChildAt(0));
	}

	@Override protected void onPause() {
		BannerAdsManager.pauseAd(layoutAds.getChildAt(0));
		super.onPause();
	}

	@Override protected void onDestroy() {
		BannerAdsManager.destroyAd(layoutAds.getChildAt(0));
		super.onDestroy();
	}
}
