/*
 * Wraps each server endpoint in a one-line Kotlin function that fills a fresh string-to-string
 * HashMap with form fields and passes it, with an endpoint path and a boolean flag, to a helper in
 * RequestHelper or ApiClient. Activity callers go through sendSignedRequest, postRemoteRequest or
 * ApiClient.postWithLoading; fragment callers go through sendFragmentRequest, postFragmentRequest
 * or postSignedFragment. Uploads instead build a File from a path and hand it to
 * ApiClient.uploadFile or uploadFileRetry. The object keeps no fields and no function returns a
 * value, so calls share no state and need no particular order. Any response must come back through
 * whatever the helpers do with the Activity or fragment they are given.
 */
package com.RallaLor.jywl.net

import android.app.Activity
import com.RallaLor.jywl.log.AppLog
import com.RallaLor.jywl.obj.WorkContentVo
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.ui.base.BaseFragment
import com.google.gson.Gson
import java.io.File

/**
 * ApiRequests 是整个项目的 API 请求集合类。
 */
object ApiRequests {

    // 公共请求
    @JvmStatic
    fun fetchConfig(fag: BaseActivity) {
        // Parameterless endpoints pass a new empty map instead of null. fetchConfigFromFragment
        // requests the same path through the fragment helper, so the two variants differ only in
        // the caller type and the helper used.
        RequestHelper.sendSignedRequest(fag, "/index/getConfig", hashMapOf(), false)
    }

    // Fragment 版本：配置
    @JvmStatic
    fun fetchConfigFromFragment(fag: BaseFragment) {
        RequestHelper.sendFragmentRequest(fag, "/index/getConfig", hashMapOf(), false)
    }

    // 广告列表（Activity）
    fun fetchAdvertListAct(act: Activity, type_id:String) {
        val params = HashMap<String, String>()
        params["type_id"] = type_id
        // This Activity variant goes through ApiClient.postWithLoading, while its fragment twin
        // fetchAdvertList uses RequestHelper.sendFragmentRequest. Both send the same single
        // type_id field.
        ApiClient.postWithLoading(act, "/index/getAdvertList", params, false)
    }

    // Fragment 版本：广告
    @JvmStatic
    fun fetchAdvertList(fag: BaseFragment, type_id:String) {
        val params = HashMap<String, String>()
        params["type_id"] = type_id
        RequestHelper.sendFragmentRequest(fag, "/index/getAdvertList", params, false)
    }

    // 首页聚合数据
    @JvmStatic
    fun fetchIndexPage(fag: BaseFragment) {
        RequestHelper.sendFragmentRequest(fag, "/index/index", hashMapOf(), false)
    }

    // 初始化配置
    fun initConfigAct(act: Activity) {
        RequestHelper.sendSignedRequest(act, "/index/initConfig", hashMapOf(), false)
    }

    @JvmStatic
    fun initConfigFromFragment(fag: BaseFragment) {
        RequestHelper.sendFragmentRequest(fag, "/index/initConfig", hashMapOf(), false)
    }

    /**
     * This is the Activity counterpart of fetchGoodsList. Both fix the page size at 15, so callers
     * move through results only by changing the page string.
     */
    fun fetchGoodsPage(act: Activity, page: String) {
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(act, "/Goods/getList", params, false)
    }

 // 商品列表
    @JvmStatic
    fun fetchGoodsList(fag: BaseFragment, page: String) {
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendFragmentRequest(fag, "/Goods/getList", params, false)
    }

    // 商品详情
    fun fetchGoodsDetail(act: Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        RequestHelper.sendSignedRequest(act, "/Goods/detail", params, false)
    }

    /**
     * Page and limit are hard-coded to "1" and "15" and order to "desc", so this always requests
     * the same first block sorted by the caller's field; it cannot page further.
     */
    @JvmStatic
    fun fetchJobList(fag: BaseFragment, field: String) {
        val params = HashMap<String, String>()
        params["order"] = "desc"
        params["field"] = field
        params["page"] = "1"
        params["limit"] = "15"
        RequestHelper.sendFragmentRequest(fag, "/job/getList", params, false)
    }

    /**
     * This takes a BaseActivity, despite the parameter name, and so routes through
     * sendSignedRequest rather than the fragment helper. Compared with fetchJobList it adds a
     * type_id filter and keeps the same fixed first page of 15.
     */
    @JvmStatic
    fun fetchJobListByType(fag: BaseActivity, field: String, type_id: String) {
        val params = HashMap<String, String>()
        params["order"] = "desc"
        params["field"] = field
        params["type_id"] = type_id
        params["page"] = "1"
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(fag, "/job/getList", params, false)
    }



    // ========== 用户认证相关请求 ==========

    /*** 用户登录（账号密码） */
    fun passwordLogin(act: Activity, mobile:String, password: String) {
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["password"] = password
        // The password goes into the map exactly as given; this method does not transform it in
        // any way.
        ApiClient.postWithLoading(act, "/login/passLogin", params, false)
    }

    /**
     * 获取验证码
     */
    fun sendSmsCode(act: Activity, mobile:String,type: String) {
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["type"] = type
        // Both mobile and type are forwarded verbatim; no check on either happens here.
        ApiClient.postWithLoading(act, "/sms/sendCode", params, false)
    }

