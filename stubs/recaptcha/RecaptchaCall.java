// Stand-in for Firebase Auth's reCAPTCHA-wrapped call (named by app/callbacks/MultiCallback.kt).
package recaptcha;

public class RecaptchaCall {
    public Object withToken(String token) {
        return this;
    }
}
