/*
 * Caches and serves a student's lectures, their pages and answers by pairing calls on
 * StudentRemote with a local DBFlow database (StudentDB). Each public method except getCourses
 * builds an anonymous NetworkBoundResource and returns the LiveData from its getResult. The
 * anonymous class supplies hooks for the remote call, for writing a response into the database,
 * for reading cached rows and for the connectivity check. getList and get run in
 * DB_FIRST_THEN_NETWORK mode, and their getFromDB reads back the rows their save writes. The
 * answer and view methods run in NETWORK_ONLY mode and only update rows that get stored earlier.
 * Queries, updates and deletes filter on the school id scId, and most also filter on spyId.
 */
package iq.ixnolio.smartschools.student.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.model.LecturePageType;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.ResponseStatus;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.model.LectureFile;
import iq.ixnolio.smartschools.staff.model.LectureFile_Table;
import iq.ixnolio.smartschools.student.model.Course;
import iq.ixnolio.smartschools.student.model.Course_Table;
import iq.ixnolio.smartschools.student.model.Lecture;
import iq.ixnolio.smartschools.student.model.LectureBlankItem;
import iq.ixnolio.smartschools.student.model.LectureBlankItem_Table;
import iq.ixnolio.smartschools.student.model.LecturePage;
import iq.ixnolio.smartschools.student.model.LecturePage_Table;
import iq.ixnolio.smartschools.student.model.LectureQuestionAnswer;
import iq.ixnolio.smartschools.student.model.LectureQuestionChoice;
import iq.ixnolio.smartschools.student.model.LectureQuestionChoice_Table;
import iq.ixnolio.smartschools.student.model.LectureSlideItem;
import iq.ixnolio.smartschools.student.model.LectureSlideItem_Table;
import iq.ixnolio.smartschools.student.model.Lecture_Table;
import iq.ixnolio.smartschools.student.response.LectureAnswerMultiChoiceResponse;
import iq.ixnolio.smartschools.student.response.LectureAnswerSingleChoiceResponse;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.source.StudentRemote;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import retrofit2.Callback;

/**
 * Holds no mutable state of its own; every call builds a fresh resource, so concurrent calls only
 * share the database tables.
 */
public class LecturesRepository {
    /**
     * Source of the Retrofit calls; each hook enqueues one of them with the callback
     * NetworkBoundResource hands in.
     */
    private final StudentRemote remote;
    /**
     * Passed to every NetworkBoundResource, and used directly by getCourses for its disk-IO
     * thread.
     */
    private final AppExecutors appExecutors;
    /**
     * Used only as the context for NetworkUtils.isConnected in the connectivity hooks.
     */
    private final SchoolsApp schoolsApp;