    /**
     * 注册
     */
    fun register(act: Activity, mobile:String, password: String, code: String, invite_code: String) {
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["password"] = password
        params["code"] = code
        params["invite_code"] = invite_code
        // invite_code is always put into the map, so the key is present even when the caller
        // passes an empty string.
        ApiClient.postWithLoading(act, "/login/register", params, false)
    }

    /**
     * 用户登录（验证码）
     */
    fun loginByCode(act: Activity, mobile:String, code:String) {
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["code"] = code
        ApiClient.postWithLoading(act, "/login/codeLogin", params, false)
    }

    /**
     * 重置密码
     */
    fun forgetPassword(act: Activity, mobile:String, password: String, code: String) {
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["password"] = password
        params["code"] = code
        // This sends the same fields as register except invite_code, and it targets the forget
        // endpoint.
        ApiClient.postWithLoading(act, "/login/forget", params, false)
    }

    // ========== 用户个人中心相关请求 ==========

    /**
     * 用户首页数据
     */
    @JvmStatic
    fun fetchUserIndex(fag: BaseFragment) {
        RequestHelper.sendFragmentRequest(fag, "/user/index", hashMapOf(), false)
    }

    /**
     * 更新用户资料
     */
    fun updateUser(act: Activity, avatar: String, userName: String, signInfo: String, address: String) {
        // The camelCase arguments are renamed to the server's snake_case keys: userName becomes
        // user_name and signInfo becomes sign_info.
        val params = HashMap<String, String>()
        params["avatar"] = avatar
        params["user_name"] = userName
        params["sign_info"] = signInfo
        params["address"] = address
        ApiClient.postWithLoading(act, "/user/updateUser", params, false)
    }

    /**
     * 用户分享金额排行
     */
    fun fetchShareMoneyTop(act:Activity){
        // No parameters are needed, so an empty map is posted; this call goes through ApiClient
        // instead of RequestHelper.
        ApiClient.postWithLoading(act, "/user/getShareMoneyTop", hashMapOf(), false)
    }

    /**
     * 用户充值金额设置
     */
    fun fetchRechargeConfig(act:Activity){
        RequestHelper.sendSignedRequest(act, "/index/getRechargeConfig", hashMapOf(), false)
    }

    // Fragment 版本：充值金额设置
    @JvmStatic
    fun fetchRechargeConfigFragment(fag: BaseFragment) {
        RequestHelper.sendFragmentRequest(fag, "/index/getRechargeConfig", hashMapOf(), false)
    }

    /**
     * 用户充值
     */
    fun createRechargePay(act:Activity, money:String){
        val params = HashMap<String, String>()
        params["money"] = money
        // The amount travels as a string with no numeric check here. rechargeFragment posts the
        // same single field to the same path through the fragment helper.
        RequestHelper.sendSignedRequest(act, "/pay/toRechargePay", params, false)
    }

    // Fragment 版本：充值
    @JvmStatic
    fun rechargeFragment(fag: BaseFragment, money: String) {
        val params = HashMap<String, String>()
        params["money"] = money
        RequestHelper.sendFragmentRequest(fag, "/pay/toRechargePay", params, false)
    }

    // 关注列表
    fun fetchFollowList(act:Activity, page:String){
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(act, "/user/follow", params, false)
    }

    /**
     * 收藏列表
     */
    @JvmStatic
    fun fetchCollectList(act:Activity, type:String, page:String){
        val params = HashMap<String, String>()
        params["type"] = type
        params["page"] = page
        params["limit"] = "15"
        // type is sent both as a form field and, converted by toInt(), as the extra int argument
        // of sendRequestWithIndex; for example "2" yields index 2. A non-numeric type such as ""
        // throws NumberFormatException after the map is built but before any request is sent.
        RequestHelper.sendRequestWithIndex(act, "/user/collect", params, false, type.toInt())
    }

    /**
     * This is the fragment counterpart of payTopay below; both post an empty map to /pay/topay.
     */
    @JvmStatic
    fun fetchPayTopay(fag: BaseFragment){
        RequestHelper.sendFragmentRequest(fag, "/pay/topay", hashMapOf(), false)
    }

    /** 支付页面配置获取 */
    fun payTopay(act:Activity){
        RequestHelper.sendSignedRequest(act, "/pay/topay", hashMapOf(), false)
    }

    /**
     * 订单列表
     */
    fun fetchOrderList(act:Activity, page:String){
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(act, "/user/orderList", params, false)
    }

    /**
     * 分享
     */
    fun fetchShare(act:Activity){
        RequestHelper.sendSignedRequest(act, "/user/getShare", hashMapOf(), false)
    }

    /**
     * 申请提现
     */
    fun withdraw(act:Activity, bank_name:String, account_name:String, bank_account:String, money:String){
        val params = HashMap<String, String>()
        params["bank_name"] = bank_name
        params["account_name"] = account_name
        params["bank_account"] = bank_account
        params["money"] = money
        // All four withdrawal fields, the money amount included, are passed through as strings
        // unvalidated.
        RequestHelper.sendSignedRequest(act, "/user/withdraw", params, false)
    }

