/*
 * Defines the integer result codes reported through callbacks, numbered 0 to 54 without gaps or
 * repeats and grouped by area: general SDK actions, activity lifecycle events, payments, sharing,
 * location and ads. The ad listeners in this program put these numbers into the code= field of
 * strings passed to U3DActivity.SendCallback, so renumbering a constant changes the message they
 * send.
 */
package com.dordevo.flowerstory.config;

/**
 * 结果码
 */
public class ResultCode {
    /**
     * Each group continues the numbering of the one before it. A constant inserted mid-list would
     * take a value already in use unless every later value is shifted.
     */
    public static final int ACTION_RET_INIT_SUCCESS = 0;     //初始化成功
    public static final int ACTION_RET_INIT_FAIL = 1;        //初始化失败
    public static final int ACTION_RET_DOWNLOAD_RUNING = 2;  //下载中
    public static final int ACTION_RET_DOWNLOAD_FINISH = 3;  //下载完成
    public static final int ACTION_RET_DOWNLOAD_CANCEL = 4;  //下载取消
    public static final int ACTION_RET_NET_LOST = 5;         //网络丢失
    public static final int ACTION_RET_NET_AGAIN = 6;        //网络重新连接
    public static final int ACTION_RET_INSTALL_FINISH = 7;   //安装完成
    public static final int ACTION_RET_INSTALL_DOING = 8;    //安装中
    public static final int ACTION_RET_INSTALL_CANCEL = 9;   //安装取消
    public static final int ACTION_RET_REMOVED_SUCCESS = 10; //清理完成
    public static final int ACTION_RET_REMOVED_FAIL = 11;    //清理失败
    public static final int ACTION_RET_LOGIN_SUCCESS = 12;   //登录成功
    public static final int ACTION_RET_LOGIN_NO_NEED = 13;   //不需要登录
    public static final int ACTION_RET_LOGIN_TIMEOUT = 14;   //登录超时
    public static final int ACTION_RET_LOGIN_CANCEL = 15;    //登录取消
    public static final int ACTION_RET_LOGIN_FAIL = 16;      //登录失败
    public static final int ACTION_RET_LOGOUT_SUCCESS = 17;  //登出成功
    public static final int ACTION_RET_LOGOUT_FAIL = 18;     //登出失败
    public static final int ACTION_RET_PLATFORM_ENTER = 19;  //进入平台
    public static final int ACTION_RET_PLATFORM_BACK = 20;   //平台返回
    public static final int ACTION_RET_PAUSE_PAGE = 21;      //暂停界面
    public static final int ACTION_RET_EXIT_PAGE = 22;       //退出界面
    public static final int ACTION_RET_ANTIADDICTIONQUERY = 23;       //防沉迷查询回调；
    public static final int ACTION_RET_REALNAMEREGISTER = 24;          // 实名登记回调；
    public static final int ACTION_RET_ACCOUNTSWITCH_SUCCESS = 25;//切换账号成功；
    public static final int ACTION_RET_ACCOUNTSWITCH_FAIL = 26;    //切换账号失败；
    public static final int ACTION_RET_OPENSHOP = 27;    //打开商店；

    /**
     * Codes 28 to 34 follow the activity lifecycle callbacks in call order, with 34 for an
     * activity result.
     */
    public static final int ACTIVITY_RET_ONSTART = 28;
    public static final int ACTIVITY_RET_ONRESTART = 29;
    public static final int ACTIVITY_RET_ONRESUME = 30;
    public static final int ACTIVITY_RET_ONPAUSE = 31;
    public static final int ACTIVITY_RET_ONSTOP = 32;
    public static final int ACTIVITY_RET_ONDESTROY = 33;
    public static final int ACTIVITY_RET_ONRESULT = 34;

    /**
     * Payment outcomes occupy 35 to 44. Codes 41 and 42 report payment initialization apart from
     * the general initialization codes 0 and 1.
     */
    public static final int PAYRESULT_SUCCESS = 35;         //成功
    public static final int PAYRESULT_FAIL = 36;            //失败
    public static final int PAYRESULT_CANCEL = 37;          //取消
    public static final int PAYRESULT_UNKNOWN = 38;         //未知
    public static final int PAYRESULT_NETWORK_ERROR = 39;   //网络错误
    public static final int PAYRESULT_PRODUCTIONINFOR_INCOMPLETE = 40; //信息不完整
    public static final int PAYRESULT_INIT_SUCCESS = 41;           //初始化成功
    public static final int PAYRESULT_INIT_FAIL = 42;              //初始化失败
    public static final int PAYRESULT_NOW_PAYING = 43;             //正在支付中
    public static final int PAYRESULT_RECHARGE_SUCCESS = 44;       //充值成功

    /**
     * Sharing results take 45 and 46, and location results 47 and 48.
     */
    public static final int ACTION_RET_SHARE_SUCCESS = 45;         //分享成功
    public static final int ACTION_RET_SHARE_FAIL = 46;            //分享失败

    public static final int ACTION_RET_LOCATION_SUCCESS = 47;      //定位成功
    public static final int ACTION_RET_LOCATION_FAIL = 48;         //定位失败

    /**
     * The listeners shown send codes 49 to 53. The reward video listener sends 49 or 50 when its
     * ad loads or fails, and 51 or 52 when its reward is granted or fails. Any ad listener sends
     * 53 on a click.
     */
    public static final int ACTION_RET_LOADADS_SUCCESS = 49;      //广告加载成功
    public static final int ACTION_RET_LOADADS_FAIL = 50;         //广告加载失败
    public static final int ACTION_RET_PLAYADS_SUCCESS = 51;      //广告播放成功
    public static final int ACTION_RET_PLAYADS_FAIL = 52;          //广告播放失败

    public static final int ACTION_RET_ADS_CLICK_INFO = 53;          //广告点击
    public static final int ACTION_RET_ADLINKS_DOWNLOAD = 54;          //广告下载

}
