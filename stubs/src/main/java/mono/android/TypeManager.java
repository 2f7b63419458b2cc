package mono.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Xamarin.Android (Mono) runtime's type manager. There is no managed side: each
 * activation is recorded, for the example and the tests to read.
 */
public final class TypeManager {
    /** One activated peer: the Java instance, its managed type, the constructor's signature and arguments. */
    public static final class Peer {
        public final Object instance;
        public final String managedType, signature;
        public final Object[] args;

        Peer(Object instance, String managedType, String signature, Object[] args) {
            this.instance = instance;
            this.managedType = managedType;
            this.signature = signature;
            this.args = args;
        }
    }

    public static final List<Peer> peers = new CopyOnWriteArrayList<>();

    private TypeManager() {
    }

    public static void Activate(String managedType, String signature, Object instance, Object[] args) {
        peers.add(new Peer(instance, managedType, signature, args));
    }
}