    /**
     * 提现记录
     */
    fun fetchWithdrawList(act:Activity, page:String){
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(act, "/user/withdrawList", params, false)
    }

    /**
     * 用户余额列表
     */
    fun fetchUserMoneyLog(act:Activity, page:String){
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(act, "/user/userMoney", params, false)
    }

    /**
     * 用户积分列表
     */
    fun fetchUserScoreLog(act:Activity, page:String){
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(act, "/user/userScore", params, false)
    }

    /**
     * 积分转账
     */
    fun giveScore(act:Activity, mobile:String, score:String){
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["score"] = score
        RequestHelper.sendSignedRequest(act, "/user/giveScore", params, false)
    }

    /**
     * 上传视频
     */
    fun uploadVideo(act:Activity, fStr:String){
        // File(fStr) only wraps the path and does not check that the file exists, so a bad path is
        // not caught here. The empty string fills the type slot that uploadChat and uploadIndex
        // supply.
        ApiClient.uploadFile(act, "/upload/video", File(fStr),"", true)
    }

    /**
     * 版本更新
     */
    fun checkUpdate(act: Activity, ver:String) {
        val params = HashMap<String, String>()
        params["ver"] = ver
        ApiClient.postWithLoading(act, "/index/checkUpdate", params, false)
    }

    // Fragment 版本：版本更新
    @JvmStatic
    fun checkUpdateFragment(act: BaseFragment, ver:String){
        // Despite the name act, this parameter is a BaseFragment. It mirrors checkUpdate with the
        // same ver field, but uses the fragment helper instead of ApiClient.
        val params = HashMap<String, String>()
        params["ver"] = ver
        RequestHelper.sendFragmentRequest(act, "/index/checkUpdate", params, false)
    }

    // ========== 招聘 简历相关请求 ==========

    /**
     * 获取招聘列表
     */
    @JvmStatic
    fun fetchJobListStatic(act:Activity, city_id:String,type_id:String, salary_id:String, keyword:String, page:String,user_id:String){
        // Unlike fetchJobList, the caller controls the page and every filter here, user_id
        // included. This call goes through ApiClient.postWithLoading with a page size of 15.
        val params = HashMap<String, String>()
        params["city_id"] = city_id
        params["type_id"] = type_id
        params["salary_id"] = salary_id
        params["user_id"] = user_id
        params["keyword"] = keyword
        params["page"] = page
        params["limit"] = "15"
        ApiClient.postWithLoading(act, "/job/getList", params, false)
    }

    /**
     * 获取招聘详情
     */
    fun fetchJobDetail(act:Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        ApiClient.postWithLoading(act, "/job/detail", params, false)
    }

    /**
     * 获取简历详情
     */
    fun fetchResumeDetail(act:Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        RequestHelper.sendSignedRequest(act, "/job/getResumeDetail", params, false)
    }

    /**
     * 获取简历列表
     */
    fun fetchResumeList(act:Activity, city_id:String,type_id:String, salary_id:String, keyword:String, page:String){
        val params = HashMap<String, String>()
        params["city_id"] = city_id
        params["type_id"] = type_id
        params["salary_id"] = salary_id
        params["keyword"] = keyword
        params["page"] = page
        // The page size here is 11, not the 15 used by most other list calls, so page offsets
        // computed elsewhere must match this value.
        params["limit"] = "11"
        RequestHelper.sendSignedRequest(act, "/job/getResumeList", params, false)
    }

    /**
     * 获取简历信息
     */
    fun fetchResumeInfo(act:Activity){
        ApiClient.postWithLoading(act, "/job/resumeInfo", hashMapOf(), false)
    }

    /**
     * 根据ID获取简历信息
     */
    fun fetchResumeInfoById(act:Activity, id: String){
        val params = HashMap<String, String>()
        params["id"] = id
        RequestHelper.sendSignedRequest(act, "/job/getResumeInfo", params, false)
    }

    /**
     * 保存简历信息
     */
    fun saveResume(act: Activity, salary_id:String,city_id:String,user_name: String,mobile: String,sex: String,age: String,
                   experience: String,education: String,type_id: String,education_content: ArrayList<String>,work_content: ArrayList<WorkContentVo>,
                   content: String,remark: String,nature: String,current_position: String,email: String,
                   current_address: String,current_work: String,school_name: String,major: String) {
        // A new Gson instance is created on every call and is used only to turn the two list
        // arguments into JSON strings, because the map holds strings only.
        var mGson = Gson()
        val params = HashMap<String, String>()
        params["user_name"] = user_name
        params["mobile"] = mobile
        params["sex"] = sex
        params["age"] = age
        params["experience"] = experience
        params["education"] = education
        params["salary_id"] = salary_id
        params["type_id"] = type_id
        params["city_id"] = city_id
        // Each list becomes a JSON array string; for example, an education_content of A and B is
        // sent as the text ["A","B"]. The WorkContentVo entries are serialized by Gson from their
        // fields into objects inside that array.
        params["education_content"] = mGson.toJson(education_content)
        params["work_content"] = mGson.toJson(work_content)
        params["content"] = content
        params["nature"] = nature
        params["current_position"] = current_position
        params["email"] = email
        params["current_address"] = current_address
        params["current_work"] = current_work
        params["school_name"] = school_name
        params["major"] = major
        // The argument named remark is sent under the key more_content, while content keeps its
        // own key.
        params["more_content"] = remark
        ApiClient.postWithLoading(act, "/job/saveResume", params, false)
    }

