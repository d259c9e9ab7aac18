/*
 * Serves staff quiz data by pairing StaffRemote calls with a local DBFlow cache, with rows keyed
 * by the school id scId and, for most tables, also tpyId. Each public network method builds an
 * anonymous NetworkBoundResource and returns its LiveData result. The overrides supply the remote
 * call, a save step that rewrites cached rows through a DatabaseWrapper, a connectivity check
 * against the application and, in the two read methods, a cache query. add converts the quiz, its
 * new question images and two id lists into multipart parts before sending them in one request.
 * getLocalQuiz and getLocalQuizQuestionAnswers never touch the network; they assemble quizzes from
 * cached rows on the disk IO executor.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import androidx.collection.ArraySet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import iq.ixnolio.smartschools.BuildConfig;
import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.ProgressRequestBody;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.QuestionImage;
import iq.ixnolio.smartschools.model.QuestionImage_Table;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.Quiz;
import iq.ixnolio.smartschools.staff.model.QuizAnswer_Table;
import iq.ixnolio.smartschools.staff.model.QuizChoice;
import iq.ixnolio.smartschools.staff.model.QuizChoice_Table;
import iq.ixnolio.smartschools.staff.model.QuizQuestion;
import iq.ixnolio.smartschools.staff.model.QuizQuestion_Table;
import iq.ixnolio.smartschools.staff.model.QuizSpyAnswer;
import iq.ixnolio.smartschools.staff.model.QuizSpyQuestion;
import iq.ixnolio.smartschools.staff.model.QuizSpyQuestion_Table;
import iq.ixnolio.smartschools.staff.model.QuizSpyResult;
import iq.ixnolio.smartschools.staff.model.QuizSpyResult_Table;
import iq.ixnolio.smartschools.staff.model.Quiz_Table;
import iq.ixnolio.smartschools.staff.model.Quiz_TeachingClass;
import iq.ixnolio.smartschools.staff.model.Quiz_TeachingClass_Table;
import iq.ixnolio.smartschools.staff.model.TeachingClass;
import iq.ixnolio.smartschools.staff.model.TeachingClass_Table;
import iq.ixnolio.smartschools.student.extra.QuestionImageUploadEvent;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.PagedListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;

/**
 * Holds no cached data of its own: every method rebuilds its request and queries from its
 * arguments, so one instance can serve calls for any school and tpyId.
 */
public class QuizzesRepository {

    /**
     * Passed to every NetworkBoundResource, and its disk IO executor runs the two local cache
     * reads at the end.
     */
    private final AppExecutors appExecutors;
    /**
     * Used only as the context argument for NetworkUtils.isConnected in each resource's
     * connectivity check.
     */
    private final SchoolsApp schoolsApp;
    /**
     * Remote service whose methods return calls that are enqueued with the resource's retrofit
     * Callback in every makeCall override.
     */
    private final StaffRemote remote;

