/*
 * Forwards the single com.xs.impl.UploadLogListener callback to managed code in the same way. The
 * static block registers one native method, and the constructor activates the managed peer only
 * for direct instances. uploadLogCallback passes its int and string straight to that native
 * method.
 */
package mono.com.xs.impl;

public class UploadLogListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.xs.impl.UploadLogListener
{

	/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_uploadLogCallback:(ILjava/lang/String;)V:GetUploadLogCallback_ILjava_lang_String_Handler:Com.XS.Impl.IUploadLogListenerInvoker, Ssound.Android\n" +
			"";
		mono.android.Runtime.register ("Com.XS.Impl.IUploadLogListenerImplementor, Ssound.Android", UploadLogListenerImplementor.class, __md_methods);
	}


	public UploadLogListenerImplementor ()
	{
		super ();
		if (getClass () == UploadLogListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.XS.Impl.IUploadLogListenerImplementor, Ssound.Android", "", this, new java.lang.Object[] {  });
	}


	public void uploadLogCallback (int p0, java.lang.String p1)
	{
		n_uploadLogCallback (p0, p1);
	}

	private native void n_uploadLogCallback (int p0, java.lang.String p1);

	/**
	 * Created on the first added reference; it holds references only until
	 * monodroidClearReferences empties it.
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
