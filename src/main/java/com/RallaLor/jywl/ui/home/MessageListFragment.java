package com.RallaLor.jywl.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.DialogueAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.im.modle.MessageUserBean;
import com.RallaLor.jywl.obj.MessageEvent;
import com.RallaLor.jywl.ui.base.BaseFragment;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment implements View.OnClickListener {

    private LRecyclerView recyclerView;
    DialogueAdapter messageAdapter;
    List<MessageUserBean> userList;
    // usermodel  用户列表的数据
    Integer selectedPosition = 0;

    private LRecyclerViewAdapter wrapperAdapter;

    private ServiceCallbackReceiver receiver;

    private Handler messageHandler = new Handler(new MessageHandlerCallback(this));

    public MessageListFragment() {
        super(R.layout.fag_four);
    }

    // 通过广播注册获取服务心跳时间,获取服务的未读数据
    private void registerReceiver2() {
        // 实例化广播接收者
        receiver = new ServiceCallbackReceiver();
        IntentFilter filter = new IntentFilter();
        //自定义的Action
        filter.addAction("com.xch.servicecallback.content");
        getActivity().registerReceiver(receiver, filter);
    }

    //从本地获取数据
    private ArrayList<MessageUserBean> loadCachedUsers() {
        String json = SharedPrefUtils.getString(getContext(), "RallaLor_message_user");
        Log.e("json----", json);
        Type listType = new MessageUserCacheToken(this).getType();
        ArrayList<MessageUserBean> cacheList = new ArrayList<MessageUserBean>();
        if (new Gson().fromJson(json, listType) != null) {
            cacheList = new Gson().fromJson(json, listType);
        }
        return cacheList;
    }

    private void syncReadStatus() {
        if (userList != null && userList.size() > 0) {
            for (int j = 0; j < loadCachedUsers().size(); j++) {
                MessageUserBean cacheUser = loadCachedUsers().get(j);
                if (cacheUser.getRead_num() > 0) {
                    EventBus.getDefault().post(new MessageEvent("NEW_MSG"));
                }
                for (int i = 0; i < userList.size(); i++) {
                    if (cacheUser.getUser_id().equals(userList.get(i).getUser_id())) {
                        if (cacheUser.isReadNum()) {
                            userList.get(i).setReadNum(true);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    protected void initView() {
        // 注册广播
        registerReceiver2();
        if (getUser() != null) {
            ApiRequests.fetchFriends(this);
        }
    }

    @Override
    public void onTextEntered(String msg) {
        super.onTextEntered(msg);
        recyclerView.refreshComplete(0);
    }

    @Override
    protected void initData() {
        contentLayout = (LinearLayout) findView(R.id.right_menu_Layout);
        titleText = (TextView) findView(R.id.action_title_txt);
        titleText.setText("会话列表");
        contentLayout.setVisibility(View.GONE);
        userList = new ArrayList<>();
        recyclerView = (LRecyclerView) findView(R.id.list_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        DividerDecoration divider = new DividerDecoration.DividerBuilder(mActivity).
                setHeight(R.dimen.dp_1).
                setColorResource(R.color.tF0F0F0).
                build();
        recyclerView.addItemDecoration(divider);
        messageAdapter = new DialogueAdapter(mActivity);
        messageAdapter.setShowMode(true);
        messageAdapter.addItems(userList);
        wrapperAdapter = new LRecyclerViewAdapter(messageAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new UserListRefreshListener(this));
        messageAdapter.setClickListener(new MessageItemClickListener(this));
        messageAdapter.setListener(new MessageItemSelectListener(this));
    }

    @Override
    public void onApiResponse(String response, String apiPath) {
        switch (apiPath) {
            case "/chat/getFriend":
                Type listType = new MessageUserListToken2(this).getType();
                List<MessageUserBean> messageUserList = new Gson().fromJson(response, listType);
                userList.clear();
                userList.addAll(messageUserList);
                recyclerView.refreshComplete(userList.size());
                syncReadStatus();
                messageAdapter.clear();
                messageAdapter.addItems(userList);
                // 处理本地的未读的聊天记录
                SharedPrefUtils.putString(getContext(), "RallaLor_message_user", new Gson().toJson(messageUserList));
                break;
            case "/chat/delFriend":
                ApiRequests.fetchFriends(this);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userList != null) {
            if (userList.size() == 0) {
                ApiRequests.fetchFriends(this);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // 服务回调处理
    private class ServiceCallbackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("message");
            Log.e("UserListActivity", msg);
            JSONObject obj = JSON.parseObject(msg);
            String code = obj.getString("code");
            obj.getString("msg");
            if ("1".equals(code)) {
                if (getUser() != null) {
                    ApiRequests.fetchFriends(MessageListFragment.this);
                }
            }
        }
    }
}
