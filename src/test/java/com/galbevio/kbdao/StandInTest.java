package com.galbevio.kbdao;

import com.galbevio.kbdao.data.net.ServerSetting;

import kbdao.server.StubServer;

import org.junit.After;
import org.junit.Before;

/** The tests' base: a fresh stand-in server for each test, with the app pointed at it. */
public abstract class StandInTest {

    protected StubServer server;

    /** What must end before this test's server exists (nothing by default). */
    protected void beforeServer() throws Exception {
    }

    @Before
    public void startServer() throws Exception {
        beforeServer();
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.address());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }
}