    /**
     * Built by dependency injection; the three collaborators are stored as given and never
     * replaced.
     */
    @Inject
    public QuizzesRepository(StaffRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * Loads one page of quizzes for a school and tpyId, showing cached rows before the network
     * result. A page of 1 or less replaces that pair's cached quiz data, and higher pages add to
     * it.
     */
    public LiveData<StateFulResponse<PagedListResponse<Quiz>>> getList(final String scId, final String apiToken, final long tpyId, final int page) {
        return new NetworkBoundResource<PagedListResponse<Quiz>, PagedListResponse<Quiz>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {

            @Override
            protected void makeCall(Callback<PagedListResponse<Quiz>> callback) {
                remote.getQuizzes(scId, tpyId, page).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, PagedListResponse<Quiz> responseData) {
                // A null item list leaves the cache untouched, so a response without items cannot
                // wipe stored quizzes.
                if (responseData.getItems() != null) {

                    // Only the first page clears old rows; on page 2 the quizzes saved from page 1
                    // must survive so the cached list grows. Images, choices, questions and
                    // quizzes are all removed for the same scId and tpyId.
                    if (page <= 1) {
                        //clear old data
                        SQLite.delete(QuestionImage.class)
                                .where(QuestionImage_Table.scId.eq(scId)).and(QuestionImage_Table.tpyId.eq(tpyId))
                                .execute(wrapper);
                        SQLite.delete(QuizChoice.class)
                                .where(QuizAnswer_Table.tpyId.eq(tpyId)).and(QuizAnswer_Table.scId.eq(scId))
                                .execute(wrapper);
                        SQLite.delete(QuizQuestion.class)
                                .where(QuizQuestion_Table.tpyId.eq(tpyId)).and(QuizQuestion_Table.scId.eq(scId))
                                .execute(wrapper);

                        SQLite.delete(Quiz.class)
                                .where(Quiz_Table.scId.eq(scId)).and(Quiz_Table.tpyId.eq(tpyId))
                                .execute(wrapper);
                    }

                    // Each quiz's class-link rows are deleted before it is saved, so links from an
                    // earlier fetch of the same quiz cannot remain next to those written now.
                    for (Quiz quiz : responseData.getItems()) {
                        SQLite.delete(Quiz_TeachingClass.class)
                                .where(Quiz_TeachingClass_Table.quiz_id.eq(quiz.id))
                                .and(Quiz_TeachingClass_Table.quiz_scId.eq(scId))
                                .execute(wrapper);

                        // Stamped with the request's scId and tpyId so the cache read below, which
                        // filters on both, finds these rows.
                        quiz.setScId(scId);
                        quiz.setTpyId(tpyId);
                        quiz.save(wrapper);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            // Reads every cached quiz for the scId and tpyId pair in an async StudentDB
            // transaction, whatever the page. orderBy with false sorts descending, so the highest
            // id comes first.
            @Override
            protected LiveData<PagedListResponse<Quiz>> getFromDB() {
                final MutableLiveData<PagedListResponse<Quiz>> result = new MutableLiveData<>();

                FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        List<Quiz> items = SQLite
                                .select()
                                .from(Quiz.class)
                                .where(BaseModel.scIdOp.eq(scId)).and(Quiz_Table.tpyId.eq(tpyId))
                                .orderBy(Quiz_Table.id, false)
                                .queryList(databaseWrapper);

                        // postValue is used because the async transaction runs this off the main
                        // thread.
                        result.postValue(new PagedListResponse<>(items));
                    }
                }).error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        // On failure the error is printed and logged, and observers of result
                        // receive null instead of a response.
                        error.printStackTrace();
                        CrashUtils.logCrash(error);
                        result.setValue(null);
                    }
                }).build().execute();

                return result;
            }

