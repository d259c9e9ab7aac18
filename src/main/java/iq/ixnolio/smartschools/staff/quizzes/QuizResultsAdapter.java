/*
 * Shows each student's quiz result as a row with a name and a total degree, and each row can
 * expand into a nested list of that student's questions. A tap on a row toggles its adapter
 * position in expandedViewHolders and rebinds it, and setData reads that set to decide whether the
 * nested InnerAdapter is filled and shown. Each question row shows its degree and its answers, and
 * has a button that passes the change of degree on to the fragment. FILE questions instead list
 * the answer files in a FilesAdapter. A tap on a file opens it if it was downloaded, or else
 * starts a download whose progress refreshes that file's row while the fragment's view lives.
 */
package iq.ixnolio.smartschools.staff.quizzes;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bryant.progresslibrary.BGradualProgress;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.common.BaseViewHolder;
import com.jude.easyrecyclerview.common.RecyclerAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import iq.ixnolio.smartschools.R;
import iq.ixnolio.smartschools.customs.utils.DensityUtils;
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager;
import iq.ixnolio.smartschools.customs.utils.Toasts;
import iq.ixnolio.smartschools.customs.views.Button;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.response.DownloadResponse;
import iq.ixnolio.smartschools.staff.model.QuizSpyAnswer;
import iq.ixnolio.smartschools.staff.model.QuizSpyQuestion;
import iq.ixnolio.smartschools.staff.model.QuizSpyResult;
import iq.ixnolio.smartschools.staff.model.StudentAnswerFile;
import iq.ixnolio.smartschools.ui.GravityCompoundDrawable;
import iq.ixnolio.smartschools.utils.Dialogs;
import iq.ixnolio.smartschools.utils.DownloadUtils;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class QuizResultsAdapter extends RecyclerArrayAdapter<QuizSpyResult> {

    private final Activity activity;
    private final LayoutInflater layoutInflater;
    private final QuizResultsFragment fragment;
    private final String scId;
    /**
     * When false, the change-degree button only shows an info toast. InnerAdapter holders read
     * this flag at bind time, so a changed value takes effect only on rows bound after the change.
     */
    boolean allowChangeDegree;

    /**
     * Holds adapter positions, not students, so an entry stays tied to a row position.
     * getExpandedViewHolders returns this same live set.
     */
    private final Set<Integer> expandedViewHolders = new HashSet<>();

    public QuizResultsAdapter(Activity activity, QuizResultsFragment fragment, String scId, boolean allowChangeDegree) {
        // Starts with an empty list; result items are added through the base adapter later.
        super(activity, new ArrayList<>());
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        this.fragment = fragment;
        this.scId = scId;
        this.allowChangeDegree = allowChangeDegree;
    }

    @Override
    public BaseViewHolder<QuizSpyResult> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(layoutInflater.inflate(R.layout.te_list_quiz_results_item, parent, false));
    }

    class Holder extends BaseViewHolder<QuizSpyResult> {

        /**
         * These initializers run after super(itemView) has returned, so the base class's $ lookup
         * already has the item view to search.
         */
        private final AppCompatTextView title = $(R.id.title);
        private final AppCompatTextView degree = $(R.id.degree);
        private final RecyclerView list = $(R.id.list);

        private boolean expanded = false;

        public Holder(View itemView) {
            super(itemView);
            // Each new holder gives its nested list a layout manager, a transparent divider and an
            // InnerAdapter; the check avoids doing this again if the list already has them.
            if (list.getLayoutManager() == null || list.getAdapter() == null) {
                list.setLayoutManager(new LinearLayoutManager(getContext()));
                list.addItemDecoration(DividerDecoration.transparent());
                list.setAdapter(new InnerAdapter(activity));
            }
            itemView.setOnClickListener(v -> {
                // A holder that is not bound, or whose update is still pending, reports
                // NO_POSITION, and such taps are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The assignment flips the row's stored state and then tests the new value, so
                // true means the row has just been opened.
                if (expanded = !expandedViewHolders.contains(position)) {
                    expandedViewHolders.add(position);
                } else {
                    expandedViewHolders.remove(position);
                }
                // Rebinding the row makes setData show or hide the nested list to match the set.
                getOwnerAdapter().notifyItemChanged(position);
            });
        }

        @Override
        public void setData(QuizSpyResult data) {
            super.setData(data);
            title.setText(data.getName());
            // Whole-number degrees drop the decimal part: 15.0 shows as "15", while 14.5 shows as
            // "14.5".
            if (Math.floor(data.getDegree()) == data.getDegree()) {
                degree.setText(String.valueOf((int) Math.floor(data.getDegree())));
            } else {
                degree.setText(String.valueOf(data.getDegree()));
            }
            // The flag is read again from the set on every bind, because a recycled holder may
            // still carry the flag of another position.
            expanded = expandedViewHolders.contains(getAdapterPosition());
            if (expanded) {
                // Keeps the nested adapter created in the constructor and makes a new one only if
                // the list has none.
                InnerAdapter adapter = (InnerAdapter) list.getAdapter();
                if (adapter == null) {
                    adapter = new InnerAdapter(activity);
                    list.setAdapter(adapter);
                }
                adapter.setStudentName(data.getName());
                // The name and the position are stored on the nested adapter so that its
                // change-degree button can hand them to fragment.changeDegree.
                adapter.setStudentPosition(getAdapterPosition());
                adapter.submitList(data.getQuestions());
                list.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.GONE);
            }
        }

        /**
         * setExpanded changes only this holder's flag and not expandedViewHolders, so the next
         * setData overwrites it from the set.
         */
        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    class InnerAdapter extends RecyclerArrayAdapter<QuizSpyQuestion> {

        private final int noAnswerTextColor;
        /**
         * studentName and studentPosition are set by the outer Holder on each expanded bind. The
         * click listeners read them when clicked, not when bound, so they always use the latest
         * values.
         */
        private String studentName;
        private int studentPosition;

        public InnerAdapter(Activity activity) {
            super(activity);
            noAnswerTextColor = ContextCompat.getColor(activity, R.color.red_500);
        }

        @Override
        public BaseViewHolder<QuizSpyQuestion> OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(layoutInflater.inflate(R.layout.te_list_quiz_results_answer, parent, false));
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPosition(int studentPosition) {
            this.studentPosition = studentPosition;
        }

        class Holder extends BaseViewHolder<QuizSpyQuestion> {

            private AppCompatTextView title = $(R.id.title);
            private AppCompatTextView degree = $(R.id.degree);
            private Button changeDegreeButton = $(R.id.changeDegreeButton);
            private LinearLayoutCompat answersContainer = $(R.id.answersContainer);
            private RecyclerView recyclerView = $(R.id.filesList);

            public Holder(View itemView) {
                super(itemView);
            }

            @Override
            public void setData(QuizSpyQuestion data) {
                super.setData(data);
                title.setText(data.getQuestion());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialogs.longAnswerView(getContext(), data.getQuestion()).show();
                    }
                });
                // A degree of -1 means the question has no degree yet. Otherwise a whole degree is
                // rounded for display: degree 3.0 with weight 5 shows "3 / 5", and 2.5 shows "2.5
                // / 5".
                if (data.getDegree() != -1) {
                    if (Math.floor(data.getDegree()) == data.getDegree()) {
                        degree.setText("الدرجة: " + Math.round(data.getDegree()) + " / " + data.getWeight());
                    } else {
                        degree.setText("الدرجة: " + data.getDegree() + " / " + data.getWeight());
                    }
                } else {
                    degree.setText("لا توجد درجة / " + data.getWeight());
                }
                // Holders are recycled, so the answer views of the previous binding are removed
                // before new ones are added.
                answersContainer.removeAllViews();
                if (data.getAnswers().size() > 0) {
                    for (QuizSpyAnswer answer : data.getAnswers()) {
                        // Bullets appear only when there is more than one answer. A two-answer
                        // question gets a bullet on each answer, and a single answer gets none.
                        answersContainer.addView(answerView(answer, data.getAnswers().size() > 1));
                    }
                } else {
                    answersContainer.addView(noAnswerView());
                }
                // The listener is replaced on every bind so that it captures this row's question.
                // It passes the question, its spy id, and the stored student name and position.
                if (allowChangeDegree) {
                    changeDegreeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.changeDegree(data, data.getSpyId(), studentName, studentPosition);
                        }
                    });
                } else {
                    changeDegreeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toasts.INSTANCE.info(activity, "لم يتنهِ وقت الامتحان بعد!", false);
                        }
                    });
                }
                // For FILE questions only the first answer's files are listed, and the text answer
                // views built above are hidden.
                if (data.getType().equals("FILE")) {
                    if (data.getAnswers().size() > 0) {
                        QuizSpyAnswer answer = data.getAnswers().get(0);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Each bind creates a new layout manager and a new FilesAdapter for the
                        // first answer's file list.
                        recyclerView.setLayoutManager(new iq.ixnolio.smartschools.customs.utils.LinearLayoutManager(getContext()));
                        FilesAdapter filesAdapter = new FilesAdapter(getContext(), answer.getFiles(), layoutInflater);
                        recyclerView.setAdapter(filesAdapter);
                        // With no item animator, the repeated notifyItemChanged calls from
                        // downloadFile redraw the row in place instead of running a change
                        // animation.
                        recyclerView.setItemAnimator(null);
                        filesAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The bounds check drops click positions that no longer match the
                                // current file list.
                                if (position >= 0 && position < filesAdapter.getCount()) {
                                    if (activity == null)
                                        return;
                                    StudentAnswerFile item = filesAdapter.getItem(position);
                                    tryOpenFile(item, filesAdapter);
                                }
                            }
                        });
                        answersContainer.setVisibility(View.GONE);
                    } else {
                        // The no-answer view was already added above; clearing the container first
                        // keeps exactly one.
                        answersContainer.setVisibility(View.VISIBLE);
                        answersContainer.removeAllViews();
                        answersContainer.addView(noAnswerView());
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Non-FILE questions show the text answers and hide the files list, which may
                    // still be visible from an earlier FILE binding of this recycled holder.
                    answersContainer.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }


            /**
             * A finished download opens its stored path, and downloads again if the file is not
             * found or the user retries. A running download is left alone, so a second tap does
             * not start a second download. Any other state, or no download record at all, starts a
             * download.
             */
            private void tryOpenFile(StudentAnswerFile studentAnswerFile, FilesAdapter filesAdapter) {
                if (studentAnswerFile.getDownloadableItem() != null) {
                    DownloadableItem downloadableItem = studentAnswerFile.getDownloadableItem();
                    if (downloadableItem.getState() == DownloadableItem.STATE_FINISHED) {
                        FileUtils.openFile(activity, downloadableItem.getFilePath(), null, new FileUtils.OpenFileListener() {
                            @Override
                            public void notFound() {
                                downloadFile(studentAnswerFile, filesAdapter);
                            }

                            @Override
                            public void retry() {
                                downloadFile(studentAnswerFile, filesAdapter);
                            }
                        });
                    } else if (downloadableItem.getState() != DownloadableItem.STATE_RUNNING) {
                        downloadFile(studentAnswerFile, filesAdapter);
                    }
                } else {
                    downloadFile(studentAnswerFile, filesAdapter);
                }
            }

            /**
             * Reuses the file's existing download record, or creates one with a random UUID for
             * the file URL and scId. A new record is attached to the answer file and saved so that
             * later taps find it. The observer is bound to the fragment's view lifecycle. On each
             * update it looks up the file's current position and refreshes that row, and skips the
             * refresh if the file is no longer in the adapter.
             */
            private void downloadFile(StudentAnswerFile studentAnswerFile, FilesAdapter filesAdapter) {
                DownloadableItem downloadableItem;
                if (studentAnswerFile.getDownloadableItem() != null) {
                    downloadableItem = studentAnswerFile.getDownloadableItem();
                } else {
                    downloadableItem = new DownloadableItem(UUID.randomUUID(), "Answers", 0, null, 1, studentAnswerFile.getUrl(), scId);
                    studentAnswerFile.setDownloadableItem(downloadableItem);
                    studentAnswerFile.save();
                }
                DownloadUtils.download(downloadableItem, studentAnswerFile.getTitle(), null, null).observe(fragment.getViewLifecycleOwner(), new Observer<DownloadResponse>() {
                    @Override
                    public void onChanged(DownloadResponse downloadResponse) {
                        int itemPosition = filesAdapter.getItemPosition(studentAnswerFile);
                        if (itemPosition >= 0) {
                            filesAdapter.notifyItemChanged(itemPosition);
                        }
                    }
                });
            }

            /**
             * Builds a single centred line in noAnswerTextColor to stand in for an answer.
             */
            private View noAnswerView() {
                AppCompatTextView textView = new AppCompatTextView(getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                int padding = DensityUtils.dp2Px(8);
                textView.setPadding(padding, padding, padding, padding);
                textView.setMaxLines(1);
                textView.setText("لا توجد اجابة");
                textView.setTextColor(noAnswerTextColor);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            /**
             * Each call builds a new text view limited to three lines with an ellipsis, so tapping
             * it opens a dialog with the full answer. The bullet drawable is given its intrinsic
             * bounds, wrapped in GravityCompoundDrawable, and set as the right compound drawable.
             * Correct answers get the correct-answer background colour, and all other answers get
             * the surface colour.
             */
            private View answerView(QuizSpyAnswer answer, boolean hasBullet) {
                AppCompatTextView textView = new AppCompatTextView(getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                int padding = DensityUtils.dp2Px(8);
                textView.setPadding(padding, padding, padding, padding);
                if (hasBullet) {
                    Drawable bullet = ContextCompat.getDrawable(getContext(), R.drawable.st_answer_bullet);
                    if (bullet != null) {
                        bullet.setBounds(0, 0, bullet.getIntrinsicWidth(), bullet.getIntrinsicHeight());
                        Drawable drawable = new GravityCompoundDrawable(bullet);
                        drawable.setBounds(0, 0, bullet.getIntrinsicWidth(), bullet.getIntrinsicHeight());
                        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        textView.setCompoundDrawablePadding(DensityUtils.dp2Px(4));
                    }
                }
                textView.setMaxLines(3);
                textView.setEms(3);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(answer.getAnswer());
                if (answer.isCorrect()) {
                    textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.quiz_result_correct_answer));
                } else {
                    textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSurface));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialogs.longAnswerView(getContext(), answer.getAnswer()).show();
                    }
                });
                return textView;
            }
        }
    }

    /**
     * Returns the live set, not a copy, so a caller that changes it changes which rows expand on
     * their next bind.
     */
    public Set<Integer> getExpandedViewHolders() {
        return expandedViewHolders;
    }

    /**
     * The class is static, so the inflater comes in through the constructor instead of from the
     * outer adapter.
     */
    static class FilesAdapter extends RecyclerArrayAdapter<StudentAnswerFile> {

        private final LayoutInflater layoutInflater;

        public FilesAdapter(Context context, List<StudentAnswerFile> objects, LayoutInflater layoutInflater) {
            super(context, objects);
            this.layoutInflater = layoutInflater;
        }

        @Override
        public BaseViewHolder<StudentAnswerFile> OnCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.st_list_question_answer_file, parent, false);
            return new ViewHolder(view);
        }

        static class ViewHolder extends BaseViewHolder<StudentAnswerFile> {
            private final AppCompatTextView title;
            private final AppCompatTextView subtitle;
            private final ImageView imageView;
            private final ImageView delete;
            private final BGradualProgress downloadProgressBar;

            public ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                subtitle = itemView.findViewById(R.id.subtitle);
                imageView = itemView.findViewById(R.id.imageView);
                delete = itemView.findViewById(R.id.delete);
                downloadProgressBar = itemView.findViewById(R.id.downloadProgressBar);
            }

            @Override
            public void setData(StudentAnswerFile data) {
                super.setData(data);
                // The delete icon is always hidden, so file rows here can only be viewed or
                // opened.
                delete.setVisibility(View.GONE);
                title.setText(data.getTitle());
                long size = data.getSize();
                // Integer division truncates each size: 1023 shows "1023 Byte", 1536 shows "1 KB",
                // and 5,242,880 shows "5 MB".
                if (size < 1024) {
                    subtitle.setText(size + " Byte");
                } else {
                    long kb = size / 1024;
                    if (kb < 1024) {
                        subtitle.setText(kb + " KB");
                    } else {
                        long mb = kb / 1024;
                        subtitle.setText(mb + " MB");
                    }
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), FileUtils.getIcon(data.getType())));
                // Progress is shown only while a download is running. It is cast to int for both
                // the bar and its label, so a progress of 42.7 shows as 42.
                if (data.getDownloadableItem() != null && data.getDownloadableItem().getState() == DownloadableItem.STATE_RUNNING) {
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadProgressBar.setProgress((int) data.getDownloadableItem().getProgress());
                    downloadProgressBar.setText(String.valueOf((int) data.getDownloadableItem().getProgress()));
                } else {
                    downloadProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }
}
