/*
 * Connects the encoder listener interface to managed code on the Mono runtime. Loading the class
 * registers its native callbacks, and constructing an instance activates a matching managed peer.
 * Each listener call is then passed unchanged to a native method that the runtime binds. Objects
 * handed to monodroidAddReference stay strongly held until monodroidClearReferences is called.
 */
package mono.com.bjnet.project.media.egl;

public class MediaEncoder_MediaEncoderListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.bjnet.project.media.egl.MediaEncoder.MediaEncoderListener
{
	public static final String __md_methods;
	static {
		// Each newline-ended entry holds the native method name, its JNI signature, a handler
		// getter, and an invoker type with its assembly; the trailing empty string ends the list.
		__md_methods = 
			"n_onPrepared:(Lcom/bjnet/project/media/egl/MediaEncoder;)V:GetOnPrepared_Lcom_bjnet_project_media_egl_MediaEncoder_Handler:Com.Bjnet.Project.Media.Egl.MediaEncoder/IMediaEncoderListenerInvoker, BjCastSenderBinding.Android\n" +
			"n_onStopped:(Lcom/bjnet/project/media/egl/MediaEncoder;)V:GetOnStopped_Lcom_bjnet_project_media_egl_MediaEncoder_Handler:Com.Bjnet.Project.Media.Egl.MediaEncoder/IMediaEncoderListenerInvoker, BjCastSenderBinding.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Bjnet.Project.Media.Egl.MediaEncoder+IMediaEncoderListenerImplementor, BjCastSenderBinding.Android", MediaEncoder_MediaEncoderListenerImplementor.class, __md_methods);
	}


	public MediaEncoder_MediaEncoderListenerImplementor ()
	{
		super ();
		// getClass() returns the subclass for a subclass instance, so activation here runs only
		// for a direct instance of this class.
		if (getClass () == MediaEncoder_MediaEncoderListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Bjnet.Project.Media.Egl.MediaEncoder+IMediaEncoderListenerImplementor, BjCastSenderBinding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onPrepared (com.bjnet.project.media.egl.MediaEncoder encoder)
	{
		n_onPrepared (encoder);
	}

	private native void n_onPrepared (com.bjnet.project.media.egl.MediaEncoder encoder);


	public void onStopped (com.bjnet.project.media.egl.MediaEncoder encoder)
	{
		n_onStopped (encoder);
	}

	private native void n_onStopped (com.bjnet.project.media.egl.MediaEncoder encoder);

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
