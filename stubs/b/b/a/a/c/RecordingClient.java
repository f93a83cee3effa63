// Stand-in for play-services-fitness RecordingClient: not served. Subscribing always succeeds.
package b.b.a.a.c;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecordingClient {

    RecordingClient() {
    }

    /** subscribe(dataType) */
    public Task<Void> a(DataType type) {
        return Tasks.forResult(null);
    }
}
