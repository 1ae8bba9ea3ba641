/*
 * Builds a full-width scrolling list of messages inside a LinearLayout. Either constructor runs
 * initView, which inflates the messageview layout, hands a NewsAdapter holding an empty MessageVo
 * list to an LRecyclerViewAdapter wrapper, adds a one-dp divider between rows and attaches the
 * inflated root as this view's child. Nothing here fills the list after construction.
 */
package com.RallaLor.jywl.ui.home.fourview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.NewsAdapter;
import com.RallaLor.jywl.obj.MessageVo;
import com.RallaLor.jywl.ui.home.MessageListFragment;
import com.RallaLor.jywl.utils.DividerDecoration;
import com.RallaLor.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class MessageListView extends LinearLayout{
    private View rootView;
    private LRecyclerView recyclerView;
    private NewsAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private ArrayList<MessageVo> messages;
    private MessageListFragment homeFragment;
    /**
     * homeFragment must already have an activity, because that activity becomes this view's
     * context for inflation and for the adapter.
     */
    public MessageListView(MessageListFragment homeFragment){
        super(homeFragment.getActivity());
        this.homeFragment = homeFragment;
        initView();

    }
    private void  initView(){

        // Inflated with no parent, so the root joins the view tree only through the addView call
        // at the end of this method.
        rootView = View.inflate(getContext(), R.layout.messageview,null);
        messages = new ArrayList<>();
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        ViewGroup.LayoutParams params1 = recyclerView.getLayoutParams();
        // The width is forced to the first value from ScreenUtils.getScreenSize, overriding
        // whatever the layout file set.
        params1.width = ScreenUtils.getScreenSize(getContext())[0] ;
        recyclerView.setLayoutParams(params1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setRefreshProgressStyle(22);
        adapter = new NewsAdapter(getContext());
        adapter.replaceItems(messages);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getContext()).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
        recyclerView.addItemDecoration(divider);
        // The LRecyclerView receives the wrapper rather than NewsAdapter itself; the wrapper
        // passes the message rows through to NewsAdapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.m();
        this.addView(rootView);
    }

    public MessageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
