/*
 * Holds a set of configuration values as private String fields of a Serializable class, each with
 * one getter and one setter, and with no parsing or defaults. Every value is text, including
 * scores, amounts, counts and a phone number, so callers must convert values where they need
 * numbers. Fields left unset read back as null.
 */
package com.RallaLor.jywl.obj;

import java.io.Serializable;

public class ConfigDataVo implements Serializable{
    /**
     * key has no fixed meaning in this class; it is stored and returned like the other fields.
     */
    private String key;
    /**
     * Score fields are strings, so arithmetic needs a parse first: Integer.parseInt("5") gives 5,
     * while "5.0" makes parseInt throw NumberFormatException and needs Double.parseDouble instead.
     */
    private String send_score;//打赏积分
    private String comment_score;//评论积分
    private String share_score;//分享积分
    /**
     * Money fields such as register_money, buy_user_money and withdraw_money are text too, and the
     * class imposes no range or format on them.
     */
    private String register_money;//注册送余额
    private String buy_user_money;//支付多少获取余额
    /**
     * share_money is paired with share_money_num by name only; nothing here links their values.
     */
    private String share_money;
    private String look_resume_score;//查看简历消耗积分
    private String share_money_num;//分享到码多少次获取奖励
    /**
     * service_mobile is kept as a string, which preserves leading zeros and symbols that a numeric
     * type would drop.
     */
    private String service_mobile;//客服电话
    private String share_img;//分享图片
    /**
     * lottery_url and domain are stored as given; nothing here checks their format.
     */
    private String lottery_url;//抽奖地址
    private String withdraw_money;//提现最低要求
    private String auto_comment;//自动评论默认文案
    private String program_img;//小程序图片
    private String domain;//分享域名
    private String stick_remark;//小程序发帖需求

    /**
     * The stick_remark accessors come first in the class but behave exactly like the rest, storing
     * and returning the reference unchanged.
     */
    public String getStick_remark() {
        return stick_remark;
    }

    public void setStick_remark(String stick_remark) {
        this.stick_remark = stick_remark;
    }

    public String getAuto_comment() {
        return auto_comment;
    }

    public String getBuy_user_money() {
        return buy_user_money;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getDomain() {
        return domain;
    }

    public String getKey() {
        return key;
    }

    public String getLook_resume_score() {
        return look_resume_score;
    }

    public String getLottery_url() {
        return lottery_url;
    }

    public String getProgram_img() {
        return program_img;
    }

    public String getRegister_money() {
        return register_money;
    }

    public String getSend_score() {
        return send_score;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_money() {
        return share_money;
    }

    public String getShare_money_num() {
        return share_money_num;
    }

    public String getShare_score() {
        return share_score;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setAuto_comment(String auto_comment) {
        this.auto_comment = auto_comment;
    }

    public void setBuy_user_money(String buy_user_money) {
        this.buy_user_money = buy_user_money;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLook_resume_score(String look_resume_score) {
        this.look_resume_score = look_resume_score;
    }

    public void setLottery_url(String lottery_url) {
        this.lottery_url = lottery_url;
    }

    public void setProgram_img(String program_img) {
        this.program_img = program_img;
    }

    public void setRegister_money(String register_money) {
        this.register_money = register_money;
    }

    public void setSend_score(String send_score) {
        this.send_score = send_score;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void setShare_money(String share_money) {
        this.share_money = share_money;
    }

    public void setShare_money_num(String share_money_num) {
        this.share_money_num = share_money_num;
    }

    public void setShare_score(String share_score) {
        this.share_score = share_score;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }
}
