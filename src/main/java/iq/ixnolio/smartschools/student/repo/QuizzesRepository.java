/*
 * Loads, caches and submits student quizzes, tagging every stored quiz, question, choice, answer,
 * image and answer file with an scId and spyId pair. Each network method wraps a StudentRemote
 * call in an anonymous NetworkBoundResource. Its makeCall hook supplies the request and its save
 * hook writes a reply into the database through the given DatabaseWrapper. For the two reads,
 * getFromDB supplies the cached query. The two local-only readers skip the network and query on
 * the disk executor. Answer saves first clear or delete the student's previous answer for the
 * question, then record the new one.
 */
package iq.ixnolio.smartschools.student.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raizlabs.android.dbflow.config.FlowManager;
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
import iq.ixnolio.smartschools.repo.Repo;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.student.extra.AnswerFileUploadEvent;
import iq.ixnolio.smartschools.student.model.AnswerFile;
import iq.ixnolio.smartschools.student.model.AnswerFile_Table;
import iq.ixnolio.smartschools.student.model.QuestionAnswer;
import iq.ixnolio.smartschools.student.model.QuestionAnswer_Table;
import iq.ixnolio.smartschools.student.model.QuestionChoice;
import iq.ixnolio.smartschools.student.model.QuestionChoice_Table;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.model.QuizQuestion;
import iq.ixnolio.smartschools.student.model.QuizQuestion_Table;
import iq.ixnolio.smartschools.student.model.Quiz_Table;
import iq.ixnolio.smartschools.student.response.PagedListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.student.source.StudentRemote;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;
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
 * Each public method builds its own resource or runnable and returns fresh LiveData, so the class
 * holds no state beyond its three injected collaborators.
 */
public class QuizzesRepository {

    /**
     * Remote calls are enqueued with the callback that NetworkBoundResource passes to makeCall.
     */
    private StudentRemote remote;
    /**
     * Handed to every NetworkBoundResource; its disk executor also runs the two local-only
     * queries.
     */
    private AppExecutors appExecutors;
    /**
     * Application context, used only for the connectivity check.
     */
    private SchoolsApp schoolsApp;

    @Inject
    public QuizzesRepository(StudentRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }


    /**
     * Returns one page of quizzes for an scId and spyId pair, using DB_FIRST_THEN_NETWORK so a
     * cached list and a fresh page can both reach the caller.
     */
    public LiveData<StateFulResponse<PagedListResponse<Quiz>>> getList(final String scId, String token, final long spyId, final int page) {

        return new NetworkBoundResource<PagedListResponse<Quiz>,PagedListResponse<Quiz>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK){

            @Override
            protected void makeCall(Callback<PagedListResponse<Quiz>> callback) {
                remote.getQuizzes(scId , spyId, page).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, PagedListResponse<Quiz> response) {
                if (response.getItems() != null) {
                    // A page of 1 or less, including 0 or negative values, counts as a fresh first
                    // page. The whole cached list for this pair is removed first, with its images,
                    // choices, answers and questions, so quizzes the server dropped do not linger.
                    // Later pages only add rows.
                    if (page <= 1) {
                        // delete previous items before saving the new
                        SQLite.delete(QuestionImage.class)
                                .where(QuestionImage_Table.scId.eq(scId))
                                .and(QuestionImage_Table.spyId.eq(spyId))
                                .execute(wrapper);

                        SQLite.delete(QuestionChoice.class)
                                .where(QuestionAnswer_Table.spyId.eq(spyId))
                                .and(QuestionAnswer_Table.scId.eq(scId))
                                .execute(wrapper);

                        SQLite.delete(QuestionAnswer.class)
                                .where(QuestionAnswer_Table.spyId.eq(spyId))
                                .and(QuestionAnswer_Table.scId.eq(scId))
                                .execute(wrapper);

                        SQLite.delete(QuizQuestion.class)
                                .where(QuizQuestion_Table.spyId.eq(spyId))
                                .and(QuizQuestion_Table.scId.eq(scId))
                                .execute(wrapper);

                        SQLite.delete(Quiz.class)
                                .where(Quiz_Table.spyId.eq(spyId))
                                .and(Quiz_Table.scId.eq(scId))
                                .execute(wrapper);

                    }

                    // Server items lack the local pair, so each quiz is stamped with scId and
                    // spyId before saving, since getFromDB filters on exactly these columns. A
                    // reply with a null item list leaves the cache untouched, even for page 1.
                    for (Quiz item : response.getItems()) {
                        item.setScId(scId);
                        item.setSpyId(spyId);
                        item.save(wrapper);
                    }

                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<PagedListResponse<Quiz>> getFromDB() {
                // The cached read runs as an async StudentDB transaction. This LiveData is
                // returned empty and filled when the transaction posts.
                final MutableLiveData<PagedListResponse<Quiz>> liveData = new MutableLiveData<>();

                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                // All cached pages for the pair come back together in one list,
                                // highest id first, so the cached view is not split by page.
                                List<Quiz> items = SQLite.select().from(Quiz.class)
                                        .where(BaseModel.scIdOp.eq(scId))
                                        .and(Quiz_Table.spyId.eq(spyId))
                                        .orderBy(Quiz_Table.id, false)
                                        .queryList(databaseWrapper);
                                liveData.postValue(new PagedListResponse<Quiz>(items));
                            }
                        })
                        .error(new Transaction.Error() {
                            @Override
                            public void onError(Transaction transaction, Throwable error) {
                                error.printStackTrace();
                                CrashUtils.logCrash(error);
                                // On a query failure the LiveData is set to null rather than left
                                // without a value.
                                liveData.setValue(null);
                            }
                        }).build().execute();

                return liveData;
            }

