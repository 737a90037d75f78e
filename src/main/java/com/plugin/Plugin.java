/*
 * Defines the contract each platform plugin fills in. init with a callback, login and the
 * ten-argument pay are abstract; every other hook has a default that a subclass may override. Most
 * defaults do nothing or answer false, null, 0 or an empty string. A few feature flags answer
 * true, such as logo view, login view, account, switch account, voice and mobile bind, so a plugin
 * must override those to turn the features off. Results go back through PluginCallBack objects;
 * the five-argument pay and versionCheck answer their argument directly.
 */
package com.plugin;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import java.io.InputStream;

public abstract class Plugin {
    /**
     * Public int codes 0 to 2, shared by callers and subclasses.
     */
    public static final int CARD_MOBILE = 0;
    public static final int CARD_TELECOM = 1;
    public static final int CARD_UNICOM = 2;
    /**
     * Prompt texts a subclass can show after a recharge request: submitted, failed, or system
     * error. They are per-instance finals, not static.
     */
    protected final String successTip = "充值申请提交成功，充值结果将以邮件方式通知您，请留意相关的邮件";
    protected final String failTip = "充值申请提交失败，请重新再试";
    protected final String errorTip = "充值失败，系统错误";

    /**
     * Registration defaults: no platform register step, and an empty action string.
     */
    public boolean isToPlatRegister() {
        return false;
    }

    public String platfastRegisterAction() {
        return "";
    }

    /**
     * Empty by default, so pluginCB is never called unless a subclass overrides this.
     */
    public void toPlatLogin(String act, String pwd, PluginCallBack pluginCB) {
    }
    /**
     * Each subclass must supply this; its outcome goes to the given callback.
     */
    public abstract void init(PluginCallBack callback);

    public void initmm(){
    }

    public abstract void login(PluginCallBack callBack);

    /**
     * Abstract purchase entry; the subclass decides how rmbCoin, info and notifyUrl are read.
     */
    public abstract void pay(String orderId, String name, String desc, int gameCoin,
                             int rmbCoin, String accountName, String token, String info,
                             String notifyUrl, PluginCallBack callBack);

    public void startUrl(String url){
    }

    public String getPhoneIp(){
        return "";
    }

    public void setCallBack(PluginCallBack cb) {
    }

    /**
     * Role data is ignored here, as it is by the six-argument init below.
     */
    public void setRoleData(boolean isTestMode, String uid, String serverid,
                            String servername, String rolename, int rolelevel) {
    }

    public boolean isInitJodoPay() {
        return false;
    }

    public boolean isSpecifyServer() {
        return false;
    }

    public String getServerIp() {
        return null;
    }

    public boolean isNeedToHideOtherPay() {
        return false;
    }

    public boolean isNeedPromoteCode() {
        return false;
    }

    public String getIMEI() {
        return null;
    }

    public void setLogout(LogoutCallBack logoutCallback) {
    }

    public void onConstructor() {
    }

    public boolean isNeedReceiveCallBack() {
        return false;
    }

    public void setReceiveCallBack(ReceiveCallBack cb) {
    }

    /**
     * Empty default; a subclass may override it to use the role details.
     */
    public void init(boolean isTestMode, String uid, String serverid, String servername,
                    String rolename, int rolelevel) {
    }

    /**
     * This and several other view and account flags default to true, unlike most hooks here.
     */
    public boolean haveLogoView() {
        return true;
    }

    public boolean isSupportLoginView() {
        return true;
    }

    /**
     * Image and text getters here return null, meaning no asset is given.
     */
    public InputStream getSlashLogo() {
        return null;
    }

    public String getSlashLogoName() {
        return null;
    }

    public String getSNSLogoName() {
        return null;
    }

    public InputStream getGameLogo() {
        return null;
    }

    public boolean isSupportAccount() {
        return true;
    }

    public boolean haveSoundSettingView() {
        return true;
    }

    public boolean isShowLogoInSoundSettingView() {
        return false;
    }

    public boolean haveQuitView() {
        return false;
    }

    public void getAccessToken(PluginCallBack callback) {
    }

    public void payByCard(int type, String cardNo, String cardPwd, String orderId,
                          String name, String desc, int gameCoin, int rmbCoin, String accountName,
                          String token, String info, String notifyUrl, PluginCallBack callBack) {
    }

