/*
 * Passes camera preview sizes to managed code on the Mono runtime. Loading the class registers the
 * single native callback, and construction activates the managed peer. postPreviewSize then hands
 * the Point straight to the native method.
 */
package mono.com.huawei.hms.ml.camera;

public class CameraManager_CameraSizeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.huawei.hms.ml.camera.CameraManager.CameraSizeListener
{
	public static final String __md_methods;
	static {
		// One entry plus the empty terminator; the signature (Landroid/graphics/Point;)V describes
		// one Point argument and a void result.
		__md_methods = 
			"n_postPreviewSize:(Landroid/graphics/Point;)V:GetPostPreviewSize_Landroid_graphics_Point_Handler:Huawei.Hms.ML.Camera.CameraManager/ICameraSizeListenerInvoker, Xamarin.Android.Huawei.Hms.ML.Camera\n" +
			"";
		mono.android.Runtime.register ("Huawei.Hms.ML.Camera.CameraManager+ICameraSizeListenerImplementor, Xamarin.Android.Huawei.Hms.ML.Camera", CameraManager_CameraSizeListenerImplementor.class, __md_methods);
	}


	public CameraManager_CameraSizeListenerImplementor ()
	{
		super ();
		if (getClass () == CameraManager_CameraSizeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Huawei.Hms.ML.Camera.CameraManager+ICameraSizeListenerImplementor, Xamarin.Android.Huawei.Hms.ML.Camera", "", this, new java.lang.Object[] {  });
	}


	public void postPreviewSize (android.graphics.Point point)
	{
		n_postPreviewSize (point);
	}

	private native void n_postPreviewSize (android.graphics.Point point);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing before any reference has been added does nothing, because the list has not been
	 * created yet.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
