// Stand-in for Firebase Auth's reCAPTCHA config source.
package clients;

public class RecaptchaSource {
}
