/*
 * Persistent per-user settings record mapped to table fg_base_setting through the dbhelper
 * annotations, with id as the key column. It holds sound and notification options, a daily notice
 * time, working-hours strings and per-channel receive switches. Each field except id, userId and
 * backUpDate starts with a default, so a freshly constructed object is already a full default
 * configuration. The getters and setters only read and store values and never validate them.
 */
package cn.gallerix.core.base.model;

import com.adffice.library.dbhelper.annotation.Id;
import com.adffice.library.dbhelper.annotation.Table;

import java.io.Serializable;

@Table(name = "fg_base_setting")
public class SettingInfo implements Serializable {
    @Id
    private int id;
    private int userId;
    /**
     * No range check is made: 50 is only the starting value, and setSoundVolume stores whatever it
     * is given, negative or above 100.
     */
    private int soundVolume = 50;//声音音量
    private int voiceVolume = 50;//铃声音量
    private boolean isCloseSound = false;//是否禁用手机的提示音
    private boolean isVibrate = false;//听到铃声时是否震动
    private boolean everyDayNotice = true;//是否每天提醒依然处于工作状态
    private String everyDayNoticeTime = "20:00";//每天提醒时间 默认晚上8:00
    private boolean longTimeTip = true;//是否长时间未完成工作提醒
    /**
     * The working window is kept as two HH:mm strings; nothing here checks their format or that
     * beginTime comes before endTime.
     */
    private String beginTime = "08:00";//每天工作时间 08:00-22:00 开始时间
    private String endTime = "22:00";//结束时间

    /**
     * Stored as a String of minutes rather than an int, so readers must parse it, and a
     * non-numeric value is accepted by setTimeSpace.
     */
    private String timeSpace = "120";//超过多少分钟后提醒
    /**
     * Has no default, so it stays null until setBackUpDate is called.
     */
    private String backUpDate;//备份时间

    //小助手接单设置
    private boolean receiveCall = true;
    /**
     * These switches, like receiveCall above, default to true, so every channel is on until a
     * setter turns it off.
     */
    private boolean receiveSms = true;
    private boolean receiveEmail = true;
    private boolean receiveWebChat = true;
    private boolean receiveQq = true;

    public String getBackUpDate() {
        return backUpDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEveryDayNoticeTime() {
        return everyDayNoticeTime;
    }

    public int getId() {
        return id;
    }

    public int getSoundVolume() {
        return soundVolume;
    }

    public String getTimeSpace() {
        return timeSpace;
    }

    public int getUserId() {
        return userId;
    }

    public int getVoiceVolume() {
        return voiceVolume;
    }

    public boolean isCloseSound() {
        return isCloseSound;
    }

    public boolean isEveryDayNotice() {
        return everyDayNotice;
    }

    public boolean isLongTimeTip() {
        return longTimeTip;
    }

    public boolean isReceiveCall() {
        return receiveCall;
    }

    public boolean isReceiveEmail() {
        return receiveEmail;
    }

    public boolean isReceiveQq() {
        return receiveQq;
    }

    public boolean isReceiveSms() {
        return receiveSms;
    }

    public boolean isReceiveWebChat() {
        return receiveWebChat;
    }

    public boolean isVibrate() {
        return isVibrate;
    }

    public void setBackUpDate(String backUpDate) {
        this.backUpDate = backUpDate;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * The setter name drops the is prefix but writes the isCloseSound field; setVibrate does the
     * same for isVibrate.
     */
    public void setCloseSound(boolean closeSound) {
        isCloseSound = closeSound;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEveryDayNotice(boolean everyDayNotice) {
        this.everyDayNotice = everyDayNotice;
    }

    public void setEveryDayNoticeTime(String everyDayNoticeTime) {
        this.everyDayNoticeTime = everyDayNoticeTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLongTimeTip(boolean longTimeTip) {
        this.longTimeTip = longTimeTip;
    }

    public void setReceiveCall(boolean receiveCall) {
        this.receiveCall = receiveCall;
    }

    public void setReceiveEmail(boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public void setReceiveQq(boolean receiveQq) {
        this.receiveQq = receiveQq;
    }

    public void setReceiveSms(boolean receiveSms) {
        this.receiveSms = receiveSms;
    }

    public void setReceiveWebChat(boolean receiveWebChat) {
        this.receiveWebChat = receiveWebChat;
    }

    public void setSoundVolume(int soundVolume) {
        this.soundVolume = soundVolume;
    }

    public void setTimeSpace(String timeSpace) {
        this.timeSpace = timeSpace;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVibrate(boolean vibrate) {
        isVibrate = vibrate;
    }

    public void setVoiceVolume(int voiceVolume) {
        this.voiceVolume = voiceVolume;
    }
}
