/*
 * Stores the session as key-value pairs through three pairs of typed helpers (string, int,
 * boolean). A key never written therefore reads as "", 0 or false, and a null string is written as
 * "". getInstance keeps one shared object and rebuilds it when given a different application
 * context. The public constructor can make more objects over the same preferences file, and all of
 * them see the same values. Writes use apply: the in-memory values change at once and the file is
 * written in the background. A few methods derive a value instead of returning one key:
 * getSelectedClientId, getBseProfileFlag, hasBrokerRole and getDeviceUniqueID.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONObject;

/**
 * The app's session: what the user and the broker's domain config leave behind, kept in one
 * SharedPreferences file so that it survives a restart.
 *
 * <p>URLs are built as {@code "https://" + getDomainName() + getDomainSuffix() + ApiUrls.PATH}: the
 * domain name is the broker's sub-domain that the user typed (e.g. "demo") and the suffix is the
 * rest of the host plus the web API folder (e.g. ".ninestar.test/webapi/").
 *
 * <p>The callers name many values in several ways. Each value has one key and one real accessor;
 * the other names are one-line aliases that call it. A few keys ("SIPCalculator", "email", "pan",
 * "mob", "voltPartnerCode", "playStoreLink", "refreshKey", "lastReAuthTime", ...) are also read or
 * written by callers straight through {@link #preferences}, so their names are fixed.
 */
public class UserSession {

    /** The suffix used until something stores another one (see {@link #setDomainSuffix}). */
    public static final String DEFAULT_DOMAIN_SUFFIX = ".ninestar.test/webapi/";

    /**
     * The file name every instance opens; with another name, every user would start from an empty
     * session.
     */
    private static final String PREFS_NAME = "ninestar_session";

    /**
     * Replaced whenever getInstance sees another application context; reads and writes of it
     * happen inside the synchronized getInstance.
     */
    private static UserSession instance;

    /** Read and edited directly by some callers. */
    public final SharedPreferences preferences;
    /** The same preferences under the second name that callers use. */
    public final SharedPreferences prefs;

    private final Context appContext;

    public UserSession(Context context) {
        // The application context is kept when there is one, so the session does not hold on to an
        // activity that created it.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Both fields are the same object, so an edit made through either one is seen by every
        // getter here.
        this.prefs = preferences;
    }

