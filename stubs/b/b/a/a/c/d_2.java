// Stand-in for play-services-fitness FitnessOptions (obfuscated name d_2): not served. It names
// the Google account scopes that the added data types need, so the served GoogleSignIn
// hasPermissions / requestPermissions check and ask for them.
package b.b.a.a.c;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class d_2 implements GoogleSignInOptionsExtension {

    /** Read access to activity data, which step counts belong to. */
    static final String ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read";

    private final List<DataType> types;

    private d_2(List<DataType> types) {
        this.types = types;
    }

    /** builder() */
    public static a_2 c() {
        return new a_2();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        if (!types.isEmpty()) scopes.add(new Scope(ACTIVITY_READ));
        return scopes;
    }

    public static final class a_2 {

        private final List<DataType> types = new ArrayList<>();

        /** addDataType(type), read access */
        public a_2 a(DataType type) {
            types.add(type);
            return this;
        }

        /** build() */
        public d_2 a() {
            return new d_2(new ArrayList<>(types));
        }
    }
}
