package getui;

import android.content.Context;

/**
 * Stand-in for the push SDK (not served): what the app implements to receive its client id and pass-through messages.
 */
public interface PushReceiver {
    void onReceiveClientId(Context context, String clientId);

    void onReceiveMessageData(Context context, String payload);
}
