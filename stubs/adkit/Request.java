// Stand-in for the ad service's ad request: the parameters its builder collected.
package adkit;

import requests.RequestBuilder;

public final class Request {
    public final RequestBuilder params;

    public Request(RequestBuilder builder) {
        this.params = builder;
    }
}
