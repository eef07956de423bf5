/*
 * Starts the app's server requests through one repeated pattern: a public method takes a request
 * model, Gson turns it into JSON, and a new VolleyTask posts it with an integer request code and a
 * progress flag. Each method first asks ConnectivityUtils whether a network is available; if not,
 * nothing is sent and the shared ServiceCallBacks gets onRequestCancel with the localized
 * no-internet text and the same code the task would have carried. The URL is a base plus a fixed
 * path: appData has its own host, and the others take a main, gate entry/exit or quiz base URL
 * from PreferenceManager. Codes fall in bands: 0 for appData, 1xx for most main-URL calls, 8xx for
 * the leave calls, 2xx for gate entry/exit and 7xx for quiz. leaveApplyAPI and geSubmitRequestAPI
 * hand the JSON string to multipart methods, and all other methods parse it into a JSONObject for
 * postMethod.
 */
package com.lantetix.milap.net;

import android.content.Context;

import com.google.gson.Gson;
import com.lantetix.milap.R;
import com.lantetix.milap.model.AppDataModel;
import com.lantetix.milap.model.AttendanceModel;
import com.lantetix.milap.model.BaseModel;
import com.lantetix.milap.model.BirthdayWishModel;
import com.lantetix.milap.model.FeedbackModel;
import com.lantetix.milap.model.GeApprovalRequestModel;
import com.lantetix.milap.model.GeBaseModel;
import com.lantetix.milap.model.GeNewRequestModel;
import com.lantetix.milap.model.LeaveApplyModel;
import com.lantetix.milap.model.LeaveApproveModel;
import com.lantetix.milap.model.LeaveRequestByMeModel;
import com.lantetix.milap.model.LoginModel;
import com.lantetix.milap.model.LogoutModel;
import com.lantetix.milap.model.NotificationModel;
import com.lantetix.milap.model.PolicyCategoryModel;
import com.lantetix.milap.model.QuizAnswerKeyModel;
import com.lantetix.milap.model.QuizFinalSubmitModel;
import com.lantetix.milap.model.QuizHistoryModel;
import com.lantetix.milap.model.QuizListModel;
import com.lantetix.milap.model.QuizPreviousQuestionModel;
import com.lantetix.milap.model.QuizQuestionModel;
import com.lantetix.milap.model.QuizStudyMaterialModel;
import com.lantetix.milap.model.QuizTempSingleQuestionSubmitModel;
import com.lantetix.milap.model.StoryModel;
import com.lantetix.milap.prefrences.PreferenceManager;
import com.lantetix.milap.utils.ConnectivityUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state, since each method creates its own VolleyTask, so one instance can
 * start several requests. All of them report to the single ServiceCallBacks given to the
 * constructor and are told apart only by request code. Some codes are shared: 103 by logoutAPI and
 * postFcmAPI, and 202 by the three approval-list methods.
 */
public class ServiceManager {
    /**
     * Fixed host used only by appData. Every other call builds its URL from a base URL that
     * PreferenceManager returns at the moment of the call. The system property
     * APP_DATA_HOST_PROPERTY, where set, points appData at another host, such as a test server.
     */
    private static final String BASE_URL_APP_DATA = "https://apps.example";
    /**
     * Looked up with System.getProperty inside appData on every call and never cached, so setting
     * it takes effect from the next appData call onward. Its value replaces the whole host, and
     * the path, which starts with a slash, is appended directly to it.
     */
    public static final String APP_DATA_HOST_PROPERTY = "milap.appDataHost";
    /**
     * Used in three ways in each method: for the connectivity check, to load the no-internet
     * string resource, and as the first argument of every VolleyTask. It is held for the lifetime
     * of this object.
     */
    private Context mContext;
    /**
     * The one receiver for every request started here. It is called directly with onRequestCancel
     * when offline, and it is passed to each VolleyTask with the same request code when a request
     * is sent.
     */
    private ServiceCallBacks mServiceCallBacks;
    /**
     * Created once in the constructor from the same context. No base URL is copied into a field;
     * each method asks this object for one when it builds its URL.
     */
    private PreferenceManager preferenceManager;

