/*
 * Rebuilds a required, non-null String "query" from a Bundle and exposes it through getQuery.
 * fromBundle is the only path shown that fills the map. It throws IllegalArgumentException when
 * the key is absent or mapped to null, with a different message for each case. equals and hashCode
 * compare by that string alone.
 */
package app.podcast.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs args = new SearchFragmentArgs();
        // Gives the bundle this class's loader before any value is read from it, so unparcelled
        // values resolve against the app's classes.
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("query")) {
            String query = bundle.getString("query");
            // Only null is refused; an empty string passes and is stored as the query.
            if (query != null) {
                args.arguments.put("query", query);
            } else {
                throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    @NonNull
    public String getQuery() {
        return (String) this.arguments.get("query");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchFragmentArgs args = (SearchFragmentArgs) obj;
        if (this.arguments.containsKey("query") != args.arguments.containsKey("query")) {
            return false;
        }
        if (getQuery() != null) {
            if (!getQuery().equals(args.getQuery())) {
                equal = false;
            }
            return equal;
        } else if (args.getQuery() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // With no query the hash is 31 + 0 = 31; otherwise it is 31 plus the String hash, wrapping
        // on int overflow.
        return 31 + (getQuery() != null ? getQuery().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SearchFragmentArgs{query=" + getQuery() + "}";
    }
}
