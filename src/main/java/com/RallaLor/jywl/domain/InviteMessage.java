/*
 * Plain holder for one application or notification entry: the sender, an optional group, the other
 * party's avatar and display name, a reason, a time, a count and a status from the nested enum.
 * Every accessor just reads or writes its field with no checks. Any reference field may therefore
 * be null, and count and time start at 0.
 */
package com.RallaLor.jywl.domain;

/**
 * 申请与通知消息
 *
 */
public class InviteMessage {
    /**
     * Starts at 0 and changes only through setCount; nothing in this class ties it to the other
     * fields.
     */
    private int count;
    private String groupName;
    private String avatar;// 对方头像
    private String remark;// 对方名字
    /**
     * Stored exactly as given; this class neither fills it in nor fixes its unit.
     */
    private long time;
    private String reason;
    /**
     * Null until setStatus is called, so check for null before switching on it.
     */
    private InviteMessageStatus status;
    private String from;

    public String getFrom() {
        return from;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public InviteMessageStatus getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRemark() {
        return remark;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCount() {
        return count;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStatus(InviteMessageStatus status) {
        this.status = status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Thirty-four cases in three bands: six single-chat request states, three group invitation
     * states, and multi-device login events for contacts and for groups.
     */
    public enum InviteMessageStatus {
        /**
         * 单聊，对方收到请求
         */
        BEINVITEED,
        /**
         * 单聊，对方拒绝，已被拒绝
         */
        BEREFUSED,
        /**
         * 单聊，对方同意，已被同意
         */
        BEAGREED,
        /**
         * 单聊，对方收到请求，已申请
         */
        BEAPPLYED,
        /**
         * 单聊，别人的请求，已同意
         */
        AGREED,
        /**
         * 单聊，别人的请求已拒绝
         */
        REFUSED,

        /**
         * 群，群组邀请
         */
        GROUPINVITATION,
        /**
         * 群，邀请被同意
         */
        GROUPINVITATION_ACCEPTED,
        /**
         * 群，邀请被拒绝
         */
        GROUPINVITATION_DECLINED,

        /**
         * 多点登录 单聊
         */
        MULTI_DEVICE_CONTACT_ACCEPT,
        /**
         * The doc comment above attaches only to MULTI_DEVICE_CONTACT_ACCEPT; this case and the
         * three after it belong to the same multi-device contact band.
         */
        MULTI_DEVICE_CONTACT_DECLINE,
        MULTI_DEVICE_CONTACT_ADD,
        MULTI_DEVICE_CONTACT_BAN,
        MULTI_DEVICE_CONTACT_ALLOW,

        /**
         * 多点登录 群组
         */
        MULTI_DEVICE_GROUP_CREATE,
        /**
         * Likewise, the multi-device group band runs from MULTI_DEVICE_GROUP_CREATE to
         * MULTI_DEVICE_GROUP_REMOVE_MUTE, twenty cases in all.
         */
        MULTI_DEVICE_GROUP_DESTROY,
        MULTI_DEVICE_GROUP_JOIN,
        MULTI_DEVICE_GROUP_LEAVE,
        MULTI_DEVICE_GROUP_APPLY,
        MULTI_DEVICE_GROUP_APPLY_ACCEPT,
        MULTI_DEVICE_GROUP_APPLY_DECLINE,
        MULTI_DEVICE_GROUP_INVITE,
        MULTI_DEVICE_GROUP_INVITE_ACCEPT,
        MULTI_DEVICE_GROUP_INVITE_DECLINE,
        MULTI_DEVICE_GROUP_KICK,
        MULTI_DEVICE_GROUP_BAN,
        MULTI_DEVICE_GROUP_ALLOW,
        MULTI_DEVICE_GROUP_BLOCK,
        MULTI_DEVICE_GROUP_UNBLOCK,
        MULTI_DEVICE_GROUP_ASSIGN_OWNER,
        MULTI_DEVICE_GROUP_ADD_ADMIN,
        MULTI_DEVICE_GROUP_REMOVE_ADMIN,
        MULTI_DEVICE_GROUP_ADD_MUTE,
        MULTI_DEVICE_GROUP_REMOVE_MUTE
    }
}
