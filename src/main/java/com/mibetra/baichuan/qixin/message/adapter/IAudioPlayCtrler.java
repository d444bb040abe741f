/*
 * Audio playback contract for session messages: prepareAudio returns a prepared SessionMessage,
 * then startAudio and stopAudio control its playback.
 */
package com.mibetra.baichuan.qixin.message.adapter;

import com.sybefen.fxdblib.beans.SessionMessage;

public interface IAudioPlayCtrler {
    public SessionMessage prepareAudio(final SessionMessage item);

    void startAudio(SessionMessage sessionMessage);

    public void stopAudio(final SessionMessage item);
}
