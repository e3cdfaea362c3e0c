/*
 * Hosts the Unity player as the game's screen and bridges Unity scripts to native services: Zeus
 * ads, login, analytics, privacy policy, real-name checks, app downloads, store links and system
 * sharing. Unity calls the public methods. Results that arrive later go back through SendCallback
 * as "code=<n>&msg=<text>" strings, delivered to one fixed GameObject and method. onCreate stores
 * this activity in static fields that nearly every other method reads through GetActivity and
 * GetContext, then builds the UnityPlayer, LibraryCoreAPI and Zeus SDKs. Each lifecycle and input
 * callback forwards to some of UnityPlayer, LibraryCoreAPI and ZeusPlatform.Lifecycle, so these
 * methods rely on onCreate having run first.
 */
package com.dordevo.flowerstory;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.telleria.library_core.LibraryCoreAPI;
import com.telleria.library_core.appupdate.config.UpdateConfiguration;
import com.telleria.library_core.appupdate.manager.AppDownloadManager;
import com.telleria.library_core.handlers.ShareHandlers;
import com.telleria.library_core.helper.MarshmallowHelper;
import com.telleria.library_core.utils.AppUtils;
import com.telleria.library_core.utils.BitmapUtils;
import com.telleria.library_core.utils.ClipboardUtils;
import com.telleria.library_core.utils.DensityUtils;
import com.telleria.library_core.utils.FileUtils;
import com.telleria.library_core.utils.LogUtils;
import com.telleria.library_core.utils.ResourceUtils;
import com.telleria.library_core.utils.ScreenUtils;
import com.telleria.library_core.utils.StringUtils;
import com.telleria.library_core.utils.ThreadUtils;
import com.telleria.library_core.utils.ToastUtils;
import com.telleria.library_core.utils.Utils;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;
import com.dordevo.flowerstory.config.ResultCode;
import com.dordevo.flowerstory.data.DownloadDataInfo;
import com.dordevo.flowerstory.data.StartAppDataInfo;
import com.dordevo.flowerstory.listener.DownloadListeners;
import com.dordevo.flowerstory.listener.ZeusBannerAdListeners;
import com.dordevo.flowerstory.listener.ZeusInterstitialAdListeners;
import com.dordevo.flowerstory.listener.ZeusNativeAdListeners;
import com.dordevo.flowerstory.listener.ZeusRewardVideoAdListeners;
import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.banner.BannerGravity;
import com.zeus.ads.api.banner.ZeusBannerAd;
import com.zeus.ads.api.interstitial.ZeusInterstitialAd;
import com.zeus.ads.api.nativead.ZeusNativeAd;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.ContentType;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.api.base.OnSensitiveWordsCheckListener;
import com.zeus.indulgence.api.ZeusIndulgence;
import com.zeus.policy.api.OnPrivacyPolicyListener;
import com.zeus.policy.api.ZeusPrivacyPolicy;
import com.zeus.realname.api.OnRealNameCertificationListener;
import com.zeus.realname.api.ZeusRealNameCertification;
import com.zeus.share.api.ZeusShare;
import com.zeus.user.api.OnLoginListener;
import com.zeus.user.api.ZeusUser;
import com.zeus.user.api.entity.UserInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements IUnityPlayerLifecycleEvents because onCreate passes this activity to the UnityPlayer
 * constructor as its lifecycle listener, which is how onUnityPlayerUnloaded and
 * onUnityPlayerQuitted are reached.
 */
