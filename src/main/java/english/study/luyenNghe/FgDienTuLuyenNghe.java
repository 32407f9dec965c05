/*
 * Fill-in-the-blank listening exercise: the passage is split into lines, and each long line gets
 * one word hidden for the user to type while the host activity plays the audio. The list shows a
 * header, the sentences and a score row at the end. When multiple-choice questions exist, a button
 * row at the top opens them in ActivityLuyenTap. Tapping a blank pauses the audio and opens an
 * input dialog. getScore reveals the answers, counts them and stores the result under filePath and
 * groupId. Item clicks cast getActivity() to ActivityBaihocLuyenNghe, so that must be the host.
 */
package english.study.luyenNghe;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import english.ngu.phap.practivce.R;
import english.study.luyenTap.ActivityLuyenTap;
import english.study.luyenTap.question.fillContent.KetQuaAdapter;
import english.study.luyenTap.utils.ScoreStore;
import english.study.luyenTap.utils.VKetQua;
import english.study.model.LabeledItem;
import english.study.model.ModelBase;
import english.study.model.questions.BaseQuestion;
import english.study.rows.RowTvButton;

import generalUtils.core.UiUtils;
import generalUtils.events.SentenceEvent;
import generalUtils.ui.FgBaseRecyclerLoadBg;
import generalUtils.ui.MyApplication;
import generalUtils.ui.adapter.BaseRecyclerAdapter;
import generalUtils.ui.adapter.rows.base.core.RecyclerRow;
import generalUtils.ui.dialogs.DialogHelper;

import java.util.ArrayList;
import java.util.Random;

