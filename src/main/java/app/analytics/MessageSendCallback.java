/*
 * Dispatches one work event when a message send is reported, then unregisters itself from
 * UMConfigureImpl.
 */
package app.analytics;

import com.umeng.commonsdk.UMConfigureImpl;
import com.umeng.commonsdk.framework.UMWorkDispatch;
import com.umeng.commonsdk.internal.b;
import com.umeng.commonsdk.internal.c;
import com.umeng.commonsdk.utils.onMessageSendListener;

public final class MessageSendCallback implements onMessageSendListener {
    public final c owner;

    public MessageSendCallback(c analyticsService) {
        this.owner = analyticsService;
    }

    @Override
    public final void onMessageSend() {
        c service = this.owner;
        // The event goes out only when c.a yields a non-null value, which is used as both target
        // and argument source.
        if (c.a(service) != null) {
            UMWorkDispatch.sendEvent(c.a(service), 32790, b.a(c.a(service)).a(), null);
        }
        // Removal happens whether or not the event was sent, so each registration reacts to at
        // most one send.
        UMConfigureImpl.removeMessageSendListener(this);
    }
}
