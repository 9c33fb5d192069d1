/*
 * Binds BaseWrapper to HttpRefreshListener, handing the listener straight to the superclass
 * constructor.
 */
package storage;

import com.lj250.bt.base.BaseWrapper;
import com.lj250.bt.http.HttpRefreshListener;

public class HttpTaskWrapper extends BaseWrapper<HttpRefreshListener> {
    public HttpTaskWrapper(HttpRefreshListener httpRefreshListener) {
        super(httpRefreshListener);
    }
}
