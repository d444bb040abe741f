/*
 * Records microphone audio to outputPath as AMR narrowband on the thread that calls run, after
 * blocking until setActive(true) wakes it. While active stays true, a second thread reports the
 * peak amplitude to the listener every 200 ms. Clearing active ends the loop. The finally block
 * then stops and releases the recorder, measures the file's length with a MediaPlayer and reports
 * it through onRecordStop.
 */
package com.mibetra.baichuan.fw.audio.amr;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.mibetra.baichuan.fw.audio.Recorder;

import java.io.File;

@SuppressLint("NewApi")
public class AmrRecorder extends Recorder {
	MediaRecorder mediaRecorder = null;
	
	private boolean recording = false;

	public AmrRecorder(String outputPath) {
		super(outputPath);
	}
	
	/**
	 * Sets the {@code active} flag; once it is cleared the recording loop in
	 * {@link #run()} ends.
	 */
	public void setActive(final boolean active) {
		
		// The base class sets the volatile flag under lock; the polling loop in run notices false
		// within about 100 ms.
		super.setActive(active);
		if (active == false) {// 停止录音
			try {
				if (null != mediaRecorder) {
					
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
			}
		}
	}
	
	@Override
	public void run() {
		try {
			long startTime = System.currentTimeMillis();
			
			synchronized (lock) {
				// The while loop re-checks active after every wakeup, so a spurious wakeup does
				// not start recording.
				while (!active) {
					try {
						lock.wait();	//等待激活
					} catch (InterruptedException e) {
						// An interrupt becomes an exception caught below, so the listener gets
						// onRecordError and then onRecordStop.
						throw new IllegalStateException("Wait() interrupted!", e);
					}
				}
			}
			recording = false; //初始化未在录音
			
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mediaRecorder.setAudioEncodingBitRate(6860);// 设置比特率
			mediaRecorder.setOutputFile(outputPath);
			
			mediaRecorder.prepare();
			mediaRecorder.start();
			if (listener!= null) {
				listener.onRecordStart();
			}
			long endTime = System.currentTimeMillis();

			//就是这里，在启动录音之后一直循环获取音量振幅
			recording = true;
			Thread mThread = new Thread() {
				@Override
				public void run() {
					while (active && mediaRecorder != null) {
						try {
							if (listener != null) {
								int amplitude = mediaRecorder.getMaxAmplitude();
								listener.onAmplitude(amplitude);
							}
							Thread.sleep(200);	//每隔200毫秒
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			mThread.start();
			while (active) {
				try {
				    Thread.sleep(100);
				} catch (InterruptedException e) {
					throw new IllegalStateException("Wait() interrupted!", e);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.onRecordError();
			}
		}finally {
			try {
				if (mediaRecorder != null) {
					mediaRecorder.stop();
					mediaRecorder.release();
					mediaRecorder = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (listener != null) {
				File file = new File(outputPath);
				// Stays -1 when the file is missing or cannot be prepared; a duration of 0 or less
				// marks the file for deletion when the JVM exits.
				int duration = -1;
				if (file.exists()) {
					MediaPlayer mediaPlayer = new MediaPlayer();
					mediaPlayer.reset();
					try {
						mediaPlayer.setDataSource(outputPath);
						mediaPlayer.prepare();
						duration = mediaPlayer.getDuration();
					} catch (Exception e1) {
						e1.printStackTrace();
					} finally {
						mediaPlayer.release();
					}
				}
				if (duration <= 0) {
					file.deleteOnExit();
				}
				listener.onRecordStop(duration);
			}
		}
	}	

}
