package iq.ixnolio.smartschools.student.source;

import iq.ixnolio.smartschools.response.Response;
import iq.ixnolio.smartschools.student.model.Homework;
import iq.ixnolio.smartschools.student.model.Lecture;
import iq.ixnolio.smartschools.student.model.LectureBlankItem;
import iq.ixnolio.smartschools.student.model.LectureQuestionAnswer;
import iq.ixnolio.smartschools.student.model.Notification;
import iq.ixnolio.smartschools.student.model.QuestionAnswer;
import iq.ixnolio.smartschools.student.model.Quiz;
import iq.ixnolio.smartschools.student.response.ActiveHwResponse;
import iq.ixnolio.smartschools.student.response.HwAnswerResponse;
import iq.ixnolio.smartschools.student.response.InfoResponse;
import iq.ixnolio.smartschools.student.response.LectureAnswerMultiChoiceResponse;
import iq.ixnolio.smartschools.student.response.LectureAnswerSingleChoiceResponse;
import iq.ixnolio.smartschools.student.response.ListResponse;
import iq.ixnolio.smartschools.student.response.PagedListResponse;
import iq.ixnolio.smartschools.student.response.SingleResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Class for interface with server
 *
 */
public interface StudentRemote {
    /**
     * get necessary information for the service from server
     * @param spy spy value of joined school
     * @param mDate last modification date
     * @param includes includes data requested from the school
     * @param inBackground is this request with background?
     * @return http call must call with async
     */
    @GET("student/info")
    @Headers("Login-Required: true")
    Call<InfoResponse> info(@Query("spy") long spy, @Query("m_date") String mDate, @Query("include[]") List<String> includes, @Query("in_background") boolean inBackground);

    /**
     * get notification from school server
     * @param scId school unique id
     * @param spy spy value of joined school
     * @param notificationId notification id from school server
     * @return Response object that contain curren Notification
     */
    @GET("student/notifications/get")
    @Headers("Login-Required: true")
    Call<SingleResponse<Notification>> getNotification(@Query("scid") String scId,
                                                       @Query("spy") long spy,
                                                       @Query("id") long notificationId);

    /**
     * set specified notification as a read to server
     * @param spy spy value of joined school
     * @param notificationId notification id from school server
     * @return Response object with server result
     */
    @FormUrlEncoded
    @POST("student/notifications/view")
    @Headers("Login-Required: true")
    Call<Response> setSeenNotification(@Field("spy") long spy,
                                       @Field("id") Long notificationId);


    /**
     * set specified notification as delivered to server
     * @param spy spy value of joined school
     * @param notifyId notification id from school server
     * @param deliveredAt date of delivery
     * @return http call must call with async
     */
    @FormUrlEncoded
    @POST("student/notifications/delivered")
    @Headers("Login-Required: true")
    Call<Response> setNotificationDelivered(@Field("spy") long spy,
                                            @Field("id") Long notifyId,
                                            @Field("deliveredAt") String deliveredAt);

    /**
     * get active hws
     * @param scId school unique id
     * @param spy spy value of joined school
     * @return http call must call with async
     */
    @GET("student/homeworks/active")
    @Headers("Login-Required: true")
    Call<ActiveHwResponse> getActiveHwAndClasses(@Query("scid") String scId, @Query("spy")  long spy);
    /**
     * get specified homework from server
     * @param scId school unique id
     * @param spy spy value of joined school
     * @param hwId homework unique id from server
     * @return Response object that contain curren Homework
     */
    @GET("student/homeworks/get")
    @Headers("Login-Required: true")
    Call<SingleResponse<Homework>>  getHwById(@Query("scid") String scId,@Query("spy") long spy,@Query("hwId") long hwId);

    /**
     * get specified course homeworks from server
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param courseId course id from server
     * @return Response object that contain homeworks list
     */
    @GET("student/homeworks")
    @Headers("Login-Required: true")
    Call<ListResponse<Homework>>  getCourseHws(@Query("scid") String scId,@Query("spy") long spy,@Query("courseId") long courseId);

    /**
     * send homework answer to server
     * @param spy spy value of joined school
     * @param hwId homework id from server
     * @param scid school unique id
     * @param text homework answer text
     * @param files files that need to upload
     * @param extrafiles extra files that need to upload
     * @return Response object with server result
     */
    @Multipart
    @POST("student/homeworks/answer")
    @Headers("Login-Required: true")
    Call<HwAnswerResponse> answerHomework(@Part MultipartBody.Part spy,
                                          @Header("token") String token,
                                          @Part MultipartBody.Part scid,
                                          @Part MultipartBody.Part hwId,
                                          @Part MultipartBody.Part text,
                                          @Part ArrayList<MultipartBody.Part> files,
                                          @Part ArrayList<MultipartBody.Part> extrafiles);



    /**
     * get specifed lecture from server
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param lectureId lecture id from server
     * @return Response object with lecture
     */
    @GET("student/lectures/get")
    @Headers("Login-Required: true")
    Call<SingleResponse<Lecture>>  getLecture(@Query("scid") String scId,@Query("spy") long spy,@Query("id") long lectureId);

    /**
     * get all lectures of course from server
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param courseId course id from server
     * @return Response object with ListResponse of lecture
     */
    @GET("student/lectures")
    @Headers("Login-Required: true")
    Call<ListResponse<Lecture>> getLectures(@Query("scid") String scId,@Query("spy") long spy,@Query("courseId") long courseId);

    /**
     * answer server quizzes and tests question of choice type
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param questionId question id from server
     * @param answerId answer ids for question
     * @return Response object with answer response
     */
    @FormUrlEncoded
    @POST("student/quizzes/answer")
    @Headers("Login-Required: true")
    Call<SingleResponse<QuestionAnswer>> answerSelectQuestion(@Field("scid") String scId,
                                            @Header("token") String token,
                                            @Field("spy") long spy,
                                            @Field("question") long questionId,
                                            @Field("ids[]") List<Long> answerId);

