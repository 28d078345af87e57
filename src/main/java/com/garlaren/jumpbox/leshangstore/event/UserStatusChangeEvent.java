/*
 * Carries an exit flag and a needUpdate flag, while avatar and nickname stay null unless they are
 * assigned afterward. GlobalParam.onLoginSuccess posts it with isExit false and needUpdate true.
 */
package com.garlaren.jumpbox.leshangstore.event;

public class UserStatusChangeEvent {
    public boolean isExit;
    public String avatar;
    public String nickname;
    public boolean needUpdate=false;

    public UserStatusChangeEvent(boolean isExit,boolean needUpdate) {
        this.isExit = isExit;
        this.needUpdate = needUpdate;
    }
}
