/*
 * Declares the app's backend calls for Retrofit. Each method maps to a path relative to the
 * Retrofit base URL and returns an RxJava 1 Observable of ResultMsg wrapping the response type.
 * Nothing is sent until something subscribes, for example a ProgressSubscriber. The calls fall
 * into groups: login and registration, the doctor's personal area, patient codes and history, and
 * the NRS 2002, MNA, SGA and MUST endpoints that save scores, build formulas and produce PDFs.
 * Every parameter is a String, including numbers such as currPage, pageSize, height, weight and
 * scores, so callers format numbers themselves before calling.
 */
package com.norrerel.medicalassistant.http;

import com.norrerel.medicalassistant.bean.CollectionDataInfo;
import com.norrerel.medicalassistant.bean.HistoryPatientDataInfo;
import com.norrerel.medicalassistant.bean.HistoryPatientInfo;
import com.norrerel.medicalassistant.bean.MedicineInfo;
import com.norrerel.medicalassistant.bean.MessAgeInfo;
import com.norrerel.medicalassistant.bean.RecordDetailInfo;
import com.norrerel.medicalassistant.entity.Completeinfo;
import com.norrerel.medicalassistant.entity.Department;
import com.norrerel.medicalassistant.entity.DoctorCode;
import com.norrerel.medicalassistant.entity.FileUrl;
import com.norrerel.medicalassistant.entity.Hospital;
import com.norrerel.medicalassistant.entity.IndexInfo;
import com.norrerel.medicalassistant.entity.InformationInfo;
import com.norrerel.medicalassistant.entity.MakemodelpdfInfo;
import com.norrerel.medicalassistant.entity.PdfInfo;
import com.norrerel.medicalassistant.entity.Register;
import com.norrerel.medicalassistant.entity.ResultMsg;
import com.norrerel.medicalassistant.entity.SaveformulaInfo;
import com.norrerel.medicalassistant.entity.SaveresultInfo;
import com.norrerel.medicalassistant.entity.User;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    //医院列表
    @GET("app/v1/login/gethospitallist")
    Observable<ResultMsg<Hospital>> gethospitallist(@Query("searchKey") String searchKey,
                                                    @Query("currPage") String currPage,
                                                    @Query("pageSize") String pageSize);

    //科室列表
    @GET("app/v1/login/getdepartmentlist")
    Observable<ResultMsg<Department>> getdepartmentlist(@Query("hospitalName") String hospitalName,
                                                        @Query("searchKey") String searchKey,
                                                        @Query("currPage") String currPage,
                                                        @Query("pageSize") String pageSize);
    //发送验证码
    @POST("app/v1/login/getverifycode")
    Observable<ResultMsg<Object>> getverifycode(@Query("phone") String phone);

    //注册
    @FormUrlEncoded
    @POST("app/v1/login/register")
    Observable<ResultMsg<Register>> register(@Query("phone") String phone,
                                             @Field("password") String password,
                                             @Query("verifyCode") String verifyCode);

    //重置密码
    @FormUrlEncoded
    @POST("app/v1/login/resetpassword")
    Observable<ResultMsg<Object>> resetpassword(@Query("phone") String phone,
                                             @Query("verifyCode") String verifyCode,
                                             @Field("password") String password);

    //完善信息
    @POST("app/v1/login/registercompleteinfo")
    Observable<ResultMsg<Completeinfo>> completeinfo(@Query("account") String account,
                                                     @Query("name") String name,
                                                     @Query("hospital") String hospital,
                                                     @Query("department") String department,
                                                     @Query("email") String email,
                                                     @Query("recommendPerson") String recommendPerson);

    /**
     * Sends loginName as a URL query and password as a form-encoded body field, so the password is
     * kept out of the URL; the response wraps a User.
     */
    @FormUrlEncoded
    @POST("app/v1/login/login")
    Observable<ResultMsg<User>> login(@Query("loginName") String loginName,
                                      @Field("password") String password);

    /**
     * Parameterless GET, so every call requests the same URL and the IndexInfo that comes back
     * depends only on the server side.
     */
    @GET("app/v1/personal/index")
    Observable<ResultMsg<IndexInfo>> index();

    /**
     * Reads the doctor's profile as InformationInfo; editdoctorinfo below is the call that takes
     * name, email and phone to change it.
     */
    @GET("app/v1/personal/getdoctorinfo")
    Observable<ResultMsg<InformationInfo>> getdoctorinfo();

    /**
     * Pages through messages using currPage and pageSize as strings, so a caller converts page
     * numbers first; whether pages count from 0 or 1 is decided by the server, not here.
     */
    @GET("app/v1/personal/getmessage")
    Observable<ResultMsg<MessAgeInfo>> getmessage( @Query("currPage") String currPage,
                                                   @Query("pageSize") String pageSize);

    /**
     * All four values, verifyCode included, go in the query of this POST. A null argument is
     * dropped from the URL rather than sent as an empty value. It takes the same phone and
     * verifyCode pair as register and resetpassword.
     */
    @POST("app/v1/personal/editdoctorinfo")
    Observable<ResultMsg<Object>> editdoctorinfo(@Query("name") String name,
                                                 @Query("email") String email,
                                                 @Query("phone") String phone,
                                                 @Query("verifyCode") String verifyCode);

    /**
     * Both passwords are form fields in the body, so this call adds nothing to the query; Retrofit
     * form-encodes the values.
     */
    @FormUrlEncoded
    @POST("app/v1/personal/changepassword")
    Observable<ResultMsg<Object>> changepassword(@Field("oldPassword") String oldPassword,
                                                 @Field("newPassword") String newPassword);

    /**
     * Returns a DoctorCode whose nextPatientCode is the same kind of value that savebaseinfo and
     * the saveresult calls take as their nextPatientCode query.
     */
    @GET("app/v1/common/doctorpatientcode")
    Observable<ResultMsg<DoctorCode>> doctorpatientcode();

    //上传图片
    @POST("app/v1/files/file_upload")
    Observable<ResultMsg<FileUrl>> fileupload(@Body RequestBody fileParts);

    /**
     * Parameterless call under common/ returning HistoryPatientInfo. The paged, searchable history
     * is getHistoryPatient under patientrecord/, which returns HistoryPatientDataInfo instead.
     */
    @GET("app/v1/common/historypatient")
    Observable<ResultMsg<HistoryPatientInfo>> historypatient();
    //意见反馈
    @POST("app/v1/personal/feedback")
    Observable<ResultMsg<Object>> feedback(@Query("feedbackContent") String feedbackContent,
                                                  @Query("feedbackImageUrl") String feedbackImageUrl);
    /**
     * NRS 2002
     */
    //总结果
    @POST("app/v1/nrs/saveresult")
    Observable<ResultMsg<SaveresultInfo>> saveresult(@Query("patientId") String patientId,
                                                     @Query("patientName") String patientName,
                                                     @Query("patientGender") String patientGender,
                                                     @Query("patientBirthday") String patientBirthday,
                                                     @Query("patientAdmissionDate") String patientAdmissionDate,
                                                     @Query("recordDetail") String recordDetail,
                                                     @Query("height") String height,
                                                     @Query("weight") String weight,
                                                     @Query("nextPatientCode") String nextPatientCode,
                                                     @Query("recordId") String recordId,
                                                     @Query("totalScore") String totalScore,
                                                     @Query("bmiScore") String bmiScore,
                                                     @Query("diseaseScore") String diseaseScore,
                                                     @Query("ageScore") String ageScore,
                                                     @Query("scoreResult") String scoreResult);

    /**
     * Sends patientId, recordId and recordDate, followed by forty-one positional values from
     * param1 to param41, all as query parameters. Nothing here names what each slot holds, so
     * arguments must be passed in exactly this order. Because every argument is a String, a
     * swapped pair still compiles and silently sends the wrong values. Null slots are dropped from
     * the URL.
     */
    @POST("app/v1/patientrecord/savehealthyrecord")
    Observable<ResultMsg<Object>> savehealthyrecord(@Query("patientId") String patientId,
                                                     @Query("recordId") String recordId,
                                                     @Query("recordDate") String recordDate,
                                                     @Query("param1") String param1,
                                                     @Query("param2") String param2,
                                                     @Query("param3") String param3,
                                                     @Query("param4") String param4,
                                                     @Query("param5") String param5,
                                                     @Query("param6") String param6,
                                                     @Query("param7") String param7,
                                                     @Query("param8") String param8,
                                                     @Query("param9") String param9,
                                                     @Query("param10") String param10,
                                                     @Query("param11") String param11,
                                                     @Query("param12") String param12,
                                                     @Query("param13") String param13,
                                                     @Query("param14") String param14,
                                                     @Query("param15") String param15,
                                                     @Query("param16") String param16,
                                                     @Query("param17") String param17,
                                                     @Query("param18") String param18,
                                                     @Query("param19") String param19,
                                                     @Query("param20") String param20,
                                                     @Query("param21") String param21,
                                                     @Query("param22") String param22,
                                                     @Query("param23") String param23,
                                                     @Query("param24") String param24,
                                                     @Query("param25") String param25,
                                                     @Query("param26") String param26,
                                                     @Query("param27") String param27,
                                                     @Query("param28") String param28,
                                                     @Query("param29") String param29,
                                                     @Query("param30") String param30,
                                                     @Query("param31") String param31,
                                                     @Query("param32") String param32,
                                                     @Query("param33") String param33,
                                                     @Query("param34") String param34,
                                                     @Query("param35") String param35,
                                                     @Query("param36") String param36,
                                                     @Query("param37") String param37,
                                                     @Query("param38") String param38,
                                                     @Query("param39") String param39,
                                                     @Query("param40") String param40,
                                                     @Query("param41") String param41);

    //保存生成配方
    @POST("app/v1/nrs/saveformula")
    Observable<ResultMsg<SaveformulaInfo>> saveformula(@Query("patientId") String patientId,
                                                       @Query("recordId") String recordId,
                                                       @Query("isUW") String isUW,
                                                       @Query("formulaType") String formulaType,
                                                       @Query("formulaNo") String formulaNo);

    /**
     * Takes the same first nine patient fields, in the same order, as the saveresult calls: id,
     * name, gender, birthday, admission date, recordDetail, height, weight and nextPatientCode. It
     * has no recordId or scores and returns SaveresultInfo like they do. savefirstpartresult below
     * posts to mna/saveresult with these nine plus recordId, score and scoreResult, so its Java
     * name differs from its path.
     */
    @POST("app/v1/common/savebaseinfo")
    Observable<ResultMsg<SaveresultInfo>> savebaseinfo(@Query("patientId") String patientId,
                                                       @Query("patientName") String patientName,
                                                       @Query("patientGender") String patientGender,
                                                       @Query("patientBirthday") String patientBirthday,
                                                       @Query("patientAdmissionDate") String patientAdmissionDate,
                                                       @Query("recordDetail") String recordDetail,
                                                       @Query("height") String height,
                                                       @Query("weight") String weight,
                                                       @Query("nextPatientCode") String nextPatientCode);

    //第一部分保存结果
    @POST("app/v1/mna/saveresult")
    Observable<ResultMsg<SaveresultInfo>> savefirstpartresult(@Query("patientId") String patientId,
                                                              @Query("patientName") String patientName,
                                                              @Query("patientGender") String patientGender,
                                                              @Query("patientBirthday") String patientBirthday,
                                                              @Query("patientAdmissionDate") String patientAdmissionDate,
                                                              @Query("recordDetail") String recordDetail,
                                                              @Query("height") String height,
                                                              @Query("weight") String weight,
                                                              @Query("nextPatientCode") String nextPatientCode,
                                                              @Query("recordId") String recordId,
                                                              @Query("score") String score,
                                                              @Query("scoreResult") String scoreResult);

    /**
     * Takes no filter or paging parameters, unlike the other list calls, so one request returns
     * whatever MedicineInfo the server sends.
     */
    @GET("app/v1/nrs/getmedicinelist")
    Observable<ResultMsg<MedicineInfo>> getmedicinelist();

    /**
     * Sends drugId, height, weight and bmi, the same four values that close the
     * saveresultandmakepdf parameter list. Nothing here derives bmi from height and weight; all
     * three are sent exactly as the caller formats them.
     */
    @POST("app/v1/pdf/makemodelpdf")
    Observable<ResultMsg<MakemodelpdfInfo>> makemodelpdf(@Query("drugId") String drugId,
                                                       @Query("height") String height,
                                                       @Query("weight") String weight,
                                                       @Query("bmi") String bmi);
    /**
     * SGA
     */
    @POST("app/v1/sga/saveresult")
    Observable<ResultMsg<SaveresultInfo>> sgasaveresult(@Query("patientId") String patientId,
                                                     @Query("patientName") String patientName,
                                                     @Query("patientGender") String patientGender,
                                                     @Query("patientBirthday") String patientBirthday,
                                                     @Query("patientAdmissionDate") String patientAdmissionDate,
                                                     @Query("recordDetail") String recordDetail,
                                                     @Query("height") String height,
                                                     @Query("weight") String weight,
                                                     @Query("nextPatientCode") String nextPatientCode,
                                                     @Query("recordId") String recordId,
                                                     @Query("score") String score,
                                                     @Query("scoreResult") String scoreResult);
    /**
     * MUST
     */
    @POST("app/v1/must/saveresult")
    Observable<ResultMsg<SaveresultInfo>> mustsaveresult(@Query("patientId") String patientId,
                                                        @Query("patientName") String patientName,
                                                        @Query("patientGender") String patientGender,
                                                        @Query("patientBirthday") String patientBirthday,
                                                        @Query("patientAdmissionDate") String patientAdmissionDate,
                                                        @Query("recordDetail") String recordDetail,
                                                        @Query("height") String height,
                                                        @Query("weight") String weight,
                                                        @Query("nextPatientCode") String nextPatientCode,
                                                        @Query("recordId") String recordId,
                                                        @Query("score") String score,
                                                        @Query("scoreResult") String scoreResult);

    /**
     * Returns a page of HistoryPatientDataInfo, whose entries carry a recordId that
     * getRecordDetail below takes as a query of the same name. Parameters run currPage, pageSize,
     * searchKey, whereas gethospitallist puts searchKey first. Because all are Strings, mixing up
     * the order compiles but sends the wrong values.
     */
    @GET("app/v1/patientrecord/historypatient")
    Observable<ResultMsg<HistoryPatientDataInfo>> getHistoryPatient(@Query("currPage") String currPage,
                                                                    @Query("pageSize") String pageSize,
                                                                    @Query("searchKey") String searchKey);

    /**
     * Uses the same paging trio, in the same order, as getHistoryPatient and returns a page of
     * CollectionDataInfo.
     */
    @GET("app/v1/personal/getdatacollection")
    Observable<ResultMsg<CollectionDataInfo>> getdatacollection(@Query("currPage") String currPage,
                                                                @Query("pageSize") String pageSize,
                                                                @Query("searchKey") String searchKey);

    /**
     * Like getdatacollection, but scoped to one patient by patientId, which comes first; it
     * returns a page of PdfInfo.
     */
    @GET("app/v1/personal/getpatientpdf")
    Observable<ResultMsg<PdfInfo>> getpatientpdf(@Query("patientId") String patientId,
                                                 @Query("currPage") String currPage,
                                                 @Query("pageSize") String pageSize,
                                                 @Query("searchKey") String searchKey);

    /**
     * Takes a single recordId query and returns that record as RecordDetailInfo.
     */
    @GET("app/v1/patientrecord/getrecorddetail")
    Observable<ResultMsg<RecordDetailInfo>> getRecordDetail(@Query("recordId") String recordId);

    /**
     * Merges saveformula's fields (patientId, recordId, isUW, formulaType, formulaNo) with
     * makemodelpdf's (drugId, height, weight, bmi). It adds seven positional values, param1 to
     * param7, and two medicine ids, making eighteen String queries in a fixed order. It returns
     * the same SaveformulaInfo, with drugId and url, as saveformula.
     */
    @POST("app/v1/pdf/saveresultandmakepdf")
    Observable<ResultMsg<SaveformulaInfo>> saveresultandmakepdf(@Query("patientId") String patientId,
                                                         @Query("recordId") String recordId,
                                                         @Query("isUW") String isUW,
                                                         @Query("param1") String param1,
                                                         @Query("param2") String param2,
                                                         @Query("param3") String param3,
                                                         @Query("param4") String param4,
                                                         @Query("param5") String param5,
                                                         @Query("param6") String param6,
                                                         @Query("param7") String param7,
                                                         @Query("formulaType") String formulaType,
                                                         @Query("formulaNo") String formulaNo,
                                                         @Query("medicineId1") String medicineId1,
                                                         @Query("medicineId2") String medicineId2,
                                                         @Query("drugId") String drugId,
                                                         @Query("height") String height,
                                                         @Query("weight") String weight,
                                                         @Query("bmi") String bmi);
}
