/*
 * Runs the splash screen. onCreate requests the first-screen advert data. initData runs inside
 * BaseActivity.onCreate, which is before this class finds its views. initData binds a logged-in
 * user to the socket and starts SplashStartTask on a background thread. onDataReceived keeps the
 * first advert's image URL in advertImageUrl. SplashStartTask reads that field after a
 * three-second pause and then either opens MainActivity or asks SplashHandler to show the advert.
 * showAdvert loads the image and starts a four-second SplashCountDownTimer2, which onDestroy
 * cancels.
 */
package com.RallaLor.jywl.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.RallaLorApplication;
import com.RallaLor.jywl.im.im.WebSocketManager;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.AdvertVo;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.SharedPrefUtils;
import com.RallaLor.jywl.utils.glideutil.GlideImageLoader2;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class SplashActivity extends BaseActivity {
    private ImageView adImage,loadImage;
    private LinearLayout adContainer;
    /**
     * Stays empty until advert data arrives, and SplashStartTask reads empty as no advert. A reply
     * that lands after its three-second check is never shown.
     */
    String advertImageUrl="";
    TextView countdownView;
    /**
     * Body text for the agreement dialog that SplashStartTask shows while the agreement flag is
     * unset.
     */
    String protocolText="为了更好的保护您的权益，同时遵守相关监管要求。我们将通过《隐私协议》、《互联网信息服务安全评估》及《互联网信息服务安全承诺书》向您说明我们会如何收集、存储、保护和使用您的信息。";
    /**
     * Built during construction on the main thread, so its messages run there. It receives the
     * agreement dialog's results and message 5 from SplashStartTask.
     */
    Handler splashHandler=new SplashHandler(this);
    private SplashCountDownTimer2 countDownTimer2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        countdownView = findViewById(R.id.tv_countdown);
        loadImage= (ImageView) findViewById(R.id.iv_load);
        adImage = (ImageView) findViewById(R.id.iv_advs);
        adContainer = (LinearLayout) findViewById(R.id.container);
        // onDataReceived picks up the advert list under the /index/getAdvertData action.
        ApiRequests.fetchAdvertDataAct(this,"App首屏广告");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after showAdvert has run. Cancelling it keeps onFinish from
        // opening MainActivity after this screen is gone.
        if(countDownTimer2!=null){
            countDownTimer2.cancel();
        }
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //如果已经登录，则绑定到Socket
        if(getUser()!=null){
            RallaLorApplication.userId=getUser().getUser_id();
            WebSocketManager.createClient();
        }
        // Runs off the main thread because SplashStartTask sleeps three seconds before deciding
        // where to go.
        new Thread(new SplashStartTask(this)).start();

    }

    @Override
    public void onDataReceived(String result, String action){
        switch (action){
            case "/index/getAdvertData":
                Gson tee=new Gson();
                // AdvertListToken supplies the ArrayList<AdvertVo> type, which a plain class
                // literal would lose to erasure.
                List<AdvertVo> advertList=tee.fromJson(result,new AdvertListToken(this).getType());
                // A null or empty list leaves advertImageUrl empty, so no advert is shown. Only
                // the first advert is ever used.
                if(advertList!=null&&advertList.size()>0){
                    advertImageUrl=advertList.get(0).getImg().toString();
                }
                break;
        }
    }
    final boolean isProtocolAgreed(){
        // Stays false until SplashHandler stores true after the user taps agree, so on a first
        // launch the dialog appears.
        return SharedPrefUtils.getBoolean(this,"RallaLor_agree_protocol",false);
    }
    final void showAdvert(){
        GlideImageLoader2.loadImage(this, adImage, advertImageUrl, 0);
        adContainer.setVisibility(View.VISIBLE);
        adImage.setVisibility(View.VISIBLE);
        loadImage.setVisibility(View.GONE);
        // Runs for four seconds with one tick per second, then opens MainActivity through
        // onFinish.
        countDownTimer2=new SplashCountDownTimer2(this,4000, 1000);
        countDownTimer2.start();
    }

}