    /** One session per application; a new application (a new process, a new test) gets a new one. */
    public static synchronized UserSession getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The contexts are compared by identity. For example, a session built for one application
        // is dropped and rebuilt when a test hands in a new application, even though both open the
        // same file name.
        if (instance == null || instance.appContext != app) {
            instance = new UserSession(app);
        }
        return instance;
    }

    /**
     * These five names return the shared instance from getInstance; none of them rereads the file
     * or clears anything.
     */
    public static UserSession from(Context context) { return getInstance(context); }
    public static UserSession of(Context context) { return getInstance(context); }
    public static UserSession init(Context context) { return getInstance(context); }
    public static UserSession fromHost(Context context) { return getInstance(context); }
    public static UserSession refresh(Context context) { return getInstance(context); }

    // ---- storage -------------------------------------------------------------------------------

    private String str(String key) {
        // A missing key reads as "", so the string getters built on str do not return null.
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        // null is stored as "", so a cleared value reads back as ""; apply changes memory at once
        // and writes the file later.
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    private int num(String key) {
        // A missing int key reads as 0, which several settings below treat as off.
        return preferences.getInt(key, 0);
    }

    private void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    private boolean flag(String key) {
        // A missing boolean key reads as false: a fresh install is logged out, has no exchange
        // opted and has no app lock.
        return preferences.getBoolean(key, false);
    }

    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // ---- host: the broker's sub-domain ---------------------------------------------------------

    public String getDomainName() { return str("domainName"); }
    /**
     * The typed sub-domain is stored as given, with no trimming or case change. Callers pass it as
     * it must appear in URLs, and every alias down to getAppName uses the same domainName key.
     */
    public void setDomainName(String domainName) { put("domainName", domainName); }
    public void setDomain(String domain) { setDomainName(domain); }
    public String getDomain() { return getDomainName(); }
    public String domain() { return getDomainName(); }
    public String domainName() { return getDomainName(); }
    public String getDefaultDomain() { return getDomainName(); }
    public String getSubDomain() { return getDomainName(); }
    public String getSubdomain() { return getDomainName(); }
    public String subDomain() { return getDomainName(); }
    public String getHost() { return getDomainName(); }
    public String getHostName() { return getDomainName(); }
    public String hostName() { return getDomainName(); }
    public String getHostPrefix() { return getDomainName(); }
    public String getHostUrl() { return getDomainName(); }
    public String getServerHost() { return getDomainName(); }
    public String getServerDomain() { return getDomainName(); }
    public String getApiHost() { return getDomainName(); }
    public String getAppName() { return getDomainName(); }

    // ---- the rest of the host and the web API folder -------------------------------------------

    public String getDomainSuffix() { return preferences.getString("domainSuffix", DEFAULT_DOMAIN_SUFFIX); }
    /**
     * Only getDomainSuffix has its own default. Storing null or "" still leaves the key present
     * with "", so getDomainSuffix then returns "" and not DEFAULT_DOMAIN_SUFFIX; only removing the
     * key brings the default back.
     */
    public void setDomainSuffix(String suffix) { put("domainSuffix", suffix); }
    /**
     * Every alias down to getRequestTag returns the same suffix.
     */
    public String getApiUrlSuffix() { return getDomainSuffix(); }
    public String getSuffix() { return getDomainSuffix(); }
    public String getHostingPath() { return getDomainSuffix(); }
    public String getApiPath() { return getDomainSuffix(); }
    public String getBaseDomain() { return getDomainSuffix(); }
    public String getBasePath() { return getDomainSuffix(); }
    public String basePath() { return getDomainSuffix(); }
    public String getContextPath() { return getDomainSuffix(); }
    public String getApiPrefix() { return getDomainSuffix(); }
    public String getApiBasePath() { return getDomainSuffix(); }
    public String getAppPath() { return getDomainSuffix(); }
    public String getHostSuffix() { return getDomainSuffix(); }
    public String getApiDomain() { return getDomainSuffix(); }
    public String server() { return getDomainSuffix(); }
    public String getUrlSegment() { return getDomainSuffix(); }
    public String getSubPath() { return getDomainSuffix(); }
    public String getPath() { return getDomainSuffix(); }
    public String getBaseUrl() { return getDomainSuffix(); }
    public String getCustomerId() { return getDomainSuffix(); }
    public String getSessionToken() { return getDomainSuffix(); }
    public String getRequestTag() { return getDomainSuffix(); }

    /** The broker domain that the login result names; request headers send it as the Referer. */
    public String getUserBrokerDomain() { return str("brokerDomain"); }
    /**
     * A separate key from domainName, so setting one never changes the other.
     */
    public void setBrokerDomain(String brokerDomain) { put("brokerDomain", brokerDomain); }

    // ---- the broker's domain config ------------------------------------------------------------

    public String getProfileJson() { return str("profileJson"); }
    /**
     * The whole config is stored as one string and nothing here parses it; the aliases below write
     * or read the same profileJson key.
     */
    public void setProfileJson(String json) { put("profileJson", json); }
    public void setConfigJson(String json) { setProfileJson(json); }
    public void setConfigData(String json) { setProfileJson(json); }
    public void setBrokerDetails(String json) { setProfileJson(json); }
    public String getProfileData() { return getProfileJson(); }
    public String getSettingsJson() { return getProfileJson(); }
    public String getAppSettings() { return getProfileJson(); }

    public String getLogoUrl() { return str("logoUrl"); }
    public void setLogoUrl(String logoUrl) { put("logoUrl", logoUrl); }
    public String getLogoPath() { return getLogoUrl(); }
    public void setLogo(String logo) { put("logo", logo); }

    /**
     * Stored as compName; getAppTitle reads the same value.
     */
    public String getCompanyName() { return str("compName"); }
    public void setCompanyName(String name) { put("compName", name); }
    public String getAppTitle() { return getCompanyName(); }

    public String getSlogan() { return str("slogan"); }
    public void setSlogan(String slogan) { put("slogan", slogan); }

    public String getCompanyEmail() { return str("companyEmail"); }
    public void setCompanyEmail(String email) { put("companyEmail", email); }
    public String getContactEmail() { return getCompanyEmail(); }

    /**
     * The domain config's contact number, kept under mobileNo1. The signed-in user's own number is
     * a different key, mob, written by setMobile.
     */
    public String getMobileNo() { return str("mobileNo1"); }
    public void setMobileNo(String mobileNo) { put("mobileNo1", mobileNo); }
    public void setMobileNo1(String mobileNo) { setMobileNo(mobileNo); }
    public String getContactMobile() { return getMobileNo(); }
    public String getContactPhone() { return getMobileNo(); }

    /**
     * From here to setMasterData there are setters only. A reader must use the same key spellings
     * (telNo1, showXIRR, NFO and so on) through preferences.
     */
    public void setTelNo(String telNo) { put("telNo1", telNo); }
    public void setTelNo1(String telNo) { setTelNo(telNo); }
    public void setWebsite(String website) { put("website", website); }
    public void setAddress(String address) { put("address", address); }
    public void setIosAppLink(String link) { put("iosAppLink", link); }
    /** PlaystoreAppActivity opens this link, read as "playStoreLink". */
    public void setAndroidAppLink(String link) { put("playStoreLink", link); }
    public void setVoltPartnerCode(String code) { put("voltPartnerCode", code); }
    public void setShowXirr(boolean show) { put("showXIRR", show); }
    public void setFutureProjectionCalculator(int value) { put("futureProjectionCalculator", value); }
    public void setNfo(int value) { put("NFO", value); }
    public void setAppVersion(String version) { put("appVersion", version); }
    public void setMasterData(String json) { put("masterData", json); }

    public String getCustomURL() { return str("customURL"); }
    /**
     * Stored as customURL, with an upper-case URL that differs from the setter's spelling, which
     * matters to any direct reader.
     */
    public void setCustomUrl(String url) { put("customURL", url); }

    /** 0 hides the SIP calculator; HomeFragment2 and DashboardFragment2 read the key directly. */
    public int getCalculatorFlag() { return num("SIPCalculator"); }
    /**
     * With nothing stored, the flag reads 0, so the calculator stays hidden until a config writes
     * another value.
     */
    public void setSipCalculator(int value) { put("SIPCalculator", value); }
    public int getCalculatorSetting() { return getCalculatorFlag(); }

    /** 1 lets a visitor sign up (self-onboarding). */
    public int getAllowOnboarding() { return num("allowOnboarding"); }
    /**
     * Unset reads 0, so sign-up stays off until a config stores 1.
     */
    public void setAllowOnboarding(int value) { put("allowOnboarding", value); }
    public int getSignUpFlag() { return getAllowOnboarding(); }
    public int getUserStatus() { return getAllowOnboarding(); }

    public void setAllowMobileOtpLogin(int value) { put("allowMobileOtpLogin", value); }

    /** "1" NSE, "2" BSE, "3" MFU. */
    public String getExchange() { return str("exchange"); }
    /**
     * Kept as text, not a number. Unset reads "", which matches none of the three codes.
     */
    public void setExchange(String exchange) { put("exchange", exchange); }
    public String getExchangeType() { return getExchange(); }
    public String getExchangeCode() { return getExchange(); }
    public String getDefaultExchange() { return getExchange(); }
    public String accountType() { return getExchange(); }

    // ---- app config and other stored replies ---------------------------------------------------

    public String getAppConfig() { return str("appConfig"); }
    /**
     * appConfig and config are separate keys, so saveAppConfig and saveConfig never overwrite each
     * other.
     */
    public void setAppConfig(String json) { put("appConfig", json); }
    public void saveAppConfig(String json) { setAppConfig(json); }
    /** Holds "layout" ("2": the single intro screen) among the app settings. */
    public String getUserProfile() { return getAppConfig(); }

    public String getConfig() { return str("config"); }
    public void saveConfig(String json) { put("config", json); }
    public String getJsonData() { return getConfig(); }

    public String getUserDetailsJson() { return str("userData"); }
    public void saveUserData(String json) { put("userData", json); }
    public String getSessionJson() { return getProfileJson(); }

    /** The feature list {"data": [...]} that permissions are checked against. */
    public String getAllowedFeatures() { return str("allowedFeatures"); }
    public String getFeatures() { return getAllowedFeatures(); }
    public String getFeatureList() { return getAllowedFeatures(); }
    public String getBasicData() { return getAllowedFeatures(); }
    /**
     * The text is stored as given; nothing here checks that it holds a data array.
     */
    public void setAllowedFeatures(String json) { put("allowedFeatures", json); }

    // ---- login state ---------------------------------------------------------------------------

    public boolean isLoggedIn() { return flag("isLoggedIn"); }
    /**
     * The login flag is its own key: writing the user's details does not set it, and
     * resetOnboardingState does not clear it.
     */
    public void setLoggedIn(boolean loggedIn) { put("isLoggedIn", loggedIn); }
    public boolean isUserLoggedIn() { return isLoggedIn(); }
    public void setUserLoggedIn(boolean loggedIn) { setLoggedIn(loggedIn); }
    public boolean hasSelectedClient() { return isLoggedIn(); }
    public boolean isClientSelected() { return isLoggedIn(); }
    public boolean isClientMode() { return isLoggedIn(); }
    public boolean isClientSession() { return isLoggedIn(); }
    public boolean hasSelectedUser() { return isLoggedIn(); }
    /**
     * True only when both hold: the session is logged in and the stored type equals broker in any
     * case. A broker type left behind after a logout gives false.
     */
    public boolean hasBrokerRole() { return isLoggedIn() && isRole("broker"); }
    public boolean isBroker() { return hasBrokerRole(); }

    /** "broker", "client" or "admin". */
    public String getUserType() { return str("userType"); }
    public void setUserType(String userType) { put("userType", userType); }
    public String userType() { return getUserType(); }
    public String getAccountType() { return getUserType(); }
    /**
     * getUserType never returns null here, so isRole(null) gives false. A stored "Broker" matches
     * "broker" because case is ignored.
     */
    public boolean isRole(String userType) { return getUserType().equalsIgnoreCase(userType); }

    /** How the user signed in, e.g. "user_password". */
    public String getLoginType() { return str("loginType"); }
    public void setLoginType(String loginType) { put("loginType", loginType); }
    public String loginType() { return getLoginType(); }

    public String getUserName() { return str("username"); }
    /**
     * Stored under lower-case username; setLoginId, getUsername and getBrokerCode all use this
     * same key.
     */
    public void setUsername(String username) { put("username", username); }
    public void setLoginId(String username) { setUsername(username); }
    public String getUsername() { return getUserName(); }
    public String getBrokerCode() { return getUserName(); }

    public String getPassword() { return str("password"); }
    public void setPassword(String password) { put("password", password); }

    public String getPin() { return str("pin"); }
    public void setPin(String pin) { put("pin", pin); }

    public String getName() { return str("name"); }
    /**
     * All the name setters and getFullName share the single name key, so the last write wins.
     */
    public void setName(String name) { put("name", name); }
    public void setProfileName(String name) { setName(name); }
    public void setDisplayName(String name) { setName(name); }
    public String getFullName() { return getName(); }
    public void setFullName(String name) { setName(name); }

    public String getEmail() { return str("email"); }
    public void setEmail(String email) { put("email", email); }

    public String getMobile() { return str("mob"); }
    public void setMobile(String mobile) { put("mob", mobile); }
    public void savePhone(String mobile) { setMobile(mobile); }

    public String getPan() { return str("pan"); }
    public void setPan(String pan) { put("pan", pan); }

    public String getUid() { return str("uid"); }
    /**
     * The signed-in user's own uid. A selected client's uid lives inside clientObject and is read
     * by getSelectedClientId.
     */
    public void setUid(String uid) { put("uid", uid); }
    public String getInvestorUid() { return getUid(); }
    public String getUserId() { return getUid(); }

    public String getLevelNo() { return str("levelNo"); }
    /**
     * levelNo and levelid are separate keys with different casing; each getter must keep its
     * setter's spelling exactly.
     */
    public void setLevelNo(String levelNo) { put("levelNo", levelNo); }

    public String getLevelId() { return str("levelid"); }
    public void setLevelId(String levelId) { put("levelid", levelId); }

    public String getBid() { return str("bid"); }
    public void setBid(String bid) { put("bid", bid); }
    public String brokerId() { return getBid(); }

    public String getBrokerUid() { return str("brokerUid"); }
    public void setBrokerUid(String brokerUid) { put("brokerUid", brokerUid); }

    public String getIsLead() { return str("isLead"); }
    /**
     * isLead is kept as text, not a boolean; setLeadStatus writes the same key.
     */
    public void setIsLead(String isLead) { put("isLead", isLead); }
    public void setLeadStatus(String isLead) { setIsLead(isLead); }

    public String getAppId() { return str("appid"); }
    public void setAppId(String appId) { put("appid", appId); }
    public void saveAppId(String appId) { setAppId(appId); }

    /**
     * getClientPhotoName reads the profileImage key that setProfileImage writes.
     */
    public String getClientPhotoName() { return str("profileImage"); }
    public void setProfileImage(String image) { put("profileImage", image); }

    public String getProfileStatus() { return str("profileStatus"); }
    public void setProfileStatus(String status) { put("profileStatus", status); }
    /**
     * roleCode and loginMode have no setter here. Unless written through preferences, they read ""
     * and 0.
     */
    public String getRoleCode() { return str("roleCode"); }
    public int getRole() { return num("role"); }
    public void setRole(int role) { put("role", role); }
    public int getLoginMode() { return num("loginMode"); }
    /** The step the client's onboarding is at, as OnBoardingActivity sets it on start and each saved step sets it. */
    public int getOnboardingFlow() { return getStepNo(); }
    public String getMandateMode() { return str("mandateMode"); }
    public void setMandateMode(String mode) { put("mandateMode", mode); }
    public String getSignFile() { return str("signFile"); }

    /**
     * From here to setBrokerFlag there are setters only. Note that hideXirr is kept as text while
     * hideMetrics and the others below are booleans.
     */
    public void setLowerReportingLevels(String levels) { put("lowerReportingLevels", levels); }
    public void setReportingLevelName(String name) { put("reportingLevelName", name); }
    public void setHideXirr(String hideXirr) { put("hideXirr", hideXirr); }
    public void setHideMetrics(boolean hide) { put("hideMetrics", hide); }
    public void setUseEdge360(boolean use) { put("useEdge360", use); }
    public void setAllowSoaDownload(boolean allow) { put("allowSOADownload", allow); }
    public void setTxnEnabled(boolean enabled) { put("txnEnable", enabled); }
    public void setSignUpInitiated(boolean initiated) { put("signUpInitiated", initiated); }
    public void saveToken(String token) { put("token", token); }
    public void setPrimaryKey(String key) { put("primaryKey", key); }
    public void setSecondaryKey(String key) { put("secondaryKey", key); }
    public void setStoredKey(String key) { put("storedKey", key); }
    public void setBrokerMode(boolean brokerMode) { put("brokerMode", brokerMode); }
    public void setBrokerFlag(boolean brokerMode) { setBrokerMode(brokerMode); }

    // ---- exchanges the user has opted for ------------------------------------------------------

    public boolean isNseOpted() { return flag("nseOpted"); }
    /**
     * Each exchange is stored under its own flag, and opting into one does not clear another. The
     * aliases below each return one of these three flags.
     */
    public void setNseOpted(boolean opted) { put("nseOpted", opted); }
    public boolean isNseEnabled() { return isNseOpted(); }
    public boolean isNseClient() { return isNseOpted(); }
    public boolean hasNseCode() { return isNseOpted(); }
    public boolean isExchangeOne() { return isNseOpted(); }
    public boolean isExchangeCode1() { return isNseOpted(); }
    public boolean isTypeTwo() { return isNseOpted(); }
    public boolean isIinExchange() { return isNseOpted(); }

    public boolean isBseOpted() { return flag("bseOpted"); }
    public void setBseOpted(boolean opted) { put("bseOpted", opted); }
    public boolean isBseEnabled() { return isBseOpted(); }
    public boolean isBseClient() { return isBseOpted(); }
    public boolean hasBseCode() { return isBseOpted(); }
    public boolean isExchangeTwo() { return isBseOpted(); }
    public boolean isExchangeCode2() { return isBseOpted(); }
    public boolean isTypeThree() { return isBseOpted(); }
    public boolean isUccExchange() { return isBseOpted(); }
    /** "1" when the user holds a BSE account. */
    public String getBseProfileFlag() { return isBseOpted() ? "1" : "0"; }
    /**
     * getBseInvestMode and accountStatus return the same derived text: bseOpted true gives "1",
     * false or unset gives "0".
     */
    public String getBseInvestMode() { return getBseProfileFlag(); }
    public String accountStatus() { return getBseProfileFlag(); }

    public boolean isMfuOpted() { return flag("mfuOpted"); }
    public void setMfuOpted(boolean opted) { put("mfuOpted", opted); }
    public boolean isMfuEnabled() { return isMfuOpted(); }
    public boolean isMfuClient() { return isMfuOpted(); }
    public boolean hasMfuCode() { return isMfuOpted(); }
    public boolean isExchangeThree() { return isMfuOpted(); }
    public boolean isExchangeCode3() { return isMfuOpted(); }
    public boolean isTypeFour() { return isMfuOpted(); }
    public boolean isCanExchange() { return isMfuOpted(); }

    /** Two or more exchanges: the user picks one (AppApplication's selected/default exchange). */
    public boolean hasMultipleExchanges() { return flag("multipleExchangesOpted"); }
    /**
     * Stored apart from the three opt-in flags and not computed from them. With NSE and BSE both
     * opted, this still reads false until it is set.
     */
    public void setMultipleExchangesOpted(boolean multiple) { put("multipleExchangesOpted", multiple); }
    public boolean hasNseAccount() { return hasMultipleExchanges(); }
    public boolean hasSelectedExchange() { return hasMultipleExchanges(); }
    public boolean usesDefaultExchange() { return hasMultipleExchanges(); }
    public boolean isPrimaryExchange() { return hasMultipleExchanges(); }
    public boolean isMultiExchange() { return hasMultipleExchanges(); }
    public boolean isTypeOne() { return hasMultipleExchanges(); }

    // ---- the client a broker works for ---------------------------------------------------------

    /** The selected client as JSON text ({uid, levelNo, ...}); "" when none is selected. */
    public String getClientObject() { return str("clientObject"); }
    /**
     * The JSON text is stored unchecked; a malformed string is only noticed when
     * getSelectedClientId parses it.
     */
    public void setClientObject(String json) { put("clientObject", json); }
    public void saveClientData(String json) { setClientObject(json); }
    public void setClientDetails(String json) { setClientObject(json); }
    public String clientCode() { return getClientObject(); }

    /** The selected client's uid, or "" when none is selected. */
    public String getSelectedClientId() {
        String client = getClientObject();
        // No client selected gives "" without trying to parse.
        if (TextUtils.isEmpty(client)) {
            return "";
        }
        try {
            // For example, {"uid":"42","levelNo":"3"} gives "42"; an object without uid gives ""
            // from optString.
            return new JSONObject(client).optString("uid");
        } catch (Exception e) {
            // Text that is not a JSON object also ends as "" instead of an exception reaching the
            // caller.
            return "";
        }
    }

    // ---- cookies and tokens --------------------------------------------------------------------

    public String getConnectSid() { return str("connectSid"); }
    /**
     * getSessionId and getSessionKey read this same connectSid value.
     */
    public void setConnectSid(String connectSid) { put("connectSid", connectSid); }
    public String getSessionId() { return getConnectSid(); }
    public String getSessionKey() { return getConnectSid(); }

    public String getCUx() { return str("cUx"); }
    public void setCUx(String cUx) { put("cUx", cUx); }

    /**
     * Stored as reAuth. getRefreshKey and getLastReAuthTime read other keys that are written
     * straight into the preferences elsewhere.
     */
    public String getReAuthKey() { return str("reAuth"); }
    public void setReAuth(String reAuth) { put("reAuth", reAuth); }

    /** Written by AppUtils.saveRefreshKey straight into the preferences. */
    public String getRefreshKey() { return str("refreshKey"); }
    /** A request of the session failed (KycResponseListener): the time is kept as lastRequestFailure. */
    public void onRequestFailed() { put("lastRequestFailure", String.valueOf(System.currentTimeMillis())); }
    /** Takes away the app's progress spinner (ProgressHelper) when a step fails (OnboardingResponseHandler). */
    public void dismissLoader() { ProgressHelper.dismiss(); }

    /** Written by AppUtils.processAuthCookies straight into the preferences. */
    public String getLastReAuthTime() { return str("lastReAuthTime"); }

    /** A random id made once per installation. */
    public String getDeviceUniqueID() {
        String id = str("deviceUniqueID");
        // On the first call, or after the preferences are wiped, a new random id is made. Every
        // later call returns the stored one, so the id changes only when storage is cleared.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory values at once, so a call right after this already sees
            // the new id.
            put("deviceUniqueID", id);
        }
        return id;
    }

    public String getFcmToken() { return str("fcmToken"); }
    public void setFcmToken(String token) { put("fcmToken", token); }

    // ---- onboarding steps ----------------------------------------------------------------------

    public int getStepNo() { return num("stepNo"); }
    /**
     * Unset reads 0, the same value that resetOnboardingState leaves behind.
     */
    public void setStepNo(int stepNo) { put("stepNo", stepNo); }
    public int getStep() { return getStepNo(); }
    public void setStep(int step) { setStepNo(step); }
    public int getCurrentStep() { return getStepNo(); }
    public int getOnBoardingStep() { return getStepNo(); }
    public void setOnBoardingStep(int step) { setStepNo(step); }

    /**
     * Stored as lower-case iinid, the spelling that resetOnboardingState removes; the two must
     * keep the same key.
     */
    public void setIinId(String iinId) { put("iinid", iinId); }
    public void setIinByAppIdResponse(String json) { put("iinByAppIdResponse", json); }
    public void setOnboardingProfile(String json) { put("onboardingProfile", json); }
    public void setInvestorName(String name) { put("investorName", name); }

    /** Forgets the step and the IIN of an onboarding that did not finish. */
    public void resetOnboardingState() {
        // One editor removes both keys in a single apply. Afterwards getStepNo reads 0 and the IIN
        // key is gone.
        preferences.edit().remove("stepNo").remove("iinid").apply();
    }

    /** 0: the PAN is checked with the server while it is typed; 2: checked, until its edit mark is tapped. */
    public int getPanCheckMode() { return num("panCheckStatus"); }
    /**
     * Unset reads 0, the mode that checks the PAN while it is typed.
     */
    public void setPanCheckMode(int mode) { put("panCheckStatus", mode); }
    public int getPanCheckFlag() { return getPanCheckMode(); }
    public int getPanCheckStatus() { return getPanCheckMode(); }
    public int getOnboardingStatus() { return getPanCheckMode(); }

    public void setUploadInProgress(boolean inProgress) { put("uploadInProgress", inProgress); }
    public void setUploadFlag(boolean inProgress) { setUploadInProgress(inProgress); }

    // ---- screen settings -----------------------------------------------------------------------

    public boolean isDebugEnabled() { return flag("debugMode"); }
    /**
     * The debug flag also answers isValid and isApiLoggingEnabled, so turning it on changes all
     * three.
     */
    public void setDebugEnabled(boolean enabled) { put("debugMode", enabled); }
    public boolean isDebugMode() { return isDebugEnabled(); }
    public boolean isValid() { return isDebugEnabled(); }
    public boolean isApiLoggingEnabled() { return isDebugEnabled(); }

    public boolean isAppLockEnabled() { return flag("appLock"); }
    public void setAppLockEnabled(boolean enabled) { put("appLock", enabled); }
    public void setLockEnabled(boolean enabled) { setAppLockEnabled(enabled); }
    /** "default" (the device lock) or "pin". */
    public String getLockType() { return str("lockType"); }
    public String getAppLockType() { return getLockType(); }
    /**
     * Unset reads "", which is neither "default" nor "pin".
     */
    public void setLockType(String type) { put("lockType", type); }

    /**
     * Reads the amountsVisible key that setAmountVisibility and setAmountsVisible write.
     */
    public boolean isChartExpanded() { return flag("amountsVisible"); }
    public void setAmountVisibility(boolean visible) { put("amountsVisible", visible); }
    public void setAmountsVisible(boolean visible) { setAmountVisibility(visible); }

    public boolean isChartOpen() { return flag("chartOpen"); }
    public void setChartOpen(boolean open) { put("chartOpen", open); }

    /**
     * consolidated and promptEnabled have no setter here; unset, both read false.
     */
    public boolean isConsolidated() { return flag("consolidated"); }
    public boolean isPromptEnabled() { return flag("promptEnabled"); }
    public void saveFlag(boolean enabled) { put("notificationFlag", enabled); }

    public String getSeenPopupImage() { return str("seenPopupImage"); }
    /**
     * saveDismissedPopup writes the same seenPopupImage key, so the last image stored replaces any
     * earlier one.
     */
    public void setSeenPopupImage(String image) { put("seenPopupImage", image); }
    public void saveDismissedPopup(String image) { setSeenPopupImage(image); }
}
