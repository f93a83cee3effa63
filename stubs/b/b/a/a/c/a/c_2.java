// Stand-in for play-services-fitness DataReadResponse (obfuscated name c_2): not served.
package b.b.a.a.c.a;

import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

public final class c_2 {

    private final List<DataSet> dataSets;

    public c_2(List<DataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /** getDataSets() */
    public List<DataSet> b() {
        return dataSets;
    }
}
