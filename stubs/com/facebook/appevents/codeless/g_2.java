// Stand-in for the Facebook SDK's view indexer under its R8-renamed name (the served ViewIndexer keeps the last
// sent tree's digest and its send step private): the digest of the last view tree the server took, the send
// step, and the request built by the served ViewIndexer. Called members only.
package com.facebook.appevents.codeless;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import org.json.JSONObject;

public final class g_2 {
    /** The digest of the last view tree that the server took. */
    public String d;

    /** Sends [request]; once the server reports success, [digest] becomes the last sent digest. */
    public void b(GraphRequest request, String digest) {
        if (request == null) {
            return;
        }
        JSONObject result = request.executeAndWait().getJSONObject();
        if (result != null && "true".equals(result.optString("success"))) {
            d = digest;
        }
    }

    public static final class a_2 {
        /** The app-indexing request for a view [tree], built by the served ViewIndexer. */
        public static GraphRequest a(String tree, String applicationId, AccessToken token) {
            return ViewIndexer.buildAppIndexingRequest(tree, token, applicationId, "app_indexing");
        }
    }
}
