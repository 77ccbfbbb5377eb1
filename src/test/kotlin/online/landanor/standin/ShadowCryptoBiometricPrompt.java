// Test stand-in for the device's biometric sensor: a Robolectric shadow of the framework BiometricPrompt that, unlike
// Robolectric's own (which answers without the CryptoObject), hands the prompt's CryptoObject back on success, as the
// system does once the sensor unlocked the key. A prompt is answered only by a test's own call to succeed().
package online.landanor.standin;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.biometrics.BiometricPrompt.AuthenticationCallback;
import android.hardware.biometrics.BiometricPrompt.AuthenticationResult;
import android.hardware.biometrics.BiometricPrompt.CryptoObject;
import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "android.hardware.biometrics.BiometricPrompt", minSdk = 28, isInAndroidSdk = false)
public class ShadowCryptoBiometricPrompt {
    private static CryptoObject crypto;
    private static AuthenticationCallback callback;
    private static Executor executor;

    @Implementation
    protected void authenticate(CancellationSignal cancel, Executor executor, AuthenticationCallback callback) {
        authenticate(null, cancel, executor, callback);
    }

    @Implementation
    protected void authenticate(CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                AuthenticationCallback callback) {
        ShadowCryptoBiometricPrompt.crypto = crypto;
        ShadowCryptoBiometricPrompt.executor = executor;
        ShadowCryptoBiometricPrompt.callback = callback;
    }

    public static boolean isShowing() {
        return callback != null;
    }

    /** The user's finger is accepted: the prompt's callback gets its CryptoObject, now usable. */
    public static void succeed() {
        AuthenticationCallback answered = callback;
        AuthenticationResult result = ReflectionHelpers.callConstructor(AuthenticationResult.class,
                ClassParameter.from(CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        reset();
        executor.execute(() -> answered.onAuthenticationSucceeded(result));
    }

    @Resetter
    public static void reset() {
        crypto = null;
        callback = null;
    }
}
