/*
 * Android service that keeps one WebSocket chat connection alive while it runs. onCreate builds
 * the client and posts the first heartbeat check; createClient wraps the client so received text
 * is rebroadcast in-app and each successful open posts another check, while ConnectionCheckTask
 * and ReconnectThread reach back into the package-private client, handler and reconnect. Bound
 * callers get the instance through LocalBinder and send with sendMessage. onStartCommand promotes
 * the service to the foreground and takes a partial wake lock, and onDestroy stops the heartbeat,
 * closes the client and releases the lock.
 */
package com.RallaLor.jywl.im.im;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.RallaLorApplication;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClientService extends Service {
    /**
     * Every notification here, GrayInnerService's included, uses this one id, so later
     * createNotificationChannel calls reuse the same channel rather than adding new ones.
     */
    public static final String CHANNEL_ID = "1";
    /**
     * Shared id, so each startForeground call in this class replaces the previous foreground
     * notification.
     */
    private static final int FOREGROUND_ID = 1001;
    /**
     * Created only while null by acquireWakeLock and held until onDestroy releases it.
     */
    PowerManager.WakeLock wakeLock;
    public static String statusText = "";

    private static final long HEARTBEAT_INTERVAL = 10000L;


    /**
     * Current connection; createClient replaces it, closeClient nulls it, and ConnectThread,
     * ReconnectThread and ConnectionCheckTask read it directly.
     */
    public JWebSocketClient client;
    private JWebSocketClientService.LocalBinder binder = new JWebSocketClientService.LocalBinder();
    /**
     * Binds to the Looper of the thread constructing the service, normally the main thread, so
     * heartbeat checks run there.
     */
    Handler handler=new Handler();
    /**
     * One shared instance, so removeCallbacks in reconnect and onDestroy can cancel whatever check
     * is queued.
     */
    private Runnable heartbeatRunnable = new ConnectionCheckTask(this);


    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onCreate() {
        super.onCreate();
        createClient();
        // The first check fires 10 s after creation even if the connect never succeeded, so a
        // failed first attempt shows as a closed client and is retried.
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL);
        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "诺秒贷", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .build();
            startForeground(FOREGROUND_ID, notification);
        }
    }


    /*
     * 连接websocket
     * */
    final void createClient(){
        // RallaLorApplication.userId is appended as user_id without encoding; URI.create throws
        // IllegalArgumentException if the result holds characters illegal in a URI.
        URI uri=URI.create(System.getProperty("jywl.socket", "wss://chat.example/wss")+"?user_id="+RallaLorApplication.userId);
        // Anonymous subclass so the callbacks can reach this service's handler and heartbeat task.
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("JWebSocketClientService",  "收到的消息：" + message);

                Intent intent = new Intent();
                intent.setAction("com.xch.servicecallback.content");
                // Restricting the package keeps the broadcast inside this app.
                intent.setPackage(RallaLorApplication.getContext().getPackageName());
                intent.putExtra("message", message);
                RallaLorApplication.getContext().sendBroadcast(intent);
            }

            @Override
            public void onOpen(ServerHandshake handshakeData) {
                super.onOpen(handshakeData);
                Log.e("JWebSocketClientService", "websocket连接成功");
                // Restarts the check cycle after every successful open, including opens from
                // reconnect, which removes queued checks before reconnecting.
                handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL);
            }
        };
        // connectBlocking would hold the caller, so it runs on ConnectThread and createClient
        // returns before the socket is open.
        startConnectThread();
    }

    /**
     * 发送消息
     */
    public void sendMessage(String msg) {
        // With no client nothing is logged or sent.
        if (null != client) {
            Log.e("JWebSocketClientService", "发送的消息：" + msg);
            client.send(msg);
        }
    }

    /**
     * 开启重连
     */
    final void reconnect() {
        // Drops any queued check before the reconnect thread starts; onOpen posts a new one once
        // the reconnect succeeds.
        handler.removeCallbacks(heartbeatRunnable);
        new ReconnectThread(this).start();
    }

    /**
     * 断开连接
     */
    private void closeClient(){
        if (client!=null){
                try {
                    client.close();
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // finally clears the field even when close throws.
                    client=null;
                }
        }
    }



    // websocket连接线程
    private void startConnectThread() {
        new ConnectThread(this).start();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Repeats the onCreate foreground setup on every start request.
        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "诺秒贷", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .build();
            startForeground(FOREGROUND_ID, notification);
        }

        // Picks by API level: below 18 a blank notification is used, 19 to 24 also start
        // GrayInnerService first; on 18 itself neither test holds, since 18 < 18 and 18 > 18 are
        // both false.
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(FOREGROUND_ID, new Notification());
        } else if (Build.VERSION.SDK_INT > 18 && Build.VERSION.SDK_INT < 25) {
            Intent innerIntent = new Intent(this, JWebSocketClientService.GrayInnerService.class);
            startService(innerIntent);
            startForeground(FOREGROUND_ID, new Notification());
        }
        // Only the first start creates the lock; later starts find it non-null and keep it.
        acquireWakeLock();
        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The heartbeat is removed before closing; otherwise a check could see the null client and
        // build a new one after the service is gone.
        handler.removeCallbacks(heartbeatRunnable);
        closeClient();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        super.onDestroy();
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running while the screen may turn off; acquire has
            // no timeout, so the lock lasts until onDestroy.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showServerNotification(String content) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // If a channel with this id already exists, Android updates only its name and description,
        // so the light and vibration settings apply only when this call creates it.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "服务器", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("测试");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        // Starts with a 100 ms delay, then alternates on and off: vibrate 200, pause 300, vibrate
        // 400, and so on.
        channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(this)
                .setContentTitle("服务器测试")
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setChannelId(CHANNEL_ID)
                .build();
        // Replaces the foreground notification with one showing content.
        startForeground(FOREGROUND_ID, notification);
    }

    //锁屏唤醒
    @RequiresApi(api = Build.VERSION_CODES.O)
    final void notifyWithWakeUp(String msg) {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard is up, meaning the device is locked.
        if (km.inKeyguardRestrictedInputMode()) {//锁屏
            PowerManager pManager = ((PowerManager) getSystemService(POWER_SERVICE));
            if (!pManager.isScreenOn()) {
                @SuppressLint("InvalidWakeLockTag")
                PowerManager.WakeLock wl = pManager.newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP
                                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, so releasing at once still
                // leaves it lit until the normal timeout.
                wl.acquire();  //点亮屏幕
                wl.release();  //任务结束后释放
            }
            // Both branches show the notification; only the locked, screen-off case also wakes the
            // screen.
            showServerNotification(msg);
        } else {
            showServerNotification(msg);
        }
    }

    /*
     * 绑定时返回服务实例
     */
    public class LocalBinder extends Binder {
        /**
         * Hands bound callers this service instance, so they can call sendMessage directly.
         */
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    /**
     * 灰色保活
     */
    public static class GrayInnerService extends Service {

        /**
         * Promotes itself to the foreground on the shared channel and id, then removes its
         * notification and stops itself in the same call.
         */
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

            NotificationManager notificationManager= (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                NotificationChannel notificationChannel =new NotificationChannel(CHANNEL_ID, "诺秒贷", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);

                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
                startForeground(0, notification);
                startForeground(FOREGROUND_ID, notification);
            }

            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);

        }

        @Override
        public IBinder onBind(Intent intent) {
            // Binding is not supported.
            return null;
        }
    }

}
