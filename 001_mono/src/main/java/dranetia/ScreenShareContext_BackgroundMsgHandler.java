/*
 * Java peer of a managed message handler: Android calls handleMessage on the handler's looper
 * thread, and each call is passed unchanged to a native method that the static block registers
 * with the Mono runtime. Each constructor first builds the Android Handler base, then, only for
 * this exact class, asks the runtime to create the matching managed object. refList holds Java
 * objects the peer must keep alive.
 */
package dranetia;

public class ScreenShareContext_BackgroundMsgHandler
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry reads native name, JNI signature and managed handler name, separated by
		// colons and ending in a newline; the trailing empty string only closes the concatenation.
		__md_methods = 
			"n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n" +
			"";
		// The static block runs once, when the class is first initialised, so the native method is
		// bound before any instance can receive a message.
		mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareContext+BackgroundMsgHandler, Lantebex.Mobile.WisdomClassroom.Android", ScreenShareContext_BackgroundMsgHandler.class, __md_methods);
	}


	public ScreenShareContext_BackgroundMsgHandler ()
	{
		super ();
		// The exact-class test skips activation when a subclass is being built, so only the
		// most-derived class creates the managed peer, once per object.
		if (getClass () == ScreenShareContext_BackgroundMsgHandler.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareContext+BackgroundMsgHandler, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
	}


	public ScreenShareContext_BackgroundMsgHandler (android.os.Looper looper)
	{
		super (looper);
		if (getClass () == ScreenShareContext_BackgroundMsgHandler.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareContext+BackgroundMsgHandler, Lantebex.Mobile.WisdomClassroom.Android", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { looper });
	}


	public ScreenShareContext_BackgroundMsgHandler (android.os.Looper looper, dranetia.ScreenShareContext context)
	{
		super ();
		// The type list joins the managed parameter types with a colon, in the same order as the
		// argument array: the looper first, then the context.
		if (getClass () == ScreenShareContext_BackgroundMsgHandler.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareContext+BackgroundMsgHandler, Lantebex.Mobile.WisdomClassroom.Android", "Android.OS.Looper, Mono.Android:Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareContext, Lantebex.Mobile.WisdomClassroom.Android", this, new java.lang.Object[] { looper, context });
	}


	@Override
	public void handleMessage (android.os.Message message)
	{
		n_handleMessage (message);
	}

	private native void n_handleMessage (android.os.Message message);

	/**
	 * Created lazily by the first monodroidAddReference call, so a peer that never stores a
	 * reference allocates nothing; clearing empties the list but keeps it.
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