public class U3DActivity extends Activity
        implements IUnityPlayerLifecycleEvents {
    /**
     * Created in onCreate and dereferenced without null checks by the input, focus, configuration
     * and lifecycle overrides, so none of them may run before onCreate.
     */
    protected UnityPlayer mUnityPlayer;
    /**
     * Assigned in onCreate; getInstance returns it, so code holding the result after onCreate
     * reaches this running activity.
     */
    private static U3DActivity mInstance;
    /**
     * Static so that static helpers like SendCallback, listener classes and Unity-side static
     * access can reach the activity; both fields stay null until onCreate calls SetActivity and
     * SetContext.
     */
    private static Activity mActivity;
    private static Context mContext;
    public static final String TAG = "GameCenter";
    /**
     * Used as the subdirectory name given to FileUtils.getPrivateStorageDir, both where captured
     * screenshots are saved and where a named picture is looked up for sharing.
     */
    private static final String MIME_IMAGE = "mime_image";
    /**
     * Set by InitLibraryAPI during onCreate and then handed every lifecycle, permission, result
     * and memory event.
     */
    private LibraryCoreAPI mLibAPI;
    /**
     * Bound to the main looper so work posted from any thread runs on the UI thread; CallShowAds
     * uses it for reward video ads.
     */
    private Handler mHandler;

    /**
     * SendCallback addresses UnitySendMessage to this GameObject name and method name, so the
     * Unity scene must contain an object with exactly this name exposing a method with exactly
     * this name.
     */
    public static final String CALLBACK_GAMEOBJECT_NAME = "Callback_Object";
    public static final String CALLBACK_UNITY_LISTENER = "ListenerCallBack";

    /**
     * Key under which CallDownloadLink puts the download ID in the parameter map it hands to
     * AppDownloadManager.
     */
    public static final String EXTRA_DOWNLOAD_ID = "com.dordevo.adsid";
    public static final String EXTRA_PLAY_ID = "com.dordevo.play_id";
    /**
     * Drives the permission prompt in tryToGetPermission and the permission result handling in
     * onRequestPermissionsResult.
     */
    private MarshmallowHelper helper = new MarshmallowHelper(123);
    /**
     * Handed to the helper in onRequestPermissionsResult and matched in onActivityResult; when a
     * result comes back with this code, the permission attempt is run again.
     */
    private static final int RC_MARSHMALLOW = 4218;
    /**
     * Request code set on system share sheets; when a result with this code comes back,
     * onActivityResult reports share success to Unity.
     */
    private static final int REQUEST_SHARE_FILE_CODE = 120;

    /**
     * Shared by CallUserLogin and BindAccount, so a login and an account switch report to Unity
     * with the same result codes and message format.
     */
    private final OnLoginListener mOnLoginListener = new OnLoginListener() {
        @Override
        public void onLoginFailed(int code, String msg) {
            LogUtils.e(TAG, "onLoginFailed: code=" + code + ",msg=" + msg);
            // The SDK's own code and message are only logged; Unity receives ACTION_RET_LOGIN_FAIL
            // with a fixed message instead.
            String callbackMessage = "code=" + String.valueOf(ResultCode.ACTION_RET_LOGIN_FAIL) + "&msg=登陆失败";
            SendCallback(CALLBACK_UNITY_LISTENER, callbackMessage);
        }

        @Override
        public void onLoginSuccess(UserInfo userInfo) {
            LogUtils.d(TAG, "onLoginSuccess: " + userInfo);
            // The user ID gets the literal prefix "2020" and the name is copied unchanged; both
            // are placed inside braces as they are, with no escaping of braces or semicolons.
            String UserID = "2020" + userInfo.getUserId();
            String UserNick = userInfo.getUserName();
            String Sex = "0";
            String HeadImgURL = "";
            // HeadImgURL is empty, so the headimgurl field is always "{}". Example: user id "123"
            // and name "Ann" give "unionid={2020123};nickname={Ann};sex={0};headimgurl={}".
            String LoginInfo = "unionid={" + UserID + "};nickname={" + UserNick
                    + "};sex={" + Sex + "};headimgurl={" + HeadImgURL + "}";

            String callbackMessage = "code=" + String.valueOf(ResultCode.ACTION_RET_LOGIN_SUCCESS) + "&msg=" + LoginInfo;
            SendCallback(CALLBACK_UNITY_LISTENER, callbackMessage);
        }
    };

    /**
     * Passed to ShowPrivacyPolicy. Neither choice sends anything to Unity, so in the shown code
     * the result is only visible by calling IsAgreePolicy afterwards.
     */
    private final OnPrivacyPolicyListener mOnPrivacyPolicyListener = new OnPrivacyPolicyListener() {
        @Override
        public void onAccept() {

        }

        @Override
        public void onRefuse() {

        }
    };

    /**
     * Passed to RealNameCertification. Neither outcome is sent to Unity; IsRealNameCertification
     * and GetAge expose the state instead.
     */
    private final OnRealNameCertificationListener mOnRealNameCertificationListener = new OnRealNameCertificationListener() {
        @Override
        public void onCertificationSuccess(int age) {

        }

        @Override
        public void onCertificationFailed() {

        }
    };

    /**
     * Hook that receives the "unity" intent extra, which may be null, and returns the value that
     * onCreate writes back into the intent before the UnityPlayer is constructed; a subclass
     * overrides it to change the arguments.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before content is added: Android throws if a window feature is requested after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The statics are filled before any SDK init because ZeusPlatform and ZeusAds are
        // initialised with GetActivity(), which would otherwise still be null.
        mInstance = U3DActivity.this;
        SetContext(U3DActivity.this);
        SetActivity(U3DActivity.this);

        // The returned string replaces the "unity" extra on the same intent, so anything that
        // later reads the extra sees the adjusted arguments.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // The activity is passed twice, once as the context and once as the
        // IUnityPlayerLifecycleEvents listener; the player view then becomes the whole content
        // view.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so it receives key input.
        mUnityPlayer.requestFocus();

        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //启动 Handler
        if (null == mHandler) {
            // The null check means a handler is created only once per instance; it must exist
            // before CallShowAds can post a reward video request.
            mHandler = new Handler(Looper.getMainLooper());
        }
        //安卓 SDK 基础组件
        InitLibraryAPI();

        //泽塔 SDK 核心服务
        ZeusPlatform.getInstance().init(GetActivity());

        //泽塔 SDK 广告服务
        ZeusAds.getInstance().init(GetActivity());
        // One listener object is set on each ad singleton here; ad events are reported through
        // these listener classes rather than through this activity.
        ZeusRewardVideoAd.getInstance().setAdListener(new ZeusRewardVideoAdListeners());
        ZeusBannerAd.getInstance().setAdListener(new ZeusBannerAdListeners());
        ZeusInterstitialAd.getInstance().setAdListener(new ZeusInterstitialAdListeners());
        ZeusNativeAd.getInstance().setAdListener(new ZeusNativeAdListeners());

        // Logs the signing SHA1 at startup through GetAppSHA1.
        LogUtils.d("SHA1:" + GetAppSHA1());
    }

    /*
     获取安卓 SDK 基础组件
    */
    private void InitLibraryAPI() {
        // Uses the application context, so the library object is not bound to this activity
        // instance even though this activity feeds it lifecycle events.
        mLibAPI = LibraryCoreAPI.get(getApplicationContext());
    }

    /**
     * Returns whatever SetActivity last stored, which is null before onCreate.
     */
    public static Activity GetActivity() {
        return mActivity;
    }

    public static void SetActivity(Activity activity) {
        mActivity = activity;
    }

    public static Context GetContext() {
        return mContext;
    }

    public static void SetContext(Context context) {
        mContext = context;
    }

    /**
     * Returns the activity stored by onCreate; only when none is stored does it construct a
     * U3DActivity itself, under a class lock with a second null test so two threads do not both
     * construct one.
     */
    public static U3DActivity getInstance() {
        if (mInstance == null) {
            synchronized (U3DActivity.class) {
                if (null == mInstance) {
                    mInstance = new U3DActivity();
                }
            }
        }
        return mInstance;
    }

    /*
   尝试获取权限
    */
    private void tryToGetPermission() {
        // The helper decides which permissions to ask for; this call supplies only the dialog
        // message and the labels of its two buttons.
        helper.tryExecute(GetActivity(), "温馨提示:\n" +
                        "当前应用需要开启以下权限，您可到设置的权限管理中，修改该应用的相关权限。"
                , "确定", "退出");
    }

    /**
     * Static so that anonymous callbacks and separate listener classes can reach Unity. A null
     * parameter is turned into "" before sending, so SendCallback("ListenerCallBack", null)
     * delivers an empty string.
     */
    public static void SendCallback(String CallbackName, String CallbackParams) {
        if (CallbackParams == null) CallbackParams = "";
        UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, CallbackName, CallbackParams);
    }

    /*
    初始化接口
     */
    public void CallInitSDK(final String amapKey, final String wxAppID, final String wxAppSecret, final String qqAppID) {
    }

    /*
    退出接口
     */
    public void CallExitGame(final int mOAuthPlatform) {
        // The platform argument is not used; exiting is left entirely to ZeusPlatform.
        LogUtils.d(TAG, "CallExitGame!");
        ZeusPlatform.getInstance().exitGame();

    }

    /*
    登录接口
   */
    public void CallUserLogin(final int mOAuthPlatform) {
        LogUtils.d(TAG, "CallUserLogin!");
        // The outcome arrives later through mOnLoginListener, which sends LOGIN_SUCCESS or
        // LOGIN_FAIL to Unity.
        ZeusUser.getInstance().login(GetActivity(), mOnLoginListener);
    }

    /*
    账户登出接口
   */
    public void CallUserLogout(final int mOAuthPlatform) {
        // Only logs; no SDK logout call is made.
        LogUtils.d(TAG, "CallUserLogout!");
    }

    /*
    分享接口
   */
    public void CallShare(final int mSharePlatform, final int mShareType, final int mShareStyle,
                          final String mShareURL, final String mShareTitle, final String mDescription,
                          final String mPicName) {
        // Only mShareStyle chooses what happens: 0 shares mShareURL through ZeusPlatform, 1 shares
        // the picture mPicName through the system sheet, and any other style does nothing.
        // Platform, type, title and description are only logged.
        LogUtils.d("Platform" + mSharePlatform + "  Type:" + mShareType + "  Style:" + mShareStyle + "  URL:" + mShareURL);
        LogUtils.d("Title:" + mShareTitle + "  Description:" + mDescription + "  PicName:" + mPicName);

        if (mShareStyle == 0) {
            ZeusPlatform.getInstance().share(mShareURL, new OnRewardCallback() {
                @Override
                public void onReward(String msg) {
                    // The success text is "分享成功" with the SDK message appended directly, and it
                    // goes out under ACTION_RET_SHARE_SUCCESS.
                    String callbackMessage = "分享成功" + msg;
                    SendCallback(CALLBACK_UNITY_LISTENER, "code=" + String.valueOf(ResultCode.ACTION_RET_SHARE_SUCCESS) + "&msg=" + callbackMessage);
                }
            });
        } else if (mShareStyle == 1) {
            CallNativeShareImage(mPicName);
        }
    }

    /*
    广告加载接口
   */
    public boolean CallLoadAds(final int mAdType, final Map<String, String> mAdParams) {
        // Only logs and returns true; the ads are loaded when shown, because CallShowAds uses
        // loadAndShow.
        LogUtils.d(TAG, "CallLoadAds AdType:" + mAdType);
        return true;
    }

    /*
    广告显示接口
    */
    public boolean CallShowAds(final int mAdType, final Map<String, String> mAdParams) {
        // A null parameter map gives a null scene, which is passed through to the ad SDKs
        // unchanged.
        final String mAdScene = mAdParams == null ? null : mAdParams.get("adScene");
        LogUtils.d("CallShowAds() AdType:" + mAdType + " AdScene:" + mAdScene);
        //Reward video ad
        if (mAdType == 0) {
            // Only the reward video request is posted to the main-thread handler; the banner,
            // interstitial and native branches run on the caller's thread.
            mHandler.post(new Runnable() {
                public void run() {
                    ZeusRewardVideoAd.getInstance().loadAndShow(GetActivity(), mAdScene);
                }
            });
        } else if (1 == mAdType) {//Banner ad
            // The banner is always placed at the bottom gravity.
            ZeusBannerAd.getInstance().show(GetActivity(), BannerGravity.BOTTOM, mAdScene);
        } else if (2 == mAdType) {//Inters ad
            ZeusInterstitialAd.getInstance().loadAndShow(GetActivity(), mAdScene);
        } else if (3 == mAdType || 4 == mAdType) {//Native ad
            // The native ad is centred horizontally and rests on the bottom edge. Example: a
            // 1080x1920 screen where the two sizes come out as 1050 and 754 pixels gives posX
            // (1080-1050)/2 = 15 and posY 1920-754 = 1166.
            int ScreenWidth = ScreenUtils.getWidth(GetContext());
            int ScreenHeight = ScreenUtils.getHeight(GetContext());

            int AdWidth = (int) DensityUtils.dip2px(GetContext(), 350.0f);  //传入的dip值得乘密度值
            int AdHeight = (int) DensityUtils.dip2px(GetContext(), 251.50f); //传入的dip值得乘密度值

            // Integer division rounds the left margin down, so an odd leftover width leaves one
            // pixel more on the right.
            int posX = (ScreenWidth - AdWidth) / 2;
            int posY = ScreenHeight - AdHeight;
            LogUtils.d(TAG, "ShowNativeAd ScreenWidth:" + ScreenWidth + " ScreenHeight:" + ScreenHeight + " AdWidth:" + AdWidth + " AdHeight:" + AdHeight + " posY:" + posY + " posX:" + posX);

            ZeusNativeAd.getInstance().loadAndShow(GetActivity(), mAdScene, posX, posY, AdWidth, AdHeight);
        }
        // Returns true for every ad type, including unknown ones that show nothing, so the result
        // does not say whether an ad appeared.
        return true;
    }

    /*
    隐藏广告接口
   */
    public boolean CallCloseAds(final int mAdType) {
        // Only banner (type 1) and native (types 3 and 4) have a hide call; types 0 and 2 and
        // unknown types change nothing, yet true is returned in every case.
        LogUtils.d(TAG, "CallCloseAds AdType:" + mAdType);

        if (0 == mAdType) {

        } else if (1 == mAdType) {
            ZeusBannerAd.getInstance().hide();
        } else if (2 == mAdType) {

        } else if (3 == mAdType || 4 == mAdType) {
            ZeusNativeAd.getInstance().hide();
        }

        return true;
    }

    /*
    下载接口
   */
    public boolean CallDownloadLink(final String downloadInfo) {
        // The single string from Unity is split into ID, URL and MD5 by DownloadDataInfo.
        DownloadDataInfo downloadDataInfo = new DownloadDataInfo(downloadInfo);
        String ID = downloadDataInfo.getID();
        String URL = downloadDataInfo.getUrl();
        String MD5 = downloadDataInfo.getMd5Sum();

        LogUtils.d("CallDownloadLink() ID:" + ID + " URL:" + URL + " MD5:" + MD5);

        // The APK file name comes from the URL; if none can be taken from it, false is returned
        // and no download starts.
        String mApkName = FileUtils.getFileName(URL);
        LogUtils.d(TAG, "CallDownloadLink URL:" + URL + "  ApkName:" + mApkName);
        if (StringUtils.isEmpty(mApkName)) {
            return false;
        }
        // The download ID travels to the download manager inside this map under EXTRA_DOWNLOAD_ID.
        Map<String, String> params = new HashMap<String, String>();
        params.put(EXTRA_DOWNLOAD_ID, ID);
        // Forced upgrade is always on here, unlike RunCheckUpdate, where it follows forcedUp.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(true)
                .setOnDownloadListener(new DownloadListeners());

        // The download manager is a singleton obtained with the static context; download() is
        // called only after every field has been set on it.
        AppDownloadManager.getInstance(U3DActivity.GetContext())
                .setApkName(mApkName)
                .setApkUrl(URL)
                .setSmallIcon(ResourceUtils.getDrawableId("ic_launcher"))
                .setApkMD5(MD5)
                .setParameters(params)
                .setConfiguration(configuration).download();
        return true;
    }

    /*
   分享接口
   */
    public void CallZeusShare(String imageurl) {
        ZeusShare.getInstance().share(imageurl, new OnRewardCallback() {
            @Override
            public void onReward(String msg) {

            }
        });
    }

    /**
     * Returns false on every path, including when a download has started, so callers cannot use
     * the result to tell success from failure. urlName is only logged, and only forcedUp == 1
     * turns on forced upgrade.
     */
    public boolean RunCheckUpdate(final String urlName, final String downloadUrl, final int forcedUp,
                                  final int showProgress, final int verCode, final String verName,
                                  final String apkSize, final String apkMD5, final String apkDesc) {
        final String mApkName = FileUtils.getFileName(downloadUrl);
        LogUtils.d(TAG, "RunCheckUpdate:" + urlName + "  ApkName:" + mApkName);

        if (StringUtils.isEmpty(mApkName)) {
            return false;
        }

        // From API level 26 the app must be allowed to install unknown apps; without that
        // permission a long toast explains the setting and false is returned before any download.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean canRequestInstalls = mContext.getPackageManager().canRequestPackageInstalls();//8.0版本新添加 获取是否有允许安装未知应用的权限
            if (!canRequestInstalls) {
                ToastUtils.MakeText("因安卓权限设置本应用被禁止安装APP，\n可在系统“设置”中修改“安装未知应用”／\n“应用内安装其他应用”改为—>允许状态", 20000L).Show();
                return false;
            }
        }

        // showProgress == 0 takes the full path on the UI thread, with configuration, version
        // code, name, size and description. Any other value starts a bare download on the caller's
        // thread, with no configuration and no version details.
        if (showProgress == 0) {
            ThreadUtils.runOnUiThread(new Runnable() {
                public void run() {
                    UpdateConfiguration configuration = new UpdateConfiguration()
                            .setEnableLog(true)
                            .setJumpInstallPage(true)
                            .setShowNotification(true)
                            .setShowBgdToast(false)
                            .setForcedUpgrade(forcedUp == 1)
                            .setOnDownloadListener(new DownloadListeners());

                    AppDownloadManager.getInstance(U3DActivity.GetContext())
                            .setApkName(mApkName)
                            .setApkUrl(downloadUrl)
                            .setSmallIcon(ResourceUtils.getDrawableId("ic_launcher"))
                            .setShowNewerToast(true)
                            .setApkMD5(apkMD5)
                            .setConfiguration(configuration)
                            .setApkVersionCode(verCode)
                            .setApkVersionName(verName)
                            .setApkSize(apkSize)
                            .setApkDescription(apkDesc).download();
                }
            });
        } else {
            LogUtils.d(TAG, "U3DActivity.RunCheckUpdate() ApkName:" + mApkName + " MD5:" + apkMD5);
            AppDownloadManager.getInstance(U3DActivity.GetContext())
                    .setApkName(mApkName)
                    .setApkUrl(downloadUrl)
                    .setSmallIcon(ResourceUtils.getDrawableId("ic_launcher"))
                    .setApkMD5(apkMD5)
                    .download();
        }
        return false;
    }

    /**
     * The argument is handed to isInstalledApp, and StartActivity calls this with a package name.
     */
    public boolean CheckActivity(final String uri) {
        return AppUtils.isInstalledApp(uri);
    }

    public void StartActivity(final String packageName, final String appName, final String startUrl) {
        LogUtils.d(TAG, "StartActivity PackageName:" + packageName + " AppName:" + appName + " URL:" + startUrl);

        // startUrl holds the app and web URLs, parsed by StartAppDataInfo; Type is only logged.
        StartAppDataInfo startDataInfo = new StartAppDataInfo(startUrl);
        int Type = startDataInfo.getType();
        String AppUrl = startDataInfo.getAppUrl();
        String WebUrl = startDataInfo.getWebUrl();
        LogUtils.d("StartActivity() Type:" + Type + " AppUrl:" + AppUrl + " WebUrl:" + WebUrl);

        // When the package is not installed, an empty or null web URL shows a toast asking the
        // user to install appName; otherwise the web URL opens through ACTION_VIEW. Either way the
        // method stops here.
        if (!CheckActivity(packageName)) {
            if (WebUrl == null || "".equals(WebUrl)) {
                ToastUtils.MakeText("请先安装" + appName + "应用软件再重试！", 10000L).Show();
            } else {
                LogUtils.d("StartActivity() Type:" + Type + " WebUrl:" + WebUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrl));
                startActivity(intent);
            }
            return;
        }

        // When the package is installed and no app URL is given, the app is launched by package
        // name; with an app URL, that URI is opened instead.
        if (AppUrl == null || "".equals(AppUrl)) {
            AppUtils.launchApp(packageName);
        } else {
            // Only the app-URL launch is wrapped, so a failure there is printed and then dropped.
            try {
                LogUtils.d("StartActivity() Type:" + Type + " AppUrl:" + AppUrl);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(AppUrl));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity; other key events go through normal
        // dispatch, which ends in onKeyDown or onKeyUp and injects them there.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        // setIntent makes later getIntent calls return the new intent before it is handed to
        // Unity, the library and Zeus.
        setIntent(newIntent);
        mUnityPlayer.newIntent(newIntent);
        mLibAPI.onNewIntent(newIntent);
        ZeusPlatform.Lifecycle.onNewIntent(newIntent);
    }

    @Override
    protected void onDestroy() {
        // Unity, the library and Zeus are torn down before super.onDestroy; the four ad singletons
        // are destroyed afterwards.
        mUnityPlayer.destroy();
        mLibAPI.onDestroy(this);
        ZeusPlatform.Lifecycle.onDestroy();
        super.onDestroy();

        ZeusRewardVideoAd.getInstance().destroy();
        ZeusBannerAd.getInstance().destroy();
        ZeusInterstitialAd.getInstance().destroy();
        ZeusNativeAd.getInstance().destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLibAPI.onStart(this);
        ZeusPlatform.Lifecycle.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mLibAPI.onRestart(this);
        ZeusPlatform.Lifecycle.onRestart();
        // Sends ACTIVITY_RET_ONRESTART each time the activity returns from the stopped state, so
        // Unity can react to the game coming back to the foreground.
        String callbackMessage = "code=" + String.valueOf(ResultCode.ACTIVITY_RET_ONRESTART) + "&msg=onRestart";
        SendCallback(CALLBACK_UNITY_LISTENER, callbackMessage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing Unity here, and resuming it in onResume, keeps the player running only while the
        // activity is in the foreground.
        mUnityPlayer.pause();
        mLibAPI.onPause(this);
        ZeusPlatform.Lifecycle.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        mLibAPI.onResume(this);
        ZeusPlatform.Lifecycle.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLibAPI.onStop(this);
        ZeusPlatform.Lifecycle.onStop();
    }

    // Low Memory Unity
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
        mLibAPI.onLowMemory(this);
    }

    // Trim Memory Unity
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Unity's lowMemory runs only at TRIM_MEMORY_RUNNING_CRITICAL, while the library receives
        // every trim level.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
        mLibAPI.onTrimMemory(level);
    }

    // This ensures the layout will be correct.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
        ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch events that reach the activity are injected into Unity, and its return value
        // becomes the handled flag.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key down is injected into Unity without calling super, so default activity key
        // handling does not run from here.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back presses use the default activity behaviour; Unity is not asked first.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
        mLibAPI.onActivityResult(requestCode, resultCode, data);

        // Share success depends only on the request code coming back; resultCode and data are not
        // checked.
        if (requestCode == REQUEST_SHARE_FILE_CODE) {
            String callbackMessage = "code=" + String.valueOf(ResultCode.ACTION_RET_SHARE_SUCCESS) + "&msg=分享成功";
            SendCallback(CALLBACK_UNITY_LISTENER, callbackMessage);
        }

        // Returning with RC_MARSHMALLOW runs the permission attempt again.
        if (requestCode == RC_MARSHMALLOW) {
            tryToGetPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLibAPI.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper receives the permission outcome along with the dialog text, two button labels
        // and RC_MARSHMALLOW, which is how a return through onActivityResult leads to another
        // attempt.
        helper.onRequestPermissionsResult(GetActivity(), requestCode, permissions, grantResults,
                "温馨提示:\n" +
                        "当前应用需要开启以下权限，您可到设置的权限管理中，修改该应用的相关权限。",
                "设置", "退出", RC_MARSHMALLOW);
    }

    public void onUnityPlayerQuitted() {
    }

    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task is sent to the background rather than the activity being
        // finished.
        moveTaskToBack(true);
    }

    // Returns the application's SHA1 signatures.
    public String GetAppSHA1() {
        return AppUtils.getAppSignatureSHA1();
    }

    // Returns the application's package name.
    public String GetPackageName() {
        return AppUtils.getAppPackageName();
    }

    /**
     * Copy text to the clipboard.
     *
     * @param text text
     */
    public void CopyTextToClipboard(final String text) {
        ClipboardUtils.copyText(text);
    }

    /**
     * Return text from the clipboard.
     *
     * @return the text from clipboard
     */
    public String GetTextFromClipboard() {
        // The clipboard value is cast to String for Unity.
        return (String) ClipboardUtils.getText();
    }

    /**
     * The first flag covers ads in general and the second covers splash ads; both go to ZeusAds as
     * given.
     */
    public void SetBlockAd(boolean blockAd, boolean blockSplashAd) {
        ZeusAds.getInstance().setBlockAd(blockAd, blockSplashAd);
    }

    public boolean GetSwichState(final String key) {
        return ZeusPlatform.getInstance().getSwitchState(key);
    }

    public boolean GotoMarket() {
        // Returns false right away; the store result reaches Unity later as ACTION_RET_OPENSHOP
        // carrying the SDK message.
        ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback() {
            @Override
            public void onReward(String msg) {
                String callbackMessage = "code=" + String.valueOf(ResultCode.ACTION_RET_OPENSHOP) + "&msg=" + msg;
                SendCallback(CALLBACK_UNITY_LISTENER, callbackMessage);
            }
        });
        return false;
    }

    public void CustomEvent(final String eventName) {
        ZeusAnalytics.getInstance().customEvent(eventName);
    }

    public void CustomEventParams(final String eventName, Map<String, String> params) {
        // params must be non-null because its eventType, eventName and eventValue entries are read
        // for logging before the event is sent.
        LogUtils.d(TAG, eventName + " Type:" + params.get("eventType") + " Name:" + params.get("eventName") + " Value:" + params.get("eventValue"));
        ZeusAnalytics.getInstance().customEvent(eventName, params);
    }

    public void CustomEventValue(final String eventName, Map<String, String> params, final int value) {
        ZeusAnalytics.getInstance().customEventValue(eventName, params, value);
    }

    public void CustomEventObject(final String eventName, Map<String, Object> params) {
        ZeusAnalytics.getInstance().customEventObject(eventName, params);
    }

    /**
     * 关卡失败
     */
    public void OnLevelFailed(final String levelId) {
        ZeusAnalytics.getInstance().onLevelFailed(levelId);
    }

    /**
     * 关卡成功
     */
    public void OnLevelFinish(final String levelId) {
        ZeusAnalytics.getInstance().onLevelFinish(levelId);
    }

    /**
     * 关卡放弃
     */
    public void OnLevelGiveUp(final String levelId) {
        ZeusAnalytics.getInstance().onLevelGiveUp(levelId);
    }

    /**
     * 关卡进入
     */
    public void OnLevelStart(final String levelId, final String levelType) {
        ZeusAnalytics.getInstance().onLevelStart(levelId, levelType);
    }

    /**
     * 关卡解锁
     */
    public void OnUnlockLevel(final String levelId) {
        ZeusAnalytics.getInstance().onUnlockLevel(levelId);
    }

    /**
     * 展示隐私协议
     */
    public void ShowPrivacyPolicy() {
        ZeusPrivacyPolicy.getInstance().showPrivacyPolicy(GetActivity(), mOnPrivacyPolicyListener);
    }

    /**
     * 获取用户协议链接地址
     */
    public String GetUserProtocolUrl() {
        return ZeusPrivacyPolicy.getInstance().getUserProtocolUrl();
    }

    /**
     * 展示用户协议
     */
    public void ShowUserProtocolDetail() {
        ZeusPrivacyPolicy.getInstance().showUserProtocolDetail(GetActivity());
    }

    /**
     * 获取隐私协议链接地址
     */
    public String GetPrivacyPolicyUrl() {
        return ZeusPrivacyPolicy.getInstance().getPrivacyPolicyUrl();
    }

    /**
     * 展示隐私协议
     */
    public void ShowPrivacyPolicyDetail() {
        ZeusPrivacyPolicy.getInstance().showPrivacyPolicyDetail(GetActivity());
    }

    /**
     * 是否同意隐私协议
     */
    public boolean IsAgreePolicy() {
        return ZeusPrivacyPolicy.getInstance().isAgreePolicy();
    }

    /**
     * 设置是否同意隐私协议
     */
    public void SetAgreePolicy(final boolean isAgree) {
        ZeusPrivacyPolicy.getInstance().setAgreePolicy(isAgree);
    }

    /**
     * 设置是否使用自定义隐私协议
     */
    public void SetIsCustomPolicy(boolean isCustomPolicy) {
        ZeusPrivacyPolicy.getInstance().setIsCustomPolicy(isCustomPolicy);
    }

    /**
     * 获取自定义参数
     *
     * @return String
     */
    public String GetCustomParam() {
        return ZeusPlatform.getInstance().getCustomParam();
    }

    /**
     * 获取渠道名称
     *
     * @return String
     */
    public String GetChannelName() {
        return ZeusPlatform.getInstance().getChannelName();
    }

    /**
     * 获取标准时间
     *
     * @return long
     */
    public long GetStandardTime() {
        return ZeusPlatform.getInstance().getStandardTime();
    }

    /**
     * 是否包含广告
     *
     * @return boolean
     */
    public boolean IsIncludeAd() {
        return ZeusAds.getInstance().isIncludeAd();
    }

    /**
     * 是否测试环境
     *
     * @return boolean
     */
    public boolean IsTestEnv() {
        return ZeusPlatform.getInstance().isTestEnv();
    }

    /**
     * 切换账号/绑定账号
     */
    public void BindAccount() {
        ZeusUser.getInstance().bindAccount(GetActivity(), mOnLoginListener);
    }

    /**
     * 是否支持切换账号/绑定账号
     *
     * @return boolean
     */
    public boolean IsSupportBindAccount() {
        return ZeusUser.getInstance().isSupportBindAccount();
    }


    /**
     * 休闲专区
     */
    public void LeisureGameSubject() {
        ZeusUser.getInstance().leisureGameSubject();
    }

    /**
     * 打开论坛
     */
    public void GameForum() {
        ZeusUser.getInstance().gameForum();
    }

    /**
     * 游戏推荐
     */
    public void GameRecommend() {
        ZeusUser.getInstance().gameRecommend();
    }

    /**
     * 游戏中心
     */
    public void ShowUserCenter() {
        ZeusPlatform.getInstance().showUserCenter(GetActivity());
    }

    /**
     * 敏感词检测
     */
    public boolean SensitiveWordsCheck(final String content, final int contentType) {
        // contentType 0 maps to CHAT and 1 to NICKNAME; every other value, negative ones included,
        // maps to OTHER.
        ContentType type = ContentType.CHAT;
        if (contentType == 0) {
            type = ContentType.CHAT;
        } else if (contentType == 1) {
            type = ContentType.NICKNAME;
        } else {
            type = ContentType.OTHER;
        }
        ZeusPlatform.getInstance().sensitiveWordsCheck(content, type, new OnSensitiveWordsCheckListener() {
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
        // Returns false without waiting for the check; its outcome goes only to the listener above
        // and is not passed to Unity.
        return false;
    }

    /**
     * 获取应用当前版本码
     *
     * @return int
     */
    public int GetSysVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * 获取应用当前版本名称
     *
     * @return String
     */
    public String GetSysVersionName() {
        return AppUtils.getAppVersionName();
    }

    /**
     * 获取 Zeus系统 当前版本码
     *
     * @return int
     */
    public int GetZeusSdkVersionCode() {
        return ZeusPlatform.getInstance().getZeusSdkVersionCode();
    }

    /**
     * 获取 Zeus系统 当前版本名称
     *
     * @return String
     */
    public String GetZeusSdkVersionName() {
        return ZeusPlatform.getInstance().getZeusSdkVersionName();
    }

    /**
     * 设置是否正在游戏中
     */
    public void SetPlayingGame(final boolean playing) {
        ZeusIndulgence.getInstance().setPlayingGame(playing);
    }

    /**
     * 防沉迷，实名认证
     */
    public void RealNameCertification() {
        ZeusRealNameCertification.getInstance().realNameCertification(mOnRealNameCertificationListener);
    }

    /**
     * 是否实名认证
     */
    public boolean IsRealNameCertification() {
        return ZeusRealNameCertification.getInstance().isRealNameCertification();
    }

    /**
     * 获取当前认证用户年龄
     */
    public int GetAge() {
        return ZeusRealNameCertification.getInstance().getAge();
    }

    //分享图片
    private void CallNativeShareImage(final String mPicName) {
        String FilePath;
        // A non-empty mPicName names a file already in the private image directory; otherwise the
        // current screen is captured and saved there first.
        if (!StringUtils.isEmpty(mPicName)) {
            FilePath = FileUtils.getPrivateStorageDir(GetContext(), MIME_IMAGE) + "/" + mPicName;
        } else {
            Bitmap bitmap = BitmapUtils.caputureImage(GetActivity());
            File sdcardDir = FileUtils.getPrivateStorageDir(GetContext(), MIME_IMAGE);
            // The name is stamped to the second with the yyyyMMddHHmmss pattern, so two captures
            // within the same second get the same name.
            String fileName = "socail_img_tmp_" + Utils.getFormatDate("yyyyMMddHHmmss");
            BitmapUtils.saveBitmap(GetContext(), bitmap, sdcardDir, fileName);
            // ".jpg" is added here to the name given to saveBitmap, so this path is correct only
            // if saveBitmap writes the file with that extension.
            FilePath = sdcardDir + "/" + fileName + ".jpg";
        }
        LogUtils.d("NativeShareImage FilePath:" + FilePath);

        // The file is turned into a shareable Uri before the permission check, so that work is
        // done even when sharing is refused below.
        Uri image = FileUtils.getFileUri(GetContext(), null, new File(FilePath));
        // Only WRITE_EXTERNAL_STORAGE decides whether the share sheet opens; without it the helper
        // asks for permission again.
        int hasCallPermission = ActivityCompat.checkSelfPermission(GetContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCallPermission == PackageManager.PERMISSION_GRANTED) {
            new ShareHandlers.Builder(GetActivity())
                    .setContentType("image/*")
                    .setShareFileUri(image)
                    .setTitle("Share Image")
                    .setOnActivityResult(REQUEST_SHARE_FILE_CODE)
                    .build()
                    .shareBySystem();
        } else {
            LogUtils.e("Permission Error!");
            tryToGetPermission();
        }

        // Without the permission nothing is shared on this call, so result code 46 is sent. When the
        // share sheet was opened, its result arrives later in onActivityResult, which sends 45.
        if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
            String callbackMessage = "code=" + String.valueOf(ResultCode.ACTION_RET_SHARE_FAIL) + "&msg=分享失败";
            SendCallback(CALLBACK_UNITY_LISTENER, callbackMessage);
        }
    }

    //分享文字
    private void CallNativeShareText() {
        // Shares a fixed plain-text string with the same request code as images, so its return is
        // also reported as share success in onActivityResult.
        new ShareHandlers.Builder(GetActivity())
                .setContentType("text/plain")
                .setTextContent("This is a test message.")
                .setTitle("Share Text")
                .setOnActivityResult(REQUEST_SHARE_FILE_CODE)
                .build()
                .shareBySystem();
    }

    //分享视频
    private void CallNativeShareVideo() {

    }

    //分享音频
    private void CallNativeShareAudio() {

    }

    //分享文件
    private void CallNativeShareFile() {

    }

    //调用原生分享
    public void CallNativeShare(final int mShareStyle, final String mPicName) {
        LogUtils.d("Style:" + mShareStyle);
        // 0 shares text and 1 an image; 2 to 4 go to their own methods; any other value falls back
        // to image sharing with mPicName.
        switch (mShareStyle) {
            case 0: {//Text
                CallNativeShareText();
            }
            break;
            case 1: {//Image
                CallNativeShareImage(mPicName);
            }
            break;
            case 2: {//Video
                CallNativeShareVideo();
            }
            break;
            case 3: {//Audio
                CallNativeShareAudio();
            }
            break;
            case 4: {//File
                CallNativeShareFile();
            }
            break;
            default: {//default image
                CallNativeShareImage(mPicName);
            }
            break;
        }
    }
}
