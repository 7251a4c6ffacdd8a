package app.media;

import app.scheduling.Scheduler;

/** Where uploads wait for the network: the scheduler that runs them and the report of failures. */
public final class NetworkAvailabilityProvider {
    public final Scheduler scheduler;
    public final Report report;

    public NetworkAvailabilityProvider(Scheduler scheduler, Report report) {
        this.scheduler = scheduler;
        this.report = report;
    }
}
