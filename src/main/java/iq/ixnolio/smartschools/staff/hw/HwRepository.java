/*
 * Keeps a teacher's homework, its class links, its attached files and the students' answers in
 * step between the server and the local DBFlow database. Every stored row is scoped by the token
 * passed in, stored as scId, and most rows are also scoped by tpyId. Each network method builds an
 * anonymous NetworkBoundResource whose makeCall enqueues a StaffRemote request and whose save
 * writes the reply through the given DatabaseWrapper; where getFromDB is given, it reads the same
 * rows back through the local query methods below. addHomework also streams new file uploads,
 * posts their progress on EventBus and marks each local UploadableItem finished or failed. Local
 * reads run on the disk IO executor and post their result to a MutableLiveData.
 */
package iq.ixnolio.smartschools.staff.hw;

import android.util.Log;

import androidx.collection.ArraySet;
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
import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.response.ResponseStatus;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.staff.StaffRemote;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.model.TeHomework_Table;
import iq.ixnolio.smartschools.staff.model.TeHomework_TeachingClass;
import iq.ixnolio.smartschools.staff.model.TeHomework_TeachingClass_Table;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer;
import iq.ixnolio.smartschools.staff.model.TeHwAnswer_Table;
import iq.ixnolio.smartschools.staff.model.TeachingClass;
import iq.ixnolio.smartschools.staff.response.AddHwResponse;
import iq.ixnolio.smartschools.staff.response.HwAnswersResponse;
import iq.ixnolio.smartschools.staff.response.HwCommentResponse;
import iq.ixnolio.smartschools.staff.response.SingleHwResponse;
import iq.ixnolio.smartschools.student.extra.HwFileUploadEvent;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.utils.StudentDB;
import iq.ixnolio.smartschools.utils.CrashUtils;
import iq.ixnolio.smartschools.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class HwRepository {
    /**
     * Retrofit service whose calls are enqueued in each makeCall; the callback comes from
     * NetworkBoundResource.
     */
    private StaffRemote remote;
    /**
     * Supplies the disk IO executor for local reads and is handed to every NetworkBoundResource;
     * getAppExecutors also returns it.
     */
    private AppExecutors appExecutors;
    /**
     * Serves as the context for NetworkUtils.isConnected in each resource's connectivity check.
     */
    private SchoolsApp schoolsApp;

    /**
     * The dependency injector builds this and supplies all three collaborators.
     */
    @Inject
    public HwRepository(StaffRemote remote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.remote = remote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    /**
     * Returns the stored homework of one class and course, then refreshes it from the server under
     * request type DB_FIRST_THEN_NETWORK. getFromDB reads through getLocalHomeworksForCC with the
     * same token, tpyId, ccId and courseId, so save must keep rows in the shape that query joins
     * and filters on.
     */
    public LiveData<StateFulResponse<ListResponse<TeHomework>>> getHomeworkForCC(String token, String deviceId, long tpyId, long ccId, long courseId) {


        return new NetworkBoundResource<ListResponse<TeHomework>, ListResponse<TeHomework>>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(retrofit2.Callback<ListResponse<TeHomework>> callback) {
                remote.getHomeworksForClassCourse(token, tpyId, ccId, courseId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, ListResponse<TeHomework> data) {
                // A reply with a null item list leaves the local rows untouched, while an empty
                // list still clears this class's homework and links.
                if (data.getItems() != null) {

                    // Deletes this token's homework in this tpyId and course that is linked to
                    // class ccId. This must run before the link delete below, because its subquery
                    // finds the homework through those link rows; in the other order the subquery
                    // would match nothing and stale homework would stay. A homework linked to ccId
                    // is removed whole and is saved again below if the server still lists it.
                    SQLite.delete().from(TeHomework.class).
                            where(BaseModel.scIdOp.
                                    eq(token)).
                            and(TeHomework_Table.tpyId.eq(tpyId)).
                            and(TeHomework_Table.id.in(SQLite.select(TeHomework_TeachingClass_Table.teHomework_id).distinct().from(TeHomework_TeachingClass.class).
                                    where(TeHomework_TeachingClass_Table.teachingClass_scId.eq(token)).
                                    and(TeHomework_TeachingClass_Table.teachingClass_id.eq(ccId)).
                                    and(TeHomework_TeachingClass_Table.teachingClass_tpyId.eq(tpyId))
                            )).
                            and(TeHomework_Table.courseId.eq(courseId)).
                            execute(wrapper);

                    // Drops the links between class ccId and its homework for this token and
                    // tpyId; links to other classes stay, so homework shared with other classes
                    // keeps them.
                    SQLite.delete().from(TeHomework_TeachingClass.class).
                            where(TeHomework_TeachingClass_Table.teachingClass_scId.eq(token)).
                            and(TeHomework_TeachingClass_Table.teHomework_scId.eq(token)).
                            and(TeHomework_TeachingClass_Table.teachingClass_tpyId.eq(tpyId)).
                            and(TeHomework_TeachingClass_Table.teachingClass_id.eq(ccId)).
                            execute(wrapper);


                    // excludedFiles gathers every file id in the reply and savedHwIds every
                    // homework id, so the final delete prunes only files the server no longer
                    // lists, and only for homework present in this reply.
                    List<Long> excludedFiles = new ArrayList<>();
                    List<Long> savedHwIds = new ArrayList<>();

                    for (TeHomework hw : data.getItems()) {
                        savedHwIds.add(hw.id);

                        // Server rows arrive without local scope, so token and tpyId are stamped
                        // on before saving; the local queries filter on both.
                        hw.setScId(token);
                        hw.setTpyId(tpyId);
                        hw.save(wrapper);

                        // One join row per class rebuilds the links deleted above; each
                        // TeachingClass gets the same scope, so the join's teachingClass_scId and
                        // teachingClass_tpyId match the filters used later.
                        for (TeachingClass tc : hw.getClasses()) {
                            tc.setScId(token);
                            tc.setTpyId(tpyId);
                            TeHomework_TeachingClass tm = new TeHomework_TeachingClass();
                            tm.setTeHomework(hw);
                            tm.setTeachingClass(tc);
                            tm.save(wrapper);
                        }

                        if (hw.getFiles() != null) {
                            for (HomeworkFile homeworkFile : hw.getFiles()) {
                                excludedFiles.add(homeworkFile.id);
                                homeworkFile.setScId(token);
                                homeworkFile.setRelId(hw.id);
                                homeworkFile.setTpyId(tpyId);
                                // Module TeHw keeps homework attachments apart from answer
                                // attachments, stored as TeHwAnswer, in the shared HomeworkFile
                                // table.
                                homeworkFile.setModule("TeHw");
                                homeworkFile.setFileType(FileUtils.getFileType(homeworkFile.getExtension()));

                                // Looks up the UploadableItem already linked to the stored copy of
                                // this file, through the guid on the existing HomeworkFile row
                                // with the same id. The lookup must come before homeworkFile.save
                                // below, which replaces that row; otherwise the link to local
                                // upload state would be lost.
                                UploadableItem uploadableItem = SQLite.select().
                                        from(UploadableItem.class).
                                        where(UploadableItem_Table.scId.eq(token)).
                                        and(UploadableItem_Table.model.eq("TeHw")).
                                        and(UploadableItem_Table.guid.eq
                                                (SQLite.select(HomeworkFile_Table.uploadableItem_guid).
                                                        from(HomeworkFile.class).
                                                        where(HomeworkFile_Table.scId.eq(token)).
                                                        and(HomeworkFile_Table.id.eq(homeworkFile.id)).
                                                        limit(1)
                                                )
                                        ).querySingle(wrapper);

                                // Does the same lookup for the DownloadableItem, so a file already
                                // downloaded or downloading keeps its local record after the
                                // refresh; both results are null for a file that was never stored.
                                DownloadableItem downloadableItem = SQLite.select().
                                        from(DownloadableItem.class).
                                        where(DownloadableItem_Table.scId.eq(token)).
                                        and(DownloadableItem_Table.model.eq("TeHw")).
                                        and(DownloadableItem_Table.guid.eq
                                                (SQLite.select(HomeworkFile_Table.downloadableItem_guid).
                                                        from(HomeworkFile.class).
                                                        where(HomeworkFile_Table.scId.eq(token)).
                                                        and(HomeworkFile_Table.id.eq(homeworkFile.id)).
                                                        limit(1)
                                                )
                                        ).querySingle(wrapper);


                                homeworkFile.setUploadableItem(uploadableItem);
                                homeworkFile.setDownloadableItem(downloadableItem);

                                homeworkFile.save(wrapper);

                            }
                        }
                    }

                    // Removes TeHw files of the homework in this response, under this token and
                    // tpyId, whose ids were not in this response.
                    SQLite.delete().from(HomeworkFile.class).
                            where(BaseModel.scIdOp.eq(token)).
                            and(HomeworkFile_Table.module.eq("TeHw")).
                            and(HomeworkFile_Table.relId.in(savedHwIds)).
                            and(HomeworkFile_Table.id.notIn(excludedFiles)).
                            and(HomeworkFile_Table.tpyId.eq(tpyId)).
                            execute(wrapper);


                }
            }

            @Override
            protected boolean isNetworkConnected() {
                // Connectivity is checked against the application context.
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected ListResponse<TeHomework> toResponse(ListResponse<TeHomework> data) {
                // The stored and returned types are the same, so the reply passes through
                // unchanged.
                return data;
            }

            @Override
            protected LiveData<ListResponse<TeHomework>> getFromDB() {
                return getLocalHomeworksForCC(token, tpyId, ccId, courseId);
            }


        }.getResult();
    }

    /**
     * Fetches one homework by hwId under request type DB_ONLY_IF_EXIST; getFromDB reads it with
     * getLocalHomework, which posts null when no row exists for this token.
     */
    public LiveData<StateFulResponse<SingleHwResponse>> getHomework(String token, String deviceId, long tpyId, long hwId) {
        return new NetworkBoundResource<SingleHwResponse, SingleHwResponse>(appExecutors, NetworkBoundResource.RequestType.DB_ONLY_IF_EXIST) {
            @Override
            protected void makeCall(retrofit2.Callback<SingleHwResponse> callback) {
                remote.getHomework(token, tpyId, hwId).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, SingleHwResponse data) {
                if (data.getItem() != null) {
                    TeHomework teHomework = data.getItem();
                    teHomework.setScId(token);
                    teHomework.setTpyId(tpyId);
                    teHomework.save(wrapper);

                    // Class links are rebuilt only when the reply carries a class list; a null
                    // list keeps the stored links. The delete matches the requested hwId under
                    // this token.
                    if (teHomework.getClasses() != null) {
                        SQLite.delete().from(TeHomework_TeachingClass.class).
                                where(TeHomework_TeachingClass_Table.teachingClass_scId.eq(token)).
                                and(TeHomework_TeachingClass_Table.teHomework_id.eq(hwId)).
                                execute(wrapper);


                        for (TeachingClass tc : teHomework.getClasses()) {
                            tc.setScId(token);
                            tc.setTpyId(tpyId);
                            TeHomework_TeachingClass tm = new TeHomework_TeachingClass();
                            tm.setTeHomework(teHomework);
                            tm.setTeachingClass(tc);
                            tm.save(wrapper);
                        }
                    }

                    // Each file gets the same TeHw scope as in getHomeworkForCC before it is
                    // saved; this path adds and updates files but removes none.
                    if (teHomework.getFiles() != null) {
                        for (HomeworkFile homeworkFile : teHomework.getFiles()) {
                            homeworkFile.setScId(token);
                            homeworkFile.setRelId(teHomework.id);
                            homeworkFile.setTpyId(tpyId);
                            homeworkFile.setModule("TeHw");
                            homeworkFile.setFileType(FileUtils.getFileType(homeworkFile.getExtension()));


                            homeworkFile.save(wrapper);

                        }
                    }

                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected SingleHwResponse toResponse(SingleHwResponse data) {
                return data;
            }

            @Override
            protected LiveData<SingleHwResponse> getFromDB() {
                return getLocalHomework(token, hwId);
            }


        }.getResult();
    }

    /**
     * Wraps a plain text value as a multipart form field with no file name.
     */
    private MultipartBody.Part toPart(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    /**
     * Creates or updates a homework on the server in one multipart request under NETWORK_ONLY,
     * uploading new attachments and listing removed ones by id. All parts and hwFileMap are built
     * here, before the resource is created, so save and failed can read the map.
     */
    public LiveData<StateFulResponse<AddHwResponse>> addHomework(String scId, String sub, long tpyId, long id, List<Long> classIds, long courseId, String title, String descrip, long lockDate, boolean isActive, boolean autoLock, List<HomeworkFile> files, List<Long> deletedFiles) {

        MultipartBody.Part scIdPart = toPart("scid", scId);
        MultipartBody.Part tpyIdPart = toPart("tpyid", String.valueOf(tpyId));

        MultipartBody.Part hwIdPart = toPart("hwId", String.valueOf(id));

        MultipartBody.Part courseIdPart = toPart("courseId", String.valueOf(courseId));


        MultipartBody.Part titlePart = toPart("title", title);
        MultipartBody.Part descripPart = toPart("content", descrip);

        // lockDate is sent as its decimal long value, with no conversion.
        MultipartBody.Part lockDatePart = toPart("lockDate", String.valueOf(lockDate));


        // Flags are sent as "1" or "0": isActive true with autoLock false sends isActive=1 and
        // autoLock=0.
        MultipartBody.Part isActivePart = toPart("isActive", isActive ? "1" : "0");
        MultipartBody.Part autoLockPart = toPart("autoLock", autoLock ? "1" : "0");

        ArrayList<MultipartBody.Part> filesPart = new ArrayList<>();
        Map<String, HomeworkFile> hwFileMap = new HashMap<>();

        // Only files that have a local UploadableItem and an id below 1 are uploaded; a file with
        // id 1 or more is not sent again.
        for (HomeworkFile file : files) {
            if (file.getUploadableItem() != null && file.getId() < 1) {
                // ProgressRequestBody streams the file at the item's path with the item's MIME
                // type, or application/octet-stream when none is set. Each progress callback posts
                // a HwFileUploadEvent for this file on the default EventBus.
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(new File(file.getUploadableItem().getFilePath()), file.getUploadableItem().getMimeType() != null ? file.getUploadableItem().getMimeType() : "application/octet-stream", 1, progress -> EventBus.getDefault().post(new HwFileUploadEvent(file, progress)));
                String fileTitle = file.getFileTitle();

                // The field name is the file's upload name with [] appended, and the file title
                // becomes the part's file name.
                MultipartBody.Part body = MultipartBody.Part.createFormData(file.getUploadFileName() + "[]", fileTitle, progressRequestBody);
                filesPart.add(body);

                // The map is keyed by upload name so that save can match the server's returned
                // files to these local uploads; if two files share an upload name, only the later
                // one stays in the map.
                hwFileMap.put(file.getUploadFileName(), file);

            }
        }

        List<MultipartBody.Part> classIdsPart = new ArrayList<>();

        // Each class id becomes its own classIds[] field, so ids 3 and 7 give two parts with the
        // values 3 and 7.
        for (Long classId : classIds) {
            MultipartBody.Part cId = MultipartBody.Part.createFormData("classIds[]", String.valueOf(classId));
            classIdsPart.add(cId);
        }

        ArrayList<MultipartBody.Part> deletedFilesPart = new ArrayList<>();

        // Ids of removed attachments are sent the same way, as repeated deletedFiles[] fields.
        for (Long deletedFile : deletedFiles) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("deletedFiles[]", String.valueOf(deletedFile));
            deletedFilesPart.add(part);
        }

        return new NetworkBoundResource<AddHwResponse, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(retrofit2.Callback<AddHwResponse> callback) {
                remote.addHw(scIdPart, sub, tpyIdPart, hwIdPart, classIdsPart, courseIdPart, titlePart, descripPart, lockDatePart, isActivePart, autoLockPart, filesPart, deletedFilesPart).enqueue(callback);

            }

            @Override
            protected void save(DatabaseWrapper wrapper, AddHwResponse data) {

                // With no item in the reply, nothing is stored locally.
                if (data.getItem() != null) {
                    TeHomework teHomework = data.getItem();
                    teHomework.setScId(scId);
                    teHomework.setTpyId(tpyId);
                    teHomework.save(wrapper);

                    // Links are replaced only when the reply carries classes; the delete uses the
                    // id passed in, not the id in the reply.
                    if (teHomework.getClasses() != null) {
                        SQLite.delete().from(TeHomework_TeachingClass.class).
                                where(TeHomework_TeachingClass_Table.teachingClass_scId.eq(scId)).
                                and(TeHomework_TeachingClass_Table.teHomework_id.eq(id)).
                                execute(wrapper);


                        for (TeachingClass tc : teHomework.getClasses()) {
                            tc.setScId(scId);
                            tc.setTpyId(tpyId);
                            TeHomework_TeachingClass tm = new TeHomework_TeachingClass();
                            tm.setTeHomework(teHomework);
                            tm.setTeachingClass(tc);
                            tm.save(wrapper);
                        }
                    }

                    // Collects the id of every file in the reply for the prune at the end of save.
                    List<Long> excludedFiles = new ArrayList<>();

                    if (teHomework.getFiles() != null) {
                        for (HomeworkFile homeworkFile : teHomework.getFiles()) {
                            excludedFiles.add(homeworkFile.id);
                            homeworkFile.setScId(scId);
                            homeworkFile.setRelId(teHomework.id);
                            homeworkFile.setTpyId(tpyId);
                            homeworkFile.setFileType(FileUtils.getFileType(homeworkFile.getExtension()));
                            homeworkFile.setModule("TeHw");

                            // A reply file whose upload name matches a file sent in this request
                            // is tied to that local UploadableItem, which is marked
                            // STATE_FINISHED. It also keeps the local file type, which overrides
                            // the type derived from the extension above.
                            HomeworkFile tempFile = hwFileMap.get(homeworkFile.getUploadFileName());
                            if (tempFile != null) {
                                tempFile.getUploadableItem().setState(UploadableItem.STATE_FINISHED);
                                homeworkFile.setUploadableItem(tempFile.getUploadableItem());
                                homeworkFile.setFileType(tempFile.getFileType());
                            }

                            homeworkFile.save(wrapper);

                        }
                    }

                    // Removes this homework's TeHw files under this scId and tpyId that the reply
                    // does not list.
                    SQLite.delete().from(HomeworkFile.class).
                            where(HomeworkFile_Table.scId.eq(scId)).
                            and(HomeworkFile_Table.module.eq("TeHw")).
                            and(HomeworkFile_Table.relId.eq(teHomework.id)).
                            and(HomeworkFile_Table.tpyId.eq(tpyId)).
                            and(HomeworkFile_Table.id.notIn(excludedFiles)).
                            execute(wrapper);
                }

            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            // On failure, after the base class runs its own failure handling, every file queued
            // for upload in this request has its in-memory UploadableItem set to STATE_FAILED.
            @Override
            protected void failed() {
                super.failed();
                for (HomeworkFile file : hwFileMap.values()) {
                    file.getUploadableItem().setState(UploadableItem.STATE_FAILED);
                }

            }
        }.getResult();

    }


    /**
     * Reads the homework of class ccId in one course from the local database on the disk IO
     * executor and posts it, newest date first, as a ListResponse.
     */
    public LiveData<ListResponse<TeHomework>> getLocalHomeworksForCC(String token, long tpyId, long ccId, long courseId) {

        MutableLiveData<ListResponse<TeHomework>> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The inner join reaches the class through the TeHomework_TeachingClass link rows,
                // and distinct keeps a homework once even when several link rows match. Files and
                // classes are not attached to these rows.
                List<TeHomework> teHomeworks = SQLite.select().distinct().
                        from(TeHomework.class).
                        innerJoin(TeHomework_TeachingClass.class).on(TeHomework_TeachingClass_Table.teHomework_id.withTable().eq(TeHomework_Table.id.withTable())).
                        where(TeHomework_TeachingClass_Table.teachingClass_id.withTable().eq(ccId)).
                        and(TeHomework_Table.courseId.eq(courseId)).
                        and(TeHomework_Table.scId.withTable().eq(token)).
                        and(TeHomework_Table.tpyId.eq(tpyId)).
                        and(TeHomework_TeachingClass_Table.teHomework_scId.withTable().eq(token)).
                        orderBy(TeHomework_Table.date, false).
                        queryList();


                result.postValue(new ListResponse<>(teHomeworks));
            }
        });
        return result;
    }


    /**
     * Loads one homework by id and token on the disk IO executor, attaches its TeHw files and
     * linked classes, and posts it inside a SingleHwResponse, or posts null when no row matches.
     */
    public LiveData<SingleHwResponse> getLocalHomework(String token, long id) {

        MutableLiveData<SingleHwResponse> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {

                Log.e("run: ", "local hw");

                TeHomework teHomework = SQLite.select().
                        from(TeHomework.class).
                        where(TeHomework_Table.id.eq(id)).
                        and(TeHomework_Table.scId.eq(token)).
                        orderBy(TeHomework_Table.date, false).
                        querySingle();
                if (teHomework != null) {

                    List<HomeworkFile> files = SQLite.select().
                            from(HomeworkFile.class).
                            where(BaseModel.scIdOp.
                                    eq(token)).
                            and(HomeworkFile_Table.module.eq("TeHw")).
                            and(HomeworkFile_Table.relId.eq(id)).
                            queryList();
                    teHomework.setFiles(files);

                    // Selects only the class columns of the link rows, because only the
                    // TeachingClass of each link is used.
                    List<TeHomework_TeachingClass> teHomeworks = SQLite.select(TeHomework_TeachingClass_Table.teachingClass_id, TeHomework_TeachingClass_Table.teachingClass_scId, TeHomework_TeachingClass_Table.teachingClass_tpyId).
                            from(TeHomework_TeachingClass.class).
                            where(TeHomework_TeachingClass_Table.teachingClass_scId.eq(token)).
                            and(TeHomework_TeachingClass_Table.teHomework_scId.eq(token)).
                            and(TeHomework_TeachingClass_Table.teHomework_id.eq(id)).
                            queryList();
                    // The set drops repeated classes, judged by TeachingClass's own equality,
                    // before they become the homework's class list.
                    Set<TeachingClass> teachingClassSet = new ArraySet<>();

                    for (TeHomework_TeachingClass teHomework_teachingClass : teHomeworks) {
                        teachingClassSet.add(teHomework_teachingClass.getTeachingClass());
                    }

                    teHomework.setClasses(new ArrayList<>(teachingClassSet));
                    SingleHwResponse response = new SingleHwResponse(teHomework);

                    response.setStatus(new ResponseStatus());

                    result.postValue(response);
                } else {
                    result.postValue(null);
                }


            }
        });
        return result;
    }

    /**
     * Loads the students' answers to homework hwId, first from the local database and then from
     * the server, under DB_FIRST_THEN_NETWORK.
     */
    public LiveData<StateFulResponse<HwAnswersResponse>> getHomeworkAnswers(String token, String deviceId, long tpyId, long hwId) {
        return new NetworkBoundResource<HwAnswersResponse, HwAnswersResponse>(appExecutors, NetworkBoundResource.RequestType.DB_FIRST_THEN_NETWORK) {
            @Override
            protected void makeCall(retrofit2.Callback<HwAnswersResponse> callback) {
                remote.getHwAnswers(token, tpyId, hwId).enqueue(callback);
            }


            @Override
            protected void save(DatabaseWrapper wrapper, HwAnswersResponse data) {
                // Answers are saved with the requested hwId and this scope; stored answers or
                // files missing from the reply are left in place.
                if (data.getItems() != null) {

                    for (TeHwAnswer teHomework : data.getItems()) {
                        teHomework.setScId(token);
                        teHomework.setTpyId(tpyId);
                        teHomework.setHwId(hwId);

                        teHomework.save(wrapper);

                        if (teHomework.getFiles() != null) {
                            for (HomeworkFile homeworkFile : teHomework.getFiles()) {
                                homeworkFile.setScId(token);
                                homeworkFile.setRelId(teHomework.id);
                                homeworkFile.setTpyId(tpyId);
                                // Answer attachments use module TeHwAnswer so they stay apart from
                                // the homework's own TeHw files, and relId holds the answer id.
                                homeworkFile.setModule("TeHwAnswer");
                                homeworkFile.setFileType(FileUtils.getFileType(homeworkFile.getExtension()));

                                homeworkFile.save(wrapper);

                            }
                        }
                    }

                }
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }

            @Override
            protected HwAnswersResponse toResponse(HwAnswersResponse data) {
                return data;
            }

            @Override
            protected LiveData<HwAnswersResponse> getFromDB() {
                // Reads the answers inside an asynchronous DBFlow transaction on StudentDB rather
                // than on the disk IO executor. On success the list is posted; on error the
                // throwable is printed, sent to CrashUtils, and the value is set to null.
                MutableLiveData<HwAnswersResponse> startData = new MutableLiveData<>();

                FlowManager.getDatabase(StudentDB.class).beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper wrapper) {

                        List<TeHwAnswer> teHwAnswers = SQLite.select().from(TeHwAnswer.class).
                                where(BaseModel.scIdOp.eq(token)).
                                and(TeHwAnswer_Table.tpyId.eq(tpyId)).
                                and(TeHwAnswer_Table.hwId.eq(hwId)).
                                queryList(wrapper);

                        startData.postValue(new HwAnswersResponse(teHwAnswers));


                    }
                }).error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        error.printStackTrace();
                        CrashUtils.logCrash(error);
                        startData.setValue(null);
                    }
                }).build().

                        execute();


                return startData;
            }
        }.getResult();
    }

    /**
     * Sends a teacher's comment and rating for answer id under NETWORK_ONLY, with completed sent
     * as 1 or 0.
     */
    public LiveData<StateFulResponse<HwCommentResponse>> commentHomeworkAnswers(String token, String deviceId, long tpyId, long id, String comment, int rate, boolean completed) {
        return new NetworkBoundResource<HwCommentResponse, Void>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {

            @Override
            protected void makeCall(retrofit2.Callback<HwCommentResponse> callback) {
                remote.commentToHwAnswer(token, deviceId, tpyId, id, comment, rate, completed ? 1 : 0).enqueue(callback);
            }

            @Override
            protected void save(DatabaseWrapper wrapper, HwCommentResponse data) {
                // After a reply, the local answer row gets the comment, the rating and the comment
                // date taken from the reply; completed is not written locally.
                SQLite.update(TeHwAnswer.class).
                        set(TeHwAnswer_Table.teacherComment.eq(comment), TeHwAnswer_Table.commentDate.eq(data.getDate()), TeHwAnswer_Table.rating.eq(rate)).
                        where(TeHwAnswer_Table.id.eq(id)).
                        and(BaseModel.scIdOp.eq(token)).
                        execute(wrapper);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }
        }.getResult();

    }

    /**
     * Deletes homework id on the server under NETWORK_ONLY; save then removes only the local
     * TeHomework row with that id under scId, and leaves its class links and files as they are.
     */
    public LiveData<StateFulResponse<Response>> delete(String scId, String deviceId, long tpyId, long id) {

        return new NetworkBoundResource<Response, Response>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {


            @Override
            protected void save(DatabaseWrapper wrapper, Response data) {

                SQLite.delete().from(TeHomework.class).
                        where(TeHomework_Table.id.eq(id)).
                        and(BaseModel.scIdOp.eq(scId)).
                        execute(wrapper);
            }

            @Override
            protected void makeCall(retrofit2.Callback<Response> callback) {
                remote.deleteHomework(scId, tpyId, id).enqueue(callback);
            }

            @Override
            protected boolean isNetworkConnected() {
                return NetworkUtils.isConnected(schoolsApp);
            }


        }.getResult();

    }

    /**
     * Loads one answer by id and token on the disk IO executor, attaches its TeHwAnswer files, and
     * posts it, or posts null when no row matches.
     */
    public LiveData<TeHwAnswer> getAnswer(String token, long id) {
        MutableLiveData<TeHwAnswer> result = new MutableLiveData<>();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {

                TeHwAnswer hw = SQLite.select().
                        from(TeHwAnswer.class).
                        where(TeHwAnswer_Table.id.eq(id)).
                        and(TeHwAnswer_Table.scId.eq(token)).
                        orderBy(TeHwAnswer_Table.date, false).
                        querySingle();
                if (hw != null) {

                    List<HomeworkFile> files = SQLite.select().
                            from(HomeworkFile.class).
                            where(HomeworkFile_Table.relId.eq(id)).
                            and(BaseModel.scIdOp.eq(token)).
                            and(HomeworkFile_Table.module.eq("TeHwAnswer")).
                            queryList();

                    hw.setFiles(files);

                    result.postValue(hw);
                } else {
                    result.postValue(null);
                }


            }
        });
        return result;

    }

    /**
     * Returns the executors shared with every resource built here.
     */
    public AppExecutors getAppExecutors() {
        return appExecutors;
    }
}
