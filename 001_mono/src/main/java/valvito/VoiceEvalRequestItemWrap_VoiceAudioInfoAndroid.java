/*
 * Java peer for a managed Mono type that overrides no Java methods. The static block registers the
 * class with the runtime, the constructor creates the matching managed instance, and refList keeps
 * Java objects the managed side references reachable for the Mono garbage collector bridge.
 */
package valvito;

public class VoiceEvalRequestItemWrap_VoiceAudioInfoAndroid
    implements
        mono.android.IGCUserPeer
{
    /**
     * Empty because the managed type binds no Java methods to handlers.
     */
    public static final String __md_methods;
    static {
        __md_methods = 
            "";
        mono.android.Runtime.register ("Lantebex.Mobile.WisdomClassroom.Droid.Services.Evaluation.VoiceEvalRequestItemWrap+VoiceAudioInfoAndroid, Lantebex.Mobile.WisdomClassroom.Android", VoiceEvalRequestItemWrap_VoiceAudioInfoAndroid.class, __md_methods);
    }


    public VoiceEvalRequestItemWrap_VoiceAudioInfoAndroid ()
    {
        super ();
        // The class check skips activation when a subclass is constructed, since that subclass
        // activates its own managed type.
        if (getClass () == VoiceEvalRequestItemWrap_VoiceAudioInfoAndroid.class)
            mono.android.TypeManager.Activate ("Lantebex.Mobile.WisdomClassroom.Droid.Services.Evaluation.VoiceEvalRequestItemWrap+VoiceAudioInfoAndroid, Lantebex.Mobile.WisdomClassroom.Android", "", this, new java.lang.Object[] {  });
    }


    /**
     * The list is created on first call; repeated objects are appended again, not merged.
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

    private java.util.ArrayList refList;
}
