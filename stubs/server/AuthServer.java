/*
 * Stand-in for the app's server, which cannot be had here: a small HTTPS server on localhost that
 * answers the 16 routes of service/BakongAuthApiRoute.kt under /mobile/ with the BaseResponse
 * envelope, and the outside world's extra routes under /outside/. AuthService does the work.
 * It uses its own certificate for localhost (localhost.p12 beside this file) and asks for the
 * app's client certificate (src/main/res/raw/android_client), which it trusts.
 * Start it from the project's root: mvn -B test-compile exec:java -Dserver.port=8443
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import kh.org.nbc.bakongauth.error.ErrorCodes;

public class AuthServer {

    static final String SERVER_KEYSTORE = "stubs/server/localhost.p12";
    static final String CLIENT_KEYSTORE = "src/main/res/raw/android_client";
    static final char[] PASSWORD = "password".toCharArray();

    interface Route {
        AuthService.Answer answer(JsonObject body, String authorization);
    }

    private final AuthService service = new AuthService();
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final HttpsServer server;

    /** Starts serving on this port of localhost; 0 takes a free one. */
    public AuthServer(int port) throws IOException, GeneralSecurityException {
        routes.put("POST /mobile/v1/otp/send", (body, auth) -> service.sendOtp(body));
        routes.put("POST /mobile/v1/otp/verify", (body, auth) -> service.verifyOtp(body));
        routes.put("POST /mobile/v1/account/register", (body, auth) -> service.register(body));
        routes.put("POST /mobile/v1/account/pincode/reset", (body, auth) -> service.resetPin(body));
        routes.put("POST /mobile/v1/account/exist", (body, auth) -> service.accountExists(body));
        routes.put("POST /mobile/v1/signin", (body, auth) -> service.signIn(body));
        routes.put("POST /mobile/v1/signout", (body, auth) -> service.signOut(body));
        routes.put("POST /mobile/v1/key/register", service::registerKey);
        routes.put("POST /mobile/v1/key/revoke", service::revokeKey);
        routes.put("POST /mobile/v1/signature/sign/direct", service::signByNotification);
        routes.put("POST /mobile/v1/signature/sign/qr", service::signByQr);
        routes.put("POST /mobile/v1/signature/sign/reject", service::reject);
        routes.put("GET /mobile/v1/app/version/ANDROID", (body, auth) -> service.appVersion());
        routes.put("POST /mobile/v1/account/delete", (body, auth) -> service.deleteAccount(auth));
        routes.put("GET /mobile/v1/activity/get", (body, auth) -> service.recentActivity(auth));
        routes.put("POST /mobile/v1/login", (body, auth) -> service.login(body));

        routes.put("GET /outside/sms", (body, auth) -> new AuthService.Answer("OK", service.outbox()));
        routes.put("POST /outside/activation", (body, auth) -> new AuthService.Answer("OK",
                Map.of("qrContent", service.issueActivation(text(body, "participantCode")))));
        routes.put("POST /outside/sign/qr", (body, auth) -> new AuthService.Answer("OK",
                Map.of("qrContent", service.issueSignQr(text(body, "participantCode"), text(body, "message"),
                        text(body, "purpose")))));
        routes.put("POST /outside/sign/push", (body, auth) -> new AuthService.Answer("OK",
                service.issueSignPush(text(body, "username"), text(body, "message"), text(body, "purpose"))));
        routes.put("POST /outside/settings", (body, auth) -> new AuthService.Answer("OK", service.changeSettings(body)));

        SSLContext tls = tls();
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters parameters = tls.getDefaultSSLParameters();
                parameters.setNeedClientAuth(true);
                params.setSSLParameters(parameters);
            }
        });
        server.createContext("/", this::handle);
        server.start();
    }

    public AuthService service() {
        return service;
    }

    /** The address the app's AppBuildConfig.baseUrl takes for this server. */
    public String baseUrl() {
        return "https://localhost:" + server.getAddress().getPort() + "/mobile/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's own key and certificate; trust in the app's client certificate alone. */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(load(SERVER_KEYSTORE), PASSWORD);
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("android_client", load(CLIENT_KEYSTORE).getCertificate("android_client"));
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    private static KeyStore load(String path) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, PASSWORD);
        }
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        int status = 200;
        try {
            Route route = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                throw new AuthService.Failure(ErrorCodes.ERROR, "There is no such route.", null);
            }
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            AuthService.Answer answer = route.answer(body, exchange.getRequestHeaders().getFirst("Authorization"));
            envelope.put("responseCode", 0);
            envelope.put("responseMessage", answer.message);
            envelope.put("data", answer.data);
        } catch (AuthService.Failure failure) {
            envelope.put("responseCode", 1);
            envelope.put("responseMessage", failure.getMessage());
            envelope.put("errorCode", failure.errorCode);
            envelope.put("data", failure.data);
        } catch (RuntimeException badRequest) {
            envelope.put("responseCode", 1);
            envelope.put("responseMessage", "The request could not be read.");
            envelope.put("errorCode", ErrorCodes.ERROR);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && body.get(name).isJsonPrimitive() ? body.get(name).getAsString() : null;
    }

    public static void main(String[] args) throws Exception {
        AuthServer server = new AuthServer(Integer.parseInt(System.getProperty("server.port", "8443")));
        System.out.println("Server stand-in at " + server.baseUrl() + " (outside world: /outside/...)");
    }
}
