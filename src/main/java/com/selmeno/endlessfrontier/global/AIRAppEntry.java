/*
 * An empty subclass of AppEntry; all behavior comes from the parent.
 */
package com.selmeno.endlessfrontier.global;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry extends AppEntry
{
}
