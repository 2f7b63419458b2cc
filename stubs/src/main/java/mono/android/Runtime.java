package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Xamarin.Android (Mono) runtime. register binds each native n_* method that a
 * peer's methods string lists to a trampoline of the JNI library libmonoruntime (src/main/c). A
 * bound call comes to dispatch, which stands for the managed side: it records and prints the call,
 * then does what a managed override that only calls base does.
 */
public final class Runtime {
    /** One call that reached the managed side: its managed type, the Java peer, the method and its arguments. */
    public static final class Call {
        public final String managedType, method;
        public final Object instance;
        public final Object[] args;

        Call(String managedType, Object instance, String method, Object[] args) {
            this.managedType = managedType;
            this.instance = instance;
            this.method = method;
            this.args = args;
        }
    }

    public static final List<Call> calls = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, String> managedTypes = new ConcurrentHashMap<>();

    static {
        System.loadLibrary("monoruntime");
    }

    private Runtime() {
    }

    /** methods holds one entry a line: name:JNI signature:handler[:invoker type]. */
    public static void register(String managedType, Class<?> javaClass, String methods) {
        managedTypes.put(javaClass, managedType);
        for (String entry : methods.split("\n")) {
            String[] fields = entry.split(":");
            if (fields.length < 2) {
                continue;
            }
            // One letter a parameter: I for an int, L for an object or an array.
            String shape = fields[1].substring(1, fields[1].indexOf(')'))
                    .replaceAll("\\[*L[^;]*;|\\[+[A-Z]", "L");
            bind(javaClass, fields[0], fields[1], shape);
        }
    }

    private static native void bind(Class<?> javaClass, String name, String signature, String shape);

    /** Called by the trampolines with the peer and the boxed arguments of the native method that called it. */
    private static void dispatch(Object self, Object[] args) throws Throwable {
        StackWalker.StackFrame frame = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.skip(1).findFirst()).get();
        Class<?> peer = frame.getDeclaringClass();
        String method = frame.getMethodName().substring(2);
        String managedType = managedTypes.get(peer);
        calls.add(new Call(managedType, self, method, args));
        System.out.println("mono: " + managedType + " " + method + " " + Arrays.deepToString(args));

        MethodType type = frame.getMethodType();
        for (Class<?> base = peer.getSuperclass(); base != null; base = base.getSuperclass()) {
            try {
                Method declared = base.getDeclaredMethod(method, type.parameterArray());
                if (Modifier.isAbstract(declared.getModifiers())) {
                    return;
                }
                MethodHandles.privateLookupIn(peer, MethodHandles.lookup())
                        .findSpecial(peer.getSuperclass(), method, type, peer)
                        .bindTo(self).invokeWithArguments(args);
                return;
            } catch (NoSuchMethodException notDeclaredHere) {
                // look further up
            }
        }
    }
}