    /**
     * 检查简历信息
     */
    fun checkResumeInfo(act:Activity, id:String){
        val params = HashMap<String, String>()
        params["id"] = id
        RequestHelper.sendSignedRequest(act, "/job/checkResumeInfo", params, false)
    }

    /**
     * 保存招聘信息
     */
    fun saveJob(act:Activity, id: String,type_id: String, position_name: String, education_id: String, experience_id: String, salary_id: String,
                need_num: String, time_id: String, age_id: String, city_id: String, address: String, content: String, label: String){
        // id is written last, together with the other fields, so the same endpoint receives it
        // whether it is empty or set.
        val params = HashMap<String, String>()
        params["type_id"] = type_id
        params["position_name"] = position_name
        params["education_id"] = education_id
        params["experience_id"] = experience_id
        params["salary_id"] = salary_id
        params["need_num"] = need_num
        params["time_id"] = time_id
        params["age_id"] = age_id
        params["city_id"] = city_id
        params["address"] = address
        params["content"] = content
        params["address"] = address
        params["label"] = label
        params["id"] = id
        ApiClient.postWithLoading(act, "/job/saveJob", params, false)
    }

    /**
     * 是否认证企业检测
     */
    fun fetchCompanyStatus(act: Activity) {
        // This request carries no parameters.
        ApiClient.postWithLoading(act, "/job/getCompanyStatus", hashMapOf(), false)
    }

    /**
     * 企业信息
     */
    fun fetchCompanyInfo(act:Activity, user_id: String){
        val params = HashMap<String, String>()
        params["user_id"] = user_id
        ApiClient.postWithLoading(act, "/job/companyInfo", params, false)
    }

    /**
     * 保存企业信息
     */
    fun saveCompany(act:Activity, company_name:String,company_logo:String, type_id: String,nature_id: String, num_id: String,city_id: String,address: String,contact_name: String,
                    contact_phone: String,content: String,license_img:String){
        // company_logo and license_img arrive as plain strings; this method sends no file data.
        val params = HashMap<String, String>()
        params["company_name"] = company_name
        params["company_logo"] = company_logo
        params["type_id"] = type_id
        params["nature_id"] = nature_id
        params["num_id"] = num_id
        params["city_id"] = city_id
        params["address"] = address
        params["contact_name"] = contact_name
        params["contact_phone"] = contact_phone
        params["content"] = content
        params["license_img"] = license_img
        ApiClient.postWithLoading(act, "/job/saveCompany", params, false)
    }

    /**
     * 获取用户信息
     */
    fun fetchUserIndexAct(act:Activity){
        // This is the Activity counterpart of fetchUserIndex. It posts the same empty request
        // through ApiClient.postWithLoading instead of the fragment helper.
        ApiClient.postWithLoading(act, "/user/index", hashMapOf(), false)
    }



    // ========== 信息相关 ==========

    // 获取文章列表
    @JvmStatic
    fun fetchArticleList(act: Activity, type_name: String) {
        // This Activity variant carries @JvmStatic as well, unlike most Activity-side functions in
        // this object.
        val params = HashMap<String, String>()
        params["type_name"] = type_name
        RequestHelper.sendSignedRequest(act, "/index/getArticleList", params, false)
    }

    // Fragment 版本：文章列表
    @JvmStatic
    fun fetchArticleListFragment(fag: BaseFragment, type_name: String) {
        val params = HashMap<String, String>()
        params["type_name"] = type_name
        RequestHelper.sendFragmentRequest(fag, "/index/getArticleList", params, false)
    }

    /**
     * 举报
     */
    fun saveReport(act: Activity, type: String, relation_id: String, type_name: String, content: String, img: String) {
        val params = HashMap<String, String>()
        params["type"] = type
        params["relation_id"] = relation_id
        params["type_name"] = type_name
        params["content"] = content
        params["img"] = img
        // The whole parameter map is serialized to JSON and logged under the tag sss on every
        // call, before the request is handed off.
        AppLog.errorTagged("sss", Gson().toJson(params))
        RequestHelper.sendSignedRequest(act, "/user/saveReport", params, false)
    }

    /**
     * 获取评论列表
     */
    fun fetchCommentList(act:Activity,id:String, page:String,type:String){
        val params = HashMap<String, String>()
        params["id"] = id
        params["type"] = type
        params["page"] = page
        params["limit"] = "15"
        // The comment list is read from /Comment/getCommentList, but saveComment and
        // saveCommentReview write to /user paths.
        ApiClient.postWithLoading(act, "/Comment/getCommentList", params, false)
    }

    /**
     * 发表评论
     */
    fun saveComment(act:Activity, id:String,content:String, type:String){
        val params = HashMap<String, String>()
        params["id"] = id
        params["content"] = content
        params["type"] = type
        ApiClient.postWithLoading(act, "/user/saveComment", params, false)
    }

