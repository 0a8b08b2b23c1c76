/*
 * Drives MapPresenter with a dynamic proxy as its view. Every view callback lands in told under
 * its method name. Each test polls that map with Wait.until until the callbacks it expects have
 * arrived, then inspects their first argument.
 */
package com.hh.shipmap.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hh.shipmap.Wait;
import com.hh.shipmap.bean.NaviBetaBean;
import com.hh.shipmap.stub.StubServer;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old map's presenter plans a beta route over the waterways and loads the dynamic check areas. */
@RunWith(RobolectricTestRunner.class)
public class MapPresenterTest {
    /** What the old map fragment was told: each view callback by name, with its arguments. */
    private final Map<String, Object[]> told = new ConcurrentHashMap<>();
    private MapPresenter presenter;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        IMapContract.IMapView view = (IMapContract.IMapView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMapContract.IMapView.class}, (proxy, method, args) -> {
                    // Object methods are answered by identity so the proxy can be compared and
                    // hashed. Recording them would clutter told, and returning null for hashCode
                    // would fail on unboxing.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
                    }
                    // A repeated callback overwrites the earlier arguments. The map is concurrent
                    // because callbacks may arrive on other threads while the test thread polls.
                    told.put(method.getName(), args);
                    return null;
                });
        presenter = new MapPresenter(view);
    }

    @Test
    public void betaNavigationFollowsTheHanRiverIntoTheYangtze() {
        presenter.getNaviBeta(114.26, 30.575, 114.315, 30.6185);
        assertTrue(Wait.until(() -> told.containsKey("onSucceccNaviBeta"), 8000));
        String path = ((NaviBetaBean) told.get("onSucceccNaviBeta")[0]).getData().getShortestPath();
        // The path is a semicolon-separated list of lng,lat points. The assertion needs these
        // three points in a row, and prints the whole path if it fails.
        assertTrue(path, path.contains(";114.285,30.572;114.2975,30.572;114.305,30.59;"));
    }

    @Test
    public void dynamicChecksComeByType() {
        presenter.getDyn();
        presenter.getDynSpeed();
        assertTrue(Wait.until(() -> told.containsKey("onSuccessDyn") && told.containsKey("onSuccessDynSpeed"), 8000));
        assertEquals(2, ((List<?>) told.get("onSuccessDyn")[0]).size());
        assertEquals(1, ((List<?>) told.get("onSuccessDynSpeed")[0]).size());
    }
}
