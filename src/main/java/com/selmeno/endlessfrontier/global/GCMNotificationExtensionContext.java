/*
 * Native context of the notification extension. Its function table maps ActionScript call names to
 * handlers that register or unregister the device with GCM, mark server registration, send, cancel
 * or count local notifications, and set notification options. Every call to getFunctions builds a
 * new map with new handler instances. Keys are matched literally, so the ActionScript side must
 * use these exact strings.
 */
package com.selmeno.endlessfrontier.global;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.selmeno.endlessfrontier.global.functions.GCMRegisterDeviceFunction;
import com.selmeno.endlessfrontier.global.functions.GCMSetRegisteredOnServerFunction;
import com.selmeno.endlessfrontier.global.functions.GCMUnregisterDeviceFunction;
import com.selmeno.endlessfrontier.global.functions.LocalNotificationCancelAllFunction;
import com.selmeno.endlessfrontier.global.functions.LocalNotificationCancelAllOnGroupFunction;
import com.selmeno.endlessfrontier.global.functions.LocalNotificationCancelFunction;
import com.selmeno.endlessfrontier.global.functions.LocalNotificationNumGetFunction;
import com.selmeno.endlessfrontier.global.functions.LocalNotificationSendFunction;
import com.selmeno.endlessfrontier.global.functions.NotificationOptionFunction;

import java.util.HashMap;
import java.util.Map;

public class GCMNotificationExtensionContext extends FREContext {

	/**
	 * The context holds no state of its own to release.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		
		map.put("registerDevice", new GCMRegisterDeviceFunction());
		map.put("unregisterDevice", new GCMUnregisterDeviceFunction());
		map.put("setRegisteredOnServer", new GCMSetRegisteredOnServerFunction());
		map.put("sendLocalNotification", new LocalNotificationSendFunction());
		map.put("cancelLocalNotification", new LocalNotificationCancelFunction());
		map.put("cancelAllLocalNotifications", new LocalNotificationCancelAllFunction());
		// Cancels every local notification in one group, unlike "cancelAllLocalNotifications",
		// which has its own handler.
		map.put("cancelAllLocalNotificationsOnGroup", new LocalNotificationCancelAllOnGroupFunction());
		map.put("getLocalNotificationNum", new LocalNotificationNumGetFunction());
		map.put("setNotificationOption", new NotificationOptionFunction());
		
		return map;
	}
}
