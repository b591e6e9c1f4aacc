/*
 * Declares the server endpoints as Retrofit methods, each returning an rx Observable of the bean
 * that Gson fills from the reply. With the call adapter and converter set up in BaseModules, a
 * request is sent each time an Observable is subscribed and runs on the subscribing thread. An
 * HTTP error status, a network failure or a parse failure reaches the subscriber's onError. The
 * two upload methods share one server path and send multipart bodies. The part name in uploadImg1
 * puts a filename into the part header, which becomes name="file"; filename="imgHead.jpg".
 */
package com.brilanix.mobile.drummond_doctor.dagger.dataManager.api;

import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesDetailsBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseCreateSucessedBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseSectionListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.ChatBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCreateUserCommentBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleDoctorIndexBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleGetAttentionBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleHospitalListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleMessagesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReplyUserBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReportTypesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUserInfoBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CityListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CreateArticleBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DocotorInfoBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorCertificationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorIntegralBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorMoneyInfoBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorPlatterInfoBean;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctotEntiry;
import com.brilanix.mobile.drummond_doctor.core.bean.ESSBean;
import com.brilanix.mobile.drummond_doctor.core.bean.EvaluateEntity;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.ExchangeGoodsBean;
import com.brilanix.mobile.drummond_doctor.core.bean.HistoryDiseaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.MeasureDataBean;
import com.brilanix.mobile.drummond_doctor.core.bean.MyMessagesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.OrderInfoBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientInfoEntity;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.bean.ProvinceBean;
import com.brilanix.mobile.drummond_doctor.core.bean.SystemMessageBean;
import com.brilanix.mobile.drummond_doctor.core.bean.UploadImgBean;
import com.brilanix.mobile.drummond_doctor.core.login.bean.LoginBean;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 后台接口。Every call is a form POST to <server_url><method name>; the answer is the JSON of the
 * bean, with result "01" on success and a readable message otherwise.
 */
public interface ConnectService {

