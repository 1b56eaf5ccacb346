// Stand-in for the Firebase Realtime Database client (not served by any registry): a path in the
// in-memory tree of FirebaseDatabase. setValue stores the object's JSON tree (null removes the node);
// a single-value listener gets the node back on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks path segments through the shared in-memory JSON tree, writing on setValue and reading back
 * when a posted single-value listener runs.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) childPath.add(segment);
        }
        return new DatabaseReference(database, childPath);
    }

    /**
     * Writes at once and returns nothing, unlike Firebase, whose setValue returns a Task that
     * completes asynchronously.
     */
    public void setValue(Object value) {
        JsonElement tree = new Gson().toJsonTree(value);
        if (path.isEmpty()) {
            database.root = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
            return;
        }
        JsonObject parent = database.root;
        for (String segment : path.subList(0, path.size() - 1)) {
            JsonElement next = parent.get(segment);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                parent.add(segment, next);
            }
            parent = next.getAsJsonObject();
        }
        String key = path.get(path.size() - 1);
        if (tree.isJsonNull()) {
            parent.remove(key);
        } else {
            parent.add(key, tree);
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(node()));
            }
        });
    }

    private JsonElement node() {
        JsonElement node = database.root;
        for (String segment : path) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(segment);
        }
        return node;
    }
}
