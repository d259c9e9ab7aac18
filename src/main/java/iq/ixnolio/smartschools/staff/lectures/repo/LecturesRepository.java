/*
 * Fetches, creates, edits, reorders and deletes lectures and their pages through StaffRemote, and
 * mirrors each server result into local DBFlow tables. Every network operation builds an anonymous
 * NetworkBoundResource: makeCall enqueues the Retrofit call, save writes the response through the
 * given DatabaseWrapper, and isNetworkConnected checks connectivity via the application object.
 * Callers observe the LiveData returned by getResult. Before the call, upload methods turn form
 * values and local files into multipart parts and post upload progress as LectureFileUploadEvent
 * on the default EventBus. The getLocal methods read the type of each page from the base
 * LecturePage table and then load its typed row and child items, so each page writer here saves
 * both the typed page and a base LecturePage copy.
 */
package iq.ixnolio.smartschools.staff.lectures.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.BuildConfig;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.ProgressRequestBody;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.model.UploadableItem_Table;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.Lecture;
import iq.ixnolio.smartschools.staff.model.LectureBlankItem;
import iq.ixnolio.smartschools.staff.model.LectureBlankItem_Table;
import iq.ixnolio.smartschools.staff.model.LectureConnectItem;
import iq.ixnolio.smartschools.staff.model.LectureConnectItem_Table;
import iq.ixnolio.smartschools.staff.model.LectureFile;
import iq.ixnolio.smartschools.staff.model.LectureFile_Table;
import iq.ixnolio.smartschools.staff.model.LecturePage;
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks;
import iq.ixnolio.smartschools.staff.model.LecturePageConnect;
import iq.ixnolio.smartschools.staff.model.LecturePageDraw;
import iq.ixnolio.smartschools.staff.model.LecturePageFile;
import iq.ixnolio.smartschools.staff.model.LecturePageLink;
import iq.ixnolio.smartschools.staff.model.LecturePagePoll;
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion;
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion_Table;
import iq.ixnolio.smartschools.staff.model.LecturePageSlide;
import iq.ixnolio.smartschools.staff.model.LecturePageYoutube;
import iq.ixnolio.smartschools.staff.model.LecturePage_Table;
import iq.ixnolio.smartschools.staff.model.LecturePollItem;
import iq.ixnolio.smartschools.staff.model.LecturePollItem_Table;
import iq.ixnolio.smartschools.staff.model.LectureQuestionChoice;
import iq.ixnolio.smartschools.staff.model.LectureQuestionChoice_Table;
import iq.ixnolio.smartschools.staff.model.LectureSlideItem;
import iq.ixnolio.smartschools.staff.model.LectureSlideItem_Table;
import iq.ixnolio.smartschools.staff.model.Lecture_Table;
import iq.ixnolio.smartschools.staff.model.Lecture_TeachingClass;
import iq.ixnolio.smartschools.staff.model.Lecture_TeachingClass_Table;
import iq.ixnolio.smartschools.staff.model.TeClassCourse;
import iq.ixnolio.smartschools.staff.model.TeClassCourse_Table;
import iq.ixnolio.smartschools.staff.model.TeachingClass;
import iq.ixnolio.smartschools.student.extra.LectureFileUploadEvent;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;

/**
 * Stateless apart from three injected collaborators, so one instance can serve many screens. Each
 * public network method returns a fresh LiveData per call. Local reads run on the disk-IO executor
 * and deliver their result with postValue, so observers receive it on the main thread some time
 * after the method returns.
 */
public class LecturesRepository {
    /**
     * Retrofit service that produces every Call enqueued by the makeCall overrides below. The
     * repository never runs a request synchronously; it only enqueues.
     */
    private final StaffRemote remote;
    private final AppExecutors appExecutors;
    /**
     * Used only as the Context passed to NetworkUtils.isConnected in every isNetworkConnected
     * override.
     */
    private final SchoolsApp schoolsApp;

