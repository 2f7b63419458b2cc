/*
 * Listener for a screen-cast sender: capture stops, failures to open a control session,
 * full-screen status changes, and receivers being found or lost all arrive through the sender
 * listener interface. Each callback hands its argument unchanged to a native method that the
 * static block registers, so the managed object decides what happens. The constructor taking an
 * activity passes it to the managed constructor on activation. The reference list keeps Java
 * objects alive for the managed peer.
 */
package dranetia;

public class ScreenShareServiceInSide
	implements
		mono.android.IGCUserPeer,
		com.bjnet.project.sender.BJCastSenderListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Unlike a plain override, each entry carries a fourth field naming the managed invoker
		// type for the implemented Java interface, which the runtime uses to find the handler.
		__md_methods = 
			"n_onCaptureStop:()V:GetOnCaptureStopHandler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onCreateCtrlSessionFailed:(I)V:GetOnCreateCtrlSessionFailed_IHandler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onDiscoverRender:(Lcom/bjnet/project/sender/BJCastRender;)V:GetOnDiscoverRender_Lcom_bjnet_project_sender_BJCastRender_Handler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onLostRender:(Lcom/bjnet/project/sender/BJCastRender;)V:GetOnLostRender_Lcom_bjnet_project_sender_BJCastRender_Handler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onNotifyFullScreenStatus:(I)V:GetOnNotifyFullScreenStatus_IHandler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"";
		mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareServiceInSide, Lantebex.Mobile.WisdomClassroom.Android", ScreenShareServiceInSide.class, __md_methods);
	}


	public ScreenShareServiceInSide ()
	{
		super ();
		// Activation runs only when this class is built directly; a subclass is left to activate
		// its own peer.
		if (getClass () == ScreenShareServiceInSide.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareServiceInSide, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
	}


	public ScreenShareServiceInSide (android.app.Activity activity)
	{
		super ();
		// The activity is described by its managed type name so the runtime picks the constructor
		// that takes one activity argument.
		if (getClass () == ScreenShareServiceInSide.class)
			mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.ScreenShare.ScreenShareServiceInSide, Lantebex.Mobile.WisdomClassroom.Android", "Android.App.Activity, Mono.Android", this, new java.lang.Object[] { activity });
	}


	/**
	 * Callbacks can arrive from whatever thread the sender library uses; this method adds no
	 * thread switch before reaching native code.
	 */
	public void onCaptureStop ()
	{
		n_onCaptureStop ();
	}

	private native void n_onCaptureStop ();


	/**
	 * The error code is passed through as a plain int; its meaning is defined by the sender
	 * library, not here.
	 */
	public void onCreateCtrlSessionFailed (int code)
	{
		n_onCreateCtrlSessionFailed (code);
	}

	private native void n_onCreateCtrlSessionFailed (int code);


	public void onDiscoverRender (com.bjnet.project.sender.BJCastRender render)
	{
		n_onDiscoverRender (render);
	}

	private native void n_onDiscoverRender (com.bjnet.project.sender.BJCastRender render);


	public void onLostRender (com.bjnet.project.sender.BJCastRender render)
	{
		n_onLostRender (render);
	}

	private native void n_onLostRender (com.bjnet.project.sender.BJCastRender render);


	public void onNotifyFullScreenStatus (int status)
	{
		n_onNotifyFullScreenStatus (status);
	}

	private native void n_onNotifyFullScreenStatus (int status);

	/**
	 * Starts null and is created by the first add; clear only empties it, so later adds reuse the
	 * same list.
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
