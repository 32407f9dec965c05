/*
 * Loads one encrypted lesson file, named by a root path plus a child id, and flattens it into the
 * ordered rows a list shows. loadPartItems walks each part, gives it a summary whose lessonPath is
 * the file path plus "#" and the part id, and hands the part by type to one helper. Most helpers
 * share addSummary for the title and audio rows, then append item, sentence or vocabulary rows.
 * The loaded objects are changed in place: summaries, titles, types, content and show/hide
 * settings are written back before they become rows. loadPartDetail instead returns just the first
 * part, for practice.
 */
package english.study.category.parts;

import android.text.TextUtils;

import english.study.category.tienganhcoban.objs.ItemOfPartDetail;
import english.study.category.tienganhcoban.objs.LessonDetail;
import english.study.category.tienganhcoban.objs.PartDetail;
import english.study.category.tienganhcoban.objs.PartSumary;

import english.study.luyenTap.SkillType;
import english.study.model.ModelBase;

import generalUtils.core.FileStorage;
import generalUtils.core.Logger;
import generalUtils.core.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class PartListLoader {
    /**
     * The file must hold at least one part, since parts.get(0) is taken without a check; any later
     * parts are not returned.
     */
    public static PartDetail loadPartDetail(String path, int childId) {
        path = path + childId;
        PartDetail partDetail = FileStorage.loadEncryptedObject(path, LessonDetail.class).parts.get(0);
        if (partDetail.getLesson() == null) {
            partDetail.lesson = new PartSumary();
        }
        // Here lessonPath is the bare file path, for example a root plus 5 giving "root5", without
        // the "#id" suffix that loadPartItems adds.
        partDetail.getLesson().lessonPath = path;
        return partDetail;
    }

    /**
     * Row order is the header and the footer if present, then each part's rows in file order.
     * includeHidden only reaches the vocabulary and generic parts, where it lists items even when
     * the summary is hidden.
     */
    public static ArrayList<ModelBase> loadPartItems(String pathRoot, int childId, boolean includeHidden) {
        String path = pathRoot + childId;
        // The whole file is decrypted once per call, and each part object below is then changed in
        // place.
        LessonDetail lessonDetail = FileStorage.loadEncryptedObject(path, LessonDetail.class);
        ArrayList<ModelBase> rows = new ArrayList<>();
        if (lessonDetail.summary != null) {
            rows.add(lessonDetail.summary);
        }
        if (lessonDetail.groupQuestion != null) {
            rows.add(lessonDetail.groupQuestion);
        }
        // A file with no parts still returns its header and footer rows; the absence of parts is
        // only logged.
        if (lessonDetail.parts == null || lessonDetail.parts.size() == 0) {
            Logger.error("hPathRoot: " + pathRoot + " childId: " + childId + "No partOfBaiHocs");
        } else {
            for (PartDetail partDetail : lessonDetail.parts) {
                // Every part leaves here with a summary holding its file path and part id (the key
                // of its own show/hide flag), because the helpers below call getLesson() without
                // null checks.
                if (partDetail.getLesson() == null) {
                    partDetail.lesson = new PartSumary();
                }
                // For file path "root5" and part id 2 this gives "root5#2", so each part of one
                // file gets its own path.
                partDetail.getLesson().lessonPath = path + "#" + partDetail.id;
                // A null type would make the string switch throw, so it becomes "" and lands in
                // the default branch.
                if (partDetail.type == null) {
                    partDetail.type = "";
                }
                switch (partDetail.type) {
                    case "html":
                    case "text":
                        addHtmlItems(partDetail, rows);
                        break;
                    case "paragraph":
                        addSentences(partDetail, rows);
                        break;
                    case "form":
                        addFormItems(partDetail, rows);
                        break;
                    case "voca":
                        addVocaPart(partDetail, rows, includeHidden);
                        break;
                    default:
                        // Video parts, and parts whose summary has practice of 1 or more, become
                        // one PartDetail row that the adapter draws as a whole; every other type
                        // is expanded into its items.
                        if (!"video".equals(partDetail.type) && (partDetail.lesson == null || partDetail.lesson.practice < 1)) {
                            addPartItems(partDetail, rows, includeHidden);
                        } else {
                            rows.add(partDetail);
                        }
                        break;
                }
            }
            Logger.debug("" + rows.size());
        }
        return rows;
    }

    /**
     * Emits the summary and audio rows, then decides from the first items' content length whether
     * the summary gets a show/hide button, and only then decides whether to list the items.
     */
    private static void addPartItems(PartDetail partDetail, ArrayList<ModelBase> rows, boolean includeHidden) {
        PartSumary summary = addSummary(partDetail, rows);
        if (summary != null) {
            int totalLength = 0;
            int itemCount = 0;
            if (partDetail.items != null) {
                Iterator<ItemOfPartDetail> it = partDetail.items.iterator();
                // Only the first three items are measured
                while (it.hasNext()) {
                    ItemOfPartDetail itemOfPartDetail = it.next();
                    itemCount++;
                    if (itemOfPartDetail.content != null) {
                        totalLength = itemOfPartDetail.content.length() + totalLength;
                    }
                    // Stopping after the third item caps itemCount at 3, which is enough to tell
                    // the cases below apart.
                    if (itemCount > 2) {
                        break;
                    }
                }
            }
            // Worked cases: one item never gets a button; two items totalling 250 characters get
            // none, while 300 characters do; three or more items always do; no items gives count 0
            // and length 0, so no button.
            if (itemCount == 1) {
                summary.showHideButton = false;
            } else if (itemCount <= 2 && totalLength < 300) {
                summary.showHideButton = false;
            } else {
                summary.showHideButton = true;
            }
        }
        // Items are listed when the summary is not hidden, when includeHidden forces it, or when no
        // button exists to reveal them.
        if (partDetail.items != null && (summary == null || !summary.isHidden() || includeHidden || !summary.showHideButton)) {
            for (ItemOfPartDetail itemOfPartDetail : partDetail.items) {
                // An item carrying vocabulary is shown as that vocabulary entry rather than as the
                // item itself.
                if (itemOfPartDetail.vocabulary != null) {
                    rows.add(itemOfPartDetail.vocabulary);
                } else {
                    rows.add(itemOfPartDetail);
                }
            }
        }
    }

    /**
     * Items must be non-null. A part whose only item is a paragraph becomes a single row, the same
     * test the adapter uses to pick the paragraph row.
     */
    private static void addSentences(PartDetail partDetail, ArrayList<ModelBase> rows) {
        if (partDetail.items.size() == 1 && partDetail.items.get(0).paragraph != null) {
            rows.add(partDetail);
            return;
        }
        // Otherwise the summary and audio rows come first, then one row per sentence; an item
        // without a sentence adds no row and only shows a toast.
        addSummary(partDetail, rows);
        for (ItemOfPartDetail itemOfPartDetail : partDetail.items) {
            if (itemOfPartDetail.sentence != null) {
                rows.add(itemOfPartDetail.sentence);
            } else {
                UiUtils.showToast("ERRROR itemOfPartDetail.sentence");
            }
        }
    }

    /**
     * Form parts list every item unchanged after the summary, with no show/hide handling and no
     * filtering; items must be non-null.
     */
    private static void addFormItems(PartDetail partDetail, ArrayList<ModelBase> rows) {
        addSummary(partDetail, rows);
        for (ItemOfPartDetail itemOfPartDetail : partDetail.items) {
            rows.add(itemOfPartDetail);
        }
    }

    /**
     * Always emits a flagged summary with a show/hide button, titled "Từ mới" when the part has no
     * title. Vocabulary rows follow unless the summary is hidden and includeHidden is false. Items
     * without vocabulary are dropped.
     */
    private static void addVocaPart(PartDetail partDetail, ArrayList<ModelBase> rows, boolean includeHidden) {
        PartSumary partSumary;
        if (hasTitle(partDetail.getLesson())) {
            rows.add(partDetail.getLesson());
            partSumary = partDetail.getLesson();
        } else {
            partSumary = new PartSumary();
            if (partDetail.title == null || partDetail.title.length() == 0) {
                // The default title is written back into the part as well as into the new summary.
                partDetail.title = "Từ mới";
            }
            partSumary.title = partDetail.title;
            // The new summary takes the part's lessonPath set in loadPartItems, which a titled
            // summary would already hold.
            partSumary.lessonPath = partDetail.getLesson().lessonPath;
            rows.add(partSumary);
        }
        // Both settings are forced on either branch; flagged makes the adapter use the vocabulary
        // summary row.
        partSumary.showHideButton = true;
        partSumary.flagged = true;
        if (partSumary.isHidden() && !includeHidden) {
            return;
        }
        for (ItemOfPartDetail itemOfPartDetail : partDetail.items) {
            if (itemOfPartDetail.vocabulary != null) {
                rows.add(itemOfPartDetail.vocabulary);
            }
        }
    }

    /**
     * A part marked hidden is added whole, for the adapter's hidden-content row, and none of its
     * items are listed.
     */
    private static void addHtmlItems(PartDetail partDetail, ArrayList<ModelBase> rows) {
        if (partDetail.hidden) {
            rows.add(partDetail);
            return;
        }
        PartSumary summary = addSummary(partDetail, rows);
        if (summary != null) {
            // Html and text summaries always carry the button, and includeHidden does not reach
            // this helper, so a hidden summary here always hides its items.
            summary.showHideButton = true;
        }
        if (summary == null || !summary.isHidden()) {
            for (ItemOfPartDetail itemOfPartDetail : partDetail.items) {
                // Items with no audio, no image and no content are skipped.
                if (hasContent(itemOfPartDetail)) {
                    try {
                        org.jsoup.nodes.Document document = org.jsoup.Jsoup.parse(itemOfPartDetail.content);
                        org.jsoup.select.Elements images = document.select("img");
                        String imagePath;
                        boolean extractImage;
                        // A single image with no empty element after it is moved into its own item
                        if (images != null && images.size() == 1) {
                            org.jsoup.select.Elements children = document.body().children();
                            // lastEmptyIndex ends as the index of the last top-level element with
                            // no children and blank text, or 0 when there is none; imageIndex
                            // stays 0 when the image is nested below a body child.
                            int lastEmptyIndex = 0;
                            int imageIndex = 0;
                            for (int index = 0; index < children.size(); index++) {
                                org.jsoup.nodes.Element element = children.get(index);
                                if (element == images.get(0)) {
                                    imageIndex = index;
                                } else {
                                    org.jsoup.select.Elements elementChildren = element.children();
                                    if ((elementChildren == null || elementChildren.size() == 0) && TextUtils.isEmpty(element.text().trim())) {
                                        lastEmptyIndex = index;
                                    }
                                }
                            }
                            // Traced: children [text, img, empty] give imageIndex 1 and
                            // lastEmptyIndex 2, so the image stays inline; [empty, img, text] give
                            // 1 and 0, so the image is split out.
                            extractImage = imageIndex >= lastEmptyIndex;
                            if (extractImage) {
                                // The "[resource_server]" marker is stripped from src before the
                                // path is stored.
                                imagePath = images.get(0).attr("src").replace("[resource_server]", "");
                                images.get(0).remove();
                                // The item's content is rewritten from the body without the image,
                                // so the text row no longer shows it.
                                itemOfPartDetail.content = document.body().html();
                            } else {
                                imagePath = null;
                            }
                        } else {
                            imagePath = null;
                            extractImage = false;
                        }
                        if (extractImage) {
                            ItemOfPartDetail imageItem = new ItemOfPartDetail();
                            imageItem.image = imagePath;
                            imageItem.type = SkillType.skill;
                            // The text item is added before the image item, so the image appears
                            // below the remaining content.
                            rows.add(itemOfPartDetail);
                            rows.add(imageItem);
                            continue;
                        }
                        rows.add(itemOfPartDetail);
                    } catch (Exception e) {
                        rows.add(itemOfPartDetail);
                    }
                }
            }
        }
    }

    /**
     * Picks the header row: the part's own summary when it has a title; otherwise a new one built
     * from the part's title and description when either is non-empty; otherwise none, and null is
     * returned. An audio row follows whenever the part has audio, even with no summary, which is
     * why callers must handle null.
     */
    private static PartSumary addSummary(PartDetail partDetail, ArrayList<ModelBase> rows) {
        PartSumary partSumary = null;
        if (hasTitle(partDetail.getLesson())) {
            rows.add(partDetail.getLesson());
            partSumary = partDetail.getLesson();
        } else if (!TextUtils.isEmpty(partDetail.title) || !TextUtils.isEmpty(partDetail.description)) {
            partSumary = new PartSumary();
            partSumary.title = partDetail.title;
            partSumary.content = partDetail.description;
            partSumary.lessonPath = partDetail.getLesson().lessonPath;
            rows.add(partSumary);
        }
        if (!TextUtils.isEmpty(partDetail.audio)) {
            ItemOfPartDetail audioItem = new ItemOfPartDetail();
            audioItem.type = "audio";
            audioItem.audio = partDetail.audio;
            rows.add(audioItem);
        }
        return partSumary;
    }

    /**
     * The summary must be non-null; loadPartItems ensures this for every part before any helper
     * runs.
     */
    private static boolean hasTitle(PartSumary partSumary) {
        return !TextUtils.isEmpty(partSumary.title);
    }

    private static boolean hasContent(ItemOfPartDetail itemOfPartDetail) {
        return !TextUtils.isEmpty(itemOfPartDetail.getAudioPath()) || !TextUtils.isEmpty(itemOfPartDetail.getImagePath()) || !TextUtils.isEmpty(itemOfPartDetail.content);
    }
}