    /**
     * Built by the dependency injector. No work happens here, so creating the repository touches
     * neither the database nor the network.
     */
    @Inject
    public LecturesRepository(StaffRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * Loads the lectures of one course for one class. The resource is DB_FIRST_THEN_NETWORK and
     * getFromDB supplies the local join query. The network result is stored by save, replacing the
     * cached lectures of that course. The token parameter is not passed into the call that is
     * built here.
     */
    public LiveData<StateFulResponse<ListResponse<Lecture>>> getLectures(String scId, String token, long tpyId, long classId, long courseId) {
        NetworkBoundResource<ListResponse<Lecture>, ListResponse<Lecture>> nbr = new NetworkBoundResource<ListResponse<Lecture>, ListResponse<Lecture>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(Callback<ListResponse<Lecture>> callback) {
                // classId goes to the server here and is used again in getFromDB. The local delete
                // in save does not filter by it.
                remote.getLectures(scId, tpyId, classId, courseId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, ListResponse<Lecture> response) {
                // A response without an item list leaves the cache untouched, rather than being
                // read as "no lectures" and wiping the course.
                if (response.getItems() != null) {
                    // Clears every cached lecture for this scId, tpyId and courseId before the
                    // fresh list is written. This way, lectures removed on the server disappear
                    // locally. Lectures of the same course in other classes share this scope.
                    SQLite.delete()
                            .from(Lecture.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(Lecture_Table.tpyId.eq(tpyId))
                            .and(Lecture_Table.courseId.eq(courseId))
                            .execute(database);
                    for (Lecture lecture : response.getItems()) {
                        // The server objects do not carry these scope keys, so they are stamped on
                        // before any save. Without them, the rows would not match the
                        // scId/tpyId/courseId filters used by the delete above and by
                        // getLocalLecturesForCC.
                        lecture.setScId(scId);
                        lecture.setTpyId(tpyId);
                        lecture.setCourseId(courseId);
                        // The endDate field is stored as 1000 times the value the server sent, for
                        // example 1234 becomes 1234000. addLecture and getLecture apply the same
                        // scaling, so all cached lectures hold the same unit.
                        lecture.setEndDate(lecture.getEndDate() * 1000);
                        // The lecture-to-class join rows of this lecture are replaced rather than
                        // merged, so a class the lecture no longer belongs to stops matching the
                        // inner join in getLocalLecturesForCC.
                        SQLite.delete()
                                .from(Lecture_TeachingClass.class)
                                .where(Lecture_TeachingClass_Table.lecture_scId.eq(scId))
                                .and(Lecture_TeachingClass_Table.lecture_id.eq(lecture.id))
                                .and(Lecture_TeachingClass_Table.lecture_tpyId.eq(tpyId))
                                .execute(database);
                        // getClasses() is iterated without a null check, so each lecture in the
                        // response must carry a class list, even an empty one. Each class gets the
                        // scope keys and is linked through a new Lecture_TeachingClass row.
                        for (TeachingClass tc : lecture.getClasses()) {
                            Lecture_TeachingClass ltc = new Lecture_TeachingClass();
                            tc.setScId(scId);
                            tc.setTpyId(tpyId);
                            ltc.setLecture(lecture);
                            ltc.setTeachingClass(tc);
                            ltc.save(database);
                        }
                        // The cover image is stored as a file row tagged with module
                        // LECTURE_LECTURE_TE and the lecture id. getLocalLecture, with getPages
                        // false, finds the cover by exactly these two keys.
                        if (lecture.getImage() != null) {
                            lecture.getImage().setScId(scId);
                            lecture.getImage().setTpyId(tpyId);
                            lecture.getImage().setLectureId(lecture.id);
                            lecture.getImage().setFileType(FileUtils.FILE_TYPE_IMAGE);
                            lecture.getImage().setModule("LECTURE_LECTURE_TE");
                            lecture.getImage().save(database);
                        }
                        // The lecture row itself is saved last, after its joins and image, so all
                        // fields stamped above are persisted with it.
                        lecture.save(database);
                    }

                }

            }

            @Override
            protected boolean isNetworkConnected() {
                // The same connectivity check is repeated in every resource in this class. It
                // depends only on the application Context.
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<ListResponse<Lecture>> getFromDB() {
                // Local reads are filtered by class as well as course, so the LiveData shows only
                // lectures linked to classId through the join table.
                return getLocalLecturesForCC(scId, tpyId, classId, courseId);
            }

            @Override
            protected ListResponse<Lecture> toResponse(ListResponse<Lecture> lectureList) {
                return lectureList;
            }
        };
        return nbr.getResult();
    }

    /**
     * Loads one lecture with all its pages as DB_FIRST_THEN_NETWORK. save rebuilds the lecture's
     * class links and page tables from the server response. getFromDB reads them back through
     * getLocalLecture with pages included.
     */
    public LiveData<StateFulResponse<SingleResponse<Lecture>>> getLecture(String scId, String token, long tpyId, long lectureId) {
        NetworkBoundResource<SingleResponse<Lecture>, SingleResponse<Lecture>> nbr = new NetworkBoundResource<SingleResponse<Lecture>, SingleResponse<Lecture>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {

            @Override
            protected void makeCall(Callback<SingleResponse<Lecture>> callback) {
                remote.getLecture(scId, tpyId, lectureId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<Lecture> response) {
                // A response with no item leaves all cached pages of the lecture as they were.
                if (response.getItem() != null) {
                    Lecture lecture = response.getItem();
                    lecture.setEndDate(lecture.getEndDate() * 1000);
                    lecture.setScId(scId);
                    lecture.setTpyId(tpyId);
                    // Uses the lectureId argument, not the id inside the response. The caller's id
                    // must therefore match the lecture the server returns, or the old links stay
                    // and new ones are added beside them.
                    SQLite.delete()
                            .from(Lecture_TeachingClass.class)
                            .where(Lecture_TeachingClass_Table.lecture_scId.eq(scId))
                            .and(Lecture_TeachingClass_Table.lecture_id.eq(lectureId))
                            .and(Lecture_TeachingClass_Table.lecture_tpyId.eq(tpyId))
                            .execute(database);
                    for (TeachingClass tc : lecture.getClasses()) {
                        Lecture_TeachingClass ltc = new Lecture_TeachingClass();
                        tc.setScId(scId);
                        tc.setTpyId(tpyId);
                        ltc.setLecture(lecture);
                        ltc.setTeachingClass(tc);
                        ltc.save(database);
                    }
                    // Slide items, base pages, question choices and blank items of the lecture are
                    // all wiped before the pages are rewritten. Children of pages deleted on the
                    // server do not linger. Poll items are cleared per page further down instead.
                    SQLite.delete()
                            .from(LectureSlideItem.class)
                            .where(LectureSlideItem_Table.scId.eq(scId))
                            .and(LectureSlideItem_Table.lectureId.eq(lectureId))
                            .and(LectureSlideItem_Table.tpyId.eq(tpyId))
                            .execute(database);
                    SQLite.delete()
                            .from(LecturePage.class)
                            .where(LecturePage_Table.scId.eq(scId))
                            .and(LecturePage_Table.lectureId.eq(lectureId))
                            .and(LecturePage_Table.tpyId.eq(tpyId))
                            .execute(database);
                    SQLite.delete()
                            .from(LectureQuestionChoice.class)
                            .where(LectureQuestionChoice_Table.scId.eq(scId))
                            .and(LectureQuestionChoice_Table.lectureId.eq(lectureId))
                            .and(LectureQuestionChoice_Table.tpyId.eq(tpyId))
                            .execute(database);
                    SQLite.delete()
                            .from(LectureBlankItem.class)
                            .where(LectureBlankItem_Table.scId.eq(scId))
                            .and(LectureBlankItem_Table.lectureId.eq(lectureId))
                            .and(LectureBlankItem_Table.tpyId.eq(tpyId))
                            .execute(database);
                    // The lecture row is saved before its pages, so it exists even when the page
                    // list is null or a page is skipped by the continue in the file case.
                    lecture.save(database);
                    if (lecture.getPages() != null) {
                        // Each page gets scId, lectureId and tpyId because getLocalLecture selects
                        // pages by exactly those three keys.
                        for (LecturePage page : lecture.getPages()) {
                            page.setScId(scId);
                            page.setLectureId(lectureId);
                            page.setTpyId(tpyId);
                            // Switching on a String throws if getType() returns null, so every
                            // page the server sends must carry a type. The casts below rely on
                            // each parsed page being the subclass that matches its type string.
                            switch (page.getType()) {
                                case "TEXT_QUESTION":
                                case "SINGLE_CHOICE":
                                case "MULTI_CHOICE":
                                    LecturePageQuestion question = (LecturePageQuestion) page;
                                    // Choices are saved only when the list is present. The choices
                                    // of this lecture were already deleted above, so a question
                                    // sent without choices ends up with none locally.
                                    if (question.getChoices() != null) {
                                        for (LectureQuestionChoice qc : question.getChoices()) {
                                            qc.setLectureId(lectureId);
                                            qc.setScId(scId);
                                            qc.setPageId(question.getId());
                                            qc.setTpyId(tpyId);
                                            qc.save(database);
                                        }
                                    }
                                    // The question image gets its scope keys and file type here.
                                    // No save call for it appears in this branch.
                                    if (question.getImage() != null) {
                                        question.getImage().setScId(scId);
                                        question.getImage().setLectureId(lectureId);
                                        question.getImage().setPageId(page.getId());
                                        question.getImage().setTpyId(tpyId);
                                        question.getImage().setFileType(FileUtils.FILE_TYPE_IMAGE);
                                    }
                                    break;

                                case "POLL":
                                    LecturePagePoll poll = (LecturePagePoll) page;
                                    if (poll.getItems() != null) {
                                        // Poll items are cleared per page, keyed by the page id,
                                        // scId and tpyId. This happens only when the poll has an
                                        // item list, so a poll sent without items keeps its old
                                        // cached items.
                                        SQLite.delete()
                                                .from(LecturePollItem.class)
                                                .where(LecturePollItem_Table.pageId.eq(page.getId()))
                                                .and(BaseModel.scIdOp.eq(scId))
                                                .and(LecturePollItem_Table.tpyId.eq(tpyId))
                                                .execute(database);
                                        for (LecturePollItem item : poll.getItems()) {
                                            item.setLectureId(lectureId);
                                            item.setScId(scId);
                                            item.setPageId(poll.getId());
                                            item.setTpyId(tpyId);
                                            item.save(database);
                                        }
                                    }
                                    break;
                                case "IMAGE360":
                                case "PDF":
                                case "VIDEO":
                                case "AUDIO":
                                    LecturePageFile pageFile = (LecturePageFile) page;
                                    if (pageFile.getFile() != null) {
                                        pageFile.getFile().setScId(scId);
                                        pageFile.getFile().setLectureId(lectureId);
                                        pageFile.getFile().setTpyId(tpyId);
                                        pageFile.getFile().setPageId(page.getId());
                                        pageFile.getFile().setModule("LECTURE_FILE_TE");
                                        pageFile.getFile().setFileType(FileUtils.getFileType(pageFile.getFile().getExtension()));
                                        // The inner select finds the uploadableItem guid stored on
                                        // the existing LectureFile with the same id. The outer
                                        // select loads that UploadableItem if it is a
                                        // LECTURE_FILE_TE item of this school. The local upload
                                        // state of a file thus survives a refresh, even though the
                                        // server copy of the file does not know about it.
                                        UploadableItem uploadableItem = SQLite.select()
                                                .from(UploadableItem.class)
                                                .where(UploadableItem_Table.scId.eq(scId))
                                                .and(UploadableItem_Table.model.eq("LECTURE_FILE_TE"))
                                                .and(UploadableItem_Table.guid.eq(
                                                        SQLite.select(LectureFile_Table.uploadableItem_guid)
                                                                .from(LectureFile.class)
                                                                .where(LectureFile_Table.scId.eq(scId))
                                                                .and(LectureFile_Table.id.eq(pageFile.getFile().id))
                                                                .limit(1))
                                        ).querySingle(database);
                                        // Same guid lookup as above, but for the local download
                                        // record. A file already fetched keeps its
                                        // DownloadableItem link after the lecture is reloaded.
                                        DownloadableItem downloadableItem = SQLite.select()
                                                .from(DownloadableItem.class)
                                                .where(DownloadableItem_Table.scId.eq(scId))
                                                .and(DownloadableItem_Table.model.eq("LECTURE_FILE_TE"))
                                                .and(DownloadableItem_Table.guid.eq(
                                                        SQLite.select(LectureFile_Table.downloadableItem_guid)
                                                                .from(LectureFile.class)
                                                                .where(LectureFile_Table.scId.eq(scId))
                                                                .and(LectureFile_Table.id.eq(pageFile.getFile().id))
                                                                .limit(1))
                                        ).querySingle(database);
                                        // Both lookups may yield null, for example for a file
                                        // never uploaded or downloaded on this device. In that
                                        // case the fresh file simply carries no upload or download
                                        // link.
                                        pageFile.getFile().setUploadableItem(uploadableItem);
                                        pageFile.getFile().setDownloadableItem(downloadableItem);
                                    } else {
                                        // file pages without a file are not stored
                                        continue;
                                    }
                                    break;
                                case "SLIDE":
                                    // Slide items are reattached to this page and lecture. The old
                                    // items of the lecture were deleted above, so each item is
                                    // saved anew.
                                    LecturePageSlide slide = (LecturePageSlide) page;
                                    if (slide.getItems() != null) {
                                        for (LectureSlideItem item : slide.getItems()) {
                                            item.setScId(scId);
                                            item.setTpyId(tpyId);
                                            item.setPageId(slide.getId());
                                            item.setLectureId(lectureId);
                                            if (item.getFile() != null) {
                                                item.getFile().setScId(scId);
                                                item.getFile().setModule("LECTURE_SLIDE_TE");
                                                item.getFile().setFileType(FileUtils.getFileType(item.getFile().getExtension()));
                                                item.getFile().setLectureId(lectureId);
                                                item.getFile().setPageId(slide.getId());
                                                item.getFile().setTpyId(tpyId);
                                                // The slide file upload lookup matches only on the
                                                // guid from the existing LectureFile row. It does
                                                // not add the scId and model filters used by the
                                                // file-page branch.
                                                UploadableItem uploadableItem = SQLite.select()
                                                        .from(UploadableItem.class)
                                                        .where(UploadableItem_Table.guid.eq(
                                                                SQLite.select(LectureFile_Table.uploadableItem_guid)
                                                                        .from(LectureFile.class)
                                                                        .where(LectureFile_Table.scId.eq(scId))
                                                                        .and(LectureFile_Table.id.eq(item.getFile().id))
                                                        )
                                                ).querySingle(database);
                                                item.getFile().setUploadableItem(uploadableItem);
                                            }
                                            // The item is saved whether or not it has a file.
                                            // Items without a file still appear when getLocalPage
                                            // loads slide items by page id.
                                            item.save(database);
                                        }
                                    }
                                    break;
                                case "DRAW":
                                    LecturePageDraw draw = (LecturePageDraw) page;
                                    // The draw image gets module LECTURE_DRAW_TE and the image
                                    // file type. No save call for it appears in this branch.
                                    if (draw.getImage() != null) {
                                        draw.getImage().setScId(scId);
                                        draw.getImage().setLectureId(lectureId);
                                        draw.getImage().setTpyId(tpyId);
                                        draw.getImage().setPageId(page.getId());
                                        draw.getImage().setModule("LECTURE_DRAW_TE");
                                        draw.getImage().setFileType(FileUtils.FILE_TYPE_IMAGE);
                                    }
                                    break;
                                case "BLANKS":
                                    // Blank items are saved only when the list is present. As with
                                    // choices, the earlier lecture-wide delete means a missing
                                    // list leaves the page with no blanks.
                                    LecturePageBlanks blanks = (LecturePageBlanks) page;
                                    if (blanks.getItems() != null) {
                                        for (LectureBlankItem item : blanks.getItems()) {
                                            item.setLectureId(lectureId);
                                            item.setScId(scId);
                                            item.setPageId(blanks.getId());
                                            item.setTpyId(tpyId);
                                            item.save(database);
                                        }
                                    }
                                    break;
                                case "CONNECT":
                                    // CONNECT pages need no child handling here; the page itself
                                    // is still saved below.
                                    LecturePageConnect connect = (LecturePageConnect) page;
                                    break;
                                default:
                                    break;
                            }
                            // Each page is saved twice: once into its typed table via the
                            // subclass, and once as a base LecturePage copy. getLocalLecture reads
                            // the base table first to learn each type, so a page missing from it
                            // would never be loaded.
                            page.save(database);
                            new LecturePage(page).save(database);
                        }
                    }

                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<SingleResponse<Lecture>> getFromDB() {
                // Passing true makes getLocalLecture assemble the full page list rather than only
                // the cover image.
                return getLocalLecture(scId, lectureId, tpyId, true);
            }

            @Override
            protected SingleResponse<Lecture> toResponse(SingleResponse<Lecture> response) {
                return response;
            }
        };
        return nbr.getResult();
    }

    /**
     * Creates a lecture, or edits it when lectureId is above 0, as a multipart request. The
     * lecture type field is always PAGES, and endDate is sent as given, unscaled. The result is
     * cached by save, and no local read is supplied.
     */
    public LiveData<StateFulResponse<SingleResponse<Lecture>>> addLecture(String scId, String token, long tpyId, long lectureId, List<Long> classIds, long courseId, String title, long endDate, LectureFile coverImage, boolean deleteImage) {
        MultipartBody.Part tpyRequestBody = toPart("tpyid", String.valueOf(tpyId));
        MultipartBody.Part lectureRequestBody = toPart("id", String.valueOf(lectureId));
        MultipartBody.Part titleRequestBody = toPart("title", title);
        MultipartBody.Part typeRequestBody = toPart("type", "PAGES");
        MultipartBody.Part endRequestBody = toPart("endDate", String.valueOf(endDate));
        // The deletion flag travels as the string 1 or 0, not as a boolean.
        MultipartBody.Part deleteRequestBody = toPart("deleteImage", deleteImage ? "1" : "0");
        MultipartBody.Part courseIdRequestBody = toPart("courseId", String.valueOf(courseId));
        MultipartBody.Part filePart = null;
        // A cover is uploaded only when it has a local UploadableItem and an id below 1. A cover
        // that already has a server id of 1 or more is not sent again. The MIME type falls back to
        // application/octet-stream when unknown.
        if (coverImage != null && coverImage.getUploadableItem() != null && coverImage.getId() < 1) {
            ProgressRequestBody requestBody = new ProgressRequestBody(new File(coverImage.getUploadableItem().getFilePath()), coverImage.getUploadableItem().getMimeType() != null ? coverImage.getUploadableItem().getMimeType() : "application/octet-stream", 0, new ProgressRequestBody.OnProgressChanged() {
                @Override
                public void onProgressChanged(float progress) {
                    // Each progress tick is posted as a LectureFileUploadEvent carrying the cover
                    // object, so subscribers can tell which file the progress value belongs to.
                    EventBus.getDefault().post(new LectureFileUploadEvent(coverImage, progress));
                }
            });
            // The cover is sent under the array-style field name image[], with the cover title as
            // file name.
            filePart = MultipartBody.Part.createFormData("image[]", coverImage.getTitle(), requestBody);
        }
        // The anonymous class below can only capture effectively final locals, and filePart is
        // reassigned above, so it is copied into a final variable. It stays null when no cover is
        // uploaded.
        MultipartBody.Part finalFilePart = filePart;
        // Each class id becomes its own classIds[] field; for ids 3 and 8 two parts are sent,
        // classIds[]=3 and classIds[]=8. classIds must not be null.
        List<MultipartBody.Part> classIdParts = new ArrayList();
        for (Long classId : classIds) {
            classIdParts.add(toPart("classIds[]", String.valueOf(classId)));
        }
        // NETWORK_ONLY, so nothing is read from the database before the call. The response is
        // still written locally by save.
        NetworkBoundResource<SingleResponse<Lecture>, Void> nbr = new NetworkBoundResource<SingleResponse<Lecture>, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<Lecture>> callback) {
                remote.addLecture(scId, token, tpyRequestBody, classIdParts, courseIdRequestBody, lectureRequestBody, titleRequestBody, endRequestBody, finalFilePart, deleteRequestBody, typeRequestBody).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<Lecture> response) {
                if (response.getItem() != null) {
                    Lecture l = response.getItem();
                    l.setScId(scId);
                    l.setTpyId(tpyId);
                    l.setCourseId(courseId);
                    l.setEndDate(l.getEndDate() * 1000);
                    // Old class links and old cover rows are removed only when editing an existing
                    // lecture. For a new lecture, with id 0 or less, there is nothing stored under
                    // that id yet.
                    if (lectureId > 0) {
                        SQLite.delete()
                                .from(Lecture_TeachingClass.class)
                                .where(Lecture_TeachingClass_Table.lecture_scId.eq(scId))
                                .and(Lecture_TeachingClass_Table.lecture_id.eq(lectureId))
                                .executeUpdateDelete(database);
                        SQLite.delete()
                                .from(LectureFile.class)
                                .where(LectureFile_Table.scId.eq(scId))
                                .and(LectureFile_Table.lectureId.eq(lectureId))
                                .and(LectureFile_Table.module.eq("LECTURE_LECTURE_TE"))
                                .executeUpdateDelete(database);
                    }
                    // New class links are written for the lecture the server returned. As in
                    // getLectures, getClasses() must not be null.
                    for (TeachingClass tc : l.getClasses()) {
                        Lecture_TeachingClass ltc = new Lecture_TeachingClass();
                        tc.setScId(scId);
                        tc.setTpyId(tpyId);
                        ltc.setLecture(l);
                        ltc.setTeachingClass(tc);
                        ltc.save(database);
                    }
                    // If the server returns a cover, that cover is saved and takes over the local
                    // coverImage upload record, so upload progress stays attached to it. Otherwise
                    // any cover the caller passed is saved locally under the new lecture id.
                    if (l.getImage() != null) {
                        l.getImage().setFileType(FileUtils.FILE_TYPE_IMAGE);
                        l.getImage().setScId(scId);
                        l.getImage().setLectureId(l.getId());
                        l.getImage().setTpyId(tpyId);
                        l.getImage().setModule("LECTURE_LECTURE_TE");
                        l.getImage().setUploadableItem(coverImage != null ? coverImage.getUploadableItem() : null);
                        l.getImage().save(database);
                    } else if (coverImage != null) {
                        coverImage.setScId(scId);
                        coverImage.setLectureId(l.getId());
                        coverImage.setTpyId(tpyId);
                        coverImage.save(database);
                    }
                    // Saving the lecture last keeps the endDate scaling and the scope keys set
                    // above.
                    l.save(database);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                super.failed();
            }
        };
        return nbr.getResult();
    }

    /**
     * Fetches report data for one lecture, network only. save is empty and getFromDB returns null,
     * so nothing is cached and the result exists only in the returned LiveData.
     */
    public LiveData<StateFulResponse<SingleResponse<Lecture>>> getLectureStats(String scId, String token, long tpyId, long lectureId) {
        NetworkBoundResource<SingleResponse<Lecture>, SingleResponse<Lecture>> nbr = new NetworkBoundResource<SingleResponse<Lecture>, SingleResponse<Lecture>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<SingleResponse<Lecture>> callback) {
                remote.lectureReports(scId, tpyId, lectureId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<Lecture> response) {

            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<SingleResponse<Lecture>> getFromDB() {
                return null;
            }

            @Override
            protected SingleResponse<Lecture> toResponse(SingleResponse<Lecture> response) {
                return response;
            }
        };
        return nbr.getResult();
    }

    /**
     * Creates or updates a SLIDE page as multipart data: form fields, new files and ids of files
     * to delete. On success, the returned page and its items are cached. If the request fails,
     * every file that was uploaded is marked failed.
     */
    public LiveData<StateFulResponse<SingleResponse<LecturePageSlide>>> addLecturePageSlide(String scId, String token, long tpyId, long pageId, int index, String slideTitle, long lectureId, int cat, List<LectureFile> files, List<Long> deletedFiles) {
        // Fixed "version" (the version code) and "system" "android" fields, sent with every multipart page edit
        // in this class.
        MultipartBody.Part version = toPart("version", String.valueOf(BuildConfig.VERSION_CODE));
        MultipartBody.Part system = toPart("system", "android");
        MultipartBody.Part scIdRequestBody = toPart("scid", scId);
        MultipartBody.Part idRequestBody = toPart("id", String.valueOf(pageId));
        MultipartBody.Part indexRequestBody = toPart("index", String.valueOf(index));
        MultipartBody.Part typeRequestBody = toPart("type", "SLIDE");
        MultipartBody.Part tpyRequestBody = toPart("tpyid", String.valueOf(tpyId));
        MultipartBody.Part lectureRequestBody = toPart("lectureId", String.valueOf(lectureId));
        MultipartBody.Part slideRequestBody = toPart("slide", slideTitle);
        MultipartBody.Part catRequestBody = toPart("cat", String.valueOf(cat));
        // The ten form parts are gathered into one list, which is passed as a single argument to
        // addLecturePageSlide on the remote.
        ArrayList<MultipartBody.Part> dataParts = new ArrayList();
        dataParts.add(version);
        dataParts.add(system);
        dataParts.add(scIdRequestBody);
        dataParts.add(idRequestBody);
        dataParts.add(indexRequestBody);
        dataParts.add(typeRequestBody);
        dataParts.add(tpyRequestBody);
        dataParts.add(lectureRequestBody);
        dataParts.add(slideRequestBody);
        dataParts.add(catRequestBody);
        ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();
        Map<String, LectureFile> fileMap = new HashMap<>();
        for (LectureFile file : files) {
            // Only new local files are sent: they must have an UploadableItem and an id below 1.
            // Files already on the server are left out of the request, and are also left out of
            // fileMap.
            if (file.getUploadableItem() != null && file.getId() < 1) {
                ProgressRequestBody requestBody = new ProgressRequestBody(new File(file.getUploadableItem().getFilePath()), file.getUploadableItem().getMimeType() != null ? file.getUploadableItem().getMimeType() : "application/octet-stream", 0, new ProgressRequestBody.OnProgressChanged() {
                    @Override
                    public void onProgressChanged(float progress) {
                        EventBus.getDefault().post(new LectureFileUploadEvent(file, progress));
                    }
                });
                // Each file is sent under its own upload name plus [], for example an upload name
                // x gives the field x[]. The server can then tell which slide item each file
                // belongs to.
                fileParts.add(MultipartBody.Part.createFormData(file.getUploadFileName() + "[]", file.getTitle(), requestBody));
                // Keyed by upload name so save can give each returned slide file back its local
                // UploadableItem. Two files with the same upload name keep only the last one in
                // the map.
                fileMap.put(file.getUploadFileName(), file);
            }
        }
        ArrayList<MultipartBody.Part> deletedFilesParts = new ArrayList<>();
        // Each deleted file id goes out as a separate deletedFiles[] field.
        for (Long file : deletedFiles) {
            deletedFilesParts.add(toPart("deletedFiles[]", String.valueOf(file)));
        }
        NetworkBoundResource<SingleResponse<LecturePageSlide>, Void> nbr = new NetworkBoundResource<SingleResponse<LecturePageSlide>, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<LecturePageSlide>> callback) {
                remote
                        .addLecturePageSlide(token, dataParts, fileParts, deletedFilesParts)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<LecturePageSlide> response) {
                if (response.getItem() != null) {
                    LecturePageSlide slides = response.getItem();
                    slides.setScId(scId);
                    slides.setTpyId(tpyId);
                    // The type is set here, since the page type read back by getLocalLecture and
                    // getLocalPage comes from the base LecturePage row saved at the end.
                    slides.setType("SLIDE");
                    slides.save(database);
                    if (slides.getItems() != null) {
                        // The items of the page are replaced only when the response includes an
                        // item list. A response without items keeps the old cached slide items.
                        SQLite.delete()
                                .from(LectureSlideItem.class)
                                .where(LectureSlideItem_Table.scId.eq(scId))
                                .and(LectureSlideItem_Table.pageId.eq(slides.id))
                                .and(LectureSlideItem_Table.tpyId.eq(tpyId))
                                .execute(database);
                        for (LectureSlideItem item : slides.getItems()) {
                            item.setScId(scId);
                            item.setLectureId(lectureId);
                            item.setPageId(slides.id);
                            item.setTpyId(tpyId);
                            // getType() is compared with equals on the item, so each returned item
                            // must carry a type. Only IMAGE and VIDEO items with a file get file
                            // metadata and module LECTURE_SLIDE_TE.
                            if ((item.getType().equals("IMAGE") || item.getType().equals("VIDEO")) && item.getFile() != null) {
                                item.getFile().setScId(scId);
                                item.getFile().setFileType(FileUtils.getFileType(item.getFile().getExtension()));
                                item.getFile().setLectureId(lectureId);
                                item.getFile().setPageId(slides.getId());
                                item.getFile().setTpyId(tpyId);
                                item.getFile().setModule("LECTURE_SLIDE_TE");

                                // The returned item's upload name is matched against fileMap. A
                                // file uploaded in this request thus keeps its local
                                // UploadableItem, and with it its state and path. Items whose
                                // files were not uploaded now find no entry and keep none.
                                LectureFile file = fileMap.get(item.getUploadFileName());
                                if (file != null) {
                                    item.getFile().setUploadableItem(file.getUploadableItem());
                                }
                            }
                            item.save(database);
                        }
                    }
                    // The base LecturePage copy is saved last, after the typed page and its items,
                    // so the page becomes visible to the local readers only once its items are in
                    // place.
                    new LecturePage(slides).save(database);
                }

            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                super.failed();
                // Only files that were actually attached to this request are in fileMap, so
                // already-uploaded files keep their state. getUploadableItem() cannot be null
                // here, since fileMap holds only files that had one.
                for (LectureFile file : fileMap.values()) {
                    file.getUploadableItem().setState(UploadableItem.STATE_FAILED);
                }
            }
        };
        return nbr.getResult();
    }

    /**
     * Creates or updates a single-file page whose type the caller gives, such as PDF, VIDEO, AUDIO
     * or IMAGE360 as handled by the readers. The UploadableItem of the file moves through running,
     * finished or failed states around the call.
     */
    public LiveData<StateFulResponse<SingleResponse<LecturePageFile>>> addLecturePageFile(String scId, String token, long tpyId, long pageId, int index, String type, long lectureId, int cat, LectureFile file) {
        MultipartBody.Part version = toPart("version", String.valueOf(BuildConfig.VERSION_CODE));
        MultipartBody.Part system = toPart("system", "android");
        MultipartBody.Part scIdRequestBody = toPart("scid", scId);
        MultipartBody.Part idRequestBody = toPart("id", String.valueOf(pageId));
        MultipartBody.Part indexRequestBody = toPart("index", String.valueOf(index));
        // The caller's type string is sent to the server and later stamped onto the saved page. It
        // must be one of the strings the getLocal switches recognise for the page to be read back.
        MultipartBody.Part typeRequestBody = toPart("type", type);
        MultipartBody.Part tpyRequestBody = toPart("tpyid", String.valueOf(tpyId));
        MultipartBody.Part lectureRequestBody = toPart("lectureId", String.valueOf(lectureId));
        MultipartBody.Part catRequestBody = toPart("cat", String.valueOf(cat));
        ArrayList<MultipartBody.Part> dataParts = new ArrayList();
        dataParts.add(version);
        dataParts.add(system);
        dataParts.add(scIdRequestBody);
        dataParts.add(idRequestBody);
        dataParts.add(indexRequestBody);
        dataParts.add(typeRequestBody);
        dataParts.add(tpyRequestBody);
        dataParts.add(lectureRequestBody);
        dataParts.add(catRequestBody);
        MultipartBody.Part filePart = null;
        if (file != null) {
            // A file is sent only when it is new: it has an UploadableItem and an id below 1.
            // Passing an existing server file, or null, sends the request without a file part, for
            // example to change only the index.
            if (file.getUploadableItem() != null && file.getId() < 1) {
                ProgressRequestBody requestBody = new ProgressRequestBody(new File(file.getUploadableItem().getFilePath()), file.getUploadableItem().getMimeType() != null ? file.getUploadableItem().getMimeType() : "application/octet-stream", 0, new ProgressRequestBody.OnProgressChanged() {
                    @Override
                    public void onProgressChanged(float progress) {
                        EventBus.getDefault().post(new LectureFileUploadEvent(file, progress));
                    }
                });
                filePart = MultipartBody.Part.createFormData("file[]", file.getTitle(), requestBody);
                // Marked running before the request is even enqueued, so the UI can show the
                // upload as started. save or failed later moves it on.
                file.getUploadableItem().setState(UploadableItem.STATE_RUNNING);
            }
        }
        // Copy for capture by the anonymous class; it stays null when no file is uploaded.
        MultipartBody.Part finalFilePart = filePart;
        NetworkBoundResource<SingleResponse<LecturePageFile>, Void> nbr = new NetworkBoundResource<SingleResponse<LecturePageFile>, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<SingleResponse<LecturePageFile>> callback) {
                remote.addLecturePageFile(token, dataParts, finalFilePart)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<LecturePageFile> response) {
                if (response.getItem() != null) {
                    LecturePageFile pageFile = response.getItem();
                    pageFile.setScId(scId);
                    pageFile.setTpyId(tpyId);
                    pageFile.setType(type);
                    // All file rows for this lecture and the pageId argument are removed before
                    // the returned file is written, so a replaced file does not linger beside the
                    // new one. For a new page, pageId is the caller's value, which may differ from
                    // the id the server assigns.
                    SQLite.delete()
                            .from(LectureFile.class)
                            .where(LectureFile_Table.scId.eq(scId))
                            .and(LectureFile_Table.lectureId.eq(lectureId))
                            .and(LectureFile_Table.pageId.eq(pageId))
                            .executeUpdateDelete(database);
                    if (pageFile.getFile() != null) {
                        pageFile.getFile().setScId(scId);
                        pageFile.getFile().setFileType(FileUtils.getFileType(pageFile.getFile().getExtension()));
                        pageFile.getFile().setLectureId(lectureId);
                        // The file is tied to the page id from the response, not the pageId
                        // argument, so a newly created page gets its file under its server id.
                        pageFile.getFile().setPageId(pageFile.getId());
                        pageFile.getFile().setTpyId(tpyId);
                        pageFile.getFile().setModule("LECTURE_FILE_TE");
                        // Carries over any local download record of the file, found through the
                        // guid stored on the existing LectureFile with the same id. See the same
                        // lookup in getLecture.
                        DownloadableItem downloadableItem = SQLite.select()
                                .from(DownloadableItem.class)
                                .where(DownloadableItem_Table.scId.eq(scId))
                                .and(DownloadableItem_Table.model.eq("LECTURE_FILE_TE"))
                                .and(DownloadableItem_Table.guid.eq(
                                        SQLite.select(LectureFile_Table.downloadableItem_guid)
                                                .from(LectureFile.class)
                                                .where(LectureFile_Table.scId.eq(scId))
                                                .and(LectureFile_Table.id.eq(pageFile.getFile().id))
                                                .limit(1))
                        ).querySingle(database);
                        pageFile.getFile().setDownloadableItem(downloadableItem);
                        // When a file was passed in, its UploadableItem is reused directly.
                        // Otherwise the previous upload record is looked up, so an edit without a
                        // new file keeps the existing upload state.
                        if (file != null) {
                            pageFile.getFile().setUploadableItem(file.getUploadableItem());
                        } else {
                            UploadableItem uploadableItem = SQLite.select()
                                    .from(UploadableItem.class)
                                    .where(UploadableItem_Table.scId.eq(scId))
                                    .and(UploadableItem_Table.model.eq("LECTURE_FILE_TE"))
                                    .and(UploadableItem_Table.guid.eq(
                                            SQLite.select(LectureFile_Table.uploadableItem_guid)
                                                    .from(LectureFile.class)
                                                    .where(LectureFile_Table.scId.eq(scId))
                                                    .and(LectureFile_Table.id.eq(pageFile.getFile().id))
                                                    .limit(1))
                            ).querySingle(database);
                            pageFile.getFile().setUploadableItem(uploadableItem);

                        }
                        // The file is saved explicitly before the page. getLocalPage later finds
                        // it by pageId, tpyId and module LECTURE_FILE_TE.
                        pageFile.getFile().save(database);
                    }
                    pageFile.save(database);
                    LecturePage page = new LecturePage(pageFile);
                    page.save(database);
                    // Marked finished only after the page and file have been written locally, so
                    // observers of the state see the stored result.
                    if (file != null && file.getUploadableItem() != null) {
                        file.getUploadableItem().setState(UploadableItem.STATE_FINISHED);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                super.failed();
                // The null checks mirror the ones above: no file, or a file without an upload
                // record, has no state to mark.
                if (file != null && file.getUploadableItem() != null) {
                    file.getUploadableItem().setState(UploadableItem.STATE_FAILED);
                }
            }
        };
        return nbr.getResult();
    }

    /**
     * Creates or updates a LINK page through a plain, non-multipart call. The link type string is
     * fixed in the request, and the returned page is cached in both page tables.
     */
    public LiveData<StateFulResponse<SingleResponse<LecturePageLink>>> addLecturePageLink(String scId, String token, long tpyId, long pageId, int index, String link, long lectureId, int cat) {
        NetworkBoundResource<SingleResponse<LecturePageLink>, SingleResponse<LecturePageLink>> nbr = new NetworkBoundResource<SingleResponse<LecturePageLink>, SingleResponse<LecturePageLink>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<LecturePageLink>> callback) {
                remote
                        .addLecturePageLink(scId, token, tpyId, pageId, cat, lectureId, index, "LINK", link)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<LecturePageLink> response) {
                if (response.getItem() != null) {
                    LecturePageLink page = response.getItem();
                    page.setScId(scId);
                    page.setTpyId(tpyId);
                    page.setLectureId(lectureId);
                    page.save(database);
                    // The type is set after the typed save but before the base copy is built, so
                    // the base LecturePage row holds LINK. getLocalLecture also sets LINK again
                    // when reading the typed row.
                    page.setType("LINK");
                    new LecturePage(page).save(database);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleResponse<LecturePageLink> toResponse(SingleResponse<LecturePageLink> response) {
                return response;
            }
        };
        return nbr.getResult();
    }

    /**
     * Same flow as addLecturePageLink but for YOUTUBE pages: a plain call with the type fixed,
     * then a typed save followed by a base-table copy.
     */
    public LiveData<StateFulResponse<SingleResponse<LecturePageYoutube>>> addLecturePageYoutube(String scId, String token, long tpyId, long pageId, int index, String link, long lectureId, int cat) {
        NetworkBoundResource<SingleResponse<LecturePageYoutube>, SingleResponse<LecturePageYoutube>> nbr = new NetworkBoundResource<SingleResponse<LecturePageYoutube>, SingleResponse<LecturePageYoutube>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<LecturePageYoutube>> callback) {
                remote
                        .addLecturePageYoutube(scId, token, tpyId, pageId, cat, lectureId, index, "YOUTUBE", link)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<LecturePageYoutube> response) {
                if (response.getItem() != null) {
                    LecturePageYoutube page = response.getItem();
                    page.setScId(scId);
                    page.setTpyId(tpyId);
                    page.setLectureId(lectureId);
                    // Here the type is set before both saves, so the typed and base rows agree on
                    // YOUTUBE.
                    page.setType("YOUTUBE");
                    page.save(database);
                    new LecturePage(page).save(database);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleResponse<LecturePageYoutube> toResponse(SingleResponse<LecturePageYoutube> response) {
                return response;
            }
        };
        return nbr.getResult();
    }

    /**
     * Creates or updates a question page whose type the caller gives, one of TEXT_QUESTION,
     * SINGLE_CHOICE or MULTI_CHOICE in the readers. Form fields and new images are sent as
     * multipart data. Choices and the question image are cached on success, and new images are
     * marked failed on error.
     */
    public LiveData<StateFulResponse<SingleResponse<LecturePageQuestion>>> addLecturePageQuestion(String scId, String token, long tpyId, long pageId, int index, String question, String text, String type, long lectureId, int cat, List<LectureFile> files, List<Long> deletedFiles) {
        ArrayList<MultipartBody.Part> requestBody = new ArrayList<>();
        MultipartBody.Part version = toPart("version", String.valueOf(BuildConfig.VERSION_CODE));
        MultipartBody.Part system = toPart("system", "android");
        MultipartBody.Part scIdRequestBody = toPart("scid", scId);
        MultipartBody.Part idRequestBody = toPart("id", String.valueOf(pageId));
        MultipartBody.Part indexRequestBody = toPart("index", String.valueOf(index));
        MultipartBody.Part typeRequestBody = toPart("type", type);
        MultipartBody.Part tpyRequestBody = toPart("tpyid", String.valueOf(tpyId));
        MultipartBody.Part lectureRequestBody = toPart("lectureId", String.valueOf(lectureId));
        // The text argument is sent under the field name title; the question argument goes under
        // question below.
        MultipartBody.Part textRequestBody = toPart("title", text);
        MultipartBody.Part catRequestBody = toPart("cat", String.valueOf(cat));
        requestBody.add(version);
        requestBody.add(system);
        requestBody.add(scIdRequestBody);
        requestBody.add(idRequestBody);
        requestBody.add(indexRequestBody);
        requestBody.add(typeRequestBody);
        requestBody.add(tpyRequestBody);
        requestBody.add(lectureRequestBody);
        requestBody.add(textRequestBody);
        requestBody.add(catRequestBody);
        // The question field is added only when non-null, so the server never receives a literal
        // null string for it.
        if (question != null) {
            requestBody.add(toPart("question", question));
        }
        ArrayList<MultipartBody.Part> imageParts = new ArrayList<>();
        Map<String, LectureFile> fileMap = new HashMap<>();
        for (LectureFile file : files) {
            // Same rule as the other uploads: only files with an UploadableItem and an id below 1
            // are attached and tracked in fileMap.
            if (file.getUploadableItem() != null && file.getId() < 1) {
                ProgressRequestBody requestBody1 = new ProgressRequestBody(new File(file.getUploadableItem().getFilePath()), file.getUploadableItem().getMimeType() != null ? file.getUploadableItem().getMimeType() : "application/octet-stream", 0, new ProgressRequestBody.OnProgressChanged() {
                    @Override
                    public void onProgressChanged(float progress) {
                        EventBus.getDefault().post(new LectureFileUploadEvent(file, progress));
                    }
                });
                // All images share the field name image[], unlike slides, which use a per-file
                // name.
                imageParts.add(MultipartBody.Part.createFormData("image[]", file.getTitle(), requestBody1));
                fileMap.put(file.getUploadFileName(), file);
            }
        }
        ArrayList<MultipartBody.Part> deletedParts = new ArrayList<>();
        for (Long file : deletedFiles) {
            deletedParts.add(toPart("deletedFiles[]", String.valueOf(file)));
        }
        NetworkBoundResource<SingleResponse<LecturePageQuestion>, Void> nbr = new NetworkBoundResource<SingleResponse<LecturePageQuestion>, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<LecturePageQuestion>> callback) {
                remote
                        .addLecturePageQuestion(token, requestBody, imageParts, deletedParts)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<LecturePageQuestion> response) {
                if (response.getItem() != null) {
                    LecturePageQuestion question = response.getItem();
                    question.setScId(scId);
                    question.setTpyId(tpyId);
                    question.setType(type);
                    // Choices are replaced only when the response carries a list. A question
                    // returned without choices keeps its old cached choices.
                    if (question.getChoices() != null) {
                        SQLite.delete()
                                .from(LectureQuestionChoice.class)
                                .where(LectureQuestionChoice_Table.scId.eq(scId))
                                .and(LectureQuestionChoice_Table.pageId.eq(question.id))
                                .and(LectureQuestionChoice_Table.tpyId.eq(tpyId))
                                .execute(database);
                        for (LectureQuestionChoice choice : question.getChoices()) {
                            choice.setScId(scId);
                            choice.setLectureId(lectureId);
                            choice.setPageId(question.id);
                            choice.setTpyId(tpyId);
                            choice.save(database);
                        }
                    }
                    // The question image gets its page and scope keys and module LECTURE_SLIDE_TE.
                    // getLocalPage finds it through the image_id column of the question row and
                    // the page id, not through the module.
                    if (question.getImage() != null) {
                        question.getImage().setScId(scId);
                        question.getImage().setFileType(FileUtils.FILE_TYPE_IMAGE);
                        question.getImage().setLectureId(lectureId);
                        question.getImage().setPageId(question.getId());
                        question.getImage().setTpyId(tpyId);
                        question.getImage().setModule("LECTURE_SLIDE_TE");
                    }
                    question.save(database);
                    // As with every page writer here, the base copy is what getLocalLecture uses
                    // to learn this page's type.
                    new LecturePage(question).save(database);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                super.failed();
                // Only the images attached to this request are marked failed. fileMap is keyed by
                // upload name, so images sharing a name are marked only once.
                for (LectureFile file : fileMap.values()) {
                    file.getUploadableItem().setState(UploadableItem.STATE_FAILED);
                }
            }
        };
        return nbr.getResult();
    }

    /**
     * Creates or updates a BLANKS page via a plain call with the type fixed. It then replaces the
     * page's cached blank items with the returned ones and saves the base copy.
     */
    public LiveData<StateFulResponse<SingleResponse<LecturePageBlanks>>> addLecturePageBlanks(String scId, String token, long tpyId, long pageId, int index, String text, long lectureId, int cat) {
        NetworkBoundResource<SingleResponse<LecturePageBlanks>, SingleResponse<LecturePageBlanks>> nbr = new NetworkBoundResource<SingleResponse<LecturePageBlanks>, SingleResponse<LecturePageBlanks>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<LecturePageBlanks>> callback) {
                remote
                        .addLecturePageBlanks(scId, token, tpyId, pageId, cat, lectureId, index, "BLANKS", text)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, SingleResponse<LecturePageBlanks> response) {
                if (response.getItem() != null) {
                    LecturePageBlanks blanks = response.getItem();
                    blanks.setScId(scId);
                    blanks.setTpyId(tpyId);
                    blanks.setLectureId(lectureId);
                    blanks.setType("BLANKS");
                    blanks.save(database);
                    // This delete is scoped by scId and the page id only, without tpyId. It runs
                    // whenever an item is returned, even before the list is checked.
                    SQLite.delete()
                            .from(LectureBlankItem.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(LectureBlankItem_Table.pageId.eq(blanks.id))
                            .executeUpdateDelete(database);
                    // getItems() is iterated without a null check, so a BLANKS response must
                    // include an items list, even an empty one.
                    for (LectureBlankItem item : blanks.getItems()) {
                        item.setScId(scId);
                        item.setLectureId(lectureId);
                        item.setPageId(blanks.id);
                        item.setTpyId(tpyId);
                        item.save(database);
                    }
                    LecturePage page = new LecturePage(blanks);
                    page.save(database);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        };
        return nbr.getResult();
    }

    /**
     * Reads the cached lectures of a course that are linked to classId, on the disk-IO executor.
     * It posts a ListResponse whose list may be empty.
     */
    public LiveData<ListResponse<Lecture>> getLocalLecturesForCC(String scId, long tpyId, long classId, long courseId) {
        MutableLiveData<ListResponse<Lecture>> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The inner join keeps only lectures with a join row for classId. Both sides must
                // share the scId, and the result is sorted by date newest first, because DBFlow's
                // orderBy with false means descending.
                List<Lecture> lectureList = SQLite.select()
                        .from(Lecture.class)
                        .innerJoin(Lecture_TeachingClass.class)
                        .on(Lecture_TeachingClass_Table.lecture_id.eq(Lecture_Table.id.withTable()))
                        .where(Lecture_Table.courseId.eq(courseId))
                        .and(Lecture_Table.scId.withTable().eq(scId))
                        .and(Lecture_TeachingClass_Table.teachingClass_scId.withTable().eq(scId))
                        .and(Lecture_TeachingClass_Table.teachingClass_id.withTable().eq(classId))
                        .and(Lecture_Table.tpyId.withTable().eq(tpyId))
                        .orderBy(Lecture_Table.date, false)
                        .queryList();
                result.postValue(new ListResponse<>(lectureList));
            }
        });
        return result;
    }