public class FgDienTuLuyenNghe
		extends FgBaseRecyclerLoadBg<ModelBase>
		implements VKetQua.ResultListener {
	private String content;
	private ArrayList<BaseQuestion> questions;
	private int groupId;
	private String filePath;

	/**
	 * The argument keys DATA, DATA1, FILE_PATH and ID are read back in onInit.
	 */
	public static FgDienTuLuyenNghe newInstance(String content,
			ArrayList<BaseQuestion> questions, String filePath, int groupId) {

		Bundle args = new Bundle();
		args.putString("DATA", content);
		args.putParcelableArrayList("DATA1", questions);
		args.putString("FILE_PATH", filePath);
		args.putInt("ID", groupId);
		FgDienTuLuyenNghe fragment = new FgDienTuLuyenNghe();
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected void onInit() {
		super.onInit();
		content = getArguments().getString("DATA");
		questions = getArguments().getParcelableArrayList("DATA1");
		filePath = getArguments().getString("FILE_PATH");
		groupId = getArguments().getInt("ID");
		DialogHelper.showCheckboxDialog(getActivity(), R.string.tutorial,
				R.string.click_sentence, "SHOW_TUTO", null);
	}

	@Override public BaseRecyclerAdapter<ModelBase> createAdapter() {
		return new DienTuAdapter(getActivity(), false, this);
	}

	/**
	 * The label is inserted at index 0 and the score is appended last. With questions present and
	 * two split lines, the list becomes label, title, line1, line2, score.
	 */
	@Override public ArrayList<ModelBase> getItems() {
		ArrayList<ModelBase> list = new ArrayList<>(parseSentences(content));
		list.add(new VKetQua.Score(0, 0));
		if (questions != null && questions.size() > 0) {
			list.add(0, new LabeledItem(
					MyApplication.getResString(R.string.baitest_chon_cau_dung)));
		}
		return list;
	}

	@Override protected void onItemClick(View view, final int position) {
		ModelBase item = adapter.getItem(position);
		if (item instanceof LabeledItem) {
			ActivityLuyenTap.startWithQuestions(getActivity(), questions);
		} else if (!((DienTuAdapter) adapter).showAnswer
				&& item instanceof NgheSentence && ((NgheSentence) item).answer != null) {
			final NgheSentence sentence = (NgheSentence) adapter.getItem(position);
			((ActivityBaihocLuyenNghe) getActivity()).vPlayAudio
					.pauseIfPlaying();
			DialogHelper.showInputDialog(getActivity(), getString(R.string.input_answer),
					new DialogHelper.InputListener() {
						@Override public void onCancelled(DialogInterface dialog) {
							dialog.dismiss();
						}

						@Override
						public void onTextConfirmed(DialogInterface dialog, String value) {
							// Empty input keeps the dialog open and shows a toast; the current
							// userAnswer is passed to the dialog as its last argument.
							if (TextUtils.isEmpty(value)) {
								UiUtils.showToastResource(R.string.not_empty);
							} else {
								sentence.userAnswer = value;
								adapter.notifyItemChanged(position);
								dialog.dismiss();
							}
						}
					}, sentence.userAnswer);
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	/**
	 * Switches the list into answer mode, then stores the total and correct counts and posts a
	 * SentenceEvent carrying 24 and the group id.
	 */
	@Override public VKetQua.Score getScore() {
		((DienTuAdapter) adapter).setShowAnswer(true);
		adapter.notifyDataSetChanged();
		Point point = countAnswers();
		VKetQua.Score score = new VKetQua.Score(point.x, point.y);
		ScoreStore.setTotalScore(filePath, groupId, point.y);
		ScoreStore.trySaveScore(filePath, groupId, point.x);
		EventBus.getDefault().post(new SentenceEvent(24, groupId));
		return score;
	}

	/**
	 * x counts sentences whose typed answer passes isCorrect. y counts sentences with a non-empty
	 * hidden word, so an untouched blank lowers the score but a plain line does not. For example,
	 * 5 blanks with 3 answered and 2 right gives (2, 5).
	 */
	private Point countAnswers() {
		Point point = new Point();
		int correct = 0;
		int itemCount = 0;
		for (int i = 0; i < adapter.getItemCount(); i++) {
			if (adapter.getItem(i) instanceof NgheSentence) {
				NgheSentence sentence = (NgheSentence) adapter.getItem(i);
				boolean correcect = sentence.userAnswer!=null ?
						sentence.isCorrect() : false;
				if (correcect) {
					correct++;
				}
				if (!TextUtils.isEmpty(sentence.answer)) {
					itemCount++;
				}
			}
		}
		point.x = correct;
		point.y = itemCount;
		return point;
	}

	@Override public void onRetry() {

	}

	private static ArrayList<NgheSentence> parseSentences(String s) {
		ArrayList<NgheSentence> sentences = new ArrayList<>();
		// Each non-blank line becomes one NgheSentence. Lines under four words, or starting with
		// "Bài", are kept whole with no answer.
		String[] paras = s.split("\n");
		for (String para : paras) {
			if (TextUtils.isEmpty(para.trim())) {
				continue;
			}
			String[] words = para.split(" ");
			if (words.length < 4 || (para.startsWith("Bài"))) {
				NgheSentence sentence = new NgheSentence();
				sentence.before = para;
				sentences.add(sentence);
			} else {
				// Hide one random word (preferably two or more letters) for the user to fill in
				StringBuffer before = new StringBuffer();
				StringBuffer after = new StringBuffer();
				Random random = new Random();
				int index;
				if (para.contains(":")) {
					// When the line contains a colon the first word is never chosen; otherwise any
					// word can be.
					index = random.nextInt(words.length - 1) + 1;
				} else {
					index = random.nextInt(words.length);
				}
				String answer = words[index];
				// While the chosen word has fewer than two letters, the index moves one step
				// toward the middle, for up to three tries. For example, with 6 words and index 5
				// being "a", 5 > 3 so the index becomes 4. After three tries a short word can
				// still remain as the answer.
				if (answer.length() < 2) {
					index = index > words.length / 2 ? index - 1 : index + 1;
					answer = words[index];
				}
				if (answer.length() < 2) {
					index = index > words.length / 2 ? index - 1 : index + 1;
					answer = words[index];
				}
				if (answer.length() < 2) {
					index = index > words.length / 2 ? index - 1 : index + 1;
					answer = words[index];
				}
				// The hidden word is skipped; the words on each side are rejoined with single
				// spaces and trimmed.
				for (int i = 0; i < words.length; i++) {
					if (i < index) {
						before.append(words[i]);
						before.append(" ");
					} else if (i > index) {
						after.append(words[i]);
						after.append(" ");
					}
				}
				NgheSentence sentence = new NgheSentence();
				sentence.before = before.toString().trim();
				sentence.after = after.toString().trim();
				sentence.answer = answer;
				sentences.add(sentence);
			}
		}
		// The header is inserted first and flagged as a title, so NgheTextRow draws it bold and
		// orange.
		NgheSentence title = new NgheSentence();
		title.before = MyApplication.getResString(R.string.nghe_valam_dientu);
		title.title = true;
		sentences.add(0, title);
		return sentences;
	}

	/**
	 * View type 0 is the sentence row, 1 the score row and 2 the label button; createRows lists
	 * the rows in that order.
	 */
	private static class DienTuAdapter extends BaseRecyclerAdapter<ModelBase> {
		private boolean showAnswer;
		private final VKetQua.ResultListener resultListener;
		private NgheTextRow textRow;

		/**
		 * Updates both the adapter flag, which gates item clicks, and the shared row, which
		 * decides how blanks are drawn; the caller must still refresh the list.
		 */
		public void setShowAnswer(boolean showAnswer) {
			this.showAnswer = showAnswer;
			textRow.showAnswer = showAnswer;
		}

		public DienTuAdapter(Context context,
				boolean showAnswer, VKetQua.ResultListener resultListener) {
			multiType = true;
			this.resultListener = resultListener;
			textRow = new NgheTextRow(context, 0, showAnswer);
			init(context);
		}

		@Override public int getItemViewType(ModelBase item) {
			return item instanceof VKetQua.Score ? 1 :
					item instanceof LabeledItem ? 2 : 0;
		}

		@Override protected RecyclerRow<?, ?>[] createRows() {
			return new RecyclerRow[] {
					textRow,
					new KetQuaAdapter(getContext(), 1, resultListener),
					new RowTvButton(getContext(), 2, true) };
		}
	}
}
