/*
 * Activity class that adds no code, so all its behavior comes from Capacitor's BridgeActivity.
 */
package in.welretor.nekoshiki;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
