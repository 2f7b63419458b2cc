/*
 * Broadcast receiver whose onReceive passes the context and intent unchanged to a native method
 * bound by the static registration. The no-argument constructor, which Android uses to build a
 * receiver, creates the managed peer. The reference list keeps linked Java objects reachable until
 * cleared.
 */
package dranetia;

public class ScreenShareHostMessageReceiver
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
		// Registration ties the native method to its managed handler before the first broadcast
		// reaches this receiver.
		mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareHostMessageReceiver, Lantebex.Mobile.WisdomClassroom.Android", ScreenShareHostMessageReceiver.class, __md_methods);
	}


	public ScreenShareHostMessageReceiver ()
	{
		super ();
		// An empty type list selects the managed constructor that takes no parameters.
		if (getClass () == ScreenShareHostMessageReceiver.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareHostMessageReceiver, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
	}


	public void onReceive (android.content.Context context, android.content.Intent intent)
	{
		n_onReceive (context, intent);
	}

	private native void n_onReceive (android.content.Context context, android.content.Intent intent);

	/**
	 * The list is built only on the first add, and clear leaves it empty but in place; adding the
	 * same object twice stores it twice.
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
