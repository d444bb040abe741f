/*
 * Plays the source path with a new Android MediaPlayer built on each playFrom call. It reports
 * start (with the duration), completion, error and stop to one OnPlayListener. The playing flag
 * gates pause, resume and stop, and it is set only after start succeeds.
 */
package com.mibetra.baichuan.fw.audio.amr;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;

import com.mibetra.baichuan.fw.audio.Player;

public class AmrPlayer extends Player {
	MediaPlayer mediaPlayer = null;

	Player.OnPlayListener listener = null;
	boolean playing = false;
	boolean stopRequested;

	public AmrPlayer(String source) {
		super(source);
	}

	public boolean isStopRequested() {
		return stopRequested;
	}

	public void pause() {
		if (playing && mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	public void resume() {
		if (playing) {
			// Pause leaves playing true, so resume restarts a paused player without a new prepare.
			if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
		}
	}

	public void stop() {
		// Set before any check, so isStopRequested reports true even if nothing was playing.
		stopRequested = true;
		try {
			if (mediaPlayer != null) {
				if (playing) {
					playing = false;
					if (listener != null) {
						// The listener hears onPlayStop and then onPlayComplete, and only when
						// playback was active.
						listener.onPlayStop();
					}
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
					if (listener != null) {
						listener.onPlayComplete();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setListener(Player.OnPlayListener listener) {
		this.listener = listener;
	}

	public void play() {
		playFrom(0);
	}

	public void playFrom(int currentPosition) {
		try {
			long startTIme = System.currentTimeMillis();

			// Any earlier player is released before a new one is built, so repeated play calls do
			// not hold two players.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					if (mediaPlayer != null) {
						mp.release();
					}
					playing = false;
					if (listener != null) {
						listener.onPlayComplete();
					}
				}
			});
			mediaPlayer.setOnErrorListener(new OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					if (mediaPlayer != null) {
						mp.release();
					}
					if (listener != null) {
						listener.onPlayError();
					}

					// Returning false tells MediaPlayer the error was not handled, which makes it
					// call the completion listener as well.
					return false;
				}
			});
			mediaPlayer.reset();
			mediaPlayer.setDataSource(source);
			mediaPlayer.prepare();
			if (currentPosition != 0) {
				// The position is in milliseconds; for example, playFrom(5000) skips the first
				// five seconds, while 0 skips the seek entirely.
				mediaPlayer.seekTo(currentPosition);
			}
			mediaPlayer.start();
			playing = true;
			long endTIme = System.currentTimeMillis();
			if (listener != null) {
				listener.onPlayStart(mediaPlayer.getDuration());
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			playing = false;
			if (listener != null) {
				listener.onPlayError();
			}
		}
	}
}