    /**
     * 评论回复
     */
    fun saveCommentReview(act:Activity, comment_id:String, content:String, from_user_id:String){
        val params = HashMap<String, String>()
        params["comment_id"] = comment_id
        params["content"] = content
        params["from_user_id"] = from_user_id
        // A reply is keyed by comment_id plus from_user_id, not by the item id and type that
        // saveComment uses.
        ApiClient.postWithLoading(act, "/user/saveCommentReview", params, false)
    }

    /**
     * 用户信息页面
     */
    fun fetchAuthorPosts(act:Activity, id:String, page:String){
        val params = HashMap<String, String>()
        // The id argument is sent under the key user_id.
        params["user_id"] = id
        params["page"] = page
        params["limit"] = "15"
        RequestHelper.sendSignedRequest(act, "/index/author", params, false)
    }

    /**
     * 聊天文件上传
     */
    fun uploadChat(act:Activity, type:String, fStr:String){
        // Unlike uploadVideo, the caller's type string is forwarded as the fourth argument of
        // uploadFile.
        ApiClient.uploadFile(act, "/chat/upload", File(fStr),type, true)
    }

    // ========== 聊天相关 ==========

    // 获取好友列表
    @JvmStatic
    fun fetchFriends(fag: BaseFragment){
        val params = HashMap<String, String>()
        // This uses postFragmentRequest rather than sendFragmentRequest, which most other fragment
        // calls here use.
        RequestHelper.postFragmentRequest(fag, "/chat/getFriend", params, false)
    }

    // 删除好友
    @JvmStatic
    fun deleteFriend(fag: BaseFragment, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        RequestHelper.sendFragmentRequest(fag, "/chat/delFriend", params, false)
    }

    /**
     * 获取好友聊天记录
     */
    fun fetchChatMsg(act: Activity, fid:String, tid:String) {
        val params = HashMap<String, String>()
        params["fid"] = fid
        params["tid"] = tid
        // last_id is fixed at "0" and limit at "100", so every call asks for the same window of at
        // most 100 messages between fid and tid; this function offers no paging.
        params["last_id"] = "0"
        params["limit"] = "100"
        RequestHelper.postRemoteRequest(act, "/chat/getMsg", params, false)
    }

    /**
     * 保存收藏
     */
    @JvmStatic
    fun saveCollect(act: Activity, id: String, type: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        params["type"] = type
        // Compare saveCollectWithType below, which sends the same two fields to the same path but
        // also passes type as an int.
        ApiClient.postWithLoading(act, "/user/saveCollect", params, false)
    }

    /**
     * 获取所有标签列表
     */
    @JvmStatic
    fun fetchTags(fag: BaseFragment) {
        // The fragment variant goes through RequestHelper and the Activity variant fetchTagsAct
        // goes through ApiClient, so the same path is reached by two different helpers.
        RequestHelper.sendFragmentRequest(fag, "/index/getTag", hashMapOf(), false)
    }

    // Activity 版本：标签列表
    @JvmStatic
    fun fetchTagsAct(act: Activity){
        ApiClient.postWithLoading(act, "/index/getTag", hashMapOf(), false)
    }

    // 置顶记录
    @JvmStatic
    fun stickUserItem(act: Activity, type: String, page: String) {
        val params = HashMap<String, String>()
        params["type"] = type
        params["page"] = page
        params["limit"] = "15"
        // type is parsed with toInt() after the map is built. A value like "x" throws
        // NumberFormatException and nothing is posted; otherwise the int, for example 3 from "3",
        // becomes the last argument of postWithLoadingRetry.
        val mType = type.toInt()
        ApiClient.postWithLoadingRetry(act, "/user/stick", params, false, mType)
    }

    // 找服务 ======================================


    /**
     * 获取分类
     */
    fun fetchStickCategoriesAct(act: Activity){
        ApiClient.postWithLoading(act, "/stick/getCate", hashMapOf(), false)
    }

    /**
     * 获取找服务分类
     */
    @JvmStatic
    fun fetchStickCategoriesFragment(fag: BaseFragment) {
        // This is the fragment twin of fetchStickCategoriesAct; both post an empty map to
        // /stick/getCate.
        RequestHelper.sendFragmentRequest(fag, "/stick/getCate", hashMapOf(), false)
    }

    /**
     * 获取广告数据
     */
    @JvmStatic
    fun fetchAdvertDataAct(act: Activity,type_id:String){
        val params = HashMap<String, String>()
        // The argument named type_id is sent under the key type_name, as it is in the fragment
        // variant below.
        params["type_name"] = type_id
        RequestHelper.postRemoteRequest(act, "/index/getAdvertData", params, false)
    }

    // Fragment 版本：广告数据
    @JvmStatic
    fun fetchAdvertDataFragment(fag: BaseFragment,type_id:String){
        val params = HashMap<String, String>()
        // This fragment variant uses postSignedFragment, a helper used by no other function in
        // this object.
        params["type_name"] = type_id
        RequestHelper.postSignedFragment(fag, "/index/getAdvertData", params, false)
    }

