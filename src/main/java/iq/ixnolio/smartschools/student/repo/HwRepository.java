/*
 * Keeps the student's homework, homework answers, their attached files and homework courses in the
 * local DBFlow database in step with the remote service, and hands results to callers as LiveData.
 * Each public fetch builds a NetworkBoundResource: makeCall starts the remote request, save writes
 * the response through the DatabaseWrapper it is given, getFromDB reads the stored rows back, and
 * getResult gives the LiveData the caller observes. Files are stored as HomeworkFile rows told
 * apart by module ("Hw" or "HwAnswer") and relId, and scoped by scId and spyId. Before a refresh
 * rewrites a file row, storedDownload and storedUpload fetch the download and upload records the
 * old row linked to, so the new row keeps them. answerHw first saves the files being uploaded as
 * local rows under module "Hw". Rows of that kind with an id below zero are what
 * getHomeworkUploadingFiles lists and what a successful answer clears, while a failed answer
 * deletes the saved files again.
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
import iq.ixnolio.smartschools.extra.ProgressRequestBody;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.DownloadableItem;
import iq.ixnolio.smartschools.model.DownloadableItem_Table;
import iq.ixnolio.smartschools.model.HomeworkFile;
import iq.ixnolio.smartschools.model.HomeworkFile_Table;
import iq.ixnolio.smartschools.model.UploadableItem;
import iq.ixnolio.smartschools.model.UploadableItem_Table;
import iq.ixnolio.smartschools.response.ResponseStatus;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.student.extra.HwFileUploadEvent;
import iq.ixnolio.smartschools.student.model.Homework;
import iq.ixnolio.smartschools.student.model.Homework_Table;
import iq.ixnolio.smartschools.student.model.HwAnswer;
import iq.ixnolio.smartschools.student.model.HwAnswer_Table;
import iq.ixnolio.smartschools.student.model.HwCourse;
import iq.ixnolio.smartschools.student.model.HwCourse_Table;
import iq.ixnolio.smartschools.student.response.ActiveHwResponse;
import iq.ixnolio.smartschools.student.response.HwAnswerResponse;
import iq.ixnolio.smartschools.student.response.ListResponse;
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

public class HwRepository {
    /**
     * Remote service whose methods return a call object that each makeCall enqueues with the
     * callback the resource supplies.
     */
    private StudentRemote remote;
    /**
     * Handed to every NetworkBoundResource, and used directly for the disk reads in getHomework
     * and getHomeworkUploadingFiles.
     */
    private AppExecutors appExecutors;
    /**
     * Used only as the context for the connectivity check in each isNetworkConnected.
     */
    private SchoolsApp schoolsApp;

    /**
     * All three dependencies are stored as given, and no method checks them for null.
     */
    @Inject
    public HwRepository(StudentRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * Loads the active homework list together with the homework courses, as a
     * DB_FIRST_THEN_NETWORK resource. The request carries scId and spyId, while classId is used
     * only when reading the stored courses back.
     */
    public LiveData<StateFulResponse<ActiveHwResponse>> getActiveHwAndCourses(
            String scId,String token,long spyId, long classId
    ){
        // Both type arguments are ActiveHwResponse, so the stored value and the network response
        // have the same shape and toResponse returns it unchanged.
        return new NetworkBoundResource<ActiveHwResponse, ActiveHwResponse>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(Callback<ActiveHwResponse> call) {
                remote.getActiveHwAndClasses(scId,spyId).enqueue(call);
            }

            @Override
            protected void save(DatabaseWrapper db, ActiveHwResponse response) {
                // A response with no items list leaves stored homework and its active flags
                // untouched, but the courses below are still saved.
                if (response.getItems() != null){
                    // make old hws unactive
                    SQLite.update(Homework.class)
                            .set(Homework_Table.isActive.eq(false))
                            .where(Homework_Table.scId.eq(scId))
                            .and(Homework_Table.spyId.eq(spyId))
                            .execute(db);
                    // Together with the update above, each homework of this scId and spyId that
                    // the response omits stays stored but inactive, so getFromDB, which reads only
                    // active rows, stops showing it. For example, stored homework 5, 6 and 7 with
                    // a response of 6 and 8 leaves 5 and 7 inactive and 6 and 8 active.
                    for (Homework homework : response.getItems()){
                        homework.setScId(scId);
                        homework.setSpyId(spyId);
                        homework.setActive(true); // set hw active
                        homework.save(db);
                        // save homework files
                        if (homework.getFiles() != null){
                            for (HomeworkFile file: homework.getFiles()){
                                file.setScId(scId);
                                file.setRelId(homework.id);
                                file.setModule("Hw");
                                file.setCourseId(homework.getCourseId());
                                file.setSpyId(spyId);
                                file.setFileType(FileUtils.getFileType(file.getExtension()));
                                // Read before file.save, so the row written for this file keeps
                                // the download record that the stored row of the same id already
                                // linked to.
                                file.setDownloadableItem(storedDownload(db, scId, "Hw", file.id));
                                file.save(db);
                            }
                        }
                        // save answer and answer files
                        if (homework.getAnswer() != null){
                            HwAnswer answer = homework.getAnswer();
                            answer.setHwId(homework.id);
                            answer.setScId(scId);
                            answer.setSpyId(spyId);
                            answer.save(db);
                            // Ids of this answer's files in the response, used by the delete below
                            // to remove this answer's stored "HwAnswer" rows whose ids are not
                            // listed. For example, stored files 3 and 4 with a response carrying
                            // only 3 leaves row 4 deleted.
                            List<Long> files_ids = new ArrayList<>();
                            if (answer.getFiles() != null){
                                for (HomeworkFile file : answer.getFiles()){
                                    files_ids.add(file.id);
                                    file.setScId(scId);
                                    file.setRelId(answer.id);
                                    file.setSpyId(spyId);
                                    file.setCourseId(homework.getCourseId());
                                    file.setModule("HwAnswer");
                                    file.setFileType(FileUtils.getFileType(file.getExtension()));
                                    // Answer files keep both the upload and the download record of
                                    // their stored row, while homework files only keep the
                                    // download one.
                                    file.setUploadableItem(storedUpload(db, scId, "HwAnswer", file.id));
                                    file.setDownloadableItem(storedDownload(db, scId, "HwAnswer", file.id));
                                    file.save(db);
                                }
                            }
                            // delete answer deleted files
                            SQLite.delete().from(HomeworkFile.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(HomeworkFile_Table.module.eq("HwAnswer"))
                                    .and(HomeworkFile_Table.relId.eq(answer.id))
                                    .and(HomeworkFile_Table.spyId.eq(spyId))
                                    .and(HomeworkFile_Table.id.notIn(files_ids))
                                    .execute(db);
                        }
                    }
                }
                // Courses are saved with scId and spyId and nothing stored is deleted, so a course
                // the response drops stays in the table.
                if (response.getCourses() != null){
                    for (HwCourse course : response.getCourses()){
                        course.setScId(scId);
                        course.setSpyId(spyId);
                        course.save(db);
                    }
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<ActiveHwResponse> getFromDB() {
                // Returned empty; the value arrives once the asynchronous transaction has run.
                MutableLiveData<ActiveHwResponse> data = new MutableLiveData<>();
                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                // Newest first by id, and only the rows that save left active.
                                List<Homework> homeworks = SQLite.select().from(Homework.class)
                                        .where(Homework_Table.spyId.eq(spyId))
                                        .and(Homework_Table.isActive.eq(true))
                                        .and(BaseModel.scIdOp.eq(scId))
                                        .orderBy(Homework_Table.id, false)
                                        .queryList();
                                // Courses are matched by classId and scId, not by spyId.
                                List<HwCourse> hwCourses = SQLite.select().from(HwCourse.class)
                                        .where(HwCourse_Table.classId.eq(classId))
                                        .and(BaseModel.scIdOp.eq(scId))
                                        .queryList();
                                ActiveHwResponse response = new ActiveHwResponse();
                                response.setCourses(hwCourses);
                                response.setItems(homeworks);
                                // postValue is used because the transaction body runs off the main
                                // thread.
                                data.postValue(response);
                            }
                        })
                        .error(new Transaction.Error() {
                            @Override
                            public void onError(Transaction transaction, Throwable error) {
                                // Failures are printed and passed to crash logging, and the
                                // observer receives null in place of a response.
                                error.printStackTrace();
                                CrashUtils.logCrash(error);
                                data.setValue(null);
                            }
                        }).build().execute();
                return data;
            }

            @Override
            protected ActiveHwResponse toResponse(ActiveHwResponse item) {
                return item;
            }
        }.getResult();
    }

    /**
     * Loads all homework of one course, stored rows first and then the network. Unlike
     * getActiveHwAndCourses, a refresh deletes the course's stored homework rows and writes the
     * response in their place, so homework the response omits is removed rather than marked
     * inactive.
     */
    public LiveData<StateFulResponse<ListResponse<Homework>>> getCourseHws(String scId, String token, long spyId, long courseId){
        return new NetworkBoundResource<ListResponse<Homework>, ListResponse<Homework>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(Callback<ListResponse<Homework>> call) {
                remote.getCourseHws(scId,spyId, courseId).enqueue(call);
            }

            @Override
            protected void save(DatabaseWrapper db, ListResponse<Homework> response) {
                // Without an items list nothing is deleted or saved.
                if (response.getItems() != null){
                    // delete old homeworks of the course
                    SQLite.delete().from(Homework.class)
                            .where(Homework_Table.scId.eq(scId))
                            .and(Homework_Table.courseId.eq(courseId))
                            .and(Homework_Table.spyId.eq(spyId))
                            .execute(db);
                    // files_ids spans the whole response, not one homework. It collects ids of
                    // homework files and answer files alike, and the delete after the loop keeps
                    // every id collected.
                    List<Long> files_ids = new ArrayList<>();
                    // The file delete after this loop filters by course but not by module or
                    // relId, so it covers both homework and answer files of the course. For
                    // example, if the course's stored files are 3, 4 and 9 and the response
                    // carries 3 and 9, only row 4 is deleted.
                    for (Homework homework : response.getItems()){
                        homework.setScId(scId);
                        homework.setSpyId(spyId);
                        homework.save(db);
                        // save homework files
                        if (homework.getFiles() != null){
                            for (HomeworkFile file : homework.getFiles()){
                                files_ids.add(file.id);
                                file.setScId(scId);
                                file.setRelId(homework.id);
                                file.setModule("Hw");
                                file.setSpyId(spyId);
                                // The method's courseId is written here, where
                                // getActiveHwAndCourses and get take it from the homework.
                                file.setCourseId(courseId);
                                file.setFileType(FileUtils.getFileType(file.getExtension()));
                                // As in getActiveHwAndCourses, the link is read before the file's
                                // row is saved again.
                                file.setDownloadableItem(storedDownload(db, scId, "Hw", file.id));
                                file.save(db);
                            }
                        }
                        // save answer and answer files
                        if (homework.getAnswer() != null){
                            HwAnswer answer = homework.getAnswer();
                            answer.setScId(scId);
                            answer.setSpyId(spyId);
                            answer.setHwId(homework.id);
                            answer.save(db);
                            if (answer.getFiles() != null){
                                for (HomeworkFile file : answer.getFiles()){
                                    files_ids.add(file.id);
                                    file.setScId(scId);
                                    file.setRelId(answer.id);
                                    file.setFileType(FileUtils.getFileType(file.getExtension()));
                                    file.setSpyId(spyId);
                                    file.setCourseId(courseId);
                                    file.setModule("HwAnswer");
                                    file.setUploadableItem(storedUpload(db, scId, "HwAnswer", file.id));
                                    file.setDownloadableItem(storedDownload(db, scId, "HwAnswer", file.id));
                                    file.save(db);
                                }
                            }
                        }
                    }
                    // delete homework deleted files
                    SQLite.delete().from(HomeworkFile.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(HomeworkFile_Table.spyId.eq(spyId))
                            .and(HomeworkFile_Table.courseId.eq(courseId))
                            .and(HomeworkFile_Table.id.notIn(files_ids))
                            .execute(db);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<ListResponse<Homework>> getFromDB() {
                MutableLiveData<ListResponse<Homework>> data = new MutableLiveData<>();
                FlowManager.getDatabase(StudentDB.class)
                        .beginTransactionAsync(new ITransaction() {
                            @Override
                            public void execute(DatabaseWrapper databaseWrapper) {
                                List<Homework> homeworks = SQLite.select().from(Homework.class)
                                        .where(Homework_Table.spyId.eq(spyId))
                                        .and(Homework_Table.courseId.eq(courseId))
                                        .and(BaseModel.scIdOp.eq(scId))
                                        .orderBy(Homework_Table.id, false)
                                        .queryList();
                                // Wrapped in a ListResponse so the stored value has the same type
                                // as the network response.
                                data.postValue(new ListResponse<>(homeworks));
                            }
                        })
                        .error(new Transaction.Error() {
                            @Override
                            public void onError(Transaction transaction, Throwable error) {
                                // Logged and answered with null, as in getActiveHwAndCourses.
                                CrashUtils.logCrash(error);
                                data.setValue(null);
                            }
                        }).build().execute();
                return data;
            }

            @Override
            protected ListResponse<Homework> toResponse(ListResponse<Homework> item) {
                return item;
            }
        }.getResult();
    }

    /**
     * Loads one homework with its files and its answer. networkFirst true selects
     * DB_FIRST_THEN_NETWORK and false selects DB_ONLY_IF_EXIST. The stored value is a bare
     * Homework, which toResponse wraps.
     */
    public LiveData<StateFulResponse<SingleResponse<Homework>>> get(String scId, long spyId,long homeworkId, boolean networkFirst) {
        return new NetworkBoundResource<SingleResponse<Homework>, Homework>(appExecutors
                ,networkFirst ? NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK :
                NetworkBoundResource.RequestType.DB_ONLY_IF_EXIST) {

            @Override
            protected void makeCall(Callback<SingleResponse<Homework>> call) {
                remote.getHwById(scId,spyId,homeworkId).enqueue(call);
            }

            @Override
            protected void save(DatabaseWrapper db, SingleResponse<Homework> response) {
                // A response without an item leaves the stored rows as they are.
                if (response.getItem() != null){
                    // One list holds both homework and answer file ids, and each delete below also
                    // filters by module and relId, so each delete keeps only the ids that match
                    // its own filters.
                    List<Long> files_ids = new ArrayList<>();
                    Homework homework = response.getItem();
                    homework.setScId(scId);
                    homework.setSpyId(spyId);
                    // The homework-file delete at the end runs even when getFiles() is null or no
                    // answer came back, and it then removes every stored "Hw" row of this homework
                    // whose id was not collected.
                    homework.save(db);
                    // save homework files
                    if (homework.getFiles() != null){
                        for (HomeworkFile file : homework.getFiles()){
                            files_ids.add(file.id);
                            file.setScId(scId);
                            file.setRelId(homework.id);
                            file.setModule("Hw");
                            file.setSpyId(spyId);
                            file.setCourseId(homework.getCourseId());
                            file.setFileType(FileUtils.getFileType(file.getExtension()));
                            file.setDownloadableItem(storedDownload(db, scId, "Hw", file.id));
                            file.save(db);
                        }
                    }
                    // save answer and answer files
                    if (homework.getAnswer() != null){
                        HwAnswer answer = homework.getAnswer();
                        answer.setScId(scId);
                        // The answer is linked through the requested homeworkId, where the other
                        // fetches use homework.id.
                        answer.setHwId(homeworkId);
                        answer.setSpyId(spyId);
                        answer.save(db);
                        // The answer-file delete sits inside this check, so an answer whose files
                        // list is null keeps all of its stored files.
                        if (answer.getFiles() != null){
                            for (HomeworkFile file : answer.getFiles()){
                                files_ids.add(file.id);
                                file.setScId(scId);
                                file.setRelId(answer.id);
                                file.setFileType(FileUtils.getFileType(file.getExtension()));
                                file.setSpyId(spyId);
                                file.setCourseId(homework.getCourseId());
                                file.setModule("HwAnswer");
                                file.setUploadableItem(storedUpload(db, scId, "HwAnswer", file.id));
                                file.setDownloadableItem(storedDownload(db, scId, "HwAnswer", file.id));
                                file.save(db);
                            }
                            // delete answer deleted files
                            SQLite.delete().from(HomeworkFile.class)
                                    .where(BaseModel.scIdOp.eq(scId))
                                    .and(HomeworkFile_Table.module.eq("HwAnswer"))
                                    .and(HomeworkFile_Table.spyId.eq(spyId))
                                    .and(HomeworkFile_Table.relId.eq(answer.id))
                                    .and(HomeworkFile_Table.id.notIn(files_ids))
                                    .execute(db);
                        }
                    }
                    // delete homework deleted files
                    SQLite.delete().from(HomeworkFile.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(HomeworkFile_Table.module.eq("Hw"))
                            .and(HomeworkFile_Table.spyId.eq(spyId))
                            .and(HomeworkFile_Table.relId.eq(homeworkId))
                            .and(HomeworkFile_Table.id.notIn(files_ids))
                            .execute(db);

                }
            }

            @Override
            protected SingleResponse<Homework> toResponse(Homework item) {
                SingleResponse<Homework> response = new SingleResponse<>(item);
                // A status is attached here because the stored Homework carries none of its own.
                response.setStatus(new ResponseStatus(1, 1, null, null));
                return response;
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected LiveData<Homework> getFromDB() {
                // getHomework assembles the homework, its latest answer and both file lists from
                // stored rows only.
                return getHomework(scId,spyId,homeworkId);
            }
        }.getResult();
    }

    /**
     * Sends an answer with new files and the ids of files to delete, as a NETWORK_ONLY resource.
     * Before the request is built, each file that has an uploadable item is turned into a
     * multipart part and saved locally under module "Hw" and relId hwId, while files without one
     * are not sent. files and deletedIds are iterated directly, so neither may be null.
     */
    public LiveData<StateFulResponse<HwAnswerResponse>> answerHw(String scId, String token, long spyId, long hwId, long courseId, String answer,List<HomeworkFile> files,List<Long> deletedIds){
        // The form fields are built once, here, and the anonymous resource below captures them
        // together with e_files, e_deleted_files and uploadsFiles.
        MultipartBody.Part e_scId = toPart("scid",scId);
        MultipartBody.Part e_spyId = toPart("spy",String.valueOf(spyId));
        MultipartBody.Part e_hwId = toPart("hwId",String.valueOf(hwId));
        MultipartBody.Part e_answer = toPart("answer",answer);
        // create parts for the files to upload
        ArrayList<MultipartBody.Part> e_files = new ArrayList<>();
        Map<String,HomeworkFile> uploadsFiles = new HashMap<>();
        for (HomeworkFile file : files){
            if (file.getUploadableItem() != null) {
                // The part streams the file at the uploadable item's path and falls back to
                // application/octet-stream when no mime type is stored. Each progress change is
                // posted on the default EventBus as a HwFileUploadEvent for this file.
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(new File(file.getUploadableItem().getFilePath())
                        , file.getUploadableItem().getMimeType() != null ? file.getUploadableItem().getMimeType() : "application/octet-stream"
                        , 2,
                        new ProgressRequestBody.OnProgressChanged() {
                            @Override
                            public void onProgressChanged(float progress) {
                                EventBus.getDefault().post(new HwFileUploadEvent(file, progress));
                            }
                        });
                String filename = file.getFileTitle();
                // The form name is the upload name plus "[]". The same upload name keys
                // uploadsFiles, which save uses to match a returned file to its local upload, so
                // when two files share an upload name the map keeps only the last one.
                e_files.add(MultipartBody.Part.createFormData(file.getUploadFileName() + "[]",filename,progressRequestBody));
                uploadsFiles.put(file.getUploadFileName(),file);
                file.setSpyId(spyId);
                file.setCourseId(courseId);
                file.setRelId(hwId);
                file.setModule("Hw");
                file.setScId(scId);
                // Saved through the default database before the request is sent. The fields set
                // just above are the keys that getHomeworkUploadingFiles and the clean-up in save
                // query on.
                file.save();
            }
        }
        ArrayList<MultipartBody.Part> e_deleted_files = new ArrayList<>();
        // Each deleted id becomes its own deletedFiles[] field, and an empty list adds none.
        for (long deletedFileId : deletedIds){
            e_deleted_files.add(MultipartBody.Part.createFormData("deletedFiles[]",String.valueOf(deletedFileId)));
        }
        // The stored type is Void, and no getFromDB is defined here, so this resource gives only
        // the network response.
        return new NetworkBoundResource<HwAnswerResponse, Void>(appExecutors,NetworkBoundResource.RequestType.NETWORK_ONLY) {
            @Override
            protected void makeCall(Callback<HwAnswerResponse> call) {
                remote.answerHomework(e_scId,token,e_spyId,e_hwId,e_answer,e_files,e_deleted_files).enqueue(call);
            }

            @Override
            protected void save(DatabaseWrapper db, HwAnswerResponse hwAnswerResponse) {
                // A response without an item skips the answer, its files and both clean-up
                // deletes.
                if (hwAnswerResponse.getItem() != null) {
                    HwAnswer hwAnswer = hwAnswerResponse.getItem();
                    hwAnswer.setScId(scId);
                    hwAnswer.setSpyId(spyId);
                    hwAnswer.setHwId(hwId);
                    // The file loop runs after this save, so each returned file can take the
                    // answer's id as relId. The first delete after the loop drops this answer's
                    // stored files that the server no longer lists. The second drops this
                    // homework's "Hw" rows with ids below zero, which are the rows
                    // getHomeworkUploadingFiles returns.
                    hwAnswer.save(db);
                    List<Long> files_ids = new ArrayList<>();
                    if (hwAnswer.getFiles() != null) {
                        for (HomeworkFile hwfile : hwAnswer.getFiles()) {
                            files_ids.add(hwfile.id);
                            hwfile.setScId(scId);
                            hwfile.setRelId(hwAnswer.id);
                            // A file row that is already stored is left as it is. Only files new
                            // to the database get their fields filled and are saved, so the scId
                            // and relId set above reach the table only for those files.
                            if (!hwfile.exists(db)) {
                                hwfile.setSpyId(spyId);
                                hwfile.setModule("HwAnswer");
                                hwfile.setFileType(FileUtils.getFileType(hwfile.getExtension()));
                                hwfile.setCourseId(courseId);
                                // Finds the local upload by upload name. When one is found, its
                                // upload record is marked finished and carried over, and its file
                                // type replaces the one derived from the extension.
                                HomeworkFile file = uploadsFiles.get(hwfile.getUploadFileName());
                                if (file != null) {
                                    file.getUploadableItem().setState(UploadableItem.STATE_FINISHED);
                                    hwfile.setUploadableItem(file.getUploadableItem());
                                    hwfile.setFileType(file.getFileType());
                                }
                                hwfile.save(db);
                            }
                        }
                    }
                    // clean deleted files
                    SQLite.delete().from(HomeworkFile.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(HomeworkFile_Table.module.eq("HwAnswer"))
                            .and(HomeworkFile_Table.relId.eq(hwAnswer.id))
                            .and(HomeworkFile_Table.spyId.eq(spyId))
                            .and(HomeworkFile_Table.id.notIn(files_ids))
                            .execute(db);
                    // clean old items
                    SQLite.delete().from(HomeworkFile.class)
                            .where(HomeworkFile_Table.scId.eq(scId))
                            .and(HomeworkFile_Table.spyId.eq(spyId))
                            .and(HomeworkFile_Table.id.lessThan(0L))
                            .and(HomeworkFile_Table.relId.eq(hwId))
                            .and(HomeworkFile_Table.module.eq("Hw"))
                            .execute(db);
                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected void failed() {
                // Each value in uploadsFiles has a non-null uploadable item, because only such
                // files were put into the map. Each one is marked failed on that in-memory item,
                // and its locally saved row is deleted.
                super.failed();
                for (HomeworkFile file: uploadsFiles.values()){
                    file.getUploadableItem().setState(UploadableItem.STATE_FAILED);
                    file.delete();
                }
            }
        }.getResult();
    }

    /**
     * Builds a plain text form field with no file name.
     */
    private MultipartBody.Part toPart(String key,String value){
        return MultipartBody.Part.createFormData(key,value);
    }

    /**
     * Reads one stored homework on the disk executor and posts it, or posts null when no row
     * matches scId, spyId and hwId. The answer and the file lists are looked up only when the
     * homework exists.
     */
    public LiveData<Homework> getHomework(String scId,long spyId,long hwId) {
        final MutableLiveData<Homework> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                Homework homework = SQLite.select().from(Homework.class)
                        .where(Homework_Table.scId.eq(scId))
                        .and(Homework_Table.spyId.eq(spyId))
                        .and(Homework_Table.id.eq(hwId))
                        .querySingle();
                if (homework != null){
                    // When several answers are stored for this homework, the one with the highest
                    // id is taken.
                    HwAnswer answer = SQLite.select().from(HwAnswer.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(HwAnswer_Table.spyId.eq(spyId))
                            .and(HwAnswer_Table.hwId.eq(hwId))
                            .orderBy(HwAnswer_Table.id,false)
                            .limit(1)
                            .querySingle();
                    // With no stored answer, the homework's answer is left as the queried row
                    // holds it.
                    if (answer != null){
                        // get answer files
                        List<HomeworkFile> files = SQLite.select().from(HomeworkFile.class)
                                .where(BaseModel.scIdOp.eq(scId))
                                .and(HomeworkFile_Table.spyId.eq(spyId))
                                .and(HomeworkFile_Table.relId.eq(answer.id))
                                .and(HomeworkFile_Table.module.eq("HwAnswer"))
                                .queryList();
                        answer.setFiles(files);
                        homework.setAnswer(answer);
                    }
                    // Only ids above zero are read, so the "Hw" rows with ids below zero that
                    // getHomeworkUploadingFiles returns are not shown as homework files. The list
                    // is set even when it is empty.
                    List<HomeworkFile> homeworkFiles = SQLite.select().from(HomeworkFile.class)
                            .where(BaseModel.scIdOp.eq(scId))
                            .and(HomeworkFile_Table.spyId.eq(spyId))
                            .and(HomeworkFile_Table.relId.eq(hwId))
                            .and(HomeworkFile_Table.id.greaterThan(0L))
                            .and(HomeworkFile_Table.module.eq("Hw"))
                            .queryList();
                    homework.setFiles(homeworkFiles);
                }
                result.postValue(homework);
            }
        });
        return result;
    }

    /**
     * Lists this homework's "Hw" rows with ids below zero, which is the same set the clean-up in
     * answerHw's save deletes. The list is read on the disk executor and posted, and it may be
     * empty.
     */
    public LiveData<List<HomeworkFile>> getHomeworkUploadingFiles(String scId,long spyId,long hwId) {
        final MutableLiveData<List<HomeworkFile>> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<HomeworkFile> files = SQLite.select().from(HomeworkFile.class)
                        .where(HomeworkFile_Table.scId.eq(scId))
                        .and(HomeworkFile_Table.spyId.eq(spyId))
                        .and(HomeworkFile_Table.id.lessThan(0L))
                        .and(HomeworkFile_Table.relId.eq(hwId))
                        .and(HomeworkFile_Table.module.eq("Hw"))
                        .queryList();
                result.postValue(files);
            }
        });
        return result;
    }

    /**
     * Gives callers the same executors this repository hands to its resources.
     */
    public AppExecutors getAppExecutors() {
        return appExecutors;
    }

    /**
     * The download record that the stored row of file fileId links to, read before a refresh saves
     * the file again so that the link is carried over. A file not stored yet gives null.
     */
    private static DownloadableItem storedDownload(DatabaseWrapper db, String scId, String model, long fileId) {
        // The subquery picks the download guid of the stored HomeworkFile row with this id and
        // scId, whatever its module, and limit 1 keeps it to a single value. The outer query also
        // requires the record's model to match, so a record stored under the other module name is
        // not returned.
        return SQLite.select().from(DownloadableItem.class)
                .where(DownloadableItem_Table.scId.eq(scId))
                .and(DownloadableItem_Table.model.eq(model))
                .and(DownloadableItem_Table.guid.eq(
                        SQLite.select(HomeworkFile_Table.downloadableItem_guid)
                                .from(HomeworkFile.class)
                                .where(HomeworkFile_Table.scId.eq(scId))
                                .and(HomeworkFile_Table.id.eq(fileId))
                                .limit(1)
                ))
                .querySingle(db);
    }

    /** The upload record that the stored row of file fileId links to, as storedDownload does. */
    private static UploadableItem storedUpload(DatabaseWrapper db, String scId, String model, long fileId) {
        // Same lookup on the upload guid, which the fetches call only for "HwAnswer" files.
        return SQLite.select().from(UploadableItem.class)
                .where(UploadableItem_Table.scId.eq(scId))
                .and(UploadableItem_Table.model.eq(model))
                .and(UploadableItem_Table.guid.eq(
                        SQLite.select(HomeworkFile_Table.uploadableItem_guid)
                                .from(HomeworkFile.class)
                                .where(HomeworkFile_Table.scId.eq(scId))
                                .and(HomeworkFile_Table.id.eq(fileId))
                                .limit(1)
                ))
                .querySingle(db);
    }
}
