package getui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push SDK (not served). initialize gives this install a client id (kept across starts) and hands it
 * to the app's receiver; sendPassThrough plays the push server, delivering a pass-through message to that receiver.
 */
public class PushClient {
    private static PushReceiver receiver;

    public static void initialize(Context context, PushReceiver pushReceiver) {
        receiver = pushReceiver;
        SharedPreferences preferences = context.getSharedPreferences("push_client", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientId", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientId", clientId).apply();
        }
        receiver.onReceiveClientId(context.getApplicationContext(), clientId);
    }

    public static void sendPassThrough(Context context, String payload) {
        if (receiver != null) {
            receiver.onReceiveMessageData(context.getApplicationContext(), payload);
        }
    }
}
