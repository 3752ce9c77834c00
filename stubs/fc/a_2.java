// Stand-in for Firebase Remote Config's setConfigSettingsAsync body: applies the settings.
package fc;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final c_2 config;
    private final h settings;

    public a_2(int kind, c_2 config, h settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
