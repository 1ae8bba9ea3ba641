/*
 * Screen for writing a review of an order with optional photos. Photos picked in the gallery are
 * queued in pendingPaths and uploaded one at a time through uploadIndex. Each "/upload/index"
 * response inserts the returned image into images, removes the head of the queue, reports progress
 * through a background task and starts the next upload, closing the dialog once the queue is
 * empty. Submitting sends the order id, the trimmed text and images as JSON. The
 * "/meal/submitComment" response finishes with RESULT_OK.
 */
package com.RallaLor.jywl.ui.food;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.UploadImageAdapter;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.UpLoadVo;
import com.RallaLor.jywl.ui.base.BaseActivity;
import com.RallaLor.jywl.utils.FileUtil;
import com.RallaLor.jywl.widget.MyGridView;
import com.RallaLor.jywl.widget.PhotoDialog;
import com.RallaLor.jywl.widget.UploadProgressDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTextView, submitText;
    private EditText commentEdit;
    private LinearLayout addPicLayout;
    private MyGridView picGridView;

    UploadProgressDialog uploadDialog;
    /**
     * Queue of local file paths. The head is the file currently uploading.
     */
    private ArrayList<String> pendingPaths;
    /**
     * Stays -1 until files are picked. Progress is this total minus the files still queued.
     */
    private int uploadTotal = -1;
    /**
     * Sent with every upload request.
     */
    private String uploadType = "house";
    private String currentPath = "", commentText = "";
    UploadImageAdapter picAdapter;
    List<String> images;
    private String orderId = "";

    private void initViews() {
        picGridView = findViewById(R.id.gridView);
        commentEdit = findViewById(R.id.et_comment);
        submitText = findViewById(R.id.tv_submit);
        // Bound to rl_title_view. Its click finishes the activity.
        addPicLayout = findViewById(R.id.rl_title_view);
        titleTextView = findViewById(R.id.title_tv);

        submitText.setOnClickListener(this);
        addPicLayout.setOnClickListener(this);

        titleTextView.setText("评价");

        pendingPaths = new ArrayList<>();
        images = new ArrayList<>();
        // An empty placeholder that stays the last element. Uploaded images are inserted before
        // it, and it is included in the JSON sent on submit.
        images.add("");

        picAdapter = new UploadImageAdapter(this, (ArrayList<String>) images, R.layout.item_food_comment_pic);
        picGridView.setAdapter(picAdapter);

        picAdapter.setListener(new CommentImageClickListener(this));
    }

    /**
     * requestEach emits one result per permission. When granted, PhotoDialog is shown with handler
     * and the text. On denial nothing further happens.
     */
    final void checkStoragePermission(String text) {
        new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((io.reactivex.functions.Consumer<Permission>) permission -> {
            if (permission.granted) {
                PhotoDialog.show(this, handler, text, 1, 2);
            } else {
                boolean showRationale = permission.shouldShowRequestPermissionRationale;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_view:
                finish();
                break;
            case R.id.tv_submit:
                // Only non-blank text is submitted. For example, images ["url1", ""] is sent as
                // the JSON array ["url1",""].
                if (!TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
                    commentText = commentEdit.getText().toString().trim();
                    String imageStr = new Gson().toJson(images);
                    ApiRequests.submitComment(this, orderId, commentText, imageStr);
                } else {
                    showToast("请输入评论内容");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comment);

        initViews();
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("data") != null) {
            orderId = getIntent().getStringExtra("data");
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new CommentHandler(this);

    /**
     * Creates a fresh dialog every time it is called, with progress 0 and max count. The first
     * progress step is count minus the queue size, e.g. 3 − 3 = 0.
     */
    private void showUploadDialog(String text, int count) {

        uploadDialog = new UploadProgressDialog(this, R.style.CustomDialog);
        uploadDialog.setMessage(text);
        uploadDialog.setProgress(0);
        uploadDialog.setMax(count);
        if(!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
        startUploadThread(count - pendingPaths.size());
    }

    /**
     * Runs CommentDelayedScrollTask on a new thread, with the number of files done so far.
     */
    private void startUploadThread(int count) {
        new Thread(new CommentDelayedScrollTask(this, count)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector result
        if(resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for(int i=0; i<selectList.size(); i++) {

                // Prefers getAndroidQToPath() when it starts with "/storage", then getPath().
                // Otherwise getPath() is parsed as a Uri and resolved through FileUtil. getPath()
                // must be non-null because startsWith is called on it unchecked.
                if (!TextUtils.isEmpty(selectList.get(i).getAndroidQToPath()) &&
                        selectList.get(i).getAndroidQToPath().startsWith("/storage")) {
                    pendingPaths.add(selectList.get(i).getAndroidQToPath());
                } else if (selectList.get(i).getPath().startsWith("/storage")) {
                    pendingPaths.add(selectList.get(i).getPath());
                } else {
                    String path = FileUtil.getRealPathFromUri(this, Uri.parse(selectList.get(i).getPath()));
                    pendingPaths.add(path);
                }
            }
            if (pendingPaths.size() > 0) {
                // Counts every file queued so far, including any already waiting in the queue
                // before this pick.
                uploadTotal = pendingPaths.size();
                // A dialog that already exists is reused and not reset, and its upload chain takes
                // the new files.
                if (uploadDialog == null) {
                    showUploadDialog("文件上传中", uploadTotal);
                    currentPath = pendingPaths.get(0);
                    ApiRequests.uploadIndex(this, currentPath, uploadType);
                }
            }
        }
    }

    @Override
    public void onDataReceived(String data, String path) {
        switch (path) {
            case "/upload/index":
                UpLoadVo image = new Gson().fromJson(data, UpLoadVo.class);
                // Inserting at size − 1 keeps the placeholder last: ["", ] becomes ["img", ""].
                images.add(images.size() - 1, image.getImg());
                if (pendingPaths.size() > 0) {
                    pendingPaths.remove(0);
                    startUploadThread(uploadTotal - pendingPaths.size());
                    if (pendingPaths.size() > 0) {
                        currentPath = pendingPaths.get(0);
                        ApiRequests.uploadIndex(this, currentPath, uploadType);
                    } else {

                        if (uploadDialog != null) {
                            uploadDialog.dismiss();
                            uploadDialog = null;
                        }
                    }
                }
                // The picture grid is refreshed after every upload response.
                picAdapter.notifyDataSetChanged();
                break;
            case "/meal/submitComment":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
