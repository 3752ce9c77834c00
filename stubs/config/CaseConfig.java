// Stand-in for CameraX's UseCaseConfig (under the name MultiCallback uses).
package config;

public interface CaseConfig {
    m0.g_2 CAPTURE_KIND = new m0.g_2("camerax.core.useCase.captureType");
}
