/* The app's JNI library: hands AppSettings the two values set by the build. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_telvavo_muslimnames_AppSettings_getAppSecret(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, APP_SECRET);
}

JNIEXPORT jstring JNICALL Java_com_telvavo_muslimnames_AppSettings_getInterstitialAdUnitId(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, INTERSTITIAL_AD_UNIT_ID);
}
