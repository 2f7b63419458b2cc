/*
 * Receives broadcasts and hands each context and intent straight to native code registered in the
 * static block, so all handling lives in the managed type. Building an instance through the
 * no-argument constructor also activates its managed peer. Stored references stay reachable from
 * Java until the clear method runs.
 */
package dranetia;

public class ScreenShareNotificationBroadcastReceiver
	extends android.content.BroadcastReceiver
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n" +
			"";
		// The class literal and the method list are passed together, so the runtime can bind each
		// native method named in the list to this class.
		mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareNotificationBroadcastReceiver, Lantebex.Mobile.WisdomClassroom.Android", ScreenShareNotificationBroadcastReceiver.class, __md_methods);
	}


	public ScreenShareNotificationBroadcastReceiver ()
	{
		super ();
		// Subclasses fail this test and skip the call, so activation happens once, from the
		// most-derived class.
		if (getClass () == ScreenShareNotificationBroadcastReceiver.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareNotificationBroadcastReceiver, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
	}


	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * Stays null until something is added, so monodroidClearReferences must tolerate a missing
	 * list, which its null check does.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
