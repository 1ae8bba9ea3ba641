/*
 * Loading dialog built on ProgressDialog that inflates its own layout, lightly dims the screen
 * behind it and cannot be cancelled by the user.
 */
package com.RallaLor.jywl.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.RallaLor.jywl.R;

public class LoadingDialog2 extends ProgressDialog {

	private Context context;
	private AnimationDrawable animation;

	public LoadingDialog2(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingDialog2(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	// 背景只轻微变暗
	private void dimBackground() {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// dimAmount runs from 0 (no dimming) to 1 (fully dark); 0.15 keeps the content behind
		// clearly visible.
		params.dimAmount = 0.15f;
		window.setAttributes(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.http_loading_dialog);
		ProgressBar iv_loadingProgress = (ProgressBar) findViewById(R.id.load_progress_bar);

		dimBackground();
		// Both outside taps and the back key are blocked, so the dialog closes only when code
		// calls dismiss.
		setCanceledOnTouchOutside(false);
		setCancelable(false);

		setOnDismissListener(new LoadingDialogDismissListener(this));
		
	}

}
