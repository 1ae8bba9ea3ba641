/*
 * Records microphone audio to a uniquely named AMR file in a chosen directory and reports failures
 * by posting MSG_ERROR to an optional Handler. One shared instance comes from getInstance.
 * startRecording builds and starts a fresh MediaRecorder, getVolumeLevel polls its amplitude while
 * recording, and stopRecording or deleteRecording tear it down. The recording flag lets amplitude
 * polling touch the recorder only after a successful start. A check on the first ten amplitude
 * samples flags a microphone that keeps returning one constant value.
 */
package com.RallaLor.jywl.widget;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class AudioRecorder {
	private static AudioRecorder instance;

	private MediaRecorder recorder;
	private String saveDir;
	private String filePath;

	private boolean recording;// 麦克风采集的标记

	private int[] amplitudes = new int[10];
	private int sampleCount = 0;
	private boolean collecting = true;
	private Handler handler;
	public static final int MSG_ERROR = -4;
	public RecordStartListener listener;

	private AudioRecorder(String saveDir) {
		this.saveDir = saveDir;
	}

	/**
	 * The saveDir argument takes effect only when the instance is first created; later callers get
	 * the same object and must use setSaveDir to change the target directory.
	 */
	public static AudioRecorder getInstance(String saveDir) {
		if (instance == null) {
			synchronized (AudioRecorder.class) {
				if (instance == null) {
					instance = new AudioRecorder(saveDir);
				}
			}
		}
		return instance;
	}

	public void setSaveDir(String saveDir){
		this.saveDir = saveDir;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * 开始录音
	 */
	public void startRecording() {
		try {
			// Cleared first so getVolumeLevel returns 1, instead of querying a recorder that is
			// still being set up or that failed to start.
			recording = false;

			File file = new File(saveDir);
			if (!file.exists()) {
				file.mkdirs();
			}

			String fileName = generateFileName();
			File recordFile = new File(file, fileName);
			// Stored before prepare, so deleteRecording can still remove the file when starting
			// fails partway.
			filePath = recordFile.getAbsolutePath();

			recorder = new MediaRecorder();
			recorder.setOutputFile(recordFile.getAbsolutePath());
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			recorder.prepare();
			recorder.start();

			if(listener != null){
				listener.onRecordStart();
			}

			// Set only after start succeeds; any exception above leaves it false and posts
			// MSG_ERROR instead.
			recording = true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			if (null != handler){
				handler.sendEmptyMessage(MSG_ERROR);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (null != handler){
				handler.sendEmptyMessage(MSG_ERROR);
			}

		}catch (Exception e){
			e.printStackTrace();
            if (null != handler){
				handler.sendEmptyMessage(MSG_ERROR);
			}
		}
	}

	/**
	 * 停止录音
	 */
	public void stopRecording() {
		if (recorder != null) {
			recording = false;

			// Stop and release sit in separate try blocks, so a failing stop still lets the
			// recorder be released and the field cleared.
			try {
				recorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				recorder.release();
			} catch (Exception e) {
				e.printStackTrace();
			}

			recorder = null;
		}
	}

	public String generateFileName() {
		return UUID.randomUUID().toString() + ".amr";
	}

	/**
	 * 删除录音
	 */
	public void deleteRecording() {
		stopRecording();

		if (filePath != null) {
			File file = new File(filePath);
			file.delete();

			filePath = null;
		}
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setListener(RecordStartListener listener) {
		this.listener = listener;
	}

    /**
     * 获取分贝
     */
    public int getVolumeLevel(int maxLevel) {
		if (recording) {
			try {
			    //录制的音频振幅
                int maxAmplitude = recorder.getMaxAmplitude();
				if (collecting) {
					// Once ten samples are buffered, the next call checks them. Ten identical
					// values post MSG_ERROR and restart collection, while any variation sets
					// collecting to false so later calls skip the check. The amplitude read on the
					// checking call itself is not stored.
					if (sampleCount >= 10) {
						//判断音频的振幅是否一直不变
						Set<Integer> uniqueAmpSet = new HashSet<>();
						for (int i = 0; i < sampleCount; i++) {
							uniqueAmpSet.add(amplitudes[i]);
						}

						if (uniqueAmpSet.size() == 1) {
							if (null != handler){
								handler.sendEmptyMessage(MSG_ERROR);
							}

							sampleCount = 0;
							amplitudes = null;
							amplitudes = new int[10];
						} else {
							collecting = false;
						}
					} else {
						amplitudes[sampleCount] = maxAmplitude;
						sampleCount++;
					}
				}

                // Scales the amplitude (0 to 32767 from MediaRecorder) into 1..maxLevel. With
                // maxLevel 3 and amplitude 20000: 60000 / 32768 = 1, plus 1 gives 2.
                int level = maxLevel * maxAmplitude / 32768+1;
				return level;
			} catch (Exception e) {
				if (null != handler){
					handler.sendEmptyMessage(MSG_ERROR);
				}
			}
		}

		return 1;
	}

	public interface RecordStartListener {
		void onRecordStart();
	}
}
