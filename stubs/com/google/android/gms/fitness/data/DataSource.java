// Stand-in for play-services-fitness DataSource: not served.
package com.google.android.gms.fitness.data;

/**
 * Carries only a stream name.
 */
public final class DataSource {

    private final String streamName;

    public DataSource(String streamName) {
        this.streamName = streamName;
    }

    public String getStreamName() {
        return streamName;
    }
}
