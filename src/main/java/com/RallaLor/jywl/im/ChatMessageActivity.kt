/*
 * Runs one chat conversation screen: it loads the history over HTTP, sends messages over a shared
 * WebSocket, and shows incoming messages that arrive as broadcasts. onCreate requests permissions,
 * registers ChatMessageReceiver, then calls initNetworkFilter, which wires the views and calls
 * ApiRequests.fetchChatMsg. The responses come back through onDataReceived, where "/chat/getMsg"
 * replaces the adapter's list and "/chat/upload" sends the uploaded file's path. A picked image or
 * video goes from onActivityResult to ApiRequests.uploadChat, and the upload response then passes
 * it to sendMessage. The fields messageType, voiceTime, oldTime and oldData are shared between
 * these paths, and receiveUserId and receiveUserName must be set by initData before
 * initNetworkFilter reads them.
 */
package com.RallaLor.jywl.im

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.RallaLor.jywl.R
import com.RallaLor.jywl.RallaLorApplication
import com.RallaLor.jywl.im.adapter.TitleListAdapter
import com.RallaLor.jywl.im.im.JWebSocketClient
import com.RallaLor.jywl.im.im.JWebSocketClientService
import com.RallaLor.jywl.im.im.WebSocketManager
import com.RallaLor.jywl.im.media.ToastUtil
import com.RallaLor.jywl.im.modle.MessageBean
import com.RallaLor.jywl.im.modle.SendMessageBean
import com.RallaLor.jywl.net.ApiRequests
import com.RallaLor.jywl.obj.ChatFileVo
import com.RallaLor.jywl.runtimepermissions.PermissionHelper
import com.RallaLor.jywl.ui.base.BaseActivity
import com.RallaLor.jywl.utils.DividerDecoration
import com.RallaLor.jywl.utils.FileUtil
import com.RallaLor.jywl.utils.KeyboardUtils
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.act_chatmessage.*
import java.io.File

class ChatMessageActivity : BaseActivity(), View.OnClickListener {
    private var mContext: Context? = null



    fun initNetworkFilter() {
        // The !! never fails after initData, because the +"" there always yields a non-null
        // string.
        tv_title.setText(receiveUserName!!)
        ll_back.setOnClickListener(this)
        btn_voice_or_text.setOnClickListener(this)
        btn_send.setOnClickListener(this)
        btn_multimedia.setOnClickListener(this)
        // 底部
        initInputListeners()
        // 会话内容
        initChatList()
        initBottomListeners()
        // 从服务器拉取聊天数据
        ApiRequests.fetchChatMsg(this, user.user_id!!, receiveUserId!!)
    }

    private fun initBottomListeners() {
        initMessageList()
        other_lv.setOnHeadIconClickListener(MediaPickListener(this))
        voice_btn.setAudioFinishRecorderListener(VoiceRecordListener(this))
    }

    private var client: JWebSocketClient? = null
    private var binder: JWebSocketClientService.LocalBinder? = null
    private var jWebSocketClientService: JWebSocketClientService? = null
    private var chatMessageReceiver: ChatMessageReceiver? = null
    /**
     * Rebuilt from scratch on every send, so no field carries over from the previous message.
     */
    private var sendMessageBean: SendMessageBean? = null
    /**
     * Sent as the time field only when the message type is "voice", and reset to 0 whenever any
     * broadcast arrives.
     */
    var voiceTime: Float = 0.toFloat()