    // ========== 外卖（meal）相关 ==========

    /** 获取分类商品 */
    @JvmStatic
    fun fetchLocationMenu(act: Activity, id:String) {
        val params = HashMap<String, String>()
        // Most meal endpoints pass true as the final flag, where the rest of the object mostly
        // passes false. This one also sends the id argument as location_id.
        params["location_id"] = id
        RequestHelper.postRemoteRequest(act, "/meal/getLocationMenu", params, true)
    }

    /** 获取分类主推商品 */
    @JvmStatic
    fun fetchLocationUpMenu(act: Activity, location_id:String) {
        val params = HashMap<String, String>()
        params["location_id"] = location_id
        RequestHelper.postRemoteRequest(act, "/meal/getLocationUpMenu", params, true)
    }

    /** 下单 */
    @JvmStatic
    fun submitMealOrder(act:Activity,location_id:String,order_items:String,coupon: String,total_price: String,invite_code:String,pay_method:String,remark:String){
        val params = HashMap<String, String>()
        // order_items is already a string, so any encoding of the cart must be done by the caller.
        // This one order call goes through ApiClient instead of postRemoteRequest.
        params["order_items"] = order_items
        // The coupon argument is sent under the key coupon_id.
        params["coupon_id"] = coupon
        params["total_price"] = total_price
        params["invite_code"] = invite_code
        params["pay_method"] = pay_method
        params["location_id"] = location_id
        params["remark"] = remark
        ApiClient.postWithLoading(act, "/meal/submitOrder", params, true)
    }

    /** 获取订单信息 */
    @JvmStatic
    fun fetchOrderBySn(act:Activity,order_sn:String){
        val params = HashMap<String, String>()
        params["order_sn"] = order_sn
        // This call, the two payment calls, the refund call and the verify call all take only an
        // order_sn, so an order is identified by that string across these endpoints.
        RequestHelper.postRemoteRequest(act,"/meal/getOrderBySn", params, true)
    }

    /** 支付宝支付订单 */
    @JvmStatic
    fun alipayTopay(act:Activity, order_sn:String){
        val params = HashMap<String, String>()
        params["order_sn"] = order_sn
        RequestHelper.postRemoteRequest(act, "/mealpay/alipayTopay", params, true)
    }

    /** 支付外卖订单 */
    @JvmStatic
    fun payMealOrder(act:Activity, order_sn:String){
        val params = HashMap<String, String>()
        params["order_sn"] = order_sn
        RequestHelper.postRemoteRequest(act, "/mealpay/toPay", params, true)
    }

    /** 退款订单 */
    @JvmStatic
    fun refundMealOrder(act:Activity, order_sn:String){
        val params = HashMap<String, String>()
        params["order_sn"] = order_sn
        RequestHelper.postRemoteRequest(act, "/mealpay/refund", params, true)
    }

    /** 核销订单 */
    @JvmStatic
    fun verifyMealOrder(act:Activity, order_sn:String){
        val params = HashMap<String, String>()
        params["order_sn"] = order_sn
        RequestHelper.postRemoteRequest(act, "/meal/verifyOrder", params, true)
    }

    /** 获取公告配置 */
    @JvmStatic
    fun fetchNoticeConfig(act: Activity) {
        // The notice, banner, location, share-image, time-config, coupon-assign and user-coupon
        // calls below all post an empty map with the flag true; they differ only in path.
        RequestHelper.postRemoteRequest(act, "/meal/getNoticeConfig", hashMapOf(), true)
    }

    /** 顶部轮播图 */
    @JvmStatic
    fun fetchMainBanner(act: Activity) {
        RequestHelper.postRemoteRequest(act, "/meal/getMainBanner", hashMapOf(), true)
    }

    /** 获取店铺 */
    @JvmStatic
    fun fetchLocations(act: Activity) {
        RequestHelper.postRemoteRequest(act, "/meal/getLocations", hashMapOf(), true)
    }

    /** 获取订单分享图 */
    @JvmStatic
    fun fetchShareimgConfig(act: Activity) {
        RequestHelper.postRemoteRequest(act, "/meal/getShareimgConfig", hashMapOf(), true)
    }

    /** 获取外卖商品 */
    @JvmStatic
    fun fetchMenuItem(act: Activity, id:String) {
        val params = HashMap<String, String>()
        params["id"] = id
        // The item is identified by an id field here, but fetchMenuItemComments sends its id as
        // mi_id.
        RequestHelper.postRemoteRequest(act,"/meal/getMenuItem", params, true)
    }

    /** 提交订单评价 */
    @JvmStatic
    fun submitComment(act: Activity, order_id:String, comment:String, imgs:String) {
        val params = HashMap<String, String>()
        params["order_id"] = order_id
        params["comment"] = comment
        params["imgs"] = imgs
        // The imgs argument is sent as a single string, and this call goes through ApiClient with
        // the flag true.
        ApiClient.postWithLoading(act, "/meal/submitComment", params, true)
    }

    /** 获取外卖商品评论 */
    @JvmStatic
    fun fetchMenuItemComments(act: Activity,id:String) {
        val params = HashMap<String, String>()
        params["mi_id"] = id
        // The id argument is sent under the key mi_id.
        RequestHelper.postRemoteRequest(act, "/meal/getMenuItemComments", params, true)
    }

