/*
 * Forwards HTTP DNS result callbacks from Java to managed code on the Mono runtime. Registration
 * happens when the class loads, and the constructor activates a managed peer for direct instances.
 * The failure and success callbacks each call a native method of the same name prefixed with n_.
 */
package mono.com.core;

public class HttpDnsListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.core.HttpDnsListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_httpDNSDataFail:()V:GetHttpDNSDataFailHandler:Com.Core.IHttpDnsListenerInvoker, Ssound.Android\n" +
			"n_httpDNSDataSuccess:(Ljava/lang/String;)V:GetHttpDNSDataSuccess_Ljava_lang_String_Handler:Com.Core.IHttpDnsListenerInvoker, Ssound.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Core.IHttpDnsListenerImplementor, Ssound.Android", HttpDnsListenerImplementor.class, __md_methods);
	}


	public HttpDnsListenerImplementor ()
	{
		super ();
		if (getClass () == HttpDnsListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Core.IHttpDnsListenerImplementor, Ssound.Android", "", this, new java.lang.Object[] {  });
	}


	public void httpDNSDataFail ()
	{
		n_httpDNSDataFail ();
	}

	private native void n_httpDNSDataFail ();


	/**
	 * The string reaches the native side unchanged, including null, because no check is made here.
	 */
	public void httpDNSDataSuccess (java.lang.String data)
	{
		n_httpDNSDataSuccess (data);
	}

	private native void n_httpDNSDataSuccess (java.lang.String data);

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, so an instance that never adds a reference never allocates
	 * one.
	 */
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
