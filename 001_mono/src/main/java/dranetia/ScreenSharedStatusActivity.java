/*
 * Activity whose onCreate is handed to a native method bound by the static registration, so the
 * managed type builds the screen. Either constructor creates the matching managed peer when this
 * exact class is instantiated. The reference list keeps Java objects reachable for that peer.
 */
package dranetia;

public class ScreenSharedStatusActivity
	extends androidx.appcompat.app.AppCompatActivity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		// The method list names only onCreate, so it is the one lifecycle method here routed to
		// native code.
		mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenSharedStatusActivity, Lantebex.Mobile.WisdomClassroom.Android", ScreenSharedStatusActivity.class, __md_methods);
	}


	public ScreenSharedStatusActivity ()
	{
		super ();
		if (getClass () == ScreenSharedStatusActivity.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenSharedStatusActivity, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
	}


	public ScreenSharedStatusActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The layout id is boxed into the argument array and described as a 32-bit integer, so the
		// managed constructor taking an int is chosen; the base class already received the id
		// through super.
		if (getClass () == ScreenSharedStatusActivity.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenSharedStatusActivity, Lantebex.Mobile.WisdomClassroom.Android", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	/**
	 * The saved-state bundle passes through unchanged and is null on a first launch.
	 */
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	/**
	 * Created on first use and only emptied by the clear method, never set back to null.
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
