/*
 * Relays cast-sender events to managed code on the Mono runtime: capture stop, control-session
 * failure, receivers found or lost, and full-screen status. The static block registers five native
 * callbacks before any instance exists. The constructor then activates the managed peer, and each
 * interface method forwards its argument unchanged to the matching n_ native method. A lazily
 * created list keeps Java objects reachable for the managed side until it is cleared.
 */
package mono.com.bjnet.project.sender;

public class BJCastSenderListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.bjnet.project.sender.BJCastSenderListener
{
	public static final String __md_methods;
	static {
		// The signature part of each entry matches the native declaration below; for example, (I)V
		// fits n_onCreateCtrlSessionFailed(int), which takes one int and returns void.
		__md_methods = 
			"n_onCaptureStop:()V:GetOnCaptureStopHandler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onCreateCtrlSessionFailed:(I)V:GetOnCreateCtrlSessionFailed_IHandler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onDiscoverRender:(Lcom/bjnet/project/sender/BJCastRender;)V:GetOnDiscoverRender_Lcom_bjnet_project_sender_BJCastRender_Handler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onLostRender:(Lcom/bjnet/project/sender/BJCastRender;)V:GetOnLostRender_Lcom_bjnet_project_sender_BJCastRender_Handler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onNotifyFullScreenStatus:(I)V:GetOnNotifyFullScreenStatus_IHandler:Com.Bjnet.Project.Sender.IBJCastSenderListenerInvoker, BjCastSenderBinding.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Bjnet.Project.Sender.IBJCastSenderListenerImplementor, BjCastSenderBinding.Android", BJCastSenderListenerImplementor.class, __md_methods);
	}


	public BJCastSenderListenerImplementor ()
	{
		super ();
		// A subclass instance fails this check, so only a direct instance triggers activation
		// here.
		if (getClass () == BJCastSenderListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Bjnet.Project.Sender.IBJCastSenderListenerImplementor, BjCastSenderBinding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onCaptureStop ()
	{
		n_onCaptureStop ();
	}

	private native void n_onCaptureStop ();


	/**
	 * The failure code is passed through as is; no range is checked on the Java side.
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
	 * Stays null until the first reference is added; duplicates are kept because it is a plain
	 * list.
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
