/*
 * Receives callbacks from the com.xs.impl.ResultListener interface and forwards each one to a
 * native method that the Mono runtime binds to a managed handler. The static block registers the
 * native names, their JNI signatures and their handlers before any instance or callback can exist.
 * The constructor then activates the managed instance. Each public callback passes its arguments
 * unchanged to the matching n_ method. refList keeps Java objects that the managed side references
 * reachable for the garbage collector bridge.
 */
package valvito;

public class VoiceEvaluationEngine
    extends java.lang.Object
    implements
        mono.android.IGCUserPeer,
        com.xs.impl.ResultListener
{
    public static final String __md_methods;
    static {
        // Each entry holds four colon-separated parts: native method name, JNI descriptor, handler
        // getter and managed invoker type. For example, ([BI)V means a byte array and an int
        // returning void. Every entry ends in a newline, and the closing empty string adds nothing
        // after the last one.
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
        // Without this registration, the n_ methods have no native binding and a callback fails.
        mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.Evaluation.VoiceEvaluationEngine, Lantebex.Mobile.WisdomClassroom.Android", VoiceEvaluationEngine.class, __md_methods);
    }


    public VoiceEvaluationEngine ()
    {
        super ();
        // Activation is skipped for subclasses, whose own constructor activates their own managed
        // type.
        if (getClass () == VoiceEvaluationEngine.class)
            mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.Evaluation.VoiceEvaluationEngine, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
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
     * The array and the int reach the managed handler in one call with no length check on this
     * side.
     */
    public void onRecordingBuffer (byte[] p0, int p1)
    {
        n_onRecordingBuffer (p0, p1);
    }

    private native void n_onRecordingBuffer (byte[] p0, int p1);


    /**
     * A null result object is forwarded as null.
     */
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

    private java.util.ArrayList refList;
    /**
     * refList starts null and is created on first use, so a peer that never receives references
     * allocates no list.
     */
    public void monodroidAddReference (java.lang.Object obj)
    {
        if (refList == null)
            refList = new java.util.ArrayList ();
        refList.add (obj);
    }

    public void monodroidClearReferences ()
    {
        // Clearing rather than nulling lets later additions reuse the same list.
        if (refList != null)
            refList.clear ();
    }
}
