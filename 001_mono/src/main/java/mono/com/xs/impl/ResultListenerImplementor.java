/*
 * Forwards each callback of com.xs.impl.ResultListener from Java into managed code through the
 * Xamarin.Android runtime. The static block registers the native-method table when the class
 * loads. The constructor binds each new instance to its managed peer. Each public callback then
 * passes its arguments unchanged to a matching private native method. refList holds strong
 * references added through monodroidAddReference until monodroidClearReferences empties it.
 */
package mono.com.xs.impl;

public class ResultListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.xs.impl.ResultListener
{

	/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is a native method name, its JNI signature, the managed handler getter and
		// the managed type that supplies it, separated by colons; entries end with a newline, and
		// the trailing empty string closes the concatenation.
		__md_methods = 
			"n_onBackVadTimeOut:()V:GetOnBackVadTimeOutHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onBegin:()V:GetOnBeginHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onEnd:(ILjava/lang/String;)V:GetOnEnd_ILjava_lang_String_Handler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onFrontVadTimeOut:()V:GetOnFrontVadTimeOutHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onPlayCompeleted:()V:GetOnPlayCompeletedHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onReady:()V:GetOnReadyHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onRecordLengthOut:()V:GetOnRecordLengthOutHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onRecordStop:()V:GetOnRecordStopHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onRecordingBuffer:([BI)V:GetOnRecordingBuffer_arrayBIHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onResult:(Lorg/json/JSONObject;)V:GetOnResult_Lorg_json_JSONObject_Handler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"n_onUpdateVolume:(I)V:GetOnUpdateVolume_IHandler:Com.XS.Impl.IResultListenerInvoker, Ssound.Android\n" +
			"";
		// Registration runs once at class load, so the native methods below are bound before any
		// instance can call them.
		mono.android.Runtime.register ("Com.XS.Impl.IResultListenerImplementor, Ssound.Android", ResultListenerImplementor.class, __md_methods);
	}


	public ResultListenerImplementor ()
	{
		super ();
		// Only a direct instance activates its managed peer here, with an empty constructor
		// signature and no arguments; a subclass instance skips this call.
		if (getClass () == ResultListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.XS.Impl.IResultListenerImplementor, Ssound.Android", "", this, new java.lang.Object[] {  });
	}


	public void onBackVadTimeOut ()
	{
		n_onBackVadTimeOut ();
	}

	private native void n_onBackVadTimeOut ();


	public void onBegin ()
	{
		n_onBegin ();
	}

	private native void n_onBegin ();


	public void onEnd (int p0, java.lang.String p1)
	{
		n_onEnd (p0, p1);
	}

	private native void n_onEnd (int p0, java.lang.String p1);


	public void onFrontVadTimeOut ()
	{
		n_onFrontVadTimeOut ();
	}

	private native void n_onFrontVadTimeOut ();


	public void onPlayCompeleted ()
	{
		n_onPlayCompeleted ();
	}

	private native void n_onPlayCompeleted ();


	public void onReady ()
	{
		n_onReady ();
	}

	private native void n_onReady ();


	public void onRecordLengthOut ()
	{
		n_onRecordLengthOut ();
	}

	private native void n_onRecordLengthOut ();


	public void onRecordStop ()
	{
		n_onRecordStop ();
	}

	private native void n_onRecordStop ();


	/**
	 * The buffer array and the int are handed over as the same references and values, with no
	 * copying or bounds check on this side.
	 */
	public void onRecordingBuffer (byte[] p0, int p1)
	{
		n_onRecordingBuffer (p0, p1);
	}

	private native void n_onRecordingBuffer (byte[] p0, int p1);


	public void onResult (org.json.JSONObject p0)
	{
		n_onResult (p0);
	}

	private native void n_onResult (org.json.JSONObject p0);


	public void onUpdateVolume (int p0)
	{
		n_onUpdateVolume (p0);
	}

	private native void n_onUpdateVolume (int p0);

	/**
	 * Created on the first added reference, so an instance that never receives one allocates no
	 * list.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing keeps the list for reuse, and does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
