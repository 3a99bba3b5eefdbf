package net.bravaren.bedwarsstats;

import java.io.File;

import com.sun.net.httpserver.HttpServer;
import org.junit.rules.ExternalResource;
import standin.ApiServer;

/** The stand-in API and version server on a free port of this machine, answering from stubs/data. */
class StandInServer extends ExternalResource {
    private HttpServer server;

    @Override
    protected void before() throws Exception {
        server = ApiServer.start(0, new File("stubs/data"), ClientRun.KEY);
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    int port() {
        return server.getAddress().getPort();
    }
}