    /**
     * Rebuilds one cached lecture with its class list. With getPages true it also rebuilds the
     * typed pages of the lecture; with false it loads only the cover image. A missing lecture
     * yields a posted null rather than an empty response.
     */
    public LiveData<SingleResponse<Lecture>> getLocalLecture(String scId, long lectureId, long tpyId, boolean getPages) {
        MutableLiveData<SingleResponse<Lecture>> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // This query uses the default database instead of a passed DatabaseWrapper, since
                // it runs outside any save transaction on the disk-IO thread.
                Lecture lecture = SQLite.select()
                        .from(Lecture.class)
                        .where(Lecture_Table.id.eq(lectureId))
                        .and(Lecture_Table.scId.eq(scId))
                        .querySingle();
                if (lecture != null) {
                    if (getPages) {
                        List<LecturePage> lecturePages = new ArrayList<>();
                        // Base rows supply only id and type. Each one is then resolved into its
                        // typed subclass by querying that subclass's table with the same id and
                        // tpyId. The query has no orderBy clause.
                        List<LecturePage> pages = SQLite.select().from(LecturePage.class)
                                .where(BaseModel.scIdOp.eq(scId))
                                .and(LecturePage_Table.lectureId.eq(lectureId))
                                .and(LecturePage_Table.tpyId.eq(tpyId))
                                .queryList();
                        for (LecturePage page : pages) {
                            // Rows without a type are skipped here, because the switch below would
                            // throw on a null String.
                            if (page.getType() == null) continue;
                            switch (page.getType()) {
                                case "TEXT_QUESTION":
                                case "SINGLE_CHOICE":
                                case "MULTI_CHOICE":
                                    LecturePageQuestion question = SQLite.select()
                                            .from(LecturePageQuestion.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (question != null) {
                                        // Only the two choice types get their choices loaded. A
                                        // TEXT_QUESTION page falls through to the plain add
                                        // without them. The continue skips the second add, so each
                                        // question is added only once.
                                        if (page.getType().equals("MULTI_CHOICE") || page.getType().equals("SINGLE_CHOICE")) {
                                            List<LectureQuestionChoice> choices = SQLite.select()
                                                    .from(LectureQuestionChoice.class)
                                                    .where(BaseModel.scIdOp.eq(scId))
                                                    .and(LectureQuestionChoice_Table.pageId.eq(page.getId()))
                                                    .and(LectureQuestionChoice_Table.tpyId.eq(tpyId))
                                                    .queryList();
                                            question.setChoices(choices);
                                            lecturePages.add(question);
                                            continue;
                                        }
                                        lecturePages.add(question);
                                    }
                                    break;
                                case "YOUTUBE":
                                    LecturePageYoutube youtube = SQLite.select()
                                            .from(LecturePageYoutube.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (youtube != null) {
                                        lecturePages.add(youtube);
                                    }
                                    break;
                                case "PDF":
                                case "VIDEO":
                                case "IMAGE360":
                                case "AUDIO":
                                    // In this list the file page is added as stored, without the
                                    // file, upload and download lookups that getLocalPage performs
                                    // for a single page.
                                    LecturePageFile file = SQLite.select()
                                            .from(LecturePageFile.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (file != null) {
                                        lecturePages.add(file);
                                    }
                                    break;
                                case "DRAW":
                                    LecturePageDraw draw = SQLite.select()
                                            .from(LecturePageDraw.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (draw != null) {
                                        lecturePages.add(draw);
                                    }
                                    break;
                                case "LINK":
                                    LecturePageLink link = SQLite.select()
                                            .from(LecturePageLink.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (link != null) {
                                        // LINK is set again on the read object, since the typed
                                        // row may not hold it; addLecturePageLink sets the type
                                        // only after saving that row.
                                        link.setType("LINK");
                                        lecturePages.add(link);
                                    }
                                    break;
                                case "POLL":
                                    LecturePagePoll poll = SQLite.select()
                                            .from(LecturePagePoll.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (poll != null) {
                                        List<LecturePollItem> items = SQLite.select()
                                                .from(LecturePollItem.class)
                                                .where(BaseModel.scIdOp.eq(scId))
                                                .and(LecturePollItem_Table.pageId.eq(page.getId()))
                                                .and(LecturePollItem_Table.tpyId.eq(tpyId))
                                                .queryList();
                                        poll.setItems(items);
                                        lecturePages.add(poll);
                                    }
                                    break;
                                case "CONNECT":
                                    LecturePageConnect connect = SQLite.select()
                                            .from(LecturePageConnect.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (connect != null) {
                                        List<LectureConnectItem> items = SQLite.select()
                                                .from(LectureConnectItem.class)
                                                .where(BaseModel.scIdOp.eq(scId))
                                                .and(LectureConnectItem_Table.pageId.eq(page.getId()))
                                                .and(LectureConnectItem_Table.tpyId.eq(tpyId))
                                                .queryList();
                                        connect.setItems(items);
                                        lecturePages.add(connect);
                                    }
                                    break;
                                case "BLANKS":
                                    LecturePageBlanks blanks = SQLite.select()
                                            .from(LecturePageBlanks.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (blanks != null) {
                                        // Blank items are filtered through the pageId and tpyId
                                        // properties generated for LectureConnectItem, applied to
                                        // the LectureBlankItem table.
                                        List<LectureBlankItem> items = SQLite.select()
                                                .from(LectureBlankItem.class)
                                                .where(BaseModel.scIdOp.eq(scId))
                                                .and(LectureConnectItem_Table.pageId.eq(page.getId()))
                                                .and(LectureConnectItem_Table.tpyId.eq(tpyId))
                                                .queryList();
                                        blanks.setItems(items);
                                        blanks.setType("BLANKS");
                                        lecturePages.add(blanks);
                                    }
                                    break;
                                case "SLIDE":
                                    // Slides are added without their items in this list;
                                    // getLocalPage loads the items for a single slide page.
                                    LecturePageSlide slide = SQLite.select()
                                            .from(LecturePageSlide.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LecturePage_Table.id.eq(page.getId()))
                                            .and(LecturePage_Table.tpyId.eq(tpyId))
                                            .querySingle();
                                    if (slide != null) {
                                        slide.setType("SLIDE");
                                        lecturePages.add(slide);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        lecture.setPages(lecturePages);
                    } else {
                        // In this branch only the cover is attached. It is found by lecture id and
                        // module LECTURE_LECTURE_TE, the module getLectures and addLecture give a
                        // server-sent cover.
                        lecture.setImage(SQLite.select()
                                .from(LectureFile.class)
                                .where(LectureFile_Table.scId.eq(scId))
                                .and(LectureFile_Table.lectureId.eq(lectureId))
                                .and(LectureFile_Table.module.eq("LECTURE_LECTURE_TE"))
                                .querySingle()
                        );
                    }
                    // Class links are loaded in both branches. Each join row is turned into its
                    // TeachingClass, so the lecture's class list matches what the last save wrote.
                    List<Lecture_TeachingClass> lecture_teachingClasses = SQLite.select()
                            .from(Lecture_TeachingClass.class)
                            .where(Lecture_TeachingClass_Table.lecture_scId.eq(scId))
                            .and(Lecture_TeachingClass_Table.teachingClass_scId.eq(scId))
                            .and(Lecture_TeachingClass_Table.lecture_id.eq(lectureId))
                            .and(Lecture_TeachingClass_Table.lecture_tpyId.eq(tpyId))
                            .queryList();
                    List<TeachingClass> teachingClasses = new ArrayList<>();
                    for (Lecture_TeachingClass ltc : lecture_teachingClasses) {
                        teachingClasses.add(ltc.getTeachingClass());
                    }
                    lecture.setClasses(teachingClasses);
                    result.postValue(new SingleResponse<>(lecture));
                } else {
                    // Posting null, not an empty SingleResponse, signals that no lecture with this
                    // id is cached. Observers must check for null before reading the item.
                    result.postValue(null);
                }
            }
        });
        return result;
    }

    /**
     * Loads one cached page by id and resolves it into its typed subclass with child items. If no
     * base row exists, a SingleResponse holding null is posted. If the typed row is missing or the
     * type is unknown, nothing is posted at all.
     */
    public MutableLiveData<SingleResponse<LecturePage>> getLocalPage(String scId, long pageId, long tpyId) {
        MutableLiveData<SingleResponse<LecturePage>> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The isNotNull filter means a page stored without a type counts as absent, so the
                // switch below never sees a null type.
                LecturePage lecturePage = SQLite.select().from(LecturePage.class)
                        .where(BaseModel.scIdOp.eq(scId))
                        .and(LecturePage_Table.id.eq(pageId))
                        .and(LecturePage_Table.tpyId.eq(tpyId))
                        .and(LecturePage_Table.type.isNotNull())
                        .querySingle();
                if (lecturePage != null) {
                    switch (lecturePage.getType()) {
                        case "TEXT_QUESTION":
                        case "SINGLE_CHOICE":
                        case "MULTI_CHOICE":
                            LecturePageQuestion question = SQLite.select()
                                    .from(LecturePageQuestion.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (question != null) {
                                if (lecturePage.getType().equals("MULTI_CHOICE") || lecturePage.getType().equals("SINGLE_CHOICE")) {
                                    List<LectureQuestionChoice> choices = SQLite.select()
                                            .from(LectureQuestionChoice.class)
                                            .where(BaseModel.scIdOp.eq(scId))
                                            .and(LectureQuestionChoice_Table.pageId.eq(lecturePage.getId()))
                                            .and(LectureQuestionChoice_Table.tpyId.eq(tpyId))
                                            .queryList();
                                    question.setChoices(choices);
                                }
                                // The image is found through the image_id stored on the question
                                // row, restricted to files of this page. It may be null, and is
                                // set either way, so a cleared image also clears the field.
                                LectureFile image = SQLite.select()
                                        .from(LectureFile.class)
                                        .where(LectureFile.scIdOp.eq(scId))
                                        .and(LectureFile_Table.pageId.eq(pageId))
                                        .and(LectureFile_Table.id.eq(
                                                SQLite.select(LecturePageQuestion_Table.image_id)
                                                        .from(LecturePageQuestion.class)
                                                        .where(BaseModel.scIdOp.eq(scId))
                                                        .and(LecturePageQuestion_Table.id.eq(lecturePage.getId()))
                                                        .and(LecturePageQuestion_Table.tpyId.eq(tpyId))
                                        )
                                ).querySingle();
                                question.setImage(image);
                                result.postValue(new SingleResponse<LecturePage>(question));
                            }
                            break;
                        case "YOUTUBE":
                            LecturePageYoutube youtube = SQLite.select()
                                    .from(LecturePageYoutube.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (youtube != null) {
                                result.postValue(new SingleResponse<LecturePage>(youtube));
                            }
                            break;
                        case "PDF":
                        case "VIDEO":
                        case "IMAGE360":
                        case "AUDIO":
                            LecturePageFile file = SQLite.select()
                                    .from(LecturePageFile.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(pageId))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (file != null) {
                                // If several LECTURE_FILE_TE rows exist for the page, the one with
                                // the highest id is taken, because DBFlow's orderBy with false
                                // sorts descending. Its upload and download records are then
                                // attached through the stored guids.
                                LectureFile f = SQLite.select()
                                        .from(LectureFile.class)
                                        .where(LectureFile_Table.scId.eq(scId))
                                        .and(LectureFile_Table.pageId.eq(pageId))
                                        .and(LectureFile_Table.tpyId.eq(tpyId))
                                        .and(LectureFile_Table.module.eq("LECTURE_FILE_TE"))
                                        .orderBy(LectureFile_Table.id, false)
                                        .querySingle();
                                if (f != null) {
                                    UploadableItem uploadableItem = SQLite.select()
                                            .from(UploadableItem.class)
                                            .where(UploadableItem_Table.scId.eq(scId))
                                            .and(UploadableItem_Table.model.eq("LECTURE_FILE_TE"))
                                            .and(UploadableItem_Table.guid.eq(
                                                    SQLite.select(LectureFile_Table.uploadableItem_guid)
                                                            .from(LectureFile.class)
                                                            .where(LectureFile_Table.scId.eq(scId))
                                                            .and(LectureFile_Table.id.eq(f.id))
                                                            .limit(1))
                                    ).querySingle();
                                    DownloadableItem downloadableItem = SQLite.select()
                                            .from(DownloadableItem.class)
                                            .where(DownloadableItem_Table.scId.eq(scId))
                                            .and(DownloadableItem_Table.model.eq("LECTURE_FILE_TE"))
                                            .and(DownloadableItem_Table.guid.eq(
                                                    SQLite.select(LectureFile_Table.downloadableItem_guid)
                                                            .from(LectureFile.class)
                                                            .where(LectureFile_Table.scId.eq(scId))
                                                            .and(LectureFile_Table.id.eq(f.id))
                                                            .limit(1))
                                    ).querySingle();
                                    f.setDownloadableItem(downloadableItem);
                                    f.setUploadableItem(uploadableItem);
                                    file.setFile(f);
                                }
                                // The page is posted even when no file row was found; in that case
                                // the file field of the page is left as it came from the query.
                                result.postValue(new SingleResponse<LecturePage>(file));
                            }
                            break;
                        case "DRAW":
                            LecturePageDraw draw = SQLite.select()
                                    .from(LecturePageDraw.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (draw != null) {
                                result.postValue(new SingleResponse<LecturePage>(draw));
                            }
                            break;
                        case "LINK":
                            LecturePageLink link = SQLite.select()
                                    .from(LecturePageLink.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (link != null) {
                                result.postValue(new SingleResponse<LecturePage>(link));
                            }
                            break;
                        case "POLL":
                            LecturePagePoll poll = SQLite.select()
                                    .from(LecturePagePoll.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (poll != null) {
                                List<LecturePollItem> items = SQLite.select()
                                        .from(LecturePollItem.class)
                                        .where(BaseModel.scIdOp.eq(scId))
                                        .and(LecturePollItem_Table.pageId.eq(lecturePage.getId()))
                                        .and(LecturePollItem_Table.tpyId.eq(tpyId))
                                        .queryList();
                                poll.setItems(items);
                                result.postValue(new SingleResponse<LecturePage>(poll));
                            }
                            break;
                        case "SLIDE":
                            LecturePageSlide slide = SQLite.select()
                                    .from(LecturePageSlide.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (slide != null) {
                                // Slide items are loaded by the pageId argument; for these rows it
                                // equals the id of the looked-up page.
                                List<LectureSlideItem> items = SQLite.select()
                                        .from(LectureSlideItem.class)
                                        .where(LectureSlideItem_Table.scId.eq(scId))
                                        .and(LectureSlideItem_Table.pageId.eq(pageId))
                                        .and(LectureSlideItem_Table.tpyId.eq(tpyId))
                                        .queryList();
                                slide.setItems(items);
                                result.postValue(new SingleResponse<LecturePage>(slide));
                            }
                            break;
                        case "CONNECT":
                            LecturePageConnect connect = SQLite.select()
                                    .from(LecturePageConnect.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (connect != null) {
                                List<LectureConnectItem> items = SQLite.select()
                                        .from(LectureConnectItem.class)
                                        .where(BaseModel.scIdOp.eq(scId))
                                        .and(LectureConnectItem_Table.pageId.eq(lecturePage.getId()))
                                        .and(LectureConnectItem_Table.tpyId.eq(tpyId))
                                        .queryList();
                                connect.setItems(items);
                                result.postValue(new SingleResponse<LecturePage>(connect));
                            }
                            break;
                        case "BLANKS":
                            LecturePageBlanks blanks = SQLite.select()
                                    .from(LecturePageBlanks.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(LecturePage_Table.id.eq(lecturePage.getId()))
                                    .and(LecturePage_Table.tpyId.eq(tpyId))
                                    .querySingle();
                            if (blanks != null) {
                                List<LectureBlankItem> items = SQLite.select()
                                        .from(LectureBlankItem.class)
                                        .where(BaseModel.scIdOp.eq(scId))
                                        .and(LectureConnectItem_Table.pageId.eq(lecturePage.getId()))
                                        .and(LectureConnectItem_Table.tpyId.eq(tpyId))
                                        .queryList();
                                blanks.setItems(items);
                                result.postValue(new SingleResponse<LecturePage>(blanks));
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // This is the only "not found" signal, and it applies only when the base row
                    // is missing or untyped.
                    result.postValue(new SingleResponse<LecturePage>(null));
                }
            }
        });
        return result;
    }

    /**
     * Deletes a lecture on the server. After the response arrives, save removes only the Lecture
     * row for this id and scId; page, file and join rows are not touched by this delete.
     */
    public LiveData<StateFulResponse<Response>> deleteLecture(String scId, String token, long tpyId, long lectureId) {
        NetworkBoundResource<Response, Response> nbr = new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.deleteLecture(scId, tpyId, lectureId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, Response response) {
                // save runs whatever the response body says. It does not check a status code,
                // unlike orderPages.
                SQLite.delete()
                        .from(Lecture.class)
                        .where(Lecture_Table.id.eq(lectureId))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(database);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        };
        return nbr.getResult();
    }

    /**
     * Shows or hides a lecture and sends endDate along with the change. Locally only the visible
     * column is updated; the cached endDate is left as it was.
     */
    public LiveData<StateFulResponse<Response>> setLectureVisibility(String scId, String token, long tpyId, long lectureId, boolean visibility, long endDate) {
        NetworkBoundResource<Response, Response> nbr = new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<Response> callback) {
                // The boolean is sent to the server as 1 or 0, while the local column receives the
                // boolean itself.
                remote.setLectureVisibility(scId, token, tpyId, lectureId, visibility ? 1 : 0, endDate).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, Response response) {
                SQLite.update(Lecture.class)
                        .set(Lecture_Table.visible.eq(visibility))
                        .where(Lecture_Table.id.eq(lectureId))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(database);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        };
        return nbr.getResult();
    }

    /**
     * Deletes one page on the server. The save removes only the base LecturePage row, which is
     * enough for getLocalLecture and getLocalPage to stop returning it, since both start from that
     * table.
     */
    public LiveData<StateFulResponse<Response>> deletePage(String scId, String token, long tpyId, long pageId) {
        NetworkBoundResource<Response, Response> nbr = new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.deletePage(scId, tpyId, pageId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, Response response) {
                SQLite.delete()
                        .from(LecturePage.class)
                        .where(LecturePage_Table.id.eq(pageId))
                        .and(BaseModel.scIdOp.eq(scId))
                        .execute(database);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        };
        return nbr.getResult();
    }

    /**
     * Sends a new page order to the server. The local index column is updated only when the
     * response status code is 1.
     */
    public LiveData<StateFulResponse<Response>> orderPages(String scId, String token, long tpyId, long lectureId, int cat, List<Long> pageIds) {
        NetworkBoundResource<Response, Response> nbr = new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.reorderPages(scId, token, tpyId, lectureId, cat, pageIds).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper database, Response response) {
                // Any other status, or a missing status, leaves the local indexes untouched, so a
                // rejected reorder is not shown as applied.
                if (response != null && response.getStatus() != null && response.getStatus().getStatusCode() == 1) {
                    // page indexes are 1-based in the given order
                    for (int i = 0; i < pageIds.size(); i++) {
                        // For pageIds [42, 7, 19] the rows become 42 → 1, 7 → 2 and 19 → 3. Ids
                        // not in the list keep their old index, and the rows are matched by scId
                        // and id only.
                        SQLite.update(LecturePage.class)
                                .set(LecturePage_Table.index.eq(i + 1))
                                .where(LecturePage_Table.scId.eq(scId))
                                .and(LecturePage_Table.id.eq(pageIds.get(i)))
                                .execute(database);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        };
        return nbr.getResult();
    }

    /**
     * Reads the class-course pairs cached for a scId and tpyId on the disk-IO executor. It posts a
     * possibly empty list, and never reaches the network.
     */
    public LiveData<List<TeClassCourse>> getClassesCourses(String scId, long tpyId) {
        MutableLiveData<List<TeClassCourse>> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // distinct drops rows that are identical in every selected column, so repeated
                // cached pairs are posted only once.
                List<TeClassCourse> courseList = SQLite.select()
                        .distinct()
                        .from(TeClassCourse.class)
                        .where(TeClassCourse_Table.scId.eq(scId))
                        .and(TeClassCourse_Table.tpyId.eq(tpyId))
                        .queryList();
                result.postValue(courseList);
            }
        });

        return result;
    }

    /**
     * Exposes the same executors used here, so callers can run their own work on the disk-IO or
     * other pools without a second instance.
     */
    public AppExecutors getAppExecutors() {
        return appExecutors;
    }

    /**
     * Wraps a plain form field as a multipart part with no file name. Every text value in the
     * multipart requests above goes through this helper.
     */
    private MultipartBody.Part toPart(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }
}
