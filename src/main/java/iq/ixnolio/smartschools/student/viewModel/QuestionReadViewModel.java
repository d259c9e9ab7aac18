/*
 * Drives a single quiz question. It loads the question, its choices, the student's answer and the
 * correct answer from local storage, then submits answers as choice ids, free text or files, and
 * downloads attached answer files. init must set the question id before load or any send method
 * runs. sendAnswerFiles also needs load to have delivered a quiz. Submissions in flight go in a
 * static map keyed by question id and shared by every instance, and downloads are tracked in
 * SchoolsApp.downloads by file guid.
 */
package iq.ixnolio.smartschools.student.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.extra.Constants;
import iq.ixnolio.smartschools.model.Session;
import iq.ixnolio.smartschools.response.DownloadResponse;
import iq.ixnolio.smartschools.response.RequestState;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.student.model.AnswerFile;
import iq.ixnolio.smartschools.student.model.QuestionAnswer;
import iq.ixnolio.smartschools.student.model.QuestionChoice;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.model.QuizQuestion;
import iq.ixnolio.smartschools.student.repo.QuizzesRepository;
import iq.ixnolio.smartschools.student.response.SingleResponse;
import iq.ixnolio.smartschools.utils.DownloadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class QuestionReadViewModel extends ViewModel {

    private long questionId;
    private Session session;
    private QuizzesRepository repository;

    /**
     * Static, so its entries outlive this view model. Each submission adds an entry, which is
     * removed once its response leaves the LOADING state. A second submission for the same
     * question replaces the first entry.
     */
    private static Map<Long, LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>>> answerRequests = new HashMap<>();

    private List<QuestionChoice> answers;
    private QuizQuestion question;
    private QuestionAnswer myAnswer;
    private QuestionAnswer correctAnswer;
    private Quiz quiz;

    /**
     * Ids passed as the deleted-files argument of every file submission. The list starts empty,
     * and the setter replaces the reference rather than copying it.
     */
    private List<Long> deletedAnswerFiles = new ArrayList<>();

    @Inject
    public QuestionReadViewModel(Session session, QuizzesRepository repository) {
        this.session = session;
        this.repository = repository;
    }

    public void init(long questionId) {
        this.questionId = questionId;
    }

    /**
     * Each call returns a new MediatorLiveData over the repository's local query for this school,
     * student and question. On every emission the cached fields are refreshed before the value is
     * forwarded, so the getters are current when observers run; before the first emission they
     * return null. The quiz must hold at least one question, and only the first one is used.
     */
    public LiveData<Quiz> load() {
        MediatorLiveData<Quiz> quizLiveData = new MediatorLiveData<>();

        quizLiveData.addSource(this.repository.getLocalQuizQuestionAnswers(this.session.getSchool().getScId(), this.session.getSpy().getId(), this.questionId), new Observer<Quiz>() {
            @Override
            public void onChanged(Quiz quiz) {
                QuestionReadViewModel.this.quiz = quiz;
                QuestionReadViewModel.this.question = quiz.getQuestions().get(0);
                QuestionReadViewModel.this.answers = QuestionReadViewModel.this.question.getAnswers();

                QuestionReadViewModel.this.myAnswer = QuestionReadViewModel.this.question.getMyAnswer();
                QuestionReadViewModel.this.correctAnswer = QuestionReadViewModel.this.question.getCorrectAnswer();
                quizLiveData.setValue(quiz);
            }
        });
        return quizLiveData;
    }

    /**
     * Submits the selected choice ids with no text. The request uses the id stored by init, while
     * the tracking entry is keyed by the questionId argument.
     */
    public LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> sendAnswerIds(long questionId, List<Long> ids) {
        MediatorLiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> responseLiveData = new MediatorLiveData<>();

        LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> fulResponseLiveData = this.repository.answerQuestion(this.session.getSchool().getScId(), this.session.getPerson().getToken(), this.session.getSpy().getId(), this.questionId, ids, null);

        responseLiveData.addSource(fulResponseLiveData, new Observer<StateFulResponse<SingleResponse<QuestionAnswer>>>() {
            @Override
            public void onChanged(StateFulResponse<SingleResponse<QuestionAnswer>> response) {
                // Any state other than LOADING ends the request, so the tracking entry is removed
                // before the response is forwarded.
                if (response.getState() != RequestState.LOADING) {
                    answerRequests.remove(questionId);
                }
                responseLiveData.setValue(response);
            }
        });
        // The new mediator has no observers yet, so its source is not read until the caller
        // observes it, and the removal above therefore always follows this put. If the returned
        // LiveData is never observed, the entry stays in the map.
        answerRequests.put(questionId, responseLiveData);
        return responseLiveData;
    }

    /**
     * Submits files along with the quiz id and the current deletedAnswerFiles list. The quiz field
     * is set by load, so calling this method before load has delivered throws a
     * NullPointerException.
     */
    public LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> sendAnswerFiles(long questionId, List<AnswerFile> answerFiles) {
        MediatorLiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> responseLiveData = new MediatorLiveData<>();

        LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> fulResponseLiveData = this.repository.answerQuestionFiles(this.session.getSchool().getScId(), this.session.getPerson().getToken(), this.session.getSpy().getId(), this.questionId, this.quiz.id, answerFiles, this.deletedAnswerFiles);

        responseLiveData.addSource(fulResponseLiveData, new Observer<StateFulResponse<SingleResponse<QuestionAnswer>>>() {
            @Override
            public void onChanged(StateFulResponse<SingleResponse<QuestionAnswer>> response) {
                if (response.getState() != RequestState.LOADING) {
                    answerRequests.remove(questionId);
                }
                responseLiveData.setValue(response);
            }
        });
        answerRequests.put(questionId, responseLiveData);
        return responseLiveData;
    }


    /**
     * Submits a free-text answer with no choice ids; it tracks and clears its entry the same way
     * as sendAnswerIds.
     */
    public LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> sendAnswer(long questionId, String answer) {
        MediatorLiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> responseLiveData = new MediatorLiveData<>();

        LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>> fulResponseLiveData = this.repository.answerQuestion(this.session.getSchool().getScId(), this.session.getPerson().getToken(), this.session.getSpy().getId(), this.questionId, null, answer);

        responseLiveData.addSource(fulResponseLiveData, new Observer<StateFulResponse<SingleResponse<QuestionAnswer>>>() {
            @Override
            public void onChanged(StateFulResponse<SingleResponse<QuestionAnswer>> response) {
                if (response.getState() != RequestState.LOADING) {
                    answerRequests.remove(questionId);
                }
                responseLiveData.setValue(response);
            }
        });
        answerRequests.put(questionId, responseLiveData);
        return responseLiveData;
    }


    public Quiz getQuiz() {
        return quiz;
    }

    public QuizQuestion getQuestion() {
        return question;
    }

    public List<QuestionChoice> getAnswers() {
        return answers;
    }

    public long getQuestionId() {
        return questionId;
    }

    /**
     * Returns the shared map itself, so any change made by a caller affects every instance.
     */
    public static Map<Long, LiveData<StateFulResponse<SingleResponse<QuestionAnswer>>>> getAnswerRequests() {
        return answerRequests;
    }

    public QuestionAnswer getMyAnswer() {
        return myAnswer;
    }

    public QuestionAnswer getCorrectAnswer() {
        return correctAnswer;
    }

    public List<Long> getDeletedAnswerFiles() {
        return deletedAnswerFiles;
    }

    public void setDeletedAnswerFiles(List<Long> deletedAnswerFiles) {
        this.deletedAnswerFiles = deletedAnswerFiles;
    }

    /**
     * Downloads the file's downloadable item to Constants.DOWNLOAD_LOCATION under the file's
     * title, and records the returned LiveData in SchoolsApp.downloads under its guid. The entry
     * is removed on success or on error, and this listener ignores progress. The guid is captured
     * before the call so that the listener removes exactly the entry added here.
     */
    public LiveData<DownloadResponse> downloadFile(AnswerFile answerFile) {
        UUID guid = answerFile.getDownloadableItem().getGuid();
        LiveData<DownloadResponse> responseLiveData = DownloadUtils.download(
                answerFile.getDownloadableItem(), answerFile.getTitle(),
                Constants.DOWNLOAD_LOCATION, new DownloadUtils.DownloadListener() {
                    @Override
                    public void success() {
                        SchoolsApp.downloads.remove(guid);
                    }

                    @Override
                    public void error(Exception e) {
                        SchoolsApp.downloads.remove(guid);
                    }

                    @Override
                    public void progress(float progress) {

                    }
                });
        SchoolsApp.downloads.put(guid, responseLiveData);
        return responseLiveData;
    }

}
