// Stand-in for CameraX's ImageAnalysisConfig (under the name MultiCallback uses).
package config;

public class AnalysisCaseConfig extends cameraconfig.ImageAnalysisConfig implements CaseConfig {
    public AnalysisCaseConfig(ConfigSnapshot snapshot) {
        super(snapshot);
    }
}
