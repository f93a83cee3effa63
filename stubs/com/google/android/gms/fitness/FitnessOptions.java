// Stand-in for play-services-fitness FitnessOptions: not served. It names
// the Google account scopes that the added data types need, so the served GoogleSignIn
// hasPermissions / requestPermissions check and ask for them.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {

    /** Read access to activity data, which step counts belong to. */
    static final String ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read";

    private final List<DataType> types;

    private FitnessOptions(List<DataType> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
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
        // Any added type, whatever it is, gives the one activity read scope, unlike the library,
        // which picks each type's own scope.
        if (!types.isEmpty()) scopes.add(new Scope(ACTIVITY_READ));
        return scopes;
    }

    public static final class Builder {

        private final List<DataType> types = new ArrayList<>();

        /** Adds read access to the data type. */
        public Builder addDataType(DataType type) {
            types.add(type);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new ArrayList<>(types));
        }
    }
}