            // Cache and network share one type, so the body passes through unchanged.
            @Override
            protected PagedListResponse<Quiz> toResponse(PagedListResponse<Quiz> body) {
                return body;
            }
        }.getResult();
    }

    /**
     * Loads one quiz by id, answering from the cache when a stored row exists. The save step
     * clears the quiz's cached choices, questions and class links before saving the fresh copy, so
     * questions removed on the server do not linger locally.
     */
    public LiveData<StateFulResponse<SingleResponse<Quiz>>> get(final String scId, final String apiToken, final long tpyId, final long id) {
        return new NetworkBoundResource<SingleResponse<Quiz>, SingleResponse<Quiz>>(appExecutors, NetworkBoundResource.RequestType.DB_ONLY_IF_EXIST) {

            @Override
            protected void makeCall(Callback<SingleResponse<Quiz>> callback) {
                remote.getQuiz(scId, tpyId, id).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, SingleResponse<Quiz> responseData) {
                // Nothing in the cache changes when the response carries no item.
                if (responseData.getItem() != null) {
                    SQLite.delete(QuizChoice.class)
                            .where(QuizChoice_Table.quizId.eq(responseData.getItem().id))
                            .and(QuizChoice_Table.scId.eq(scId))
                            .execute(wrapper);
                    SQLite.delete(QuizQuestion.class)
                            .where(QuizQuestion_Table.quizId.eq(responseData.getItem().id))
                            .and(QuizQuestion_Table.scId.eq(scId))
                            .execute(wrapper);
                    SQLite.delete(Quiz_TeachingClass.class)
                            .where(Quiz_TeachingClass_Table.quiz_id.eq(responseData.getItem().id))
                            .and(Quiz_TeachingClass_Table.quiz_scId.eq(scId))
                            .execute(wrapper);
                    // Stamped so the cache read, which matches id, scId and tpyId together, finds
                    // the saved row.
                    responseData.getItem().setScId(scId);
                    responseData.getItem().setTpyId(tpyId);
                    responseData.getItem().save(wrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<SingleResponse<Quiz>> getFromDB() {
                final MutableLiveData<SingleResponse<Quiz>> result = new MutableLiveData<>();

                FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // querySingle yields null when no row matches all three of id, scId and
                        // tpyId.
                        Quiz quiz = SQLite
                                .select()
                                .from(Quiz.class)
                                .where(Quiz_Table.id.eq(id))
                                .and(BaseModel.scIdOp.eq(scId)).and(Quiz_Table.tpyId.eq(tpyId))
                                .querySingle(databaseWrapper);

                        // Questions are queried even when the quiz is missing, but only attached
                        // when it was found; their choices and images are not loaded here.
                        List<QuizQuestion> questions = SQLite
                                .select()
                                .from(QuizQuestion.class)
                                .where(QuizQuestion_Table.quizId.eq(id))
                                .and(QuizQuestion_Table.scId.eq(scId))
                                .queryList(databaseWrapper);

                        if (quiz != null)
                            quiz.setQuestions(questions);

                        // A missing quiz still produces a SingleResponse, one that holds null.
                        result.postValue(new SingleResponse<>(quiz));
                    }
                }).error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        // Observers receive null when the transaction fails; the error goes to the
                        // crash log.
                        CrashUtils.logCrash(error);
                        result.setValue(null);
                    }
                }).build().execute();

                return result;
            }

            @Override
            protected SingleResponse<Quiz> toResponse(SingleResponse<Quiz> body) {
                return body;
            }
        }.getResult();
    }

    /**
     * Uploads a quiz in one multipart request: the quiz as JSON, files for new question images,
     * chosen class ids, ids of removed files, and fixed metadata. Every part is built here on the
     * caller's thread, before the resource exists, and captured by makeCall.
     */
    public LiveData<StateFulResponse<SingleResponse<Quiz>>> add(String scId, String apiToken, long tpyId, Quiz quiz,
                                                                ArrayList<Long> selectedClasses, List<Long> deletedFiles,
                                                                boolean isDuplicate
    ) {

        Gson gson = new Gson();
        // Serialised before the image loop; the JSON is the quiz as the server receives it, while
        // image files travel as separate parts.
        String item = gson.toJson(quiz);

        List<MultipartBody.Part> attachments = new ArrayList<>();

        // An image counts as new only with id <= 0 and no URL. Of those, only images with a file
        // path in STATE_IDLE are attached; any other upload state is skipped.
        for (QuizQuestion question : quiz.getQuestions()) {
            if (question.getImages() != null && question.getImages().size() != 0) {
                for (QuestionImage image : question.getImages()) {
                    if (image.id <= 0 && image.getUrl() == null) {
                        UploadableItem uploadableItem = image.getUploadableItem();
                        if (uploadableItem.getFilePath() != null && uploadableItem.getState() == UploadableItem.STATE_IDLE) {
                            String filePath = uploadableItem.getFilePath();

                            // Worked cases: "/storage/a.jpg" has its last '/' at 8, giving
                            // "a.jpg". "/x.jpg" has '/' at 0, which fails the > 1 test, but '.' at
                            // 2, giving "file.jpg". "a.jpg" has '.' at 1, so both tests fail and
                            // the name falls back to "file".
                            String filename = null;
                            int index = uploadableItem.getFilePath().lastIndexOf('/');
                            if (index > 1) {
                                filename = uploadableItem.getFilePath().substring(index + 1);
                            } else {
                                int index2 = uploadableItem.getFilePath().lastIndexOf('.');
                                if (index2 > 1) {
                                    filename = "file" + uploadableItem.getFilePath().substring(index2);
                                }
                            }

                            if (filename == null) {
                                filename = "file";
                            }

                            final String mimeType = uploadableItem.getMimeType() != null ? uploadableItem.getMimeType() : "image/*";

                            // Each progress update posts a QuestionImageUploadEvent carrying this
                            // question and image, so listeners can tell which image advanced.
                            ProgressRequestBody fileBody = new ProgressRequestBody(new File(filePath),
                                    mimeType, 1,
                                    new ProgressRequestBody.OnProgressChanged() {
                                        @Override
                                        public void onProgressChanged(float progress) {
                                            EventBus.getDefault().post(new QuestionImageUploadEvent(question, image, progress));
                                        }
                                    });

                            // The field name is the question's files name plus [], so all new
                            // files of one question share a single array field.
                            MultipartBody.Part attachmentPart = MultipartBody.Part.createFormData(question.getFilesName() + "[]",
                                    filename,fileBody);

                            attachments.add(attachmentPart);
                        }
                    }
                }
            }
        }

        // Plain text fields; isDuplicate is sent as 1 or 0, system is always android, and version
        // carries BuildConfig.VERSION_CODE.
        MultipartBody.Part scIdPart = getPart("scid", scId);
        MultipartBody.Part tpyIdPart = getPart("tpyid", String.valueOf(tpyId));
        MultipartBody.Part quizPart = getPart("quiz", item);
        MultipartBody.Part systemPart = getPart("system", "android");
        MultipartBody.Part isDuplicatePart = getPart("isDuplicate", isDuplicate ? "1" : "0");
        MultipartBody.Part versionPart = getPart("version", String.valueOf(BuildConfig.VERSION_CODE));

        // Each class id becomes its own classIds[] field, and an empty list sends none.
        // selectedClasses and deletedFiles must not be null, because these loops iterate them
        // directly.
        final List<MultipartBody.Part> selectedClassesParts = new ArrayList<>();
        for (Long classId : selectedClasses) {
            selectedClassesParts.add(MultipartBody.Part.createFormData("classIds[]", String.valueOf(classId.longValue())));
        }

        final List<MultipartBody.Part> deletedFilesParts = new ArrayList<>();
        for (Long fileId : deletedFiles) {
            deletedFilesParts.add(MultipartBody.Part.createFormData("deletedFiles[]", String.valueOf(fileId.longValue())));
        }

        return new NetworkBoundResource<SingleResponse<Quiz>, SingleResponse<Quiz>>(appExecutors,
                NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<SingleResponse<Quiz>> callback) {
                // makeCall only passes the pre-built parts along; it creates nothing new per call.
                remote.addQuiz2(scIdPart, tpyIdPart,
                        quizPart, selectedClassesParts, attachments, deletedFilesParts,
                        systemPart, versionPart, isDuplicatePart)
                        .enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, SingleResponse<Quiz> responseData) {
                // With an item returned, the cache is brought in line with the server. Files
                // listed in deletedFiles are removed by id, then the quiz's choices, questions and
                // class links, and finally the returned quiz is saved under scId and tpyId.
                if (responseData.getItem() != null) {
                    Quiz q = responseData.getItem();

                    SQLite.delete(QuestionImage.class)
                            .where(QuestionImage_Table.scId.eq(scId))
                            .and(QuestionImage_Table.id.in(deletedFiles))
                            .execute(wrapper);

                    SQLite.delete(QuizChoice.class)
                            .where(QuizChoice_Table.quizId.eq(q.id))
                            .and(QuizChoice_Table.scId.eq(scId))
                            .execute(wrapper);

                    SQLite.delete()
                            .from(QuizQuestion.class)
                            .where(QuizQuestion_Table.quizId.eq(q.getId()))
                            .and(BaseModel.scIdOp.eq(scId))
                            .execute(wrapper);

                    // Class links match on the quiz id and on scId for both the quiz side and the
                    // class side of the link.
                    SQLite.delete()
                            .from(Quiz_TeachingClass.class)
                            .where(Quiz_TeachingClass_Table.quiz_id.eq(q.getId()))
                            .and(Quiz_TeachingClass_Table.teachingClass_scId.eq(scId))
                            .and(Quiz_TeachingClass_Table.quiz_scId.eq(scId))
                            .execute(wrapper);

                    responseData.getItem().setScId(scId);
                    responseData.getItem().setTpyId(tpyId);
                    responseData.getItem().save(wrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleResponse<Quiz> toResponse(SingleResponse<Quiz> body) {
                return body;
            }
        }.getResult();
    }

    /**
     * Deletes a quiz on the server, then its cached choices, quiz row and questions, each filtered
     * by id, scId and tpyId. The save step never reads the response body.
     */
    public LiveData<StateFulResponse<Response>> delete(final String scId, final String apiToken, final long tpyId, final long id) {
        return new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.deleteQuiz(scId, tpyId, id).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, Response responseData) {
                SQLite.delete(QuizChoice.class)
                        .where(QuizChoice_Table.quizId.eq(id))
                        .and(QuizChoice_Table.scId.eq(scId))
                        .and(QuizChoice_Table.tpyId.eq(tpyId))
                        .execute(wrapper);

                SQLite.delete(Quiz.class)
                        .where(Quiz_Table.id.eq(id))
                        .and(Quiz_Table.scId.eq(scId))
                        .and(Quiz_Table.tpyId.eq(tpyId))
                        .execute(wrapper);

                SQLite.delete(QuizQuestion.class)
                        .where(QuizQuestion_Table.quizId.eq(id))
                        .and(QuizQuestion_Table.scId.eq(scId))
                        .and(QuizQuestion_Table.tpyId.eq(tpyId))
                        .execute(wrapper);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected Response toResponse(Response body) {
                return body;
            }
        }.getResult();
    }

    /**
     * Sends a new end date for a quiz. The server gets endDate as given; the cache stores it after
     * long division by 1000, so 90500 becomes 90.
     */
    public LiveData<StateFulResponse<Response>> extend(final String scId, final String apiToken, final long tpyId,
                                                       final long id, final long endDate) {
        return new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<Response> callback) {
                remote.extendQuiz(scId, apiToken, tpyId, id, endDate).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, Response responseData) {
                SQLite.update(Quiz.class)
                        .set(Quiz_Table.endDate.eq(endDate / 1000))

                        .where(QuizQuestion_Table.id.eq(id))
                        .and(QuizQuestion_Table.scId.eq(scId))
                        .and(QuizQuestion_Table.tpyId.eq(tpyId))
                        .execute(wrapper);

            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected Response toResponse(Response body) {
                return body;
            }
        }.getResult();
    }

    /**
     * Fetches the results for quiz id with no cache read. When items arrive, cached results and
     * answers for that quiz and school are cleared first. Each result is then stamped with scId
     * and the quiz id before saving, which keeps results of different quizzes apart.
     */
    public LiveData<StateFulResponse<ListResponse<QuizSpyResult>>> getResults(final String scId, final String apiToken, final long tpyId, final long id) {
        return new NetworkBoundResource<ListResponse<QuizSpyResult>, ListResponse<QuizSpyResult>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<ListResponse<QuizSpyResult>> callback) {
                remote.getQuizResults(scId, tpyId, id).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, ListResponse<QuizSpyResult> responseData) {
                if (responseData.getItems() != null) {
                    SQLite.delete()
                            .from(QuizSpyResult.class)
                            .where(QuizSpyResult_Table.quizId.eq(id))
                            .and(BaseModel.scIdOp.eq(scId))
                            .execute(wrapper);

                    SQLite.delete()
                            .from(QuizSpyAnswer.class)
                            .where(QuizSpyQuestion_Table.quizId.eq(id))
                            .and(BaseModel.scIdOp.eq(scId))
                            .execute(wrapper);

                    for (QuizSpyResult item : responseData.getItems()) {
                        item.setScId(scId);
                        item.setQuizId(id);
                        item.save(wrapper);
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
     * Changes the degree for one question of one spy entry. A degree of exactly -1.0f selects the
     * remote overload that sends no degree; any other value, including 0, is sent.
     */
    public LiveData<StateFulResponse<ChangeDegreeResponse>> changeDegree(final String scId, final String apiToken, final long tpyId,
                                                                         final long questionId, final long spyId, final float degree) {
        return new NetworkBoundResource<ChangeDegreeResponse, ChangeDegreeResponse>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(Callback<ChangeDegreeResponse> callback) {
                if (degree == -1.0f) {
                    remote.changeDegree(scId, apiToken, tpyId, questionId, spyId).enqueue(callback);
                }
                else {
                    remote.changeDegree(scId, apiToken, tpyId, questionId, spyId, degree).enqueue(callback);
                }
            }

            @Override
            protected void save(DatabaseWrapper wrapper, ChangeDegreeResponse responseData) {
                // The cached degree comes from the response's getTotalDegree, not from the degree
                // argument, so the -1.0f path still stores the value the server returns. Only the
                // row matching scId, spyId and question id is updated.
                SQLite.update(QuizSpyQuestion.class)
                        .set(QuizSpyQuestion_Table.degree.eq(responseData.getTotalDegree()))

                        .where(QuizSpyQuestion_Table.scId.eq(scId))
                        .and(QuizSpyQuestion_Table.spyId.eq(spyId))
                        .and(QuizSpyQuestion_Table.id.eq(questionId))
                        .execute(wrapper);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

        }.getResult();
    }

    /**
     * Builds a complete quiz from the cache alone: the quiz row, its questions each with choices
     * and images, and its teaching classes. Runs on the disk IO executor and posts null when no
     * quiz matches id and scId.
     */
    public LiveData<Quiz> getLocalQuiz(final String scId, final long id) {
        final MutableLiveData<Quiz> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                final Quiz quiz = SQLite
                        .select()
                        .from(Quiz.class)
                        .where(Quiz_Table.id.eq(id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .querySingle();

                if (quiz != null) {
                    final List<QuizQuestion> questions = SQLite
                            .select()
                            .from(QuizQuestion.class)
                            .where(QuizQuestion_Table.quizId.eq(quiz.id))
                            .and(QuizQuestion_Table.scId.eq(scId))
                            .queryList();

                    // Runs one choice query and one image query for each question, each scoped to
                    // scId.
                    for (QuizQuestion question : questions) {
                        question.setAnswers(SQLite.select()
                                .from(QuizChoice.class)
                                .where(QuizAnswer_Table.questionId.eq(question.id))
                                .and(QuizAnswer_Table.scId.eq(scId))
                                .queryList());

                        question.setImages(SQLite.select()
                                .from(QuestionImage.class)
                                .where(QuestionImage_Table.scId.eq(scId))
                                .and(QuestionImage_Table.questionId.eq(question.id))
                                .queryList());
                    }

                    quiz.setQuestions(questions);

                    // Classes are reached through the join table. A link matches a class on both
                    // id and scId, and the results are limited to this school and quiz id.
                    List<TeachingClass> classes = SQLite.select()
                            .from(TeachingClass.class)
                            .innerJoin(Quiz_TeachingClass.class)
                            .on(OperatorGroup.clause(Quiz_TeachingClass_Table.teachingClass_id.withTable()
                                    .eq(TeachingClass_Table.id.withTable()))
                                    .and(Quiz_TeachingClass_Table.teachingClass_scId.withTable()
                                            .eq(TeachingClass_Table.scId.withTable())))
                            .where(TeachingClass_Table.scId.withTable().eq(scId))
                            .and(Quiz_TeachingClass_Table.quiz_id.withTable().eq(id))
                            .queryList();

                    // The joined classes are wrapped in an ArraySet and set as the quiz's selected
                    // classes.
                    quiz.setSelectedClasses(new ArraySet<>(classes));
                }

                result.postValue(quiz);
            }
        });
        return result;
    }

    /**
     * Here id is a question id, not a quiz id. Loads that question, its parent quiz, and the
     * question's choices and images, then returns the quiz with only this question appended.
     */
    public LiveData<Quiz> getLocalQuizQuestionAnswers(final String scId, final long id) {
        final MutableLiveData<Quiz> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                final QuizQuestion question = SQLite.select()
                        .from(QuizQuestion.class)
                        .where(QuizQuestion_Table.id.eq(id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .querySingle();

                // If the question or its quiz is missing, run returns before postValue, so result
                // never emits a value.
                if (question == null)
                    return;

                final Quiz quiz = SQLite.select()
                        .from(Quiz.class)
                        .where(Quiz_Table.id.eq(question.getQuizId()))
                        .and(BaseModel.scIdOp.eq(scId))
                        .querySingle();

                if (quiz == null)
                    return;

                // The quiz's other questions are not queried; only this question is added to its
                // list.
                quiz.getQuestions().add(question);

                List<QuizChoice> choices = SQLite.select()
                        .from(QuizChoice.class)
                        .where(QuizAnswer_Table.questionId.eq(id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .queryList();

                question.setImages(SQLite.select()
                        .from(QuestionImage.class)
                        .where(QuestionImage_Table.scId.eq(scId))
                        .and(QuestionImage_Table.questionId.eq(question.id))
                        .queryList());
                // Choices are appended to the question's existing answers rather than replacing
                // them, unlike the setImages call above.
                question.getAnswers().addAll(choices);

                result.postValue(quiz);
            }
        });
        return result;
    }

    /**
     * Wraps a name and value as a plain text form-data part, used for the fixed fields in add.
     */
    private MultipartBody.Part getPart(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }

    /**
     * Exposes the same executors this repository hands to its resources.
     */
    public AppExecutors getAppExecutors() {
        return appExecutors;
    }
}