    /**
     * Neither argument is checked for null. The context is used straight away to build the
     * PreferenceManager, so it must be usable at construction time, not only when the first
     * request is made.
     */
    public ServiceManager(Context context, ServiceCallBacks serviceCallBacks) {
        mContext = context;
        mServiceCallBacks = serviceCallBacks;
        preferenceManager = new PreferenceManager(context);
    }

    /**
     * Request code 0, progress flag off. Its URL never touches PreferenceManager, so a wrong or
     * missing stored base URL leaves this call unaffected.
     */
    public void appData(AppDataModel appDataModel) {
        // Offline branch: no VolleyTask is created, and onRequestCancel runs synchronously on the
        // calling thread, with code 0, before this method returns. Every other method repeats this
        // check with its own code.
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    0);
        } else {
            // The code passed here must equal the one in the offline branch above, so that a
            // callback sees a single code for this request whether it was cancelled or sent.
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    0);
            volleyTask.setShowProgress(false);
            // Gson serializes the model's fields under its default settings, which leave out null
            // fields. The string is then parsed back into a JSONObject because postMethod takes an
            // object body, not text.
            String json = new Gson().toJson(appDataModel);
            JSONObject jsonObject = null;
            // If parsing throws, the trace is printed and the still-null jsonObject is what
            // postMethod receives. The same handling recurs in every JSONObject-based method
            // below.
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: with the property unset, the URL is the constant host followed by
            // /API/Get_App_Data/. A property value that ended in a slash would put a double slash
            // before API, so the value should hold only the scheme and host.
            volleyTask.postMethod(System.getProperty(APP_DATA_HOST_PROPERTY, BASE_URL_APP_DATA) + "/API/Get_App_Data/", jsonObject);
        }
    }

    /**
     * Request code 101, progress flag on. The entire LoginModel is serialized, so every non-null
     * field set on it is sent, not only the username. loginPasswordAPI posts the same model type
     * under 102.
     */
    public void loginUsernameAPI(LoginModel logModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    101);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    101);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(logModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // URLs are built by plain concatenation, so the stored main base URL must have no
            // trailing slash. The segment is spelled Api here and in loginPasswordAPI and
            // attendanceAPI, while the other main-URL paths use API; keep each spelling as it is
            // when editing.
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/Api/vMilap/Request_Login_Start", jsonObject);
        }
    }

    /**
     * Code 102 with the progress flag on. It differs from loginUsernameAPI only in path and code,
     * so a callback that receives both tells the responses apart by 102 against 101.
     */
    public void loginPasswordAPI(LoginModel logModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    102);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    102);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(logModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/Api/vMilap/Request_Password_Valid", jsonObject);
        }
    }

    /**
     * Notification list, code 109, no progress indicator. The model's ID asks for the page after
     * that notification; without it the first page comes.
     */
    public void notificationAPI(NotificationModel notificationModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    109);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    109);
            volleyTask.setShowProgress(false);
            // Under Gson's default settings null fields are omitted, so a reference field left
            // unset on the model is absent from the body rather than sent as null. Primitive
            // fields are always written, as 0 or false when unset.
            String json = new Gson().toJson(notificationModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Notification_List", jsonObject);
        }
    }

    /**
     * Code 113, progress flag off. The body is a serialized BaseModel and nothing else, as in
     * every other method taking BaseModel, so the fields of that class alone decide what the
     * server receives.
     */
    public void bannerAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    113);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    113);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Banner", jsonObject);
        }
    }

    /**
     * Code 114, progress flag off, posted to Request_App_Market. It shares BaseModel and the main
     * base URL with bannerAPI and differs from it only in path and code.
     */
    public void appIndexAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    114);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    114);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_App_Market", jsonObject);
        }
    }

    /**
     * Code 103, progress flag off. postFcmAPI uses the same code and the same LogoutModel type, so
     * a callback that gets 103 cannot tell from the code alone which of the two requests it
     * answers.
     */
    public void logoutAPI(LogoutModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    103);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    103);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Update_LogOut", jsonObject);
        }
    }

    /**
     * Same code 103, same model type and same progress setting as logoutAPI, but posted to
     * Request_Insert_FCM. Both methods give their VolleyTask the one shared callback object, so
     * with both in flight the code alone does not say which reply is which.
     */
    public void postFcmAPI(LogoutModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    103);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    103);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Insert_FCM", jsonObject);
        }
    }

    /**
     * Code 110, progress flag off, posted to Request_Share_Market with a plain BaseModel body.
     */
    public void sharePriceAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    110);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    110);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Share_Market", jsonObject);
        }
    }

    /**
     * Code 116, progress flag off, posted to Request_Important_Link. Apart from path and code it
     * matches socialMediaAPI below, which uses 117.
     */
    public void webLinksAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    116);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    116);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Important_Link", jsonObject);
        }
    }

    /**
     * Code 117, progress flag off, posted to Request_Social_Media with a BaseModel body.
     */
    public void socialMediaAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    117);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    117);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Social_Media", jsonObject);
        }
    }

    /**
     * Code 124, the highest in the 1xx band, with the progress flag on. The body is a
     * BirthdayWishModel posted to the insert path, unlike the two birthday list methods, which
     * take BaseModel.
     */
    public void birthdayWishAPI(BirthdayWishModel birthdayWishModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    124);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    124);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(birthdayWishModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Insert_Birthday_Wish", jsonObject);
        }
    }

    /**
     * Code 122. birthdayUpcomingAPI posts to the same Request_Birthday_List path with the same
     * model type and progress setting, so for equal models the two send identical requests. Only
     * the code attached to the reply differs: 122 here, 118 there.
     */
    public void birthdayTodayAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    122);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    122);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Birthday_List", jsonObject);
        }
    }

    /**
     * Code 118, with the same path, body type and progress setting as birthdayTodayAPI. Nothing in
     * this method distinguishes it from that one except the code.
     */
    public void birthdayUpcomingAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    118);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    118);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Birthday_List", jsonObject);
        }
    }

    /**
     * Code 120, progress flag off, posted to Request_CEO_Message with a BaseModel body.
     */
    public void ceoMessageAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    120);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    120);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_CEO_Message", jsonObject);
        }
    }

    /**
     * Code 119, progress flag off, posted to Request_About_Company with a BaseModel body.
     */
    public void aboutUsAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    119);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    119);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_About_Company", jsonObject);
        }
    }

    /**
     * Code 111, progress flag off. The path is Request_Important_Contact, next to webLinksAPI's
     * Request_Important_Link in naming but a separate endpoint with its own code.
     */
    public void emergencyContactAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    111);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    111);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Important_Contact", jsonObject);
        }
    }

    /**
     * Code 112 with the progress flag on. The body is the serialized FeedbackModel, and the path
     * is the insert endpoint Request_Insert_Feedback.
     */
    public void feedbackAPI(FeedbackModel feedbackModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    112);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    112);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(feedbackModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Insert_Feedback", jsonObject);
        }
    }

    /**
     * Code 106, progress flag off. The request goes to Request_User_Valid with a BaseModel body,
     * not to a path named for profiles.
     */
    public void getProfileAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    106);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    106);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_User_Valid", jsonObject);
        }
    }

    /**
     * Code 108, progress flag off, posted to Request_Company_Policies_Category with a BaseModel
     * body.
     */
    public void policyCategoryAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    108);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    108);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Company_Policies_Category", jsonObject);
        }
    }

    /**
     * Code 107, one below policyCategoryAPI's 108. It takes a PolicyCategoryModel instead of
     * BaseModel and posts to the SubCategory path, so the body carries whatever fields that model
     * class holds.
     */
    public void policyDataAPI(PolicyCategoryModel policyCategoryModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    107);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    107);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(policyCategoryModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Company_Policies_SubCategory", jsonObject);
        }
    }

    /**
     * Code 115, progress flag off. The body is a serialized StoryModel sent to Request_Story.
     */
    public void storyDataAPI(StoryModel storyModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    115);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    115);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(storyModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Story", jsonObject);
        }
    }

    /**
     * Code 121, progress flag off, posted to Request_Movie_Update with a BaseModel body.
     */
    public void movieUpdateAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    121);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    121);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_Movie_Update", jsonObject);
        }
    }

    /**
     * Code 801, progress flag on. This is one of only two methods that skip the JSONObject step:
     * the Gson string goes to VolleyTask as text, so no JSONException can arise here.
     */
    public void leaveApplyAPI(File file, LeaveApplyModel leaveApplyModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    801);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    801);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(leaveApplyModel);
            // Main base URL with the Kiosk path group, which the 8xx leave calls and attendanceAPI
            // share.
            String url = preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_Leave_Apply";
            // The file decides which VolleyTask method runs. leaveApplyAPI(null, model) sends only
            // the JSON through postMultipartWithoutFile, while any non-null File goes with the
            // same JSON to postMultipartImage. This method does not check that the file exists or
            // is readable.
            if (file == null)
                volleyTask.postMultipartWithoutFile(url, json);
            else
                volleyTask.postMultipartImage(url, file, json);
        }
    }

    /**
     * Code 802, progress flag off, posted to Request_Leave_Type in the Kiosk path group.
     */
    public void leaveTypeAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    802);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    802);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_Leave_Type", jsonObject);
        }
    }

    /**
     * Code 803, progress flag off. The path is Request_Leave_Balance, although the method name
     * says quota.
     */
    public void leaveQuotaAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    803);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    803);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_Leave_Balance", jsonObject);
        }
    }

    /**
     * Code 804, progress flag off, posted to Request_Leave_Forwarding_List. It pairs with
     * leaveLfaApproveAPI, which uses 805.
     */
    public void leaveLfaListAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    804);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    804);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_Leave_Forwarding_List", jsonObject);
        }
    }

    /**
     * Code 805 with the progress flag on, posted to Request_Approve_Forwarded_Leave. The parameter
     * has the same name as its class. In an expression such as the toJson argument, Java resolves
     * that name to the variable, so a static member written through that name here would also be
     * reached through the argument.
     */
    public void leaveLfaApproveAPI(LeaveApproveModel LeaveApproveModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    805);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    805);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(LeaveApproveModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_Approve_Forwarded_Leave", jsonObject);
        }
    }

    /**
     * Code 806, progress flag off, posted to Request_Leave_Sanctioning_List. It pairs with
     * leaveLsaApproveAPI (807), as 804 pairs with 805.
     */
    public void leaveLsaListAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    806);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    806);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_Leave_Sanctioning_List", jsonObject);
        }
    }

    /**
     * Code 807 with the progress flag on. It takes the same LeaveApproveModel type as
     * leaveLfaApproveAPI but posts to Request_Approve_Sanctioning_Leave, so the path and code
     * alone separate the two approval calls.
     */
    public void leaveLsaApproveAPI(LeaveApproveModel LeaveApproveModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    807);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    807);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(LeaveApproveModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_Approve_Sanctioning_Leave", jsonObject);
        }
    }

    /**
     * Code 808, progress flag off, the last of the 8xx leave codes. The body is a
     * LeaveRequestByMeModel sent to Request_MyLeave_Details, and this parameter also shares its
     * class's name.
     */
    public void leaveRequestByMeAPI(LeaveRequestByMeModel LeaveRequestByMeModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    808);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    808);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(LeaveRequestByMeModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/Kiosk/Request_MyLeave_Details", jsonObject);
        }
    }

    /**
     * Code 105 with the progress flag on, posted to Request_OTP with a BaseModel body. The method
     * returns nothing; any result reaches the callback under 105.
     */
    public void getOtp(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    105);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    105);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/API/vMilap/Request_OTP", jsonObject);
        }
    }

    /**
     * Code 104, progress flag on. It uses the main base URL but a path outside the group the other
     * main calls use, with no versioned API prefix and with a trailing slash.
     */
    public void updateMobileAPI(BaseModel baseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    104);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    104);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(baseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/API/iProfile/Post_UpdateData/", jsonObject);
        }
    }

    /**
     * Code 123, progress flag off. The path is in the Kiosk group with the Api spelling, yet the
     * code sits in the 1xx band rather than with the 8xx leave calls, so code-based handling finds
     * it there.
     */
    public void attendanceAPI(AttendanceModel attendanceModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    123);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    123);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(attendanceModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlMain() + "/V360_API2/Api/Kiosk/Request_Attendance", jsonObject);
        }
    }

    /**
     * Code 201, progress flag off. It is the first of the 2xx calls, all of which build their URL
     * on the gate entry/exit base URL and use paths that end in a slash.
     */
    public void geMyRequestAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    201);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    201);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/MyRequest/", jsonObject);
        }
    }

    /**
     * Code 202, progress flag off, posted to Pending_Approval_List. geAcceptedApprovalAPI and
     * geRejectedApprovalAPI use the same code and the same GeBaseModel type, so the code alone
     * does not tell the three lists apart.
     */
    public void gePendingApprovalAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    202);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    202);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Pending_Approval_List/", jsonObject);
        }
    }

    /**
     * Also code 202, posted to Approved_Approval_List. Apart from the path it is identical to
     * gePendingApprovalAPI.
     */
    public void geAcceptedApprovalAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    202);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    202);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Approved_Approval_List/", jsonObject);
        }
    }

    /**
     * Code 202 again, with the path Rejected_Request_List. Its path is named differently from the
     * two other lists that share this code.
     */
    public void geRejectedApprovalAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    202);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    202);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Rejected_Request_List/", jsonObject);
        }
    }

    /**
     * Code 203 with the progress flag on, posted to Employee_Type. From here through
     * geApprovalAuthorityAPI, every gate entry/exit call turns the flag on.
     */
    public void geEmployeeTypeAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    203);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    203);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Employee_Type/", jsonObject);
        }
    }

    /**
     * Code 204, progress flag on, posted to Employee_List with a GeBaseModel body.
     */
    public void geEmployeeListAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    204);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    204);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Employee_List/", jsonObject);
        }
    }

    /**
     * Code 205, progress flag on, posted to Contractor_List with the same body type as the
     * employee calls above.
     */
    public void geContractorListAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    205);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    205);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Contractor_List/", jsonObject);
        }
    }

    /**
     * Code 206, progress flag on. Like leaveApplyAPI it skips the JSONObject step, but it has no
     * file variant: the JSON string always goes through postMultipartWithoutFile.
     */
    public void geSubmitRequestAPI(GeNewRequestModel geNewRequestModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    206);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    206);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(geNewRequestModel);
            // The fixed URL ends with the query string ?data after the trailing slash. It is part
            // of the literal and is sent as written.
            String url = preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Request_Submit/?data";
            volleyTask.postMultipartWithoutFile(url, json);
        }
    }

    /**
     * Code 207, progress flag on. The body is a GeApprovalRequestModel posted to
     * Pending_Request_Approval, while the pending list itself comes from gePendingApprovalAPI
     * under 202.
     */
    public void geApprovalRequestAPI(GeApprovalRequestModel geApprovalRequestModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    207);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    207);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(geApprovalRequestModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Pending_Request_Approval/", jsonObject);
        }
    }

    /**
     * Code 208, progress flag on, posted to Approver_List with a GeBaseModel body. It is the
     * highest code in the 2xx band.
     */
    public void geApprovalAuthorityAPI(GeBaseModel geBaseModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    208);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    208);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(geBaseModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlGateEntryExit() + "/MyBalcoKiosk/Approver_List/", jsonObject);
        }
    }

    /**
     * Code 702, progress flag off. Every quiz call builds its URL on the quiz base URL with a path
     * under /API/ that ends in a slash. Their codes lie between 701 and 709 but do not follow the
     * order in which the methods appear.
     */
    public void quizList(QuizListModel quizListModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    702);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    702);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(quizListModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/Quiz_List/", jsonObject);
        }
    }

    /**
     * Code 703, progress flag off. The body is a QuizStudyMaterialModel posted to
     * List_Study_Material.
     */
    public void quizStudyMaterial(QuizStudyMaterialModel quizStudyMaterialModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    703);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    703);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(quizStudyMaterialModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/List_Study_Material/", jsonObject);
        }
    }

    /**
     * Code 704 with the progress flag on, posted to Temp_Question_List. quizTempSingleSubmit (705)
     * and quizFinalSubmitAPI (709) post to sibling Temp_ paths.
     */
    public void quizTempQuestion(QuizQuestionModel quizQuestionModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    704);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    704);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(quizQuestionModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/Temp_Question_List/", jsonObject);
        }
    }

    /**
     * Code 708, progress flag on, posted to Preview_questions_with_answers. This path mixes lower
     * case into the capitalized style of the others and is kept exactly as written.
     */
    public void quizPreviousQuestion(QuizPreviousQuestionModel quizPreviousQuestionModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    708);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    708);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(quizPreviousQuestionModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/Preview_questions_with_answers/", jsonObject);
        }
    }

    /**
     * Code 705, progress flag on. The body is a QuizTempSingleQuestionSubmitModel sent to
     * Temp_Next_Question_Submit.
     */
    public void quizTempSingleSubmit(QuizTempSingleQuestionSubmitModel quizTempSingleQuestionSubmitModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    705);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    705);
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(quizTempSingleQuestionSubmitModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/Temp_Next_Question_Submit/", jsonObject);
        }
    }

    /**
     * Code 706, progress flag off, posted to Quiz_History with a QuizHistoryModel body.
     */
    public void quizHistory(QuizHistoryModel quizHistoryModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    706);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    706);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(quizHistoryModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/Quiz_History/", jsonObject);
        }
    }

    /**
     * Code 701, the lowest quiz code, though this method comes near the end of the class. It posts
     * to Answered_Questions_History with the progress flag off.
     */
    public void quizAnsweredQuestionKey(QuizAnswerKeyModel quizAnswerKeyModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    701);
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    701);
            volleyTask.setShowProgress(false);
            String json = new Gson().toJson(quizAnswerKeyModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/Answered_Questions_History/", jsonObject);
        }
    }

    /**
     * Code 709, progress flag on. The constant appears on its own line in both the offline branch
     * and the VolleyTask constructor, and the two must stay equal, as in every other method.
     */
    public void quizFinalSubmitAPI(QuizFinalSubmitModel quizFinalSubmitModel) {
        if (!ConnectivityUtils.isNetworkAvailable(mContext)) {
            mServiceCallBacks.onRequestCancel(mContext.getString(R.string.internet_not_available),
                    709
            );
        } else {
            VolleyTask volleyTask = new VolleyTask(mContext, mServiceCallBacks,
                    709
            );
            volleyTask.setShowProgress(true);
            String json = new Gson().toJson(quizFinalSubmitModel);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Temp_Final_Question_Submit sits beside Temp_Next_Question_Submit under the quiz base
            // URL. The two differ in model type and request code (709 against 705).
            volleyTask.postMethod(preferenceManager.getBaseUrlQuiz() + "/API/Temp_Final_Question_Submit/", jsonObject);
        }
    }
}
