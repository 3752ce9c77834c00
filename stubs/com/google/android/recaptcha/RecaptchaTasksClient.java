// Stand-in for reCAPTCHA's RecaptchaTasksClient: no service here, so every token request fails.
package com.google.android.recaptcha;

public class RecaptchaTasksClient {
    public com.google.android.gms.tasks.Task<String> executeTask(RecaptchaAction action) {
        return com.google.android.gms.tasks.Tasks.forException(new IllegalStateException("No reCAPTCHA service for " + action.action));
    }
}
