// Stand-in for CameraX's ExtendableBuilder (named by app/callbacks/MultiCallback.kt).
package config;

public interface ConfigBuilder {
    EditableConfig getMutableConfig();

    CaseConfig getUseCaseConfig();
}
