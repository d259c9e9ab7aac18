/*
 * Declares the staff-side HTTP API as a Retrofit interface. Each method maps to one endpoint, and
 * Retrofit builds an implementation whose Call objects send the request when executed or enqueued,
 * then convert the body into the declared response type. Most calls identify the school with scid
 * and the teacher-year context with tpyid, while others omit one or both as parameters. Several
 * methods share a path and differ only in encoding or in the model the reply is parsed into, so
 * the caller picks the method that matches the payload it sends. Methods carrying the
 * Login-Required header send it on every request; others pass a token header explicitly, and some
 * do both.
 */
package iq.ixnolio.smartschools.staff;

import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.staff.model.AttendanceItem;
import iq.ixnolio.smartschools.staff.model.Exam;
import iq.ixnolio.smartschools.staff.model.ExamMark;
import iq.ixnolio.smartschools.staff.model.Lecture;
import iq.ixnolio.smartschools.staff.model.LecturePageBlanks;
import iq.ixnolio.smartschools.staff.model.LecturePageFile;
import iq.ixnolio.smartschools.staff.model.LecturePageLink;
import iq.ixnolio.smartschools.staff.model.LecturePageQuestion;
import iq.ixnolio.smartschools.staff.model.LecturePageSlide;
import iq.ixnolio.smartschools.staff.model.LecturePageYoutube;
import iq.ixnolio.smartschools.staff.model.Notification;
import iq.ixnolio.smartschools.staff.model.NotificationPerson;
import iq.ixnolio.smartschools.staff.model.Quiz;
import iq.ixnolio.smartschools.staff.model.QuizSpyResult;
import iq.ixnolio.smartschools.staff.model.SentNotification;
import iq.ixnolio.smartschools.staff.model.TeHomework;
import iq.ixnolio.smartschools.staff.model.TeacherInfo;
import iq.ixnolio.smartschools.staff.my_students.response.RatingsResponse;
import iq.ixnolio.smartschools.staff.notifications.response.NotificationViewsResponse;
import iq.ixnolio.smartschools.staff.quizzes.ChangeDegreeResponse;
import iq.ixnolio.smartschools.staff.response.AddHwResponse;
import iq.ixnolio.smartschools.staff.response.CCResponse;
import iq.ixnolio.smartschools.staff.response.HwAnswersResponse;
import iq.ixnolio.smartschools.staff.response.HwCommentResponse;
import iq.ixnolio.smartschools.staff.response.SingleHwResponse;
import iq.ixnolio.smartschools.staff.response.StudentResponse;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.MarkTypesResponse;
import iq.ixnolio.smartschools.student.response.PagedListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StaffRemote {

    @GET("info")
    @Headers({"Login-Required: true"})
    Call<TeacherInfo> getInfo(@Query("scid") String schoolId, @Query("tpyid") long tpyId, @Query("m_date") String lastModifiedDate);

    @POST("notification/send ")
    @Multipart
    @Headers({"Login-Required: true"})
    Call<SingleResponse<SentNotification>> sendNotification(
            @Header("token") String token,
            @Part List<MultipartBody.Part> data,
            @Part ArrayList<MultipartBody.Part> files
    );

    //region Lectures
    @Multipart
    @POST("lectures")
    Call<SingleResponse<Lecture>> addLecture(
            @Query("scid") String scid,
            @Header("token") String token,
            @Part MultipartBody.Part name,
            @Part List<MultipartBody.Part> videos,
            @Part MultipartBody.Part desc,
            @Part MultipartBody.Part classId,
            @Part MultipartBody.Part courseId,
            @Part MultipartBody.Part fromDate,
            @Part MultipartBody.Part toDate,
            @Part MultipartBody.Part visible,
            @Part MultipartBody.Part cover
    );

    /**
     * Fetches one lecture by its id. lectureReports returns the same envelope type from another
     * path, so both are parsed into Lecture.
     */
    @GET("lectures/get")
    Call<SingleResponse<Lecture>> getLecture(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("id") long lectureId
    );

    /**
     * Class and course ids are sent as separate query parameters, so the list is narrowed by both.
     */
    @GET("lectures")
    Call<ListResponse<Lecture>> getLectures(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("classId") long classId,
            @Query("courseId") long courseId
    );

    /**
     * Uses the same SingleResponse<Lecture> envelope as getLecture, but the lecture id goes under
     * lectureId rather than id.
     */
    @GET("lectures/reports")
    Call<SingleResponse<Lecture>> lectureReports(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("lectureId") long lectureId
    );

    /**
     * This DELETE has no body, so the school, tpy and lecture ids all travel in the query string.
     */
    @DELETE("lectures")
    Call<Response> deleteLecture(
            @Query("scid") String scid,
            @Query("tpyid") long tpyId,
            @Query("id") long lectureId
    );

    /**
     * Mixes encodings: scid rides in the query and the token in a header, while tpyid, id, visible
     * and endDate go in the form body. visible is an int flag and endDate a long, and both are
     * written as decimal text, for example visible=0 and endDate=0.
     */
    @FormUrlEncoded
    @POST("lectures/visibility")
    Call<Response> setLectureVisibility(
            @Query("scid") String scid,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("id") long lectureId,
            @Field("visible") int visible,
            @Field("endDate") long timestamp
    );

    /**
     * Removes a single lecture page by its page id, with all ids in the query as in deleteLecture.
     */
    @DELETE("lectures/pages")
    Call<Response> deletePage(
            @Query("scid") String scid,
            @Query("tpyid") long tpyId,
            @Query("id") long pageId
    );

    /**
     * The three lists are added in order: pages, then slides, then filesToKeep. There is no scid
     * or tpyid parameter, so any such values have to be included in the parts the caller builds.
     */
    @Multipart
    @Headers({"Login-Required: true"})
    @POST("lectures/pages")
    Call<SingleResponse<LecturePageSlide>> addLecturePageSlide(
            @Header("token") String token,
            @Part ArrayList<MultipartBody.Part> pages,
            @Part ArrayList<MultipartBody.Part> slides,
            @Part ArrayList<MultipartBody.Part> filesToKeep
    );

    /**
     * Uploads the file parts before the single page part. The path matches the other page methods,
     * but the reply is parsed as LecturePageFile.
     */
    @Multipart
    @Headers({"Login-Required: true"})
    @POST("lectures/pages")
    Call<SingleResponse<LecturePageFile>> addLecturePageFile(
            @Header("token") String token,
            @Part ArrayList<MultipartBody.Part> files,
            @Part MultipartBody.Part page
    );

    /**
     * Creates a page from form fields, with the URL sent under link. The field set is the same as
     * addLecturePageLink; only the declared reply model differs.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("lectures/pages")
    Call<SingleResponse<LecturePageYoutube>> addLecturePageYoutube(
            @Query("scid") String scid,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("id") long pageId,
            @Field("cat") long cat,
            @Field("lectureId") long lectureId,
            @Field("index") long index,
            @Field("type") String type,
            @Field("link") String url
    );

    /**
     * Has the same request shape as addLecturePageYoutube, so on the wire only the value passed as
     * type tells the two apart.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("lectures/pages")
    Call<SingleResponse<LecturePageLink>> addLecturePageLink(
            @Query("scid") String scid,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("id") long pageId,
            @Field("cat") long cat,
            @Field("lectureId") long lectureId,
            @Field("index") long index,
            @Field("type") String type,
            @Field("link") String url
    );

    /**
     * Sends the page text under content instead of link. The other fields match the link and video
     * variants.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("lectures/pages")
    Call<SingleResponse<LecturePageBlanks>> addLecturePageBlanks(
            @Query("scid") String scid,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("id") long pageId,
            @Field("cat") long cat,
            @Field("lectureId") long lectureId,
            @Field("index") long index,
            @Field("type") String type,
            @Field("content") String content
    );


    /**
     * The question, correct-answer and answers parts are added to one multipart body in that
     * order.
     */
    @Headers({"Login-Required: true"})
    @POST("lectures/pages")
    @Multipart
    Call<SingleResponse<LecturePageQuestion>> addLecturePageQuestion(
            @Header("token") String token,
            @Part ArrayList<MultipartBody.Part> question,
            @Part ArrayList<MultipartBody.Part> correctAnswer,
            @Part ArrayList<MultipartBody.Part> answers
    );

    /**
     * Each element of pages becomes its own pages[] form pair, in list order. For example, [9, 4,
     * 7] is sent as pages[]=9&pages[]=4&pages[]=7, and an empty list sends no pages[] pair.
     */
    @FormUrlEncoded
    @POST("lectures/pages/reorder ")
    Call<Response> reorderPages(
            @Query("scid") String scid,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("lectureId") long lectureId,
            @Field("cat") long cat,
            @Field("pages[]") List<Long> pages
    );
    //endregion

    //region Exams / marks
    @POST("exams/marks")
    Call<Response> updateMarks(
            @Body RequestBody body
    );


    /**
     * Only the class and course ids filter this list; no scid or tpyid is sent.
     */
    @GET("exams")
    Call<ListResponse<Exam>> getExams(
            @Query("classId") long classId,
            @Query("courseId") long courseId
    );

    /**
     * Fetches the marks list for one exam, narrowed to one class.
     */
    @GET("exams/students")
    Call<ListResponse<ExamMark>> getExamStudents(
            @Query("examId") long examId,
            @Query("classId") long classId
    );

    /**
     * Because cover is a list, an empty list sends no cover part. Every other field is a single
     * part that the caller builds.
     */
    @Multipart
    @POST("exams")
    Call<Response> createExam(
            @Part List<MultipartBody.Part> cover,
            @Part MultipartBody.Part name,
            @Part MultipartBody.Part type,
            @Part MultipartBody.Part classId,
            @Part MultipartBody.Part courseId,
            @Part MultipartBody.Part date,
            @Part MultipartBody.Part startTime,
            @Part MultipartBody.Part endTime,
            @Part MultipartBody.Part duration,
            @Part MultipartBody.Part maxMark,
            @Part MultipartBody.Part notes
    );

    /**
     * Takes no parameters. The reply uses its own MarkTypesResponse wrapper rather than
     * ListResponse.
     */
    @GET("exams/types")
    Call<MarkTypesResponse> getMarksTypes();
    //endregion

    //region Attendance
    @GET("attendances")
    Call<ListResponse<AttendanceItem>> getAttendance(
            @Query("spyId") long classCourseId
    );

    /**
     * Unlike most calls, scid is a form field here rather than a query parameter. lessons is an
     * int, and reldate and createdDate are strings passed through exactly as given.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("attendances")
    Call<SingleResponse<AttendanceItem>> addAttendance(
            @Field("scid") String scid,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("id") long attendanceId,
            @Field("spyid") long spyId,
            @Field("type") int type,
            @Field("details") String details,
            @Field("reldate") String relDate,
            @Field("lessons") int lessons,
            @Field("createdDate") String createdDate
    );

    /**
     * A query-only delete keyed by attendance id, sent with the Login-Required header.
     */
    @DELETE("attendances")
    @Headers({"Login-Required: true"})
    Call<Response> deleteAttendance(
            @Query("scid") String scid,
            @Query("tpyid") long tpyId,
            @Query("id") long attendanceId
    );
    //endregion

    //region homeworks
    @Headers("Login-Required: true")
    @Multipart
    @POST("homeworks")
    Call<AddHwResponse> addHw(
            @Part MultipartBody.Part desc,
            @Header("token") String token,
            @Part MultipartBody.Part details,
            @Part MultipartBody.Part fromDate,
            @Part List<MultipartBody.Part> files,
            @Part MultipartBody.Part isHw,
            @Part MultipartBody.Part classId,
            @Part MultipartBody.Part courseId,
            @Part MultipartBody.Part postToFb,
            @Part MultipartBody.Part edate,
            @Part MultipartBody.Part logId,
            @Part ArrayList<MultipartBody.Part> images,
            @Part ArrayList<MultipartBody.Part> videos
    );

    /**
     * Posts to homeworks/add with a single files list, instead of addHw's separate files, images
     * and videos lists. The reply is declared as a raw String, so no model is parsed for it here.
     */
    @Headers("Login-Required: true")
    @Multipart
    @POST("homeworks/add")
    Call<String> addHw2(
            @Part MultipartBody.Part desc,
            @Header("token") String token,
            @Part MultipartBody.Part details,
            @Part MultipartBody.Part fromDate,
            @Part MultipartBody.Part isHw,
            @Part MultipartBody.Part classId,
            @Part MultipartBody.Part courseId,
            @Part MultipartBody.Part postToFb,
            @Part MultipartBody.Part edate,
            @Part MultipartBody.Part logId,
            @Part ArrayList<MultipartBody.Part> files
    );

    /**
     * The mark argument is sent as the rating field and isDone as an int flag. scid goes in the
     * query, and everything else except the token goes in the form body.
     */
    @POST("homeworks/comment")
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    Call<HwCommentResponse> commentToHwAnswer(
            @Query("scid") String schoolId,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("answerId") long answerId,
            @Field("comment") String comment,
            @Field("rating") int mark,
            @Field("isDone") int isDone
    );

    /**
     * The homework id goes under hwId, as it does in getHwAnswers and deleteHomework.
     */
    @GET("homeworks/get")
    Call<SingleHwResponse> getHomework(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("hwId") long id
    );

    /**
     * Lists the homeworks for one class-course pair and parses them into TeHomework items.
     */
    @GET("homeworks")
    Call<ListResponse<TeHomework>> getHomeworksForClassCourse(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("classId") long classId,
            @Query("courseId") long courseId
    );

    /**
     * Returns the answers for one homework in its own HwAnswersResponse wrapper.
     */
    @GET("homeworks/answers")
    Call<HwAnswersResponse> getHwAnswers(
            @Query("scid") String scId,
            @Query("tpyid") long tpyId,
            @Query("hwId") long id
    );

    /**
     * Sends the ids in the query string, as the other deletes do.
     */
    @DELETE("homeworks")
    Call<Response> deleteHomework(
            @Query("scid") String scId,
            @Query("tpyid") long tpyId,
            @Query("hwId") long id
    );
    //endregion

    //region Classes
    @GET("classes")
    Call<CCResponse> getMyClasses(@Query("scid") String schoolId, @Query("tpyid") long tpyId);

    /**
     * This endpoint takes the school under scId with a capital I, unlike scid elsewhere; query
     * names are sent exactly as written. ratings and behaviors are strings, and passing null
     * leaves that parameter out of the URL.
     */
    @GET("students")
    Call<StudentResponse> getMyStudents(
            @Query("scId") String schoolId,
            @Query("classId") long classId,
            @Query("courseId") long courseId,
            @Query("ratings") String withRatings,
            @Query("behaviors") String withBehaviors
    );
    //endregion

    //region Ratings
    @GET("students/{studentId}/ratings")
    Call<SingleResponse<RatingsResponse>> getStudentRatings(
            @Path("studentId") long studentId,
            @Query("courseId") long courseId
    );

    /**
     * Multipart form of rating: the student id and rating are parts posted to students/ratings.
     * addStudentRating instead puts the student id in the path.
     */
    @Multipart
    @POST("students/ratings")
    Call<Response> sendRating(@Part MultipartBody.Part studentId, @Part MultipartBody.Part rating);

    /**
     * studentId replaces {studentId} in the path, so 42 gives students/42/ratings. courseId is a
     * query parameter and rating is a form field.
     */
    @POST("students/{studentId}/ratings")
    @FormUrlEncoded
    Call<Response> addStudentRating(@Path("studentId") long studentId, @Query("courseId") long courseId, @Field("rating") int rating);
    //endregion

    //region Quizzes
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("quizzes")
    Call<SingleResponse<Quiz>> addQuiz(
            @Field("scid") String scId,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("quiz") String quiz,
            @Field("classIds[]") ArrayList<Long> classIds
    );

    /**
     * Multipart counterpart of addQuiz that posts to the same path. The questions, answers and
     * choices lists are added in that order between start and end, and classIds is a single part.
     */
    @Headers("Login-Required: true")
    @Multipart
    @POST("quizzes")
    Call<SingleResponse<Quiz>> addQuiz2(
            @Part MultipartBody.Part name,
            @Part MultipartBody.Part seconds,
            @Part MultipartBody.Part start,
            @Part List<MultipartBody.Part> questions,
            @Part List<MultipartBody.Part> answers,
            @Part List<MultipartBody.Part> choices,
            @Part MultipartBody.Part end,
            @Part MultipartBody.Part shuffle,
            @Part MultipartBody.Part classIds
    );

    /**
     * Shares the quizzes path with getQuiz. This call sends page and parses a PagedListResponse,
     * while getQuiz sends id and parses a single quiz.
     */
    @Headers("Login-Required: true")
    @GET("quizzes")
    Call<PagedListResponse<Quiz>> getQuizzes(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("page") int page
    );

    /**
     * The quiz id goes under id here, while deleteQuiz and getQuizResults use quizId.
     */
    @Headers("Login-Required: true")
    @GET("quizzes")
    Call<SingleResponse<Quiz>> getQuiz(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("id") long id
    );

    /**
     * Query-only delete; the quiz id is sent as quizId.
     */
    @Headers("Login-Required: true")
    @DELETE("quizzes")
    public Call<Response> deleteQuiz(
            @Query("scid") String scid,
            @Query("tpyid") long tpyId,
            @Query("quizId") long quizId
    );

    /**
     * Fetches a quiz's results as a list of QuizSpyResult items.
     */
    @GET("quizzes/results")
    @Headers({"Login-Required: true"})
    Call<ListResponse<QuizSpyResult>> getQuizResults(
            @Query("scid") String schoolId,
            @Query("tpyid") long tpyId,
            @Query("quizId") long quizId
    );

    /**
     * Overloaded with the five-argument form below. Java picks this one when a degree is passed,
     * and it posts the float to quizzes/degree; for example, 2.5 is sent as degree=2.5.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("quizzes/degree")
    Call<ChangeDegreeResponse> changeDegree(
            @Field("scid") String schoolId,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("questionId") long questionId,
            @Field("spyId") long spyId,
            @Field("degree") float rate
    );

    /**
     * Without a degree argument, the call goes to quizzes/setDegree and sends only the question
     * and spy ids.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("quizzes/setDegree")
    Call<ChangeDegreeResponse> changeDegree(
            @Field("scid") String schoolId,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("questionId") long questionId,
            @Field("spyId") long spyId
    );

    /**
     * The new endDate is a long, sent as decimal text in the form body.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("quizzes/extend")
    Call<Response> extendQuiz(
            @Field("scid") String schoolId,
            @Header("token") String token,
            @Field("tpyid") long tpyId,
            @Field("quizId") long quizId,
            @Field("endDate") long endDate
    );
    //endregion

    @Headers({"Login-Required: true"})
    @GET("notification/get")
    Call<SingleResponse<Notification>> getNotification(@Query("tpyid") long tpyId, @Query("id") long notificationID);

    /**
     * The id is a boxed Long, so passing null makes Retrofit omit the id field and post only
     * tpyid.
     */
    @FormUrlEncoded
    @Headers({"Login-Required: true"})
    @POST("notification/view")
    Call<Response> setSeenNotification(@Field("tpyid") long tpyId, @Field("id") Long notificationId);

    /**
     * Posts to the same path as setSeenNotification, but without the Login-Required header and
     * with a primitive id, so an id is always sent.
     */
    @FormUrlEncoded
    @POST("notification/view")
    Call<Response> viewNotification(@Field("tpyid") long tpyId, @Field("id") long notificationId);

    /**
     * Lists NotificationPerson entries for one notification id.
     */
    @GET("notification/views")
    Call<ListResponse<NotificationPerson>> getNotificationViews(@Query("tpyid") long tpyId, @Query("id") long notificationId);

    /**
     * Uses the same path as getNotification, but parses the body as SentNotification.
     */
    @GET("notification/get")
    @Headers({"Login-Required: true"})
    Call<SingleResponse<SentNotification>> getSentNotification(@Query("tpyid") long tpyId, @Query("id") long notificationId);

    /**
     * The path is notifications/reports, and the id is a String placed before tpyid in the query.
     */
    @GET("notifications/reports")
    Call<NotificationViewsResponse> getSentNotificationViews(@Query("id") String sentNotId, @Query("tpyid") long tpyId);

}
