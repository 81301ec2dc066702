/*
 * Serializable base for outgoing chat requests that, at construction, stamps each instance with
 * the stored user's id, the app's device id and the fixed client type.
 */
package com.ralnevio.fuantongcheng.core.im;

import com.ralnevio.fuantongcheng.base.BaseApplication;
import com.ralnevio.fuantongcheng.config.AppConstants;
import com.ralnevio.fuantongcheng.data.LoginBean;

import java.io.Serializable;

public class BaseMsgReq implements Serializable {

    private String userId;

    private String deviceId;

    private int clientType;

    public BaseMsgReq() {
        LoginBean user = (LoginBean) BaseApplication.getInstance().getUserPreference(BaseApplication.getInstance()).getObject("APP_USER_KEY");
        // Falls back to the user id "0" when nothing is stored under "APP_USER_KEY", so the
        // request is still built before login.
        if(user != null){
            this.userId=user.id;
        } else {
            this.userId="0";
        }
        this.deviceId= BaseApplication.getInstance().getAppDeviceId();
        this.clientType= AppConstants.CLIENT_TYPE;
    }

    public String getUserId() {
        return userId;
    }

    public int getClientType() {
        return clientType;
    }
}