    /**
     * answer server quizzes and tests question of text type choice
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param question question id from server
     * @param answerText answer text for question
     * @return Response object with answer response
     */
    @FormUrlEncoded
    @POST("student/quizzes/answer")
    @Headers("Login-Required: true")
    Call<SingleResponse<QuestionAnswer>> answerTextQuestion(@Field("scid") String scId,
                                                            @Field("spy") long spy,
                                                            @Field("question") long question,
                                                            @Field("answer") String answerText);

    /**
     * send lecture single choice to school server
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param pageId page id inside this lecture
     * @param answerId answer id of [choice] question
     * @return Response object with answer response
     */
    @FormUrlEncoded
    @POST("student/lectures/answer")
    @Headers("Login-Required: true")
    Call<LectureAnswerSingleChoiceResponse> answerLectureChoice(@Field("scid") String scId,
                                                                @Header("token") String token,
                                                  @Field("spy") long spy,
                                                  @Field("pageId") long pageId,
                                                  @Field("choiceId") long answerId);

    /**
     * send lecture multiple choice to school server
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param pageId page id inside this lecture
     * @param choices answer ids of [choices] question
     * @return Response object with answer response
     */
    @FormUrlEncoded
    @POST("student/lectures/answer")
    @Headers("Login-Required: true")
    Call<LectureAnswerMultiChoiceResponse> answerLectureChoices(@Field("scid") String scId,
                                                                @Header("token") String token,
                                                   @Field("spy") long spy,
                                                   @Field("pageId") long pageId,
                                                   @Field("choiceIds[]") List<Long> choices);

    /**
     * send lecture text single choice to school server
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param pageId page id inside this lecture
     * @param answer answer of [text] question
     * @return Response object with answer response
     */
    @FormUrlEncoded
    @POST("student/lectures/answer")
    @Headers("Login-Required: true")
    Call<SingleResponse<LectureQuestionAnswer>> answerLectureText(@Field("scid") String scId,
                                                                  @Header("token") String token,
                                                     @Field("spy") long spy,
                                                     @Field("pageId") long pageId,
                                                     @Field("answer") String answer);

    /**
     * sent server lecture homework blanks
     * @param scId school unique id
     * @param spy spy value of joined course
     * @param pageId page id inside this lecture
     * @param blanksAnswer value of blanks
     * @return Response object with answer response
     */
    @FormUrlEncoded
    @POST("student/lectures/answer")
    @Headers("Login-Required: true")
    Call<ListResponse<LectureBlankItem>> answerLectureBlanks(@Field("scid") String scId,
                                                             @Header("token") String token,
                                                             @Field("spy") long spy,
                                                             @Field("pageId") long pageId,
                                                             @Field("answer") String blanksAnswer);

    /**
     * Fetches one quiz for the given school and spy. As with every call here, nothing is sent
     * until the caller executes or enqueues the returned Call.
     */
    @Headers("Login-Required: true")
    @GET("student/quizzes/get")
    Call<SingleResponse<Quiz>> getQuiz(@Query("scid") String scId, @Query("spy") long spy, @Query("id") long id);

    /**
     * One page of quizzes. The page number is sent unchanged as the "page" query parameter, and a
     * PagedListResponse is returned.
     */
    @Headers("Login-Required: true")
    @GET("student/quizzes")
    Call<PagedListResponse<Quiz>> getQuizzes(@Query("scid") String scId, @Query("spy") long spy, @Query("page") int page);
    /**
     * Form-encoded, with no scid, unlike most calls here. The server sees the annotation keys
     * (address, phone_number, birth_date, free_phone_number), not the Java parameter names, so
     * renaming a parameter is safe but changing a key is not. Retrofit leaves a field out of the
     * body when its value is null, so a null value is omitted rather than sent as an empty string.
     */
    @Headers("Login-Required: true")
    @FormUrlEncoded
    @POST("student/updateInfo")
    Call<Response> updateInfo(@Field("spy") long spy,
                               @Field("address") String address,
                               @Field("phone_number") String phoneNumber,
                               @Field("birth_date") String birthDate,
                               @Field("free_phone_number") String freeNumber
                              );
    /**
     * Marks a lecture page as viewed. The token travels as an HTTP header, not a form field.
     * Retrofit skips a null header value, so a null token sends the request without that header.
     */
    @Headers("Login-Required: true")
    @FormUrlEncoded
    @POST("student/lectures/view")
    Call<Response> viewLecturePage(@Field("scid") String scId, @Header("token") String token, @Field("spy") long spy, @Field("pageId") long pageId);

    /**
     * Posts to the same endpoint as answerSelectQuestion and answerTextQuestion, but as multipart
     * so files can go with the answer. Every part is unnamed, so each MultipartBody.Part must
     * already carry its own form name. Retrofit adds each element of the two lists as a separate
     * part and skips null parts, so mainFile or extraFile can be null when not needed.
     */
    @Multipart
    @POST("student/quizzes/answer")
    @Headers("Login-Required: true")
    Call<SingleResponse<QuestionAnswer>> answerFileQuestion(@Part MultipartBody.Part id,
                                                            @Header("token") String token,
                                                            @Part MultipartBody.Part spy,
                                                            @Part MultipartBody.Part questionId,
                                                            @Part List<MultipartBody.Part> answerIds,
                                                            @Part List<MultipartBody.Part> answerText,
                                                            @Part MultipartBody.Part mainFile,
                                                            @Part MultipartBody.Part extraFile);

}
