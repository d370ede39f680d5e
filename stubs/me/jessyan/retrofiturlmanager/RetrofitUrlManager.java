// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served by Maven Central):
// only what RetrofitManager calls. A request carrying a "Domain-Name: <name>" header is sent to the
// base URL registered for <name> with putDomain; the header itself never leaves the app.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME_HEADER = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the rewriting interceptor to the builder and returns the same builder, so interceptors
     * added afterwards see the rewritten URL.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * Registers (or replaces) the base URL for a domain name. Requests read the map when they are
     * sent, so a domain registered after the client is built still applies.
     */
    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /**
     * The request's path and query are put under the registered base URL: with "sleeps_node"
     * registered as http://host:9000/api/, a call to http://localhost:8787/sleeps-node/user/saveSleep
     * goes to http://host:9000/api/sleeps-node/user/saveSleep. An unknown or absent name leaves
     * the URL as it was.
     */
    Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) {
            return builder.build();
        }
        HttpUrl url = request.url();
        HttpUrl.Builder target = domain.newBuilder().encodedQuery(url.encodedQuery());
        String basePath = domain.encodedPath();
        String path = url.encodedPath().substring(1);
        target.encodedPath(basePath.endsWith("/") ? basePath + path : basePath + "/" + path);
        return builder.url(target.build()).build();
    }
}
