/*
 * Plays voice messages one at a time through one shared AmrPlayer, and stops the current clip when
 * the same file is tapped again. play decides whether to stop and start. startPlay builds a new
 * player with a listener bound to that clip. The listener's completion callback clears the player,
 * and when continuous play is on it asks the play controller for the next message and plays it
 * through the handler. setContext and setPlayCtrler must be called before play, because play uses
 * the context and startPlay uses the play controller.
 */
package com.mibetra.baichuan.qixin.datacontroller;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.mibetra.baichuan.fw.audio.Player;
import com.mibetra.baichuan.fw.audio.amr.AmrPlayer;
import com.mibetra.baichuan.qixin.message.adapter.IAudioPlayCtrler;
import com.mibetra.baichuan.qixin.message.views.MsgAudioViewItem;
import com.mibetra.baichuan.utils.IOUtils;
import com.mibetra.baichuan.utils.SpeakerUtils;
import com.mibetra.baichuan.utils.ToastUtils;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxlog.FCLog;
import com.sybefen.fxsocketlib.utils.FcpUtils;

// 语音消息播放，同一时间只播放一条
public class AudioController {
	/**
	 * Created lazily; getInstance is synchronized, so two threads cannot each create an instance.
	 */
	static AudioController instance;

	public static synchronized AudioController getInstance() {
		if (instance == null)
			instance = new AudioController();
		return instance;
	}

	public String createRecordFilePath(){
		// Builds a unique path in the play directory from a UUID with a ".0" suffix. No file is
		// created here.
		return IOUtils.getInstance().getPlayDir().getAbsolutePath() + "/" + FcpUtils.getUUID() + ".0";
	}

	IAudioPlayCtrler playCtrler;
	Context context;
	public void setPlayCtrler(IAudioPlayCtrler playCtrler) {
		this.playCtrler = playCtrler;
	}
	public void setContext(Context context) {
		// Keeps the application context, because the controller is held in a static field and
		// outlives any single screen.
		this.context = context.getApplicationContext();
	}
	/**
	 * When true, a finished clip is followed by the next message from prepareAudio. stop, a play
	 * error, and an unplayable next message all set it back to false.
	 */
	boolean continuePlay;
	public void setContinuePlay(boolean continuePlay) {
		this.continuePlay = continuePlay;
	}
	/**
	 * The clip most recently started. Nothing here resets it to null, so after the first play the
	 * null branch in play is not taken again.
	 */
	AudioInputParam inputParam;
	String sessionId;
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	/**
	 * Monitor for the player and inputParam checks in resume(). play() and the playback callbacks
	 * lock the controller instance instead.
	 */
	byte[] lock = new byte[0];
	/**
	 * Created along with the controller, so posted callbacks run on the looper of the thread that
	 * first called getInstance.
	 */
	Handler handler = new Handler();
	AmrPlayer player =null;
	/**
	 * Example: tapping clip A plays it, and tapping A again while its player exists stops it and
	 * starts nothing. Tapping B instead stops A and starts B. Once A has completed, its listener
	 * has cleared player, so tapping A again plays it anew.
	 */
	public synchronized void play(AudioInputParam inputParam) {
		boolean shouldStartPlay = true;
		if (this.inputParam == null) {// 当前没有语音
			if (this.player != null)
				player.stop();
		} else {
			// 同一条语音再次点击时停止播放
			if (this.inputParam.filePath.equals(inputParam.filePath)) {
				if (player != null) {
					FCLog.i(FCLog.debug_audio_play, "playInputStream:audio is playing:" + inputParam.message.getMessageId() + " " + inputParam.message.getContent());
					player.stop();
					shouldStartPlay = false;
				}
			} else {
				if (this.player != null)
					player.stop();
			}
		}
		if (shouldStartPlay) {
			this.inputParam = inputParam;
			// Switches audio between speaker and earpiece, following the global speaker mode,
			// before the new clip starts.
			if (SpeakerUtils.isSpeakerMode()) {
				SpeakerUtils.openSpeaker(context);
			} else {
				SpeakerUtils.closeSpeaker(context);
			}
			startPlay();
		}

	}

	void startPlay() {
		String filePath = inputParam.filePath;
		// Each clip gets a fresh player and listener. The listener keeps its own clip and player,
		// so a late callback from a replaced clip can be told apart from the current one.
		player = new AmrPlayer(filePath);
		ASpeexDecoderListener listener = new ASpeexDecoderListener(this);
		listener.setInputParam(inputParam);
		listener.setPlayer(player);
		player.setListener(listener);
		// Status 1 marks the message as playing; the completion and error callbacks set it back to
		// 0.
		inputParam.message.setPlayingStatus(1);
		player.play();
		playCtrler.stopAudio(inputParam.message);
		FCLog.i(FCLog.debug_audio_play, "startPlay:" + inputParam.message.getMessageId() + " " + inputParam.message.getContent());
	}
	
	public void stop(){
		if(player!=null){
			player.stop();
			// continuePlay is cleared only when a player exists, so calling stop before anything
			// has played leaves the flag unchanged.
			continuePlay=false;
		}
	}
	