    /**
     * Dependencies are injected; the repository keeps no other state.
     */
    @Inject
    public LecturesRepository(StudentRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * Returns the lectures of one course for one class, first from cache and then from the server.
     * classId is not sent to the server; it is stamped on each saved lecture so that the cache
     * query, which filters on scId, classId and courseId, finds exactly the rows save wrote.
     */
    public LiveData<StateFulResponse<ListResponse<Lecture>>> getList(final String scId, final String token, final long spyId, final long classId, final long courseId) {
        return new NetworkBoundResource<ListResponse<Lecture>, ListResponse<Lecture>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(Callback<ListResponse<Lecture>> callback) {
                // The remote call is scoped by scId, spyId and courseId only.
                remote.getLectures(scId, spyId, courseId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, ListResponse<Lecture> response) {
                // A null item list leaves the cache untouched, so earlier lectures stay visible;
                // an empty list still clears the course's cache.
                if (response.getItems() != null) {
                    //delete cached lectures
                    SQLite.delete().from(Lecture.class).where(Lecture_Table.classId.eq(classId)).and(BaseModel.scIdOp.eq(scId)).and(Lecture_Table.courseId.eq(courseId)).execute(databaseWrapper);
                    //save lectures
                    for (Lecture lecture : response.getItems()) {
                        // Keys are stamped before saving so the rows match the delete above and
                        // the getFromDB query. For example, scId "s1", classId 3 and courseId 9
                        // make every returned lecture carry those three values.
                        lecture.setScId(scId);
                        lecture.setSpyId(spyId);
                        lecture.setClassId(classId);
                        lecture.setCourseId(courseId);
                        lecture.save(databaseWrapper);
                    }
                }
            }

            // Connectivity hook for the base class, backed by the application context.
            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            // Reads the cached lectures in an asynchronous transaction and returns the LiveData at
            // once; it is filled later with postValue from the transaction thread.
            @Override
            protected LiveData<ListResponse<Lecture>> getFromDB() {
                // Starts empty; observers see no value until the transaction finishes or fails.
                final MutableLiveData<ListResponse<Lecture>> liveData = new MutableLiveData<>();
                //Create a transaction
                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                //query lectures
                                List<Lecture> results = SQLite.select().from(Lecture.class)
                                        .where(BaseModel.scIdOp.eq(scId))
                                        .and(Lecture_Table.classId.eq(classId))
                                        .and(Lecture_Table.courseId.eq(courseId))
                                        .queryList(databaseWrapper);
                                //update liveData
                                liveData.postValue(new ListResponse<>(results));
                            }
                        }).error(new Transaction.Error() {
                    // On failure the error is printed and logged, and the LiveData is given null
                    // instead of a list.
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        error.printStackTrace();
                        CrashUtils.logCrash(error);

                        liveData.setValue(null);
                    }
                }).build().execute();
                // Returned before the query has run.
                return liveData;
            }

            // Network and database types are the same ListResponse, so the result passes through
            // unchanged.
            @Override
            protected ListResponse<Lecture> toResponse(ListResponse<Lecture> result) {
                return result;
            }
        }.getResult();
    }

    /**
     * Returns one lecture with its pages and their children. The server reply is stored in several
     * tables, and getFromDB rebuilds the same object graph from them.
     */
    public LiveData<StateFulResponse<SingleResponse<Lecture>>> get(final String scId, final String token, final long spyId, final long id) {
        return new NetworkBoundResource<SingleResponse<Lecture>, SingleResponse<Lecture>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(Callback<SingleResponse<Lecture>> callback) {
                // Fetches the lecture by id for this school and spy.
                remote.getLecture(scId, spyId, id).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, SingleResponse<Lecture> response) {
                // Nothing is written when the server returns no lecture.
                if (response.getItem() != null) {
                    //save lecture
                    Lecture lecture = response.getItem();
                    // The lecture is saved with its school and spy keys before its pages, which
                    // refer to lecture.id.
                    lecture.setScId(scId);
                    lecture.setSpyId(spyId);
                    // Pages are only replaced when the reply carries a page list; with a null list
                    // the cached pages are kept.
                    lecture.save(databaseWrapper);
                    //save lecture pages
                    if (lecture.getPages() != null) {
                        //delete old saved pages for this lecture
                        SQLite.delete().from(LecturePage.class)
                                .where(LecturePage_Table.scId.eq(scId))
                                .and(LecturePage_Table.lectureId.eq(lecture.id))
                                .and(LecturePage_Table.spyId.eq(spyId))
                                .execute(databaseWrapper);
                        //save pages
                        List<Long> validFileIds = new ArrayList<>();
                        // Every page is rewritten after the delete above, so pages removed on the
                        // server disappear from the cache.
                        for (LecturePage page : lecture.getPages()) {
                            page.setScId(scId);
                            page.setSpyId(spyId);
                            page.setLectureId(lecture.id);
                            // Stores the typed page kind next to the raw type string.
                            page.setType2(LecturePageType.forKey(page.getType()));
                            page.getChoices();

                            //save children
                            if (page.getFile() != null) {
                                // The file's id is recorded so the delete after the loop keeps its
                                // row.
                                validFileIds.add(page.getFile().id);

                                page.getFile().setScId(scId);
                                page.getFile().setSpyId(spyId);
                                page.getFile().setLectureId(lecture.id);
                                // page.id links the file to its page; the lookup below depends on
                                // it.
                                page.getFile().setPageId(page.id);

                                // Looks up the DownloadableItem already linked to the stored row
                                // for this file (same scId, pageId and id), using its
                                // downloadableItem_guid. The new file copy then keeps that link
                                // when it overwrites the row. If no row exists yet, querySingle
                                // returns null and the file is saved without a downloadable item.
                                DownloadableItem itemForFile = SQLite.select()
                                        .from(DownloadableItem.class)
                                        .where(DownloadableItem_Table.guid.eq(SQLite.select(LectureFile_Table.downloadableItem_guid)
                                                .from(LectureFile.class)
                                                .where(LectureFile_Table.scId.eq(scId))
                                                .and(LectureFile_Table.pageId.eq(page.id))
                                                .and(LectureFile_Table.id.eq(page.getFile().id))
                                        )).querySingle(databaseWrapper);

                                // Must be set before save, or the rewrite would drop the existing
                                // link.
                                page.getFile().setDownloadableItem(itemForFile);
                                page.getFile().save(databaseWrapper);
                            }

                            if (page.getFiles() != null) {
                                // Same handling as the single file: record the id, stamp the keys,
                                // carry over any existing downloadable item, then save.
                                for (LectureFile file : page.getFiles()) {
                                    validFileIds.add(file.id);

                                    file.setScId(scId);
                                    file.setSpyId(spyId);
                                    file.setLectureId(lecture.id);
                                    file.setPageId(page.id);

                                    DownloadableItem itemForFile = SQLite.select()
                                            .from(DownloadableItem.class)
                                            .where(DownloadableItem_Table.guid.eq(SQLite.select(LectureFile_Table.downloadableItem_guid)
                                                    .from(LectureFile.class)
                                                    .where(LectureFile_Table.scId.eq(scId))
                                                    .and(LectureFile_Table.pageId.eq(page.id))
                                                    .and(LectureFile_Table.id.eq(file.id))
                                            )).querySingle(databaseWrapper);

                                    file.setDownloadableItem(itemForFile);
                                    file.save(databaseWrapper);
                                }
                            }

                            if (page.getImage() != null) {
                                // The image id joins validFileIds, so the final delete keeps a row
                                // with that id.
                                validFileIds.add(page.getImage().id);
                                page.getImage().setScId(scId);
                                page.getImage().setLectureId(lecture.id);
                                page.getImage().setPageId(page.id);
                                // Tags the image with the image file type so it can be told apart
                                // from the page's other files.
                                page.getImage().setFileType(FileUtils.FILE_TYPE_IMAGE); //set image
                                page.getImage().setSpyId(spyId);
                                page.getImage().save(databaseWrapper);
                            }
                            // Stamps the answer with the same keys as the page's other children.
                            if (page.getMyAnswer() != null) {
                                page.getMyAnswer().setScId(scId);
                                // page.getLectureId() already holds lecture.id, because
                                // setLectureId ran at the start of this iteration. That order is
                                // what gives the children the right lecture.
                                page.getMyAnswer().setLectureId(page.getLectureId());
                                page.getMyAnswer().setPageId(page.id);
                                page.getMyAnswer().setSpyId(spyId);
                            }

                            if (page.getValues() != null) {
                                // Blank items are saved one by one with the page's keys.
                                for (LectureBlankItem value : page.getValues()) {
                                    value.setScId(scId);
                                    value.setLectureId(page.getLectureId());
                                    value.setPageId(page.id);
                                    value.setSpyId(spyId);
                                    value.save(databaseWrapper);
                                }
                            }

                            page.save();
                        }

                        //delete lecture files that are not in our files
                        SQLite.delete(LectureFile.class)
                                .where(LectureFile_Table.scId.eq(scId))
                                .and(LectureFile_Table.lectureId.eq(lecture.id))
                                .and(LectureFile_Table.spyId.eq(spyId))
                                .and(LectureFile_Table.id.notIn(validFileIds))
                                .execute(databaseWrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            // Rebuilds the lecture from cache in an asynchronous transaction, attaching child rows
            // to each page according to its type.
            @Override
            protected LiveData<SingleResponse<Lecture>> getFromDB() {
                final MutableLiveData<SingleResponse<Lecture>> liveData = new MutableLiveData<>();
                //Create a transaction
                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                //query lecture
                                Lecture lecture = SQLite.select().from(Lecture.class)
                                        .where(Lecture_Table.id.eq(id)).and(BaseModel.scIdOp.eq(scId)).querySingle(databaseWrapper);
                                // A missing lecture skips the page queries, and the response is
                                // posted with a null item.
                                if (lecture != null) {
                                    //query pages
                                    List<LecturePage> pages = SQLite.select().from(LecturePage.class)
                                            .where(LecturePage_Table.scId.eq(scId))
                                            .and(LecturePage_Table.lectureId.eq(lecture.id))
                                            .and(LecturePage_Table.spyId.eq(spyId))
                                            .orderBy(LecturePage_Table.cat, true)
                                            .orderBy(LecturePage_Table.index, true)
                                            .queryList();
                                    for (LecturePage page : pages) {
                                        // Sets a default typed kind; the switch below overrides it
                                        // for the listed type strings, and other strings keep this
                                        // value.
                                        page.setType2(LecturePageType.forKey(page.getType()));
                                        // The type string must not be null here, because a switch
                                        // on a null String throws NullPointerException.
                                        switch (page.getType()) {
                                            case "MULTI_CHOICE":
                                            case "SINGLE_CHOICE":
                                                // Both choice kinds share this branch; the exact
                                                // string chooses which enum is stored.
                                                page.setType2("SINGLE_CHOICE".equals(page.getType())
                                                        ? LecturePageType.SINGLE_CHOICE : LecturePageType.MULTI_CHOICE);
                                                // Only choice pages load their choices, matched by
                                                // scId, page id and spyId.
                                                List<LectureQuestionChoice> choices = SQLite.select()
                                                        .from(LectureQuestionChoice.class)
                                                        .where(LectureQuestionChoice.scIdOp.eq(scId))
                                                        .and(LectureQuestionChoice_Table.pageId.eq(Long.valueOf(page.id)))
                                                        .and(LectureQuestionChoice_Table.spyId.eq(Long.valueOf(spyId)))
                                                        .queryList();
                                                page.setChoices(choices);
                                                break;
                                            case "LINK":
                                                page.setType2(LecturePageType.LINK);
                                                break;
                                            case "VIDEO":
                                                page.setType2(LecturePageType.VIDEO);
                                                break;
                                            case "AUDIO":
                                                page.setType2(LecturePageType.AUDIO);
                                                break;
                                            case "IMAGE360":
                                                page.setType2(LecturePageType.IMAGE360);
                                                break;
                                            case "PDF":
                                                page.setType2(LecturePageType.PDF);
                                                break;
                                            case "YOUTUBE":
                                                page.setType2(LecturePageType.YOUTUBE);
                                                break;
                                            case "DRAW":
                                                page.setType2(LecturePageType.DRAW);
                                                break;
                                            case "TEXT_QUESTION":
                                                page.setType2(LecturePageType.TEXT_QUESTION);
                                                break;
                                            case "POLL":
                                                page.setType2(LecturePageType.POLL);
                                                break;
                                            case "DISCUSS":
                                                page.setType2(LecturePageType.DISCUSS);
                                                break;
                                            case "CONNECT":
                                                page.setType2(LecturePageType.CONNECT);
                                                break;
                                            case "SLIDE":
                                                // Slide items are matched by lecture id as well as
                                                // page id.
                                                List<LectureSlideItem> items = SQLite.select()
                                                        .from(LectureSlideItem.class)
                                                        .where(LectureSlideItem_Table.scId.eq(scId))
                                                        .and(LectureSlideItem_Table.lectureId.eq(Long.valueOf(lecture.id)))
                                                        .and(LectureSlideItem_Table.pageId.eq(Long.valueOf(page.id)))
                                                        .and(LectureSlideItem_Table.spyId.eq(Long.valueOf(spyId)))
                                                        .queryList(databaseWrapper);
                                                page.setSlideItems(items);
                                                page.setType2(LecturePageType.SLIDE);
                                                break;
                                            case "BLANKS":
                                                page.setType2(LecturePageType.BLANKS);
                                                // Loads the page's blank items so BLANKS pages come
                                                // back with their saved values.
                                                List<LectureBlankItem> blanks = SQLite.select()
                                                        .from(LectureBlankItem.class)
                                                        .where(LectureQuestionChoice.scIdOp.eq(scId))
                                                        .and(LectureQuestionChoice_Table.pageId.eq(Long.valueOf(page.id)))
                                                        .and(LectureQuestionChoice_Table.spyId.eq(Long.valueOf(spyId)))
                                                        .queryList();
                                                page.setValues(blanks);
                                                break;
                                        }
                                    }
                                }
                                //update liveData
                                SingleResponse<Lecture> response = new SingleResponse<>(lecture);
                                // Gives the cached response a status object, so callers can read a
                                // status whether the data came from cache or network.
                                response.setStatus(new ResponseStatus());
                                liveData.postValue(response);
                            }
                        }).error(new Transaction.Error() {
                    // On failure the error is logged and the LiveData gets null.
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        CrashUtils.logCrash(error);

                        liveData.setValue(null);
                    }
                }).build().execute();
                return liveData;
            }

            // Types match, so the result is returned as is.
            @Override
            protected SingleResponse<Lecture> toResponse(SingleResponse<Lecture> result) {
                return result;
            }
        }.getResult();
    }

    /**
     * Sends a single-choice answer and mirrors the server's verdict in the stored choices; it
     * writes no cached data of its own.
     */
    public LiveData<StateFulResponse<LectureAnswerSingleChoiceResponse>> answerChoice(final String scId, final String token, final long spyId, final long pageId, final long choiceId) {
        return new NetworkBoundResource<LectureAnswerSingleChoiceResponse, LectureAnswerSingleChoiceResponse>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<LectureAnswerSingleChoiceResponse> callback) {
                // This call, unlike the read calls, carries the token.
                remote.answerLectureChoice(scId, token, spyId, pageId, choiceId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, LectureAnswerSingleChoiceResponse response) {
                // A correct choice id of 0 means there is nothing to mark, and nothing is written
                // at all.
                if (response != null && response.getCorrectChoiceId() != 0) {
                    //1. mark the correct choice
                    SQLite.update(LectureQuestionChoice.class)
                            .set(LectureQuestionChoice_Table.correct.eq(true))
                            .where(LectureQuestionChoice_Table.scId.eq(scId))
                            .and(LectureQuestionChoice_Table.id.eq(response.getCorrectChoiceId()))
                            .execute(databaseWrapper);
                    //2. clear the page's answers and mark the user's answer
                    if (response.getStatus().getStatusCode() == 4 && response.getAnswerChoiceId() != 0) {
                        SQLite.update(LectureQuestionChoice.class)
                                .set(LectureQuestionChoice_Table.myAnswer.eq(false))
                                .where(LectureQuestionChoice_Table.scId.eq(scId))
                                .and(LectureQuestionChoice_Table.pageId.eq(pageId))
                                .execute(databaseWrapper);
                        SQLite.update(LectureQuestionChoice.class)
                                .set(LectureQuestionChoice_Table.myAnswer.eq(true))
                                .where(LectureQuestionChoice_Table.scId.eq(scId))
                                .and(LectureQuestionChoice_Table.id.eq(response.getAnswerChoiceId()))
                                .execute(databaseWrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        }.getResult();
    }

    /**
     * Multi-choice version of answerChoice that works on id lists instead of single ids.
     */
    public LiveData<StateFulResponse<LectureAnswerMultiChoiceResponse>> answerChoices(final String scId, final String token, final long spyId, final long pageId, final List<Long> choices) {
        return new NetworkBoundResource<LectureAnswerMultiChoiceResponse, LectureAnswerMultiChoiceResponse>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<LectureAnswerMultiChoiceResponse> callback) {
                remote.answerLectureChoices(scId, token, spyId, pageId, choices).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, LectureAnswerMultiChoiceResponse response) {
                if (response != null) {
                    //1. update correct choices
                    if (response.getCorrectChoiceIds() != null) {
                        SQLite.update(LectureQuestionChoice.class)
                                .set(LectureQuestionChoice_Table.correct.eq(true))
                                .where(LectureQuestionChoice_Table.scId.eq(scId))
                                .and(LectureQuestionChoice_Table.id.in(response.getCorrectChoiceIds()))
                                .execute(databaseWrapper);
                    }
                    //2. update user answers
                    if (response.getStatus().getStatusCode() == 4 && response.getAnswerChoiceIds() != null) {
                        //clear the page's answers
                        SQLite.update(LectureQuestionChoice.class)
                                .set(LectureQuestionChoice_Table.myAnswer.eq(false))
                                .where(LectureQuestionChoice_Table.scId.eq(scId))
                                .and(LectureQuestionChoice_Table.pageId.eq(pageId))
                                .execute(databaseWrapper);
                        SQLite.update(LectureQuestionChoice.class)
                                .set(LectureQuestionChoice_Table.myAnswer.eq(true))
                                .where(LectureQuestionChoice_Table.scId.eq(scId))
                                .and(LectureQuestionChoice_Table.id.in(response.getAnswerChoiceIds()))
                                .execute(databaseWrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        }.getResult();
    }

    /**
     * Sends a free-text answer and stores the returned answer row.
     */
    public LiveData<StateFulResponse<SingleResponse<LectureQuestionAnswer>>> answerText(final String scId, final String token, final long spyId, final long pageId, final String answer) {
        return new NetworkBoundResource<SingleResponse<LectureQuestionAnswer>, SingleResponse<LectureQuestionAnswer>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<SingleResponse<LectureQuestionAnswer>> callback) {
                remote.answerLectureText(scId, token, spyId, pageId, answer).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, SingleResponse<LectureQuestionAnswer> response) {
                // Nothing is stored if the server returns no answer item.
                if (response != null && response.getItem() != null) {
                    response.getItem().setScId(scId);
                    response.getItem().setSpyId(spyId);
                    response.getItem().setPageId(pageId);
                    // The answer is saved with its keys before the page is pointed at it.
                    response.getItem().save(databaseWrapper);
                    //point the page's answer foreign key to the saved answer
                    SQLite.update(LecturePage.class)
                            .set(LecturePage_Table.myAnswer_id.eq(response.getItem().id),
                                    LecturePage_Table.myAnswer_scId.eq(response.getItem().scId)
                            )
                            .where(LecturePage_Table.scId.eq(scId))
                            .and(LecturePage_Table.id.eq(pageId))
                            .and(LecturePage_Table.spyId.eq(spyId))
                            .execute(databaseWrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        }.getResult();
    }

    /**
     * Sends blank answers and stores, for each returned blank, its uuid from the server.
     */
    public LiveData<StateFulResponse<ListResponse<LectureBlankItem>>> answerBlanks(final String scId, final String token, final long spyId, final long pageId, final String answer) {
        return new NetworkBoundResource<ListResponse<LectureBlankItem>, ListResponse<LectureBlankItem>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<ListResponse<LectureBlankItem>> callback) {
                remote.answerLectureBlanks(scId, token, spyId, pageId, answer).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, ListResponse<LectureBlankItem> response) {
                if (response != null) {
                    //reset saved answers of the page
                    SQLite.update(LectureBlankItem.class)
                            .set(LectureBlankItem_Table.uuid.eq(UUID.nameUUIDFromBytes(new byte[]{0})))
                            .where(LectureBlankItem_Table.scId.eq(scId))
                            .and(LectureBlankItem_Table.pageId.eq(pageId))
                            .and(LectureBlankItem_Table.spyId.eq(spyId))
                            .execute(databaseWrapper);
                    //update items
                    for (LectureBlankItem item : response.getItems()) {
                        // Each returned item overwrites only the uuid of the blank with its id on
                        // this page; all other columns are left as they are.
                        SQLite.update(LectureBlankItem.class)
                                .set(LectureBlankItem_Table.uuid.eq(item.getUuid()))
                                .where(LectureBlankItem_Table.scId.eq(scId))
                                .and(LectureBlankItem_Table.pageId.eq(pageId))
                                .and(LectureBlankItem_Table.spyId.eq(spyId))
                                .and(LectureBlankItem_Table.id.eq(item.id))
                                .execute(databaseWrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        }.getResult();
    }

    /**
     * Reports that a page was viewed and, on any non-null reply, flags the stored page as viewed.
     */
    public LiveData<StateFulResponse<Response>> viewPage(final String scId, final String token, final long spyId, final long pageId) {
        return new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.viewLecturePage(scId, token, spyId, pageId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper databaseWrapper, Response response) {
                if (response != null) {
                    // Only the viewed column of the matching page row changes.
                    SQLite.update(LecturePage.class)
                            .set(LecturePage_Table.viewed.eq(true))
                            .where(LecturePage_Table.scId.eq(scId))
                            .and(LecturePage_Table.id.eq(pageId))
                            .and(LecturePage_Table.spyId.eq(spyId))
                            .execute(databaseWrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        }.getResult();
    }

    /**
     * Reads the cached courses for a school and spy without any network call. The query runs on
     * the disk-IO executor and the result is delivered with postValue, since it runs off the main
     * thread.
     */
    public LiveData<List<Course>> getCourses(final String scId, final long spyId) {
        final MutableLiveData<List<Course>> liveData = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Course> courses = SQLite.select().from(Course.class)
                        .where(Course_Table.scId.eq(scId))
                        .and(Course_Table.spyId.eq(spyId))
                        .queryList();
                // Posted once; the LiveData does not follow later changes to the table.
                liveData.postValue(courses);
            }
        });
        return liveData;
    }
}
