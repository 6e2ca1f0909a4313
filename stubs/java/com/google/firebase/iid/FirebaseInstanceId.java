// Stand-in for Firebase's instance id (push tokens come from Google's servers, out of reach here): a random id per install, kept until deleted
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String id;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        final String current = id;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return current;
            }

            @Override
            public String getToken() {
                return current;
            }
        });
    }

    public synchronized void deleteInstanceId() {
        id = null;
    }
}
