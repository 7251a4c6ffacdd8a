// Stand-in for Play-services measurement's environment: the service version and the app's eligibility.
package app.measurement;

/** Plain: holds the values it was given; the worker check passes, as no worker is modeled. */
public class Environment {
    public int version;
    public long eligible;
    public String configuredPackage;

    public int serviceVersion() {
        return version;
    }

    public boolean matchesConfig(String packageName, String packageConfig) {
        return packageName.equals(packageConfig);
    }

    public void checkOnWorker() {
    }

    public long eligibility() {
        return eligible;
    }
}
