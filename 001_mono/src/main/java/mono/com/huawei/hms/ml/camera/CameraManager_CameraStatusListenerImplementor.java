/*
 * Relays camera open, close and failure notices to managed code on the Mono runtime. The static
 * block registers three argument-free native callbacks, and the constructor activates the managed
 * peer for a direct instance. Each interface method simply calls its n_ counterpart, so the
 * notices arrive in whatever order the caller delivers them. References held in refList keep
 * objects alive until they are cleared.
 */
package mono.com.huawei.hms.ml.camera;

public class CameraManager_CameraStatusListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.huawei.hms.ml.camera.CameraManager.CameraStatusListener
{
	public static final String __md_methods;
	static {
		// All three entries share the signature ()V, meaning no arguments and no result, and all
		// use the same invoker type.
		__md_methods = 
			"n_onClosed:()V:GetOnClosedHandler:Huawei.Hms.ML.Camera.CameraManager/ICameraStatusListenerInvoker, Xamarin.Android.Huawei.Hms.ML.Camera\n" +
			"n_onFailed:()V:GetOnFailedHandler:Huawei.Hms.ML.Camera.CameraManager/ICameraStatusListenerInvoker, Xamarin.Android.Huawei.Hms.ML.Camera\n" +
			"n_onOpened:()V:GetOnOpenedHandler:Huawei.Hms.ML.Camera.CameraManager/ICameraStatusListenerInvoker, Xamarin.Android.Huawei.Hms.ML.Camera\n" +
			"";
		mono.android.Runtime.register ("Huawei.Hms.ML.Camera.CameraManager+ICameraStatusListenerImplementor, Xamarin.Android.Huawei.Hms.ML.Camera", CameraManager_CameraStatusListenerImplementor.class, __md_methods);
	}


	public CameraManager_CameraStatusListenerImplementor ()
	{
		super ();
		if (getClass () == CameraManager_CameraStatusListenerImplementor.class)
			mono.android.TypeManager.Activate ("Huawei.Hms.ML.Camera.CameraManager+ICameraStatusListenerImplementor, Xamarin.Android.Huawei.Hms.ML.Camera", "", this, new java.lang.Object[] {  });
	}


	public void onClosed ()
	{
		n_onClosed ();
	}

	private native void n_onClosed ();


	public void onFailed ()
	{
		n_onFailed ();
	}

	private native void n_onFailed ();


	public void onOpened ()
	{
		n_onOpened ();
	}

	private native void n_onOpened ();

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
