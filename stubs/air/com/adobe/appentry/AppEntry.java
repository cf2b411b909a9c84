// Stand-in for the AIR runtime's AppEntry (not the runtime's code): the activity that an AIR
// app starts in. Here a plain Activity; the AIR runtime itself is not rebuilt.
package air.com.adobe.appentry;

import android.app.Activity;

public class AppEntry extends Activity {
}