    /**
     * Calls fail(null) every time, so a plugin that keeps this overload turns down every payment
     * made through it.
     */
    public void pay(String orderId, String requestURL, String acc, String rmbCoin, PluginCallBack callBack) {
        callBack.fail(null);
    }

    /**
     * The other pay variants, payByCard included, do nothing by default and never touch their
     * callback.
     */
    public void pay(String uid, String serverid, String servername, String rolename, int rolelevel,
                    int price, String ext, String cporderid, String token, PluginCallBack callBack) {
    }

    public void payByAlipay(String orderId, String name, String desc, int gameCoin,
                            int rmbCoin, String accountName, String token, String info,
                            String notifyUrl, PluginCallBack callBack) {
    }

    public void payByUnion(String orderId, String name, String desc, int gameCoin,
                           int rmbCoin, String accountName, String token, String info,
                           String notifyUrl, PluginCallBack callBack) {
    }

    public void payBySms(final String orderId, final String port, final String content,
                         PluginCallBack callBack) {
    }

    public boolean haveHelpMenu() {
        return false;
    }

    public String getHelpText() {
        return null;
    }

    public InputStream getHelpIcon() {
        return null;
    }

    public boolean haveAboutMenu() {
        return false;
    }

    public String getAboutText() {
        return null;
    }

    public InputStream getAboutIcon() {
        return null;
    }

    public boolean haveMoreMenu() {
        return false;
    }

    public String getMoreMenuText() {
        return null;
    }

    public InputStream getMoreMenuIcon() {
        return null;
    }

    public String getGameHelp() {
        return null;
    }

    public String getGameAbout() {
        return null;
    }

    public String getGameAbout(String welcomeMsg) {
        return null;
    }

    public String getCSInfo() {
        return null;
    }

    public boolean isSupportSwitchAccount() {
        return true;
    }

    public boolean isSupportNewOldAccount(){
        return false;
    }

    public boolean isSupportSNS() {
        return false;
    }

    public void doActiveReport(String serverId) {
    }

    public void doPromoteReport(String serverId) {
    }

    public void setGameSDKDate(String account, String nickName) {
    }

    public boolean registerSuccessReport(String username, String password) {
        return false;
    }

    public void registerSuccessReport() {
    }

    public InputStream getSNSLogo() {
        return null;
    }

    /**
     * Login and register length limits all default to 0.
     */
    public int getLoginAccountMin() {
        return 0;
    }

    public int getLoginAccountMax() {
        return 0;
    }

    public int getLoginPasswordMin() {
        return 0;
    }

    public int getLoginPasswordMax() {
        return 0;
    }

    public int getRegisterAccountMin() {
        return 0;
    }

    public int getRegisterAccountMax() {
        return 0;
    }

    public int getRegisterPasswordMin() {
        return 0;
    }

    public int getRegisterPasswordMax() {
        return 0;
    }

    public void toSNS() {
    }

    /**
     * Lifecycle and input hooks are empty by default.
     */
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
    }

    public void onConfigurationChanged(final Configuration newConfig) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Returns false, meaning the key was not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void logout() {
    }

    public void register(String key) {
    }

    public void unregister(String key) {
    }

    public boolean isSupportVersionCheck() {
        return false;
    }

    /**
     * Reports noUpdate at once, in line with isSupportVersionCheck answering false.
     */
    public void versionCheck(VersionCheckCallBack call) {
        call.noUpdate();
    }

    public String getQuitURL() {
        return null;
    }

    public String getQuitDes() {
        return null;
    }

    public boolean needPackageTreaty() {
        return false;
    }

    /**
     * Returns null rather than data, in line with needPackageTreaty answering false.
     */
    public byte[] toPackageTreaty(byte[] data) {
        return null;
    }

    public boolean isSupportVoice() {
        return true;
    }

    public boolean haveExitCallback() {
        return false;
    }

    public boolean haveMobileBind() {
        return true;
    }

    public void setVnPay(boolean b){

    }

    public void exit() {
    }

    public void finishACT() {
    }

    public boolean checkBlank(String str){
    	// Answers false for any input, null and empty strings included.
    	return false;
    }
    
	/**
	 * Empty hooks, so back is never called unless a subclass overrides them.
	 */
	public void toFacebooklogin(PluginCallBack back){
	}

	public void backOnLogout(){

	}
}