    /**
     * Retrofit adds one form field per map entry, in the map's own iteration order, and rejects a
     * null key or value, so a field that is absent must be left out of the map, not set to null.
     */
    @FormUrlEncoded @POST("addDoctorComment") Observable<BaseBean> addDoctorComment(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("addHealthInstruction") Observable<BaseBean> addHealthInstruction(@FieldMap Map<String, String> params);
    /**
     * Replies typed as BaseBean are read only for what BaseBean declares; Gson drops any other
     * fields the server sends.
     */
    @FormUrlEncoded @POST("addPatient") Observable<BaseBean> addPatient(@FieldMap Map<String, String> params);
    /**
     * Unlike the write calls around it, this one parses its reply into OrderInfoBean, so the
     * fields OrderInfoBean declares reach the caller.
     */
    @FormUrlEncoded @POST("alipay") Observable<OrderInfoBean> alipay(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("changePWD") Observable<BaseBean> changePWD(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("changeSJHM") Observable<BaseBean> changeSJHM(@FieldMap Map<String, String> params);
    /**
     * The four create calls each parse into their own bean, so a change in what the server returns
     * after a create must be matched in that bean's fields.
     */
    @FormUrlEncoded @POST("createDoctorArticle") Observable<CreateArticleBean> createDoctorArticle(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("createDoctorCaseArticle") Observable<CaseCreateSucessedBean> createDoctorCaseArticle(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("createDoctorComment") Observable<CircleCreateUserCommentBean> createDoctorComment(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("createDoctorReply") Observable<CircleReplyUserBean> createDoctorReply(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("createDoctorReport") Observable<BaseBean> createDoctorReport(@FieldMap Map<String, String> params);
    /**
     * These state-changing calls report back only through BaseBean; subscribing twice sends the
     * request twice, because each subscription issues a new call.
     */
    @FormUrlEncoded @POST("deleteDoctorArticle") Observable<BaseBean> deleteDoctorArticle(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("doctorAttentionStatus") Observable<BaseBean> doctorAttentionStatus(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("doctorCollectionArticle") Observable<BaseBean> doctorCollectionArticle(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("doctorExchangeCommondity") Observable<BaseBean> doctorExchangeCommondity(@FieldMap Map<String, String> params);
    /**
     * This list call shares its stem with doctorExchangeCommondity but returns ExchangeGoodsBean;
     * the spelling inside both path strings is exactly what the server receives.
     */
    @FormUrlEncoded @POST("doctorExchangeCommondityList") Observable<ExchangeGoodsBean> doctorExchangeCommondityList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("doctorPointArticleStatus") Observable<BaseBean> doctorPointArticleStatus(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("doctorWithdraw") Observable<BaseBean> doctorWithdraw(@FieldMap Map<String, String> params);
    /**
     * editDoctorInfo parses into LoginBean, the same type that login uses, so a change to
     * LoginBean affects both replies.
     */
    @FormUrlEncoded @POST("editDoctorInfo") Observable<LoginBean> editDoctorInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getBannerList") Observable<InformationBean> getBannerList(@FieldMap Map<String, String> params);
    /**
     * The province and city lists use separate beans, ProvinceBean and CityListBean, though both
     * take the same kind of field map.
     */
    @FormUrlEncoded @POST("getCityList") Observable<CityListBean> getCityList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorArticles") Observable<CircleArticlesBean> getDoctorArticles(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorAttention") Observable<CircleGetAttentionBean> getDoctorAttention(@FieldMap Map<String, String> params);
    /**
     * getDoctorBySectionList and getDoctorList both parse into CircleUsersBean, so both replies
     * must share one JSON shape for Gson to fill the same fields.
     */
    @FormUrlEncoded @POST("getDoctorBySectionList") Observable<CircleUsersBean> getDoctorBySectionList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorCaseArticleInfo") Observable<CaseArticlesDetailsBean> getDoctorCaseArticleInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorCaseArticles") Observable<CaseArticlesBean> getDoctorCaseArticles(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorCertification") Observable<DoctorCertificationBean> getDoctorCertification(@FieldMap Map<String, String> params);
    /**
     * The comment list parses into CircleCommendBean, while a newly created comment comes back as
     * CircleCreateUserCommentBean, so the two are modelled separately.
     */
    @FormUrlEncoded @POST("getDoctorComment") Observable<CircleCommendBean> getDoctorComment(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorEvaluateList") Observable<EvaluateEntity> getDoctorEvaluateList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorIndexPageInfo") Observable<CircleDoctorIndexBean> getDoctorIndexPageInfo(@FieldMap Map<String, String> params);
    /**
     * getDoctorInfo and getDoctorInfoMessage both take a map but parse into different beans,
     * CircleUserInfoBean and DoctotEntiry; the method a caller picks decides which bean's fields
     * Gson fills.
     */
    @FormUrlEncoded @POST("getDoctorInfo") Observable<CircleUserInfoBean> getDoctorInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorInfoMessage") Observable<DoctotEntiry> getDoctorInfoMessage(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorIntegralList") Observable<DoctorIntegralBean> getDoctorIntegralList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorList") Observable<CircleUsersBean> getDoctorList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorMessages") Observable<CircleMessagesBean> getDoctorMessages(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorMoneyInfo") Observable<DoctorMoneyInfoBean> getDoctorMoneyInfo(@FieldMap Map<String, String> params);
    /**
     * MyMessagesBean is the bean whose nested MessagesBean rows AdapterMesssage shows as title,
     * time and content.
     */
    @FormUrlEncoded @POST("getDoctorNoticeMessage") Observable<MyMessagesBean> getDoctorNoticeMessage(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getDoctorPlatterInfo") Observable<DoctorPlatterInfoBean> getDoctorPlatterInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getESS") Observable<ESSBean> getESS(@FieldMap Map<String, String> params);
    /**
     * getExaminationInfo parses into MeasureDataBean while the list call below uses
     * ExaminationBean, so the detail and list replies are modelled separately.
     */
    @FormUrlEncoded @POST("getExaminationInfo") Observable<MeasureDataBean> getExaminationInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getExaminationList") Observable<ExaminationBean> getExaminationList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getHospitalList") Observable<CircleHospitalListBean> getHospitalList(@FieldMap Map<String, String> params);
    /**
     * The notice count has its own bean, SystemMessageBean, separate from the MyMessagesBean used
     * for the notice list.
     */
    @FormUrlEncoded @POST("getLastDoctorNoticeMessageCount") Observable<SystemMessageBean> getLastDoctorNoticeMessageCount(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getPatientList") Observable<PatientListBean> getPatientList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getProvinceList") Observable<ProvinceBean> getProvinceList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getReportTypes") Observable<CircleReportTypesBean> getReportTypes(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getSectionList") Observable<CaseSectionListBean> getSectionList(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getUserHistoryDisease") Observable<HistoryDiseaseBean> getUserHistoryDisease(@FieldMap Map<String, String> params);
    /**
     * getUserInfo and getUserInfoByHxId both name a user in their path but parse into different
     * beans, PatientInfoEntity and ChatBean.
     */
    @FormUrlEncoded @POST("getUserInfo") Observable<PatientInfoEntity> getUserInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("getUserInfoByHxId") Observable<ChatBean> getUserInfoByHxId(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("initDoctorInfo") Observable<DocotorInfoBean> initDoctorInfo(@FieldMap Map<String, String> params);
    /**
     * login's map goes out as url-encoded form fields in the request body, not in the URL.
     */
    @FormUrlEncoded @POST("login") Observable<LoginBean> login(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("saveDoctorPlatterInfo") Observable<BaseBean> saveDoctorPlatterInfo(@FieldMap Map<String, String> params);
    @FormUrlEncoded @POST("sendSecurityCode") Observable<BaseBean> sendSecurityCode(@FieldMap Map<String, String> params);

    /**
     * 上传单张图片（头像 TYPE=2）；the four strings go in the query, the image as the part "file".
     */
    @Multipart
    @POST("uploadImg1")
    Observable<UploadImgBean> uploadImg1(@Query("FKEY") String FKEY, @Query("ID") String ID, @Query("TYPE") String TYPE,
                                         @Query("suffix") String suffix, @Part("file\"; filename=\"imgHead.jpg") RequestBody file);

    /**
     * 上传多张图片（资格证 TYPE=3）；the map keys name each part: file"; filename="x.png
     */
    @Multipart
    @POST("uploadImg1")
    Observable<BaseBean> uploadImg2(@Query("FKEY") String FKEY, @Query("ID") String ID, @Query("TYPE") String TYPE,
                                    @Query("suffix") String suffix, @PartMap Map<String, RequestBody> files);
}