	public void pause(){
		if(player!=null)
			player.pause();
	}

	public boolean isPlaying() {
		return player != null ? player.isPlaying() : false;
	}

	/**
	 * Restarts the current clip only while it is playing. The calling thread sleeps for one second
	 * between stop and startPlay, and startPlay then replaces the player with a new one.
	 */
	public void replay(){
		if(isPlaying()){
			if(player!=null)
				player.stop();
			try {
				Thread.sleep(1000);
			} catch (Exception e) {

			}
			startPlay();
		}
	}

	/**
	 * Resumes only while isPlaying reports true, so a player that has already completed and been
	 * cleared is left alone.
	 */
	public void resume(){
		synchronized (lock) {
			if (player != null && inputParam!=null) {
				if (isPlaying()) {
					player.resume();
				}
			}
		}
	}

	/**
	 * Callback for a single clip. Only completion and error do any work, and both report back to
	 * the shared controller.
	 */
	public static class ASpeexDecoderListener implements Player.OnPlayListener {
		AudioInputParam inputParam;
		public void setInputParam(AudioInputParam inputParam) {
			this.inputParam = inputParam;
		}

		AmrPlayer player;
		public void setPlayer(AmrPlayer player) {
			this.player = player;
		}

		final AudioController controller;
		public ASpeexDecoderListener(AudioController controller) {
			this.controller = controller;
		}
		@Override
		public void onPlayStart(int duration) {
		}

		@Override
		public void onPlayStop() {
		}

		@Override
		public void onPlayComplete() {
			final ImageView imageView = inputParam.imageView;
			final int position = inputParam.position;
			// The message is marked not playing first. The controller's player is cleared only if
			// this listener's file is still the current clip, so a late completion from a replaced
			// clip leaves the new player in place.
			inputParam.message.setPlayingStatus(0);
			synchronized (controller) {
				if (controller.inputParam != null) {
					if (this.inputParam.filePath.equals(controller.inputParam.filePath)) {
						controller.player = null;
						FCLog.i(FCLog.debug_audio_play, "当前语音播放完毕: msgid:" + inputParam.message.getMessageId() + " " + inputParam.message.getContent());
					}
				}
			}
			// The follow-up runs through the controller's handler. The next clip plays only if
			// continuePlay is on and this player was not asked to stop. A next message with a
			// nonzero sending status, or one that playMessageAudio rejects, ends continuous play.
			controller.handler.post(new Runnable() {
				@Override
				public void run() {
					controller.playCtrler.startAudio(inputParam.message);
					// 连续播放时接着播下一条语音
					if (controller.continuePlay && !player.isStopRequested()) {
						SessionMessage message = controller.playCtrler.prepareAudio(inputParam.message);
						if(message!=null) {
							if(message.getMsgSendingStatus()!=0){
								controller.continuePlay=false;
								FCLog.i(FCLog.debug_audio_play, "onPlayStopped:该条语音还没下载完呢，不能播 msgid:" +  message.getMessageId() + " " + message.getContent());
							}else if (!MsgAudioViewItem.playMessageAudio(controller.context, message, controller.sessionId)) {
								FCLog.i(FCLog.debug_audio_play, "onPlayStopped:该条语音数据有bug msgid:" +  message.getMessageId() + " " + message.getContent());
								controller.continuePlay=false;
							}
						}
					} else {
						FCLog.i(FCLog.debug_audio_play, "onPlayStopped:不需要继续播放了 msgid:" + inputParam.message.getMessageId() + " " + inputParam.message.getContent());
					}
				}
			});
			SpeakerUtils.closeSpeaker(controller.context);
		}

		@Override
		public void onPlayError() {
			FCLog.i(FCLog.debug_audio_play, "audio play error:" + inputParam.message.getMessageId() + " " + inputParam.message.getContent());
			// An error always ends continuous play and resets the message to not playing. The same
			// current-clip check as on completion decides whether player is cleared.
			controller.continuePlay = false;
			inputParam.message.setPlayingStatus(0);
			synchronized (controller) {
				if (controller.inputParam != null) {
					if (this.inputParam.filePath.equals(controller.inputParam.filePath)) {
						controller.player = null;
						FCLog.i(FCLog.debug_audio_play, "当前语音 错误 完毕: msgid:" + inputParam.message.getMessageId() + " " + inputParam.message.getContent());
					}
				}
			}
			// The play controller is notified and the toast is shown through the handler, not on
			// the callback's own thread.
			controller.handler.post(new Runnable() {
				@Override
				public void run() {
					controller.playCtrler.startAudio(inputParam.message);
					ToastUtils.show("读取录音错误!");
				}
			});
		}

	}

	/**
	 * A non-static inner class, so it is built from a controller, for example controller.new
	 * AudioInputParam(). filePath must be non-null, because play and both callbacks call equals on
	 * it.
	 */
	public class AudioInputParam {
		public SessionMessage message;
		public String filePath;
		public ImageView imageView;
		public int position;
		final AudioController controller;
		public AudioInputParam() {
			this.controller = AudioController.this;
		}
	}
}
