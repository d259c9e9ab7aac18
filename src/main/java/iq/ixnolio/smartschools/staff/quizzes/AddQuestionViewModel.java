/*
 * Holds the state of one question being edited so it survives view re-creation: the question, an
 * scId string, and the ids of images marked for deletion. Getters return whatever was last set,
 * null at first.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.staff.model.QuizQuestion;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddQuestionViewModel extends ViewModel {
    private QuizQuestion question ;
    private String scId ;
    /**
     * Created at construction so the getter never returns null; callers add to the returned list
     * itself, as there is no setter.
     */
    private List<Long> deletedImageIds = new ArrayList<>() ;

    @Inject
    public AddQuestionViewModel(){

    }
    public QuizQuestion getQuestion(){
        return question ;
    }
    public void setQuestion(QuizQuestion question){
        this.question = question ;
    }
    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public List<Long> getDeletedImageIds() {
        return deletedImageIds;
    }
}
