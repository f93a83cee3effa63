// Stand-in for play-services-fitness RecordingClient: not served. Subscribing always succeeds.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecordingClient {

    RecordingClient() {
    }

    public Task<Void> subscribe(DataType type) {
        // Nothing is recorded and the type is ignored.
        return Tasks.forResult(null);
    }
}