    /** 获取下单时间配置 */
    @JvmStatic
    fun fetchOrderTimeConfig(act: Activity) {
        RequestHelper.postRemoteRequest(act, "/meal/getOrderTimeConfig", hashMapOf(), true)
    }

    /** 发放分享优惠券 */
    @JvmStatic
    fun assignCouponShared(act:Activity){
        RequestHelper.postRemoteRequest(act, "/meal/assignCoupon_shared", hashMapOf(), true)
    }

    /** 获取用户优惠券 */
    @JvmStatic
    fun fetchUserCoupons(act: Activity) {
        RequestHelper.postRemoteRequest(act, "/meal/getUserCoupons", hashMapOf(), true)
    }

    /** 获取轮播图 */
    @JvmStatic
    fun fetchBanner(act: Activity, id:String) {
        val params = HashMap<String, String>()
        params["banner_id"] = id
        // The id argument is sent under the key banner_id.
        RequestHelper.postRemoteRequest(act, "/meal/getBanner", params, true)
    }

    /** 检测是否需要核销验证 */
    @JvmStatic
    fun checkVerifyAuth(act: BaseFragment) {
        // Despite the name act, this parameter is a BaseFragment, so the call goes through
        // postFragmentRequest. The path is sent exactly as spelled.
        RequestHelper.postFragmentRequest(act, "/meal/checkVefifyAuth", hashMapOf(), true)
    }

    /** 获取用户订单 */
    @JvmStatic
    fun fetchUserOrders(act: Activity,page:String,is_picked:String,is_refund:String ) {
        val params = HashMap<String, String>()
        params["page"] = page
        // The page size here is 10, and unlike its meal neighbours this call passes false as the
        // flag.
        params["limit"] = "10"
        params["is_picked"] = is_picked
        params["is_refund"] = is_refund
        RequestHelper.postRemoteRequest(act, "/meal/getUserOrders", params, false)
    }

    // ========== 找房找租相关 ==========

    // 获取房子列表
    @JvmStatic
    fun fetchHouseList(
        act: Activity,
        type: String,
        city_id: String,
        mode_id: String,
        room_id: String,
        type_id: String,
        keyword: String,
        page: String,
        field: String,
        order: String,
        is_hot: String,
        room_name: String
    ) {
        // Every filter key is always present, room_name included next to room_id, so an unused
        // filter arrives as whatever string the caller passes, for example "".
        val params = HashMap<String, String>()
        params["type"] = type
        params["city_id"] = city_id
        params["mode_id"] = mode_id
        params["room_id"] = room_id
        params["room_name"] = room_name
        params["type_id"] = type_id
        params["keyword"] = keyword
        params["page"] = page
        params["limit"] = "15"
        params["field"] = field
        params["order"] = order
        params["is_hot"] = is_hot
        ApiClient.postWithLoading(act, "/house/getList", params, false)
    }

    // 获取找房找租首页
    fun fetchHouseIndex(act: Activity) {
        ApiClient.postWithLoading(act, "/house/index", hashMapOf(), false)
    }

    // 保存找房找租
    fun saveHouse(
        act: Activity,
        type: String,
        floor_name: String,
        title: String,
        img: String,
        type_id: String,
        mode_id: String,
        room_id: String,
        area: String,
        total_floor: String,
        fit_id: String,
        floor: String,
        position_id: String,
        city_id: String,
        address: String,
        contact_name: String,
        contact_phone: String,
        id: String,
        price: String,
        remark: String,
        room_name: String
    ) {
        val params = HashMap<String, String>()
        params["type"] = type
        params["floor_name"] = floor_name
        params["title"] = title
        params["img"] = img
        params["type_id"] = type_id
        params["mode_id"] = mode_id
        params["room_id"] = room_id
        params["area"] = area
        params["total_floor"] = total_floor
        params["fit_id"] = fit_id
        params["floor"] = floor
        params["position_id"] = position_id
        params["city_id"] = city_id
        params["address"] = address
        params["contact_name"] = contact_name
        params["contact_phone"] = contact_phone
        params["id"] = id
        params["price"] = price
        // The argument named remark is sent under the key content.
        params["content"] = remark
        params["room_name"] = room_name
        // The full map is serialized to JSON and logged under the tag RESPDATA before each save.
        AppLog.errorTagged("RESPDATA",Gson().toJson(params))
        ApiClient.postWithLoading(act, "/house/saveHouse", params, false)
    }

    // 删除找房找租
    @JvmStatic
    fun deleteHouse(act: Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        ApiClient.postWithLoading(act, "/house/deleteHouse", params, false)
    }

    // 删除找房找租
    @JvmStatic
    fun deleteHouseJob(act: Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        // This sits beside deleteHouse but targets /house/deleteJob; both send only the id.
        ApiClient.postWithLoading(act, "/house/deleteJob", params, false)
    }

    // 获取找房找租详情
    fun fetchHouseDetail(act: Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        ApiClient.postWithLoading(act, "/house/detail", params, false)
    }

