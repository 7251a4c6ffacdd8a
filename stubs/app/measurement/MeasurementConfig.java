// Stand-in for Play-services measurement's config: whether the service is used, and flag values by package.
package app.measurement;

public class MeasurementConfig {
    public boolean serviceUsed;
    public String packageConfig;

    public boolean usesService() {
        return serviceUsed;
    }

    public boolean isEnabled(String packageName, Flags.Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLong(String packageName, Flags.Flag flag) {
        return ((Number) flag.get(null)).longValue();
    }
}
