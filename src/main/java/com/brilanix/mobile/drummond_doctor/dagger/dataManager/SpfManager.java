/*
 * Keeps a user's identifiers and profile strings, a search text, a password digest and a
 * first-login flag in the private "useInfo" SharedPreferences file, with one field per value
 * acting as an in-memory cache. Each string getter returns its field when the field holds a
 * non-empty value, and otherwise rereads the stored string, defaulting to "". Each setter updates
 * the field and then commits its key. saveUserInfo writes nine profile values in one commit, and
 * clearPesonalInfo wipes the whole file along with the cached strings.
 */
package com.brilanix.mobile.drummond_doctor.dagger.dataManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brilanix.mobile.drummond_doctor.utils.Globals;

/**
 * Every method opens the same file by name, so all instances in the app share the stored values
 * but each instance keeps its own cached fields. One instance can therefore return a stale
 * non-empty value after another instance has changed the file.
 */
public class SpfManager {

    /**
     * Used only to open the preferences file; getMcontext hands it back out.
     */
    private Context mcontext;
    /**
     * Cached copies of stored strings. Null or "" means not loaded yet, and the matching getter
     * then falls back to the file.
     */
    private String SC;
    private String HOSPITAL_ID;
    private String DOCTOR_ID;
    private String HX_ID;
    private String passWord;
    private String XM;
    private String ZC;
    private String JS;
    private String TX;
    private String phoneNumber;
    private String HOSPITAL_NAME;
    private String province_ID;
    private String city_ID;
    private String city_name;
    /**
     * Written by isFirstLogin and setFirstLogin but never read as a cache, because isFirstLogin
     * rereads the file on every call.
     */
    private boolean firstLogin;
    private String searchContent;

    /**
     * Nothing is read here; each value loads lazily on its first getter call.
     */
    public SpfManager(Context context) {
        this.mcontext = context;

    }

    public String getSC() {
        // Example: on a fresh instance SC is null, so the first call reads "SC" from the file. If
        // the key is absent the result is "", and because "" counts as unset, every later call
        // reads the file again. Once a non-empty value is cached, later calls skip the file.
        if (SC == null || SC.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            SC = sp.getString("SC", "");
        }
        return SC;
    }

    public void setSC(String SC) {
        // The field is set before the write, so getSC returns the new value straight away from
        // memory.
        this.SC = SC;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("SC", SC);
        // commit writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }

    public String getHOSPITAL_NAME() {
        if (HOSPITAL_NAME == null || HOSPITAL_NAME.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            HOSPITAL_NAME = sp.getString("HOSPITAL_NAME", "");
        }
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("HOSPITAL_NAME", HOSPITAL_NAME);
        editor.commit();
    }

    public String getProvince_ID() {
        if (province_ID == null || province_ID.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            // The key is "PROVINCE_ID", not the field's spelling. The getter and the setter must
            // use the same key string or the value will not round-trip.
            province_ID = sp.getString("PROVINCE_ID", "");
        }
        return province_ID;
    }

    public void setProvince_ID(String province_ID) {
        this.province_ID = province_ID;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("PROVINCE_ID", province_ID);
        editor.commit();
    }

    public String getCity_ID() {
        if (city_ID == null || city_ID.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            // Stored under "CITY_ID", with "CITY_NAME" for the name just below; the same key must
            // be used in both directions.
            city_ID = sp.getString("CITY_ID", "");
        }
        return city_ID;
    }

    public void setCity_ID(String city_ID) {
        this.city_ID = city_ID;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CITY_ID", city_ID);
        editor.commit();
    }

    public String getCity_name() {
        if (city_name == null || city_name.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            city_name = sp.getString("CITY_NAME", "");
        }
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("CITY_NAME", city_name);
        editor.commit();
    }

    /**
     * The remaining string getters and setters follow the same cache-then-file pattern, each keyed
     * by the exact string it shows.
     */
    public String getDOCTOR_ID() {
        if (DOCTOR_ID == null || DOCTOR_ID.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            DOCTOR_ID = sp.getString("DOCTOR_ID", "");
        }
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("DOCTOR_ID", DOCTOR_ID);
        editor.commit();
    }

    public String getHX_ID() {
        if (HX_ID == null || HX_ID.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            HX_ID = sp.getString("HX_ID", "");
        }
        return HX_ID;
    }

    public void setHX_ID(String HX_ID) {
        this.HX_ID = HX_ID;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("HX_ID", HX_ID);
        editor.commit();
    }

    public String getHOSPITAL_ID() {
        if (HOSPITAL_ID == null || HOSPITAL_ID.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            HOSPITAL_ID = sp.getString("HOSPITAL_ID", "");
        }
        return HOSPITAL_ID;
    }

    public void setHOSPITAL_ID(String HOSPITAL_ID) {
        this.HOSPITAL_ID = HOSPITAL_ID;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("HOSPITAL_ID", HOSPITAL_ID);
        editor.commit();

    }

    public String getTX() {
        if (TX == null || TX.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            TX = sp.getString("TX", "");
        }
        return TX;
    }

    public void setTX(String TX) {
        this.TX = TX;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("TX", TX);
        editor.commit();
    }

    public String getZC() {
        if (ZC == null || ZC.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            ZC = sp.getString("ZC", "");
        }
        return ZC;
    }

    public void setZC(String ZC) {
        this.ZC = ZC;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ZC", ZC);
        editor.commit();
    }

    public String getJS() {
        if (JS == null || JS.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            JS = sp.getString("JS", "");
        }
        return JS;
    }

    public void setJS(String JS) {
        this.JS = JS;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("JS", JS);
        editor.commit();
    }

    public String getXM() {
        if (XM == null || XM.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            XM = sp.getString("XM", "");
        }
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("XM", XM);
        editor.commit();
    }

    public String getSearchContent() {
        if (searchContent == null || searchContent.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            searchContent = sp.getString("searchContent", "");
        }
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("searchContent", searchContent);// 搜索内容
        editor.commit();
    }

    public String getPhoneNumber() {
        if (phoneNumber == null || phoneNumber.equals("")) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            phoneNumber = sp.getString("phoneNumber", "");
        }
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phoneNumber", phoneNumber);
        editor.commit();
    }