    // 删除找服务
    @JvmStatic
    fun deleteStick(act: Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        ApiClient.postWithLoading(act, "/stick/deleteStick", params, false)
    }

    // 刷新找服务
    @JvmStatic
    fun saveRefresh(act: Activity, id: String, type: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        params["type"] = type
        // This is one of the few calls outside the meal section that passes true as the flag.
        ApiClient.postWithLoading(act, "/user/saveRefresh", params, true)
    }

    // 获取找服务列表
    fun fetchStickListHot(act: Activity,is_hot:String,catePid:String) {
        val params = HashMap<String, String>()
        // The page is fixed at "0" and the limit at "5", so this returns only a small first slice
        // filtered by is_hot and cate_pid.
        params["page"] = "0"
        params["limit"] = "5"
        params["is_hot"] = is_hot
        params["cate_pid"] = catePid
        ApiClient.postWithLoading(act, "/stick/getList", params, false)
    }

    // 获取找服务列表（Fragment）
    @JvmStatic
    fun fetchStickListFragment(fag: BaseFragment, page:String) {
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "5"
        // Sorting is fixed to is_hot descending with 5 items per page, while fetchStickPage below
        // uses 15 items and a caller-chosen field with no order key.
        params["field"] = "is_hot"
        params["order"] = "desc"
        RequestHelper.sendFragmentRequest(fag, "/stick/getList", params, false)
    }

    // 找服务列表（按排序字段）
    @JvmStatic
    fun fetchStickPage(fag: BaseFragment, page:String,field:String) {
        val params = HashMap<String, String>()
        params["page"] = page
        params["limit"] = "15"
        params["field"] = field
        RequestHelper.sendFragmentRequest(fag, "/stick/getList", params, false)
    }

    /**找服务列表（按分类）*/
    @JvmStatic
    fun fetchStickListByCate(act: Activity, catePid:String,cateId:String,keyword:String,page:String,field:String) {
        // fetchStickListByCate and fetchStickListWithFilters send the same category, keyword and
        // page fields; one adds field for sorting and the other adds is_hot.
        val params = HashMap<String, String>()
        params["cate_pid"] = catePid
        params["cate_id"] = cateId
        params["keyword"] = keyword
        params["page"] = page
        params["limit"] = "15"
        params["field"] = field
        ApiClient.postWithLoading(act, "/stick/getList", params, false)
    }

    /** 获取找服务 */
    fun fetchStickListWithFilters(act: Activity, catePid: String, cateId: String, keyword: String, page:String,is_hot:String) {
        val params = HashMap<String, String>()
        params["cate_pid"] = catePid
        params["cate_id"] = cateId
        params["keyword"] = keyword
        params["page"] = page
        params["limit"] = "15"
        params["is_hot"] = is_hot
        ApiClient.postWithLoading(act, "/stick/getList", params, false)
    }

    //　预约商品
    fun saveGoods(act: Activity, id: String, user_name: String, mobile: String, address: String,num:String) {
        val params = HashMap<String, String>()
        params["id"] = id
        params["user_name"] = user_name
        params["mobile"] = mobile
        params["address"] = address
        params["num"] = num
        // This posts to the lowercase /goods path, while fetchGoodsList and fetchGoodsDetail use
        // /Goods; each path is sent as written.
        RequestHelper.sendSignedRequest(act, "/goods/submit", params, false)
    }

    // 获取置顶详情
    fun fetchStickDetail(act: Activity, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        ApiClient.postWithLoading(act, "/stick/detail", params, false)
    }

    // 上传
    @JvmStatic
    fun uploadIndex(act: Activity, fStr:String,type:String){
        // Uploads here go to /upload/index with the caller's type string and the flag false.
        ApiClient.uploadFile(act, "/upload/index", File(fStr),type, false)
    }

    // 上传
    fun uploadIndexWithCode(act: Activity, fStr:String,type:String,code:Int){
        // The int code is forwarded as the last argument of uploadFileRetry, just as
        // saveCollectWithType and stickUserItem pass an int to postWithLoadingRetry.
        ApiClient.uploadFileRetry(act, "/upload/index", File(fStr),type, false,code)
    }

    /**
     * This sends the target id and type through the signed Activity helper.
     */
    @JvmStatic
    fun callMobile(act: Activity, id: String, type: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        params["type"] = type
        RequestHelper.sendSignedRequest(act, "/user/callMobile", params, false)
    }

    /** 保存收藏（带类型） */
    @JvmStatic
    fun saveCollectWithType(act: Activity, id: String, type: String){
        val params = HashMap<String, String>()
        params["id"] = id
        params["type"] = type
        // Unlike saveCollect, type is also parsed to an int. A non-numeric value throws
        // NumberFormatException before postWithLoadingRetry runs, and for example "1" is passed on
        // as 1.
        val mType = type.toInt()
        ApiClient.postWithLoadingRetry(act, "/user/saveCollect", params, false,mType)
    }

    /** 关注用户 */
    fun saveFollow(act: Activity, user_id: String){
        // Only user_id is sent.
        val params = HashMap<String, String>()
        params["user_id"] = user_id
        ApiClient.postWithLoading(act, "/user/saveFollow", params, false)
    }


}
