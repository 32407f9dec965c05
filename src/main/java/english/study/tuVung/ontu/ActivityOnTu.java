/*
 * Runs a vocabulary review screen. It receives a list of VocabularyObj through the intent, builds
 * questions from it on a worker thread and then shows them one at a time in layoutContent. Each
 * question view reports back through onAnswer, which plays a correct or wrong sound and slides
 * layoutBottom in. btnHocTiep asks for the next question view and slides the bar out, or closes
 * the screen when showQuestion returns null. A global layout listener tracks whether the soft
 * keyboard is up so each new question view can be told, and the banner ad follows the activity's
 * resume, pause and destroy.
 */
package english.study.tuVung.ontu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import english.ngu.phap.practivce.R;
import english.study.model.VocabularyObj;
import english.study.utils.audio.AudioPlayer;

import generalUtils.ads.banner.BannerAdsManager;
import generalUtils.core.Logger;
import generalUtils.core.UiUtils;
import generalUtils.ui.GeneralActivity;
import generalUtils.ui.MyApplication;

import java.util.ArrayList;

public class ActivityOnTu extends GeneralActivity implements
		OnTuViewBaseQuestion.AnswerListener {
	private ArrayList<VocabularyObj> vocabularies;
	private MediaPlayer wrongPlayer;
	private MediaPlayer correctPlayer;
	private ArrayList<Question> questions;
	private OnTuViewBaseQuestion currentQuestionView;
	/**
	 * Written only through setKeyboardVisible from the layout listener, and read whenever a
	 * question view is created and when an answer arrives.
	 */
	private boolean keyboardVisible;
	@InjectView(R.id.layoutContent)
	FrameLayout layoutContent;
	@InjectView(R.id.root)
	FrameLayout layoutRoot;
	@InjectView(R.id.layoutBottom)
	FrameLayout layoutBottom;
	@InjectView(R.id.progress)
	View progress;
	@InjectView(R.id.layoutAds)
	FrameLayout layoutAds;

	/**
	 * The list travels as a parcelable extra under the key DATA, which loadData reads back.
	 */
	public static void start(Activity activity,
			ArrayList<VocabularyObj> vocabularies) {
		Intent i = new Intent(activity, ActivityOnTu.class);
		i.putParcelableArrayListExtra("DATA", vocabularies);
		activity.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_on_tu);
		ButterKnife.inject(this);
		// loadData runs off the main thread, and displayQuestion is posted through MyApplication's
		// handler afterwards, so questions is filled before the first view is built.
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadData();
				MyApplication.getHandler().post(new Runnable() {
					@Override
					public void run() {
						displayQuestion();
					}
				});
			}
		}).start();
		// The keyboard listener and the banner are set up at once, while loading may still be
		// running.
		setupKeyboardListener();
		BannerAdsManager.showBanner(this, layoutAds);
	}

	private void displayQuestion() {
		progress.setVisibility(View.GONE);
		currentQuestionView = QuestionFactory.showQuestion(layoutContent,
				questions, this, this, keyboardVisible);
	}

	/**
	 * Runs on the worker thread; both players get volume 0.2 on each channel before the questions
	 * are built.
	 */
	private void loadData() {
		vocabularies = getIntent().getParcelableArrayListExtra("DATA");
		correctPlayer = MediaPlayer.create(this, R.raw.click_correct);
		wrongPlayer = MediaPlayer.create(this, R.raw.clickfail);
		correctPlayer.setVolume(0.2f, 0.2f);
		wrongPlayer.setVolume(0.2f, 0.2f);
		questions = QuestionFactory.buildQuestions(vocabularies);
	}

	@OnClick(R.id.btnHocTiep)
	public void btnHocTiepClick() {
		currentQuestionView = QuestionFactory.showQuestion(layoutContent,
				questions, this, this, keyboardVisible);
		// A null view means showQuestion had nothing more to show, so the activity ends.
		if (currentQuestionView == null) {
			finish();
		} else {
			QuestionFactory.slideOut(layoutBottom);
		}
	}

	@Override
	public void onAnswer(boolean isCorrect, Question question) {
		Logger.debug("callbackAnswer: " + isCorrect);
		// The keyboard is toggled only when the listener last saw it open, so toggling here closes
		// it rather than opening it.
		if (keyboardVisible) {
			UiUtils.toggleKeyboard(this);
		}
		QuestionFactory.slideIn(layoutBottom);
		// The answered view is no longer tracked once its result has been reported.
		currentQuestionView = null;
		if (isCorrect) {
			correctPlayer.start();
		} else {
			wrongPlayer.start();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void setupKeyboardListener() {
		layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					// The keyboard counts as shown when the root view height minus the visible
					// frame height reaches 100 dp, or 148 dp from Lollipop on; at density 2 on
					// Lollipop that is 148 × 2 = 296 px.
					private final int baseOffsetDp = 100;
					private final int keyboardThresholdDp = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48
							: 0)
							+ baseOffsetDp;
					private final Rect visibleFrame = new Rect();

					private boolean keyboardShown;

					@Override
					public void onGlobalLayout() {
						int thresholdPx = (int) TypedValue
								.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP,
										keyboardThresholdDp,
										layoutRoot.getResources()
												.getDisplayMetrics());
						layoutRoot.getWindowVisibleDisplayFrame(visibleFrame);
						boolean shown = (layoutRoot.getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top)) >= thresholdPx;
						// keyboardShown starts false and the activity is told only on a change, so
						// repeated layouts in the same state do nothing.
						if (shown != keyboardShown) {
							keyboardShown = shown;
							setKeyboardVisible(keyboardShown);
						}
					}
				});
	}

	private void setKeyboardVisible(boolean keyboardVisible) {
		this.keyboardVisible = keyboardVisible;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.getInstance().onScreenOpened();
		// The ad view is taken as the first child of layoutAds, the layout that showBanner was
		// given.
		BannerAdsManager.resumeAd(layoutAds.getChildAt(0));
	}

	@Override
	protected void onPause() {
		BannerAdsManager.pauseAd(layoutAds.getChildAt(0));
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Any exception from stopping audio, destroying the ad or releasing the players is printed
		// and swallowed, so super.onDestroy still runs.
		try {
			AudioPlayer.stopPlayback(false);
			BannerAdsManager.destroyAd(layoutAds.getChildAt(0));
			wrongPlayer.release();
			correctPlayer.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
