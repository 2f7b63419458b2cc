package mono.android;

/**
 * Stand-in for the Xamarin.Android (Mono) runtime's peer interface: a Java object that a managed
 * object stands behind.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