            @Override
            protected PagedListResponse<Quiz> toResponse(PagedListResponse<Quiz> response) {
                // Cached and network replies share one type, so the reply passes through
                // unchanged.
                return response;
            }
        }.getResult();
    }


    /**
     * Returns one quiz with its questions. When checkDB is true the request type is
     * DB_FIRST_THEN_NETWORK; when false it is DB_ONLY_IF_EXIST.
     */
    public LiveData<StateFulResponse<SingleResponse<Quiz>>> get(final String scId, final long spyId, final long id, boolean checkDB) {

        NetworkBoundResource networkResource = new NetworkBoundResource<SingleResponse<Quiz>,SingleResponse<Quiz>>(appExecutors,
                checkDB ? NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK : NetworkBoundResource.RequestType.DB_ONLY_IF_EXIST
        ){

            @Override
            protected void makeCall(Callback<SingleResponse<Quiz>> callback) {
                remote.getQuiz(scId , spyId, id).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, SingleResponse<Quiz> response) {
                if (response.getItem() != null) {
                    Quiz quiz = response.getItem();

                    // Before a fresh copy is stored, everything cached for this quiz id under the
                    // pair is removed, children first: choices, answers, questions, then the quiz
                    // row itself. Other quizzes stay.
                    SQLite.delete(QuestionChoice.class)
                            .where(QuestionAnswer_Table.spyId.eq(spyId))
                            .and(QuestionAnswer_Table.scId.eq(scId))
                            .and(QuestionAnswer_Table.quizId.eq(quiz.id))
                            .execute(wrapper);

                    SQLite.delete(QuestionAnswer.class)
                            .where(QuestionAnswer_Table.spyId.eq(spyId))
                            .and(QuestionAnswer_Table.scId.eq(scId))
                            .and(QuestionAnswer_Table.quizId.eq(quiz.id))
                            .execute(wrapper);

                    SQLite.delete(QuizQuestion.class)
                            .where(QuizQuestion_Table.spyId.eq(spyId))
                            .and(QuizQuestion_Table.scId.eq(scId))
                            .and(QuizQuestion_Table.quizId.eq(quiz.id))
                            .execute(wrapper);

                    // delete previous items before saving the new
                    SQLite.delete(Quiz.class)
                            .where(Quiz_Table.spyId.eq(spyId))
                            .and(Quiz_Table.scId.eq(scId))
                            .and(Quiz_Table.id.eq(quiz.id))
                            .execute(wrapper);

                    // The reply item is stamped with scId and spyId so getFromDB, getLocalQuiz and
                    // getLocalQuizQuestionAnswers can find it by the pair.
                    response.getItem().setScId(scId);
                    response.getItem().setSpyId(spyId);
                    response.getItem().save(wrapper);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<SingleResponse<Quiz>> getFromDB() {
                final MutableLiveData<SingleResponse<Quiz>> liveData = new MutableLiveData<>();

                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper wrapper) {

                                // The quiz row and its questions are read separately with the same
                                // id and pair, so questions can exist in the list even when the
                                // quiz row is missing.
                                Quiz quiz = SQLite.select().from(Quiz.class)
                                        .where(Quiz_Table.id.eq(id))
                                        .and(BaseModel.scIdOp.eq(scId))
                                        .and(Quiz_Table.spyId.eq(spyId))
                                        .querySingle(wrapper);

                                List<QuizQuestion> questions = SQLite.select().from(QuizQuestion.class)
                                        .where(QuizQuestion_Table.quizId.eq(id))
                                        .and(QuizQuestion_Table.spyId.eq(spyId))
                                        .and(QuizQuestion_Table.scId.eq(scId))
                                        .queryList(wrapper);
                                // Each question gets an answered flag according to its type, so
                                // every cached question needs a non-null type. Types matching none
                                // of the tests keep the flag they were loaded with.
                                for (QuizQuestion question : questions){
                                    // Any type ending in _CHOICE counts as answered when at least
                                    // one of its choices is flagged myAnswer.
                                    if (question.getType().endsWith("_CHOICE")) {
                                        question.setAnswered( SQLite.select().from(QuestionChoice.class)
                                                .where(QuestionChoice_Table.questionId.eq(question.getId()))
                                                .and(QuestionChoice_Table.scId.eq(scId))
                                                .and(QuestionChoice_Table.spyId.eq(spyId))
                                                .and(QuestionChoice_Table.myAnswer.eq(true))
                                                .querySingle()!= null );

                                    } else if (question.getType().equals("TEXT")
                                            || question.getType().equals("NUMBER")
                                            || question.getType().equals("BLANK")) {
                                        // For TEXT, NUMBER and BLANK the student's own answer row
                                        // is attached, and answered is true exactly when that row
                                        // exists.
                                        question.setMyAnswer( SQLite.select().from(QuestionAnswer.class)
                                                .where(QuestionAnswer_Table.questionId.eq(question.getId()))
                                                .and(QuestionAnswer_Table.scId.eq(scId))
                                                .and(QuestionAnswer_Table.spyId.eq(spyId))
                                                .and(QuestionAnswer_Table.myAnswer.eq(true))
                                                .querySingle() );
                                        question.setAnswered(question.getMyAnswer() != null);
                                    } else if ( question.getType().equals("FILE")) {
                                        // For FILE the own answer is loaded together with every
                                        // stored file for the question. The question is marked
                                        // answered only when that answer row exists; with no
                                        // answer row the files are not looked up.
                                        QuestionAnswer answer = SQLite.select()
                                                .from(QuestionAnswer.class)
                                                .where(QuestionAnswer_Table.scId.eq(scId))
                                                .and(QuestionAnswer_Table.questionId.eq(question.id))
                                                .and(QuestionAnswer_Table.spyId.eq(spyId))
                                                .and(QuestionAnswer_Table.myAnswer.eq(true))
                                                .querySingle();

                                        if (answer != null) {
                                            answer.setFiles(SQLite.select()
                                                    .from(AnswerFile.class)
                                                    .where(AnswerFile.scIdOp.eq(scId))
                                                    .and(AnswerFile_Table.questionId.eq(question.id))
                                                    .and(AnswerFile_Table.spyId.eq(spyId))
                                                    .queryList());
                                            question.setMyAnswer(answer);
                                            question.setAnswered(true);
                                        }
                                    }

                                }
                                // Questions are attached only when the quiz row exists. The
                                // SingleResponse is posted either way and holds null when the quiz
                                // is not cached.
                                if (quiz != null) {
                                    quiz.setQuestions(questions);
                                }

                                liveData.postValue(new SingleResponse(quiz));
                            }
                        })
                        .error(new Transaction.Error() {
                            @Override
                            public void onError(Transaction transaction, Throwable error) {
                                CrashUtils.logCrash(error);
                                liveData.setValue(null);
                            }
                        }).build().execute();

                return liveData;
            }

            @Override
            protected SingleResponse<Quiz> toResponse(SingleResponse<Quiz> response) {
                return response;
            }
        };
        return networkResource.getResult();
    }


    /**
     * Reads one quiz row from the cache on the disk executor with no network call. The LiveData
     * receives null when no row matches the id and pair.
     */
    public LiveData<Quiz> getLocalQuiz(final String scId, final long spyId, final long id) {
        final MutableLiveData<Quiz> liveData = new MutableLiveData<>();

        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {

                Quiz quiz = SQLite.select().from(Quiz.class)
                        .where(Quiz_Table.id.eq(id))
                        .and(BaseModel.scIdOp.eq(scId))
                        .and(Quiz_Table.spyId.eq(spyId))
                        .querySingle();
                liveData.postValue(quiz);

            }
        });

        return liveData;
    }


    /**
     * Builds a Quiz carrying just one fully populated question, looked up by questionId, for
     * showing that question's answers from the cache.
     */
    public LiveData<Quiz> getLocalQuizQuestionAnswers(final String scId, final long spyId, final long questionId) {
        final MutableLiveData<Quiz> liveData = new MutableLiveData<>();

        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                QuizQuestion question = SQLite.select().from(QuizQuestion.class)
                        .where(QuizQuestion_Table.id.eq(questionId))
                        .and(BaseModel.scIdOp.eq(scId))
                        .and(QuizQuestion_Table.spyId.eq(spyId))
                        .querySingle();
                // If the question or its quiz is missing, the runnable returns without posting, so
                // observers receive no value at all rather than a null.
                if (question == null) return;

                Quiz quiz = SQLite.select().from(Quiz.class)
                        .where(Quiz_Table.id.eq(question.getQuizId()))
                        .and(BaseModel.scIdOp.eq(scId))
                        .and(Quiz_Table.spyId.eq(spyId))
                        .querySingle();
                if (quiz == null) return;

                // Only the requested question is added to the quiz's question list, so the result
                // is not a complete quiz.
                quiz.getQuestions().add(question);
                if (question.getType().endsWith("_CHOICE")) {
                    // For choice types every choice of the question is attached in ascending id
                    // order, not only the ones the student selected.
                    List<QuestionChoice> answers = SQLite.select().from(QuestionChoice.class)
                            .where(QuestionAnswer_Table.questionId.eq(questionId))
                            .and(BaseModel.scIdOp.eq(scId))
                            .and(QuestionAnswer_Table.spyId.eq(spyId))
                            .orderBy(QuestionChoice_Table.id, true)
                            .queryList();
                    question.getAnswers().addAll(answers);
                } else if (question.getType().equals("TEXT")
                        || question.getType().equals("NUMBER")
                        || question.getType().equals("BLANK")) {
                    QuestionAnswer myAnswer = SQLite.select().from(QuestionAnswer.class)
                            .where(QuestionAnswer_Table.scId.eq(scId))
                            .and(QuestionAnswer_Table.questionId.eq(questionId))
                            .and(QuestionAnswer_Table.spyId.eq(spyId))
                            .and(QuestionAnswer_Table.myAnswer.eq(true))
                            .querySingle();
                    // The correct answer is a separate row with myAnswer false and correct true.
                    // Either it or the own answer may be null, and both are set as found.
                    QuestionAnswer correctAnswer = SQLite.select().from(QuestionAnswer.class)
                            .where(QuestionAnswer_Table.scId.eq(scId))
                            .and(QuestionAnswer_Table.questionId.eq(questionId))
                            .and(QuestionAnswer_Table.spyId.eq(spyId))
                            .and(QuestionAnswer_Table.myAnswer.eq(false))
                            .and(QuestionAnswer_Table.correct.eq(true))
                            .querySingle();
                    question.setMyAnswer(myAnswer);
                    question.setCorrectAnswer(correctAnswer);
                } else if ( question.getType().equals("FILE")) {
                    QuestionAnswer myAnswer = SQLite.select().from(QuestionAnswer.class)
                            .where(QuestionAnswer_Table.scId.eq(scId))
                            .and(QuestionAnswer_Table.questionId.eq(questionId))
                            .and(QuestionAnswer_Table.spyId.eq(spyId))
                            .and(QuestionAnswer_Table.myAnswer.eq(true))
                            .querySingle();

                    // Files are attached only when an own answer exists; otherwise the question is
                    // left with no answer set.
                    if ( myAnswer != null ) {

                        myAnswer.setFiles(SQLite.select()
                                .from(AnswerFile.class)
                                .where(AnswerFile.scIdOp.eq(scId))
                                .and(AnswerFile_Table.questionId.eq(questionId))
                                .and(AnswerFile_Table.spyId.eq(spyId))
                                .queryList());

                        question.setMyAnswer(myAnswer);
                    }
                }

                // Images are loaded for every question type, filtered by scId and question id.
                question.setImages(SQLite.select().from(QuestionImage.class)
                        .where(QuestionImage.scIdOp.eq(scId))
                        .and(QuestionImage_Table.questionId.eq(questionId))
                        .queryList());
                liveData.postValue(quiz);

            }
        });

        return liveData;
    }


    /**
     * Submits an answer with NETWORK_ONLY. A null answerIds means a text-style answer sent with
     * text. Any non-null list, even an empty one, means a choice answer sent with token and a copy
     * of the ids.
     */
    public LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> answerQuestion(final String scId, String token, final long spyId, final long questionId, final List<Long> answerIds, final String text) {

        return new NetworkBoundResource<SingleResponse<QuestionAnswer>,SingleResponse<QuestionAnswer>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY){

            @Override
            protected void makeCall(Callback<SingleResponse<QuestionAnswer>> callback) {
                if (answerIds == null) {
                    remote.answerTextQuestion(scId, spyId, questionId, text).enqueue(callback);
                } else {
                    remote.answerSelectQuestion(scId , token, spyId, questionId, new ArrayList<>(answerIds)).enqueue(callback);
                }
            }

            @Override
            protected void save(DatabaseWrapper wrapper, SingleResponse<QuestionAnswer> response) {

                // Local rows change only when the reply status code is 1; any other code leaves
                // the cache as it was.
                if (response.getStatus().getStatusCode() == 1) {

                    // if multiple choice
                    if ( answerIds != null) {
                        // remove previous myAnswer
                        SQLite.update(QuestionChoice.class)
                                .set(QuestionAnswer_Table.myAnswer.eq(false))
                                .where(QuestionAnswer_Table.questionId.eq(questionId))
                                .and(QuestionAnswer_Table.scId.eq(scId))
                                .and(QuestionAnswer_Table.spyId.eq(spyId))
                                .execute(wrapper);

                        // The clear-then-set order makes the chosen ids the only choices flagged
                        // myAnswer. For example, with choice 5 selected before and answerIds [6,
                        // 7], the first update unflags 5 and this one flags 6 and 7. An empty list
                        // leaves no choice selected.
                        SQLite.update(QuestionChoice.class)
                                .set(QuestionAnswer_Table.myAnswer.eq(true))
                                .where(QuestionAnswer_Table.id.in(answerIds))
                                .and(QuestionAnswer_Table.scId.eq(scId))
                                .and(QuestionAnswer_Table.spyId.eq(spyId))
                                .execute(wrapper);
                    } else {
                        // For text-style answers the old own answer row is deleted and the
                        // server's returned answer is saved in its place. It is stamped with the
                        // pair, question id and myAnswer true so the readers above find it.
                        SQLite.delete(QuestionAnswer.class)
                                .where(QuestionAnswer_Table.scId.eq(scId))
                                .and(QuestionAnswer_Table.questionId.eq(questionId))
                                .and(QuestionAnswer_Table.spyId.eq(spyId))
                                .and(QuestionAnswer_Table.myAnswer.eq(true))
                                .execute(wrapper);

                        response.getItem().setScId(scId);
                        response.getItem().setSpyId(spyId);
                        response.getItem().setMyAnswer(true);
                        response.getItem().setQuestionId(questionId);
                        response.getItem().save(wrapper);
                    }

                }

            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleResponse<QuestionAnswer> toResponse(SingleResponse<QuestionAnswer> response) {
                return response;
            }
        }.getResult();
    }


    /**
     * Uploads files for a FILE question and returns the server's answer. The file parts are built
     * and each new AnswerFile is saved locally on the calling thread, before any request is made.
     * Neither items nor deletedIds may be null, though either may be empty.
     */
    public LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> answerQuestionFiles(final String scId, String token, final long spyId, final long questionId, final long quizId, final List<AnswerFile> items, final List<Long> deletedIds) {

        final List<MultipartBody.Part> filesParts = new ArrayList<>();

        final Map<String, AnswerFile> nameAnswerFileMap = new HashMap<>();
        // Items without an UploadableItem or a file path are skipped: they are neither uploaded
        // nor saved here.
        for (final AnswerFile answerFile : items) {
            if (!( answerFile.getUploadableItem() != null
                    && answerFile.getUploadableItem().getFilePath() != null )) continue;

            UploadableItem uploadableItem = answerFile.getUploadableItem();
            String filename;
            final String file = uploadableItem.getFilePath();
            // The upload name comes from the path. If the last slash is past index 1, the name is
            // the substring from that slash, e.g. "/sdcard/a.jpg" gives "/a.jpg" with the slash
            // kept. Otherwise a dot past index 1 gives "file." followed by the substring from that
            // dot, and with neither the name is "file".
            int dotPos = file.lastIndexOf('/');
            if (dotPos > 1) {
                filename = uploadableItem.getFilePath().substring(dotPos);
            } else {
                dotPos = uploadableItem.getFilePath().lastIndexOf('.');
                if (dotPos > 1) {
                    filename = "file." + uploadableItem.getFilePath().substring(dotPos);
                } else {
                    filename = "file";
                }
            }
            // A missing MIME type falls back to the generic binary type.
            String mimeType = uploadableItem.getMimeType() != null ? uploadableItem.getMimeType() : "application/octet-stream";

            // Upload progress for this file is posted on the default EventBus as an
            // AnswerFileUploadEvent naming this AnswerFile, so each file's progress can be told
            // apart.
            ProgressRequestBody fileBody = new ProgressRequestBody(new File(file), mimeType, 1, new ProgressRequestBody.OnProgressChanged() {
                @Override
                public void onProgressChanged(float progress) {
                    EventBus.getDefault().post(new AnswerFileUploadEvent(answerFile, progress));
                }
            });

            // Each file part is named by its item's guid plus "[]", while the map keys the
            // AnswerFile by the bare guid. save later looks up the server's uploadFileName among
            // these keys to reattach the UploadableItem.
            filesParts.add(MultipartBody.Part.createFormData(uploadableItem.getGuid().toString()+"[]", filename, fileBody));
            nameAnswerFileMap.put(uploadableItem.getGuid().toString(), answerFile);

            // The local row is stamped and saved before the request, so the pending file exists in
            // the cache while the upload runs.
            answerFile.setScId(scId);
            answerFile.setQuestionId(questionId);
            answerFile.setQuizId(quizId);
            answerFile.setSpyId(spyId);
            answerFile.save();
        }

        // The form fields are built once here, outside the resource, and captured by makeCall.
        MultipartBody.Part scid = Repo.getPart("scid", scId);
        MultipartBody.Part spy = Repo.getPart("spy", String.valueOf(spyId));
        MultipartBody.Part question = Repo.getPart("question", String.valueOf(questionId));
        MultipartBody.Part os = Repo.getPart("system", "android");
        MultipartBody.Part version = Repo.getPart("version", String.valueOf(BuildConfig.VERSION_CODE));
        List<MultipartBody.Part> deletedFiles = new ArrayList<>();
        // Each id the student removed is sent as its own deletedFiles[] field.
        for (Long id : deletedIds)
            deletedFiles.add(MultipartBody.Part.createFormData("deletedFiles[]", String.valueOf(id)));



        return new NetworkBoundResource<SingleResponse<QuestionAnswer>,SingleResponse<QuestionAnswer>>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY){

            @Override
            protected void makeCall(Callback<SingleResponse<QuestionAnswer>> callback) {
                remote.answerFileQuestion(scid, token, spy, question, filesParts, deletedFiles, os, version).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, SingleResponse<QuestionAnswer> response) {

                // Nothing is written unless the status code is 1 and an answer item came back.
                if (response.getStatus().getStatusCode() == 1
                        && response.getItem() != null) {
                    List<Long> fileIds = new ArrayList<>();
                    // save files
                    if (response.getItem().getFiles() != null) {
                        for (AnswerFile file : response.getItem().getFiles()) {
                            // Every id the server returns is collected so the delete below can
                            // drop local files for this question that the server no longer lists.
                            fileIds.add(file.id);

                            file.setScId(scId);
                            file.setSpyId(spyId);
                            // scId and spyId are set before the existence check. When a stored row
                            // exists, load copies its fields onto this object, and the setters
                            // after it then reapply question, quiz, answer id and a type derived
                            // from the extension.
                            if ( file.exists() ) {
                                file.load(wrapper);
                            }
                            file.setQuestionId(questionId);
                            file.setQuizId(quizId);
                            file.setAnswerId(response.getItem().id);
                            file.setType(FileUtils.getFileType(file.getExtension()));
                            // When the server's uploadFileName matches a guid sent above, the
                            // original UploadableItem is moved onto the saved file and marked
                            // finished.
                            if ( file.getUploadFileName() != null
                                    && nameAnswerFileMap.get(file.getUploadFileName()) != null
                                    && nameAnswerFileMap.get(file.getUploadFileName()).getUploadableItem() != null ) {
                                file.setUploadableItem(nameAnswerFileMap.get(file.getUploadFileName()).getUploadableItem());
                                file.getUploadableItem().setState(UploadableItem.STATE_FINISHED);
                            }
                            file.save(wrapper);
                        }
                    }

                    // delete files
                    SQLite.delete(AnswerFile.class)
                            .where(AnswerFile_Table.scId.eq(scId))
                            .and(AnswerFile_Table.questionId.eq(questionId))
                            .and(AnswerFile_Table.spyId.eq(spyId))
                            .and(AnswerFile_Table.id.notIn(fileIds))
                            .execute(wrapper);

                    // remove previous myAnswer
                    SQLite.delete(QuestionAnswer.class)
                            .where(QuestionAnswer_Table.scId.eq(scId))
                            .and(QuestionAnswer_Table.questionId.eq(questionId))
                            .and(QuestionAnswer_Table.spyId.eq(spyId))
                            .and(QuestionAnswer_Table.myAnswer.eq(true))
                            .execute(wrapper);


                    // After the old own answer is deleted above, this reply item replaces it. It
                    // is stamped with the pair, question, quiz and myAnswer true so the FILE
                    // readers find it.
                    response.getItem().setScId(scId);
                    response.getItem().setSpyId(spyId);
                    response.getItem().setMyAnswer(true);
                    response.getItem().setQuestionId(questionId);
                    response.getItem().setQuizId(quizId);
                    response.getItem().save(wrapper);

                }

            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleResponse<QuestionAnswer> toResponse(SingleResponse<QuestionAnswer> response) {
                return response;
            }
        }.getResult();
    }


}