    /**
     * Unlike the string getters, this reads the file on every call. The default true means a file
     * with no stored flag, including one just wiped by clearPesonalInfo, reports a first login.
     */
    public boolean isFirstLogin() {
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        firstLogin = sp.getBoolean("firstLogin", true);
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstLogin", firstLogin);
        editor.commit();
    }

    public String getPassWord() {
        // TextUtils.isEmpty is the same null-or-empty test the other getters spell out. The value
        // returned is the digest that setPassWord stored, not the text passed to it.
        if (TextUtils.isEmpty(passWord)) {
            SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
            passWord = sp.getString("passWord", "");
        }
        return passWord;
    }

    /** Keeps only the password's SHA-256 digest, which getPassWord then returns. */
    public void setPassWord(String passWord) {
        // Hashing before caching keeps the field and the file holding the same digest, so
        // getPassWord agrees whether it answers from memory or from disk. Code that checks typed
        // input against getPassWord has to run that input through Globals.getSHA256 first.
        passWord = Globals.getSHA256(passWord);
        this.passWord = passWord;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("passWord", passWord);
        editor.commit();
    }

    // 保存个人用户信息
    public void saveUserInfo(String SC, String HOSPITAL_NAME, String DOCTOR_ID, String HX_ID, String HOSPITAL_ID, String TX, String ZC, String JS, String XM) {
        // Fields and keys are set in step so the cache and the file match. The phone number,
        // password, province, city, search text and first-login flag are left as they were.
        this.SC = SC;
        this.HOSPITAL_NAME = HOSPITAL_NAME;
        this.DOCTOR_ID = DOCTOR_ID;
        this.HX_ID = HX_ID;
        this.HOSPITAL_ID = HOSPITAL_ID;
        this.TX = TX;
        this.ZC = ZC;
        this.JS = JS;
        this.XM = XM;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("SC", SC);
        editor.putString("HOSPITAL_NAME", HOSPITAL_NAME);
        editor.putString("DOCTOR_ID", DOCTOR_ID);
        editor.putString("HX_ID", HX_ID);
        editor.putString("HOSPITAL_ID", HOSPITAL_ID);
        editor.putString("TX", TX);
        editor.putString("ZC", ZC);
        editor.putString("JS", JS);
        editor.putString("XM", XM);
        // The single commit writes all nine puts to the file together.
        editor.commit();
    }

    // 清除个人信息
    public void clearPesonalInfo() {

        // Only the string caches are nulled, so each string getter goes back to the file.
        // firstLogin keeps its old field value, but isFirstLogin ignores that field and rereads
        // the now-empty file, which gives true.
        this.SC = null;
        this.HOSPITAL_NAME = null;
        this.DOCTOR_ID = null;
        this.HX_ID = null;
        this.HOSPITAL_ID = null;
        this.TX = null;
        this.ZC = null;
        this.JS = null;
        this.XM = null;
        this.phoneNumber = null;
        this.passWord = null;
        this.province_ID = null;
        this.city_ID = null;
        this.city_name = null;
        this.searchContent = null;
        SharedPreferences sp = mcontext.getSharedPreferences("useInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear drops every key in "useInfo", including passWord and firstLogin. Until they are
        // set again, every string getter returns "" and isFirstLogin returns true.
        editor.clear();
        editor.commit();

    }

    /**
     * Returns the context that the preferences file is opened from.
     */
    public Context getMcontext() {
        return mcontext;
    }

}
