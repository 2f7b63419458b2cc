/*
 * Java peer for a managed ScreenShareContext type: loading the class registers it with
 * mono.android.Runtime, and constructing it asks TypeManager to activate the managed counterpart.
 */
package dranetia;

public class ScreenShareContext
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareContext, Lantebex.Mobile.WisdomClassroom.Android", ScreenShareContext.class, __md_methods);
	}


	public ScreenShareContext ()
	{
		super ();
		// Only an exact ScreenShareContext activates here with the empty signature; a subclass
		// instance skips this call.
		if (getClass () == ScreenShareContext.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareContext, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
	}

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
