/*
 * Stand-in for the Xamarin.Android (Mono) runtime's native side: one JNI trampoline for each
 * signature shape that the peers' native n_* methods have (no arguments, I, L, IL, LI, LL; all
 * return void). Each boxes its arguments and calls mono.android.Runtime.dispatch(Object, Object[]),
 * which stands for the managed side. Runtime.register binds the methods through bind.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, object, integer;
static jmethodID dispatch, valueOf;

static jobject box(JNIEnv *env, jint value)
{
    return (*env)->CallStaticObjectMethod(env, integer, valueOf, value);
}

static void call(JNIEnv *env, jobject self, jsize count, jobject first, jobject second)
{
    jobjectArray args = (*env)->NewObjectArray(env, count, object, NULL);
    if (count > 0)
        (*env)->SetObjectArrayElement(env, args, 0, first);
    if (count > 1)
        (*env)->SetObjectArrayElement(env, args, 1, second);
    (*env)->CallStaticVoidMethod(env, runtime, dispatch, self, args);
}

static void none(JNIEnv *env, jobject self) { call(env, self, 0, NULL, NULL); }
static void i(JNIEnv *env, jobject self, jint a) { call(env, self, 1, box(env, a), NULL); }
static void l(JNIEnv *env, jobject self, jobject a) { call(env, self, 1, a, NULL); }
static void il(JNIEnv *env, jobject self, jint a, jobject b) { call(env, self, 2, box(env, a), b); }
static void li(JNIEnv *env, jobject self, jobject a, jint b) { call(env, self, 2, a, box(env, b)); }
static void ll(JNIEnv *env, jobject self, jobject a, jobject b) { call(env, self, 2, a, b); }

static const struct { const char *shape; void *function; } trampolines[] = {
    { "", none }, { "I", i }, { "L", l }, { "IL", il }, { "LI", li }, { "LL", ll },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass self, jclass peer,
        jstring name, jstring signature, jstring shape)
{
    if (runtime == NULL) {
        runtime = (*env)->NewGlobalRef(env, self);
        object = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
        integer = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Integer"));
        dispatch = (*env)->GetStaticMethodID(env, runtime, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
        valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    }
    const char *wanted = (*env)->GetStringUTFChars(env, shape, NULL);
    JNINativeMethod method = {
        (char *) (*env)->GetStringUTFChars(env, name, NULL),
        (char *) (*env)->GetStringUTFChars(env, signature, NULL),
        NULL,
    };
    for (size_t n = 0; n < sizeof trampolines / sizeof trampolines[0]; n++)
        if (strcmp(trampolines[n].shape, wanted) == 0)
            method.fnPtr = trampolines[n].function;
    if (method.fnPtr == NULL)
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsupportedOperationException"), wanted);
    else
        (*env)->RegisterNatives(env, peer, &method, 1);
    (*env)->ReleaseStringUTFChars(env, shape, wanted);
    (*env)->ReleaseStringUTFChars(env, name, method.name);
    (*env)->ReleaseStringUTFChars(env, signature, method.signature);
}