    /**
     * 注册广播接收
     */
    private fun doRegisterReceiver() {
        chatMessageReceiver = ChatMessageReceiver()
        // Only broadcasts with exactly this action reach the receiver, so the sender of the
        // callback must use the same string.
        val filter = IntentFilter("com.xch.servicecallback.content")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. Registration uses
        // applicationContext, so onDestroy must unregister through the same context.
        ContextCompat.registerReceiver(applicationContext, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    var imageLock: ArrayList<String>? = null
    private var messageData: ArrayList<MessageBean>? = null
    var chartListAdapter: ChatAdapter? = null
    private fun initChatList() {
        // Starts empty so the adapter has a list before the history response replaces it.
        messageData = ArrayList()
        var linearLayoutManager = LinearLayoutManager(this)
        chartRecyclerView.setLayoutManager(linearLayoutManager)
        // Stacking from the end keeps a short conversation anchored to the bottom, next to the
        // input bar.
        linearLayoutManager.setStackFromEnd(true)
        var dividerDecoration = DividerDecoration.DividerBuilder(this)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build()
        chartRecyclerView.addItemDecoration(dividerDecoration)
        chartListAdapter = ChatAdapter(this)
        chartListAdapter!!.replaceItems(messageData)
        chartRecyclerView.adapter = chartListAdapter
        // 点击事件
        chartListAdapter!!.setClickListener(ImageMessageClickListener(this))

    }



    private fun initInputListeners() {
        et_content.addTextChangedListener(ChatInputWatcher(this))
        et_content.setOnFocusChangeListener(ChatFocusListener(this))
    }

    /**
     * oldTime and oldData hold the last broadcast that passed the duplicate filter in
     * ChatMessageReceiver, and they are updated only when one passes.
     */
    var isNewMsg = false//是否收到了新消息
    var oldTime: Long = 0//上一条消息的时间
    var oldData: String? = null//上一条消息
    @SuppressLint("NewApi", "InflateParams")
    private fun initMessageList() {
        adapter = TitleListAdapter(this, item)
        mess_lv.adapter = adapter
    }

    private var adapter: TitleListAdapter? = null
    private var reslist: List<String>? = null

    // 生成表情资源名 f1 ~ f{count}
    fun getExpressionRes(count: Int): List<String> {
        val reslist = ArrayList<String>()
        for (x in 1..count) {
            reslist.add("f$x")
        }
        return reslist
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestRuntimePermissions() {
        // The result is delivered asynchronously to the callback after onRequestPermissionsResult
        // forwards the grant results below.
        PermissionHelper.getInstance().requestPermissions(this, PermissionHelper.getInstance().getPermissions(this), PermissionRequestCallback())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Every permission result is forwarded to the helper, whatever the request code, without
        // calling super.
        PermissionHelper.getInstance().notifyPermissionsChange(permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_chatmessage)
        requestRuntimePermissions()
        RallaLorApplication.i = true
        doRegisterReceiver()
        initNetworkFilter()
    }

    override fun onDestroy() {
        Jzvd.D()
        RallaLorApplication.i = false
        if (chatMessageReceiver != null) {
            // The null check covers the case where registration never ran.
            applicationContext.unregisterReceiver(chatMessageReceiver)
        }
        super.onDestroy()
    }

    var item = arrayOf("你好!", "我正忙着呢,等等", "有啥事吗？", "有时间聊聊吗", "再见！")
    var expressionViewpager: ViewPager? = null

    var messageType = ""
    private var receiveUserId: String? = ""
    private var receiveUserName: String? = ""
    override fun initData() {
        // Expects a HashMap extra under "data" with "userid" and "username" keys. A missing extra
        // makes this cast throw.
        var bundle: HashMap<String, String> = intent.getSerializableExtra("data") as HashMap<String, String>
        // If a key is absent, concatenating with "" turns the null into the text "null", so the
        // field is never null.
        receiveUserId = bundle["userid"]+""
        receiveUserName = bundle["username"]+""
    }

    override fun onDataReceived(response: String?, url: String?) {
        when (url) {
            "/chat/upload" -> {
                Log.e("respdata", response + "")
                // The path returned by the server becomes the message content, sent with whatever
                // messageType onActivityResult last set.
                val vo = Gson().fromJson(response, ChatFileVo::class.java)
                sendMessage(messageType, vo.path)
            }
            "/chat/getMsg" -> {
                // A TypeToken is needed so Gson knows the list's element type, which is erased at
                // runtime.
                var messageListTypeToken = object : TypeToken<ArrayList<MessageBean?>>() {}.type
                val messages = Gson().fromJson<ArrayList<MessageBean>>(response,messageListTypeToken)
                chartListAdapter!!.replaceItems(messages)
                chartListAdapter!!.notifyDataSetChanged()
                // Jumps to the newest message; for a list of 12 items that is position 11.
                chartRecyclerView.scrollToPosition(chartListAdapter!!.items!!.size-1)
            }
        }
    }

    private fun logImageSize(imagePath:String){
        val options = BitmapFactory.Options()
        // When decoding fails, BitmapFactory sets outWidth and outHeight to -1, so the log then
        // shows -1 for both.
        BitmapFactory.decodeFile(imagePath,options)
        Log.e("wk---------", "图片的宽度:" + options.outWidth + "图片的高度:" + options.outHeight)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results carrying request code 188 are handled; other results go to super only.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // Only the first selected item is uploaded, even when several are picked.
            if (selectList.isNotEmpty()){
                // Only the exact MIME type "video/mp4" counts as video; every other type,
                // including other video formats, is sent as "img".
                if ("video/mp4" == selectList[0].mimeType){
                    messageType = "video"
                    if (!TextUtils.isEmpty(selectList[0].getAndroidQToPath())) {
                        if (selectList[0].getAndroidQToPath().startsWith("/storage")){
                            val path = File(selectList[0].getAndroidQToPath()).absolutePath
                            logImageSize(path)
                            ApiRequests.uploadChat(this,messageType,selectList[0].getAndroidQToPath())
                            return
                        }
                    }
                    if (selectList[0].path.startsWith("/storage")){
                        ApiRequests.uploadChat(this,messageType,selectList[0].path)
                    } else {
                        ApiRequests.uploadChat(this,messageType, FileUtil.getRealPathFromUri(this, Uri.parse(selectList[0].path)))
                    }
                } else {
                    messageType = "img"
                    if (!TextUtils.isEmpty(selectList[0].getAndroidQToPath())) {
                        if (selectList[0].getAndroidQToPath().startsWith("/storage")){
                            ApiRequests.uploadChat(this,messageType,selectList[0].getAndroidQToPath())
                            return
                        }
                    }
                    if (selectList[0].path.startsWith("/storage")){
                        ApiRequests.uploadChat(this,messageType,selectList[0].path)
                    } else {
                        ApiRequests.uploadChat(this,messageType,FileUtil.getRealPathFromUri(this, Uri.parse(selectList[0].path)))
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden on every click, before any branch; the multimedia and voice
        // branches may show it again.
        hideKeyboard(v)
        when (v!!.id) {
            R.id.ll_back -> finish()
            R.id.btn_multimedia -> {
                // Acts as a toggle: opening the media panel also forces text input and hides the
                // voice button and emoji group.
                if (other_lv.getVisibility() === View.GONE) {
                    et_content.visibility = View.VISIBLE
                    btn_multimedia.setFocusable(true)
                    voice_btn.setVisibility(View.GONE)
                    emoji_group.setVisibility(View.GONE)
                    btn_voice_or_text.setImageResource(R.mipmap.voice_btn_normal)
                    other_lv.setVisibility(View.VISIBLE)
                    KeyboardUtils.showSoftInput(et_content, this)
                    btn_multimedia.setImageResource(R.mipmap.chatting_setmode_keyboard_btn_normal)
                } else {
                    other_lv.setVisibility(View.GONE)
                    KeyboardUtils.hideSoftInput(et_content, this)
                    btn_multimedia.setImageResource(R.drawable.btn_multi_bg)
                }
            }
            R.id.btn_send -> {
                var message = et_content.text.toString()
                // Only an empty field is ignored; a message of just spaces is still sent.
                if (message.length <= 0) {
                    return
                }
                // The type passed here is the shared messageType, which starts as "" and keeps the
                // value of the last media pick.
                sendMessage(messageType,message)
            }
            R.id.btn_voice_or_text -> {
                // Switches between the voice-record button and the text field, and swaps the icon
                // to match.
                if (voice_btn.getVisibility() === View.GONE) {
                    et_content.visibility = View.GONE
                    voice_btn.setVisibility(View.VISIBLE)
                    btn_voice_or_text.setImageResource(R.mipmap.chatting_setmode_keyboard_btn_normal)
                    KeyboardUtils.showSoftInput(et_content, this)
                } else {
                    et_content.visibility = View.VISIBLE
                    voice_btn.setVisibility(View.GONE)
                    btn_voice_or_text.setImageResource(R.mipmap.voice_btn_normal)
                    KeyboardUtils.hideSoftInput(et_content, this)
                }
            }
        }
    }

    private fun sendMessage(type:String,content:String){
        Log.e("JWebSocketClientService", "id--" + receiveUserId)
        val client = WebSocketManager.client
        // When the socket is missing or closed, the message is not queued: a new client is created
        // and the user is asked to retry.
        if (client == null || !client.isOpen) {
            WebSocketManager.createClient()
            ToastUtil.showToast(this, "连接已断开，请稍等或重启App哟")
        } else {
            sendMessageBean = SendMessageBean()
            sendMessageBean!!.fid = user.user_id
            sendMessageBean!!.tid = receiveUserId //接收者id
            if (type == "voice"){
                // For example, a voiceTime of 3.5 is sent as "3.5"; every other type sends "0".
                sendMessageBean!!.time = voiceTime.toString() + ""
            } else {
                sendMessageBean!!.time = "0"
            }
            if (type == "img") {
                // Only logs the dimensions; content is expected to be a decodable image path for
                // the width and height to show.
                logImageSize(content)
            }
            sendMessageBean!!.content = content//"路径"或"内容"
            sendMessageBean!!.type = type
            // 将要发送的消息Bean 转成字符串发送出去
            val data = Gson().toJson(sendMessageBean,
                    object : TypeToken<SendMessageBean?>() {}.type)
            Log.e("postDATA----", data + "")
            // The message is not added to the list here; it appears only when the server echoes it
            // back through the broadcast.
            WebSocketManager.sendMessage(data)
        }
    }

    // 收到服务端发送来的消息
    inner class ChatMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reset before parsing, so even a malformed or ignored broadcast clears the recorded
            // voice length.
            voiceTime = 0F
            val message = intent.getStringExtra("message")
            // The broadcast's "message" extra must be a JSON object with "code" and "data"; only
            // code "1" is processed.
            val jsonObject = JSON.parseObject(message)
            val code = jsonObject.getString("code")
            val data = jsonObject.getString("data")

            Log.e("ChartActivity---", message + "")
            Log.e("ChartActivity--", data)
            if ("1" == code) {
                val item = Gson().fromJson(data, MessageBean::class.java) //消息的内容，json格式字符串
                // 忽略1秒内重复收到的消息 (the same frame again; another message passes)
                if (System.currentTimeMillis() - oldTime > 1000 || data != oldData) {
                    oldTime = System.currentTimeMillis()
                    oldData = data
                    // && binds tighter than ||, so the item is shown when it is from user_id to this
                    // chat's user and marked as owner, or from this chat's user to user_id and not.
                    if (item.fid == user.user_id && item.isIs_owner && item.tid == receiveUserId || item.tid == user.user_id && !item.isIs_owner && item.fid == receiveUserId) {
                        voiceTime = 0F
                        // The input field is cleared for every message shown, including those from
                        // the other user.
                        et_content.setText("")
                        // Appends straight into the adapter's list, so the new message stays until
                        // the next history load replaces the items.
                        chartListAdapter!!.items.add(item)
                        chartListAdapter!!.notifyDataSetChanged()
                        chartRecyclerView.scrollToPosition(chartListAdapter!!.items!!.size - 1)
                    }
                }
            }
        }
    }
}
