/*
 * Stand-in for the work of the app's server, which cannot be had here: accounts, OTP codes, PIN
 * hashes, bearer tokens, device keys, Ed25519-SHA3 signature checks, recent activity and the app
 * version settings behind the routes of service/BakongAuthApiRoute.kt. Its state lives in memory.
 * It also does the outside world's part: the SMS outbox, merchants' activation codes and sign
 * requests, and the settings. AuthServer carries all of it over HTTPS.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kh.org.nbc.bakongauth.error.ErrorCodes;
import net.i2p.crypto.eddsa.EdDSAEngine;
import net.i2p.crypto.eddsa.EdDSAPublicKey;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveSpec;
import net.i2p.crypto.eddsa.spec.EdDSANamedCurveTable;
import net.i2p.crypto.eddsa.spec.EdDSAParameterSpec;
import net.i2p.crypto.eddsa.spec.EdDSAPublicKeySpec;

/**
 * An in-memory auth server that keeps its state in maps shared by every public method except the
 * constructor; each of those methods is synchronized on the one instance. Each method either
 * returns an Answer holding a message and data, or throws a Failure carrying an ErrorCodes value.
 * A phone account is made in three steps: sendOtp, then verifyOtp, then register, signIn or
 * resetPin, which use up the verified code. The code must be used within five minutes, and only
 * for the phone that matches the username. Register, signIn and login hand out a bearer token that
 * lasts five minutes; the key and signing methods need this token. issueActivation must come
 * before registerKey, and each request from issueSignQr or issueSignPush can be signed or rejected
 * only once.
 */
public class AuthService {

    static final long OTP_LIFETIME_MS = 60_000;
    static final int OTP_MAX_WRONG = 3;
    static final int OTP_MAX_SENDS = 3;
    static final long OTP_SEND_WINDOW_MS = 10 * 60_000;
    /** How long a verified code may be used to register, sign in or reset the PIN. */
    static final long OTP_USE_MS = 5 * 60_000;
    static final long SESSION_MS = 5 * 60_000;
    static final int PIN_TRIES = 3;
    static final long PIN_LOCK_MS = 60_000;
    static final int RECENT_ACTIVITY = 20;

    /** A failed request: the errorCode, the message and, for a lock, its data. */
    public static class Failure extends RuntimeException {
        final int errorCode;
        final Object data;

        Failure(int errorCode, String message, Object data) {
            super(message);
            this.errorCode = errorCode;
            this.data = data;
        }
    }

    /** A successful answer: the message and the data. */
    public static class Answer {
        public final String message;
        public final Object data;

        Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    static class Account {
        String username;
        String provider;
        String fullname;
        String pincodeHash;
        String deviceId;
        String notificationToken;
        String publicKey;
        String participantCode;
        int wrongPins;
        int locks;
        long lockedUntil;
        boolean permanentlyLocked;
        final List<Map<String, Object>> activity = new ArrayList<>();
    }

    static class Otp {
        String phone;
        String code;
        long expireAt;
        int wrong;
        long verifiedAt;
        boolean used;
    }

    static class SignRequest {
        String requestId;
        String participantCode;
        String message;
        String purpose;
        /** Null for a QR request until it is answered; the push's account otherwise. */
        String username;
        boolean qr;
        String status;
    }

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, List<Long>> otpSends = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** Activation QR content to its participant; the participant is removed once used. */
    private final Map<String, String> activations = new HashMap<>();
    private final Map<String, SignRequest> signRequests = new HashMap<>();
    private final List<Map<String, Object>> outbox = new ArrayList<>();
    private final Map<String, Object> settings = new LinkedHashMap<>();

    public AuthService() {
        settings.put("minimumVersion", "1.0.0");
        settings.put("storeVersion", "1.0.1");
        settings.put("maintenanceMode", false);
    }

    // ----- OTP -----

    public synchronized Answer sendOtp(JsonObject body) {
        String phone = text(body, "phone");
        if (phone == null || !phone.matches("855\\d{8,9}")) {
            throw fail(ErrorCodes.ERROR, "Enter a phone number that starts with 855.");
        }
        long now = System.currentTimeMillis();
        List<Long> sends = otpSends.computeIfAbsent(phone, p -> new ArrayList<>());
        sends.removeIf(at -> at <= now - OTP_SEND_WINDOW_MS);
        if (sends.size() >= OTP_MAX_SENDS) {
            throw fail(ErrorCodes.ATTEMPT_OTP_BANNED, "Too many codes were sent to this number. Try again in "
                    + ((sends.get(0) + OTP_SEND_WINDOW_MS - now) / 60_000 + 1) + " minutes.");
        }
        sends.add(now);
        Otp otp = new Otp();
        otp.phone = phone;
        otp.code = String.format("%06d", random.nextInt(1_000_000));
        otp.expireAt = now + OTP_LIFETIME_MS;
        String requestId = newId();
        otps.put(requestId, otp);
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("phone", phone);
        sms.put("text", otp.code + " is your verification code. It expires in " + OTP_LIFETIME_MS / 1000 + " seconds.");
        sms.put("sentAt", now);
        outbox.add(sms);
        return ok("The code was sent", map("requestId", requestId, "durationMs", OTP_LIFETIME_MS));
    }

    public synchronized Answer verifyOtp(JsonObject body) {
        Otp otp = otps.get(String.valueOf(text(body, "requestId")));
        if (otp == null) {
            throw fail(ErrorCodes.ERROR, "Ask for a new code.");
        }
        if (otp.wrong >= OTP_MAX_WRONG) {
            throw fail(ErrorCodes.ATTEMPT_REACHED_MAX_OTP, "Too many wrong codes. Ask for a new code.");
        }
        if (otp.verifiedAt != 0 || System.currentTimeMillis() > otp.expireAt) {
            throw fail(ErrorCodes.ERROR, "This code is no longer valid. Ask for a new code.");
        }
        if (!otp.code.equals(text(body, "code"))) {
            otp.wrong++;
            if (otp.wrong >= OTP_MAX_WRONG) {
                throw fail(ErrorCodes.ATTEMPT_REACHED_MAX_OTP, "Too many wrong codes. Ask for a new code.");
            }
            throw fail(ErrorCodes.ERROR, "Wrong code. Try again.");
        }
        otp.verifiedAt = System.currentTimeMillis();
        return ok("The phone number is verified", map("sessionDurationMs", OTP_USE_MS));
    }

    // ----- Accounts -----

    public synchronized Answer accountExists(JsonObject body) {
        return ok("OK", map("exist", accounts.containsKey(text(body, "username"))));
    }

    public synchronized Answer register(JsonObject body) {
        String username = required(body, "username");
        if (accounts.containsKey(username)) {
            throw fail(ErrorCodes.ERROR, "An account with this name exists. Sign in instead.");
        }
        String provider = text(body, "provider");
        proveProvider(provider, username, text(body, "otpRequestId"));
        Account account = new Account();
        account.username = username;
        account.provider = provider;
        account.fullname = required(body, "fullname");
        account.pincodeHash = required(body, "pincodeHash");
        account.deviceId = required(body, "deviceId");
        account.notificationToken = text(body, "notificationToken");
        accounts.put(username, account);
        addActivity(account, "Signed up", "The account was made on this device.");
        return ok("Welcome", tokenAnswer(account));
    }

    public synchronized Answer signIn(JsonObject body) {
        Account account = account(text(body, "username"));
        String provider = text(body, "provider");
        if (!account.provider.equals(provider)) {
            throw fail(ErrorCodes.ERROR, "This account signs in another way.");
        }
        proveProvider(provider, account.username, text(body, "otpRequestId"));
        String deviceId = required(body, "deviceId");
        if (!deviceId.equals(account.deviceId)) {
            // The key stays on the old device.
            account.publicKey = null;
        }
        account.pincodeHash = required(body, "pincodeHash");
        account.deviceId = deviceId;
        account.notificationToken = text(body, "notificationToken");
        unlock(account);
        endSessions(account);
        addActivity(account, "Signed in", "The account was signed in on this device.");
        return ok("Welcome back", tokenAnswer(account));
    }

    public synchronized Answer login(JsonObject body) {
        Account account = account(text(body, "username"));
        checkDevice(account, text(body, "deviceId"));
        checkPin(account, text(body, "pincodeHash"));
        if (text(body, "notificationToken") != null) {
            account.notificationToken = text(body, "notificationToken");
        }
        return ok("OK", tokenAnswer(account));
    }

    public synchronized Answer signOut(JsonObject body) {
        Account account = account(text(body, "username"));
        checkDevice(account, text(body, "deviceId"));
        checkPin(account, text(body, "pincodeHash"));
        endSessions(account);
        account.deviceId = null;
        account.notificationToken = null;
        account.publicKey = null;
        addActivity(account, "Signed out", "The account was signed out of its device.");
        return ok("You are signed out", map("data", account.username));
    }

    public synchronized Answer resetPin(JsonObject body) {
        Account account = account(text(body, "username"));
        String provider = text(body, "provider");
        if (!account.provider.equals(provider)) {
            throw fail(ErrorCodes.ERROR, "This account signs in another way.");
        }
        proveProvider(provider, account.username, text(body, "otpRequestId"));
        account.pincodeHash = required(body, "newPincodeHash");
        unlock(account);
        return ok("Your PIN is changed", null);
    }

    public synchronized Answer deleteAccount(String authorization) {
        Account account = sessionAccount(authorization);
        endSessions(account);
        accounts.remove(account.username);
        return ok("Your account is deleted", account.username);
    }

    public synchronized Answer recentActivity(String authorization) {
        Account account = sessionAccount(authorization);
        List<Map<String, Object>> recent = new ArrayList<>();
        for (int i = account.activity.size() - 1; i >= 0 && recent.size() < RECENT_ACTIVITY; i--) {
            recent.add(account.activity.get(i));
        }
        return ok("OK", recent);
    }

    public synchronized Answer appVersion() {
        return ok("OK", new LinkedHashMap<>(settings));
    }

    // ----- Keys and signatures -----

    public synchronized Answer registerKey(JsonObject body, String authorization) {
        Account account = sessionAccount(authorization);
        String content = text(body, "qrContent");
        if (content == null || !activations.containsKey(content)) {
            throw fail(ErrorCodes.SERVICE_NOT_EXIST, "This QR code does not activate a device.");
        }
        String participantCode = activations.get(content);
        if (participantCode == null) {
            throw fail(ErrorCodes.ACTIVATED_FAILED, "This QR code was already used. Ask for a new one.");
        }
        if (publicKey(text(body, "publicKey")) == null) {
            throw fail(ErrorCodes.ACTIVATED_FAILED, "The device key is not valid.");
        }
        activations.put(content, null);
        account.publicKey = text(body, "publicKey").toLowerCase();
        account.participantCode = participantCode;
        addActivity(account, "Device key registered", "This device signs for " + participantCode + ".");
        return ok("This device is activated for " + participantCode,
                map("isLinked", true, "participantCode", participantCode));
    }

    public synchronized Answer revokeKey(JsonObject body, String authorization) {
        Account account = sessionAccount(authorization);
        String key = text(body, "publicKey");
        if (account.publicKey == null || key == null || !account.publicKey.equalsIgnoreCase(key)) {
            throw fail(ErrorCodes.SERVICE_NOT_EXIST, "This key is not registered.");
        }
        account.publicKey = null;
        addActivity(account, "Device key revoked", "This device no longer signs for " + account.participantCode + ".");
        return ok("The device key is revoked", map("isLinked", false, "participantCode", account.participantCode));
    }

    public synchronized Answer signByQr(JsonObject body, String authorization) {
        Account account = sessionAccount(authorization);
        SignRequest request = null;
        try {
            JsonObject qr = JsonParser.parseString(String.valueOf(text(body, "qrContent"))).getAsJsonObject();
            request = signRequests.get(text(qr, "requestId"));
        } catch (RuntimeException notJson) {
            // not a sign request
        }
        if (request == null || !request.qr) {
            throw fail(ErrorCodes.SERVICE_NOT_EXIST, "This QR code is not a sign request.");
        }
        return sign(account, request, body.get("signByte"));
    }

    public synchronized Answer signByNotification(JsonObject body, String authorization) {
        Account account = sessionAccount(authorization);
        SignRequest request = signRequests.get(String.valueOf(text(body, "requestId")));
        if (request == null || request.qr || !request.username.equals(account.username)) {
            throw fail(ErrorCodes.SERVICE_NOT_EXIST, "There is no such sign request.");
        }
        return sign(account, request, body.get("signByte"));
    }

    public synchronized Answer reject(JsonObject body, String authorization) {
        Account account = sessionAccount(authorization);
        SignRequest request = signRequests.get(String.valueOf(text(body, "requestId")));
        if (request == null || (!request.qr && !request.username.equals(account.username))) {
            throw fail(ErrorCodes.SERVICE_NOT_EXIST, "There is no such sign request.");
        }
        checkOpen(request);
        request.status = "REJECTED";
        request.username = account.username;
        String description = "You rejected the " + request.purpose + " request from " + request.participantCode + ".";
        addActivity(account, "Request rejected", description);
        return ok("Rejected", map("requestId", request.requestId, "title", "Request rejected", "description", description));
    }

    private Answer sign(Account account, SignRequest request, JsonElement signByte) {
        checkOpen(request);
        byte[] signature;
        try {
            signature = gson.fromJson(signByte, byte[].class);
        } catch (RuntimeException e) {
            signature = null;
        }
        if (account.publicKey == null || signature == null || !verifies(account.publicKey, request.message, signature)) {
            throw fail(ErrorCodes.SIGN_KEY_FAILED, "The signature does not match this request.");
        }
        request.status = "SIGNED";
        request.username = account.username;
        String description = "You approved the " + request.purpose + " request from " + request.participantCode + ".";
        addActivity(account, "Request approved", description);
        return ok("Approved", map("requestId", request.requestId, "title", "Request approved", "description", description));
    }

    private void checkOpen(SignRequest request) {
        if (request.status != null) {
            throw fail(ErrorCodes.ERORR_CODE_ALREADY_SIGNED, "This request was already answered.");
        }
    }

    /** Ed25519 with SHA3-512 as its hash, over the UTF-8 bytes of the message. */
    static boolean verifies(String publicKeyHex, String message, byte[] signature) {
        EdDSAPublicKey key = publicKey(publicKeyHex);
        if (key == null) {
            return false;
        }
        try {
            EdDSAEngine engine = new EdDSAEngine();
            engine.initVerify(key);
            return engine.verifyOneShot(message.getBytes(StandardCharsets.UTF_8), signature);
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    /** The key from the hex of its 32 raw bytes, or null. */
    static EdDSAPublicKey publicKey(String hex) {
        try {
            byte[] bytes = HexFormat.of().parseHex(hex);
            if (bytes.length != 32) {
                return null;
            }
            EdDSANamedCurveSpec ed25519 = EdDSANamedCurveTable.getByName(EdDSANamedCurveTable.ED_25519);
            EdDSAParameterSpec sha3 = new EdDSAParameterSpec(ed25519.getCurve(), "SHA3-512",
                    ed25519.getScalarOps(), ed25519.getB());
            return new EdDSAPublicKey(new EdDSAPublicKeySpec(bytes, sha3));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ----- The outside world's part -----

    /** Every SMS sent so far, oldest first. */
    public synchronized List<Map<String, Object>> outbox() {
        return new ArrayList<>(outbox);
    }

    /** New activation QR content for the merchant with this participant code. */
    public synchronized String issueActivation(String participantCode) {
        if (participantCode == null || participantCode.isBlank()) {
            throw fail(ErrorCodes.ERROR, "A participant code is needed.");
        }
        String content = "activate:" + participantCode + ":" + newId();
        activations.put(content, participantCode);
        return content;
    }

    /** A merchant's sign request as QR content: the JSON that SignQrModel reads. */
    public synchronized String issueSignQr(String participantCode, String message, String purpose) {
        SignRequest request = newSignRequest(participantCode, message, purpose);
        request.qr = true;
        Map<String, Object> qr = map("participantCode", participantCode, "requestId", request.requestId,
                "message", message, "purpose", purpose);
        return gson.toJson(qr);
    }

    /** A sign request pushed to the account's device: the data map of its REQUEST_SIGNATURE push. */
    public synchronized Map<String, Object> issueSignPush(String username, String message, String purpose) {
        Account account = account(username);
        if (account.publicKey == null) {
            throw fail(ErrorCodes.ERROR, "This account has no device key.");
        }
        SignRequest request = newSignRequest(account.participantCode, message, purpose);
        request.username = username;
        return map("type", "REQUEST_SIGNATURE", "title", "Signature request",
                "body", "Approve the " + purpose + " request from " + request.participantCode + "?",
                "requestId", request.requestId, "message", message);
    }

    /** Changes the given version and maintenance settings; answers all of them. */
    public synchronized Map<String, Object> changeSettings(JsonObject changes) {
        for (String name : new String[] {"minimumVersion", "storeVersion"}) {
            if (text(changes, name) != null) {
                settings.put(name, text(changes, name));
            }
        }
        if (changes.has("maintenanceMode")) {
            settings.put("maintenanceMode", changes.get("maintenanceMode").getAsBoolean());
        }
        return new LinkedHashMap<>(settings);
    }

    private SignRequest newSignRequest(String participantCode, String message, String purpose) {
        if (participantCode == null || message == null || purpose == null) {
            throw fail(ErrorCodes.ERROR, "A participant code, a message and a purpose are needed.");
        }
        SignRequest request = new SignRequest();
        request.requestId = newId();
        request.participantCode = participantCode;
        request.message = message;
        request.purpose = purpose;
        signRequests.put(request.requestId, request);
        return request;
    }

    // ----- Checks and helpers -----

    private Account account(String username) {
        Account account = username == null ? null : accounts.get(username);
        if (account == null) {
            throw fail(ErrorCodes.ERROR, "There is no account with this name.");
        }
        return account;
    }

    /** A phone account proves itself with a verified code sent to that phone; a provider's account by the app's provider sign-in. */
    private void proveProvider(String provider, String username, String otpRequestId) {
        if ("FIREBASE".equals(provider)) {
            return;
        }
        if (!"PHONE".equals(provider)) {
            throw fail(ErrorCodes.ERROR, "Unknown sign-in provider.");
        }
        Otp otp = otpRequestId == null ? null : otps.get(otpRequestId);
        if (otp == null || otp.verifiedAt == 0 || otp.used || !otp.phone.equals(username)
                || System.currentTimeMillis() > otp.verifiedAt + OTP_USE_MS) {
            throw fail(ErrorCodes.ERROR, "Verify the phone number first.");
        }
        otp.used = true;
    }

    private void checkDevice(Account account, String deviceId) {
        if (account.deviceId == null || !account.deviceId.equals(deviceId)) {
            throw fail(ErrorCodes.SING_IN_ONE_ACC_TWO_DEVICES, "This account is in use on another device. Sign in again.");
        }
    }

    /** Wrong hashes lock the account for a while, then for good until the PIN is reset. */
    private void checkPin(Account account, String pincodeHash) {
        long now = System.currentTimeMillis();
        if (account.permanentlyLocked) {
            throw fail(ErrorCodes.PERMANENT_MODE_LOCKED, "Your account is locked. Reset your PIN to unlock it.");
        }
        if (account.lockedUntil > now) {
            throw lockedFor(account.lockedUntil - now);
        }
        if (account.pincodeHash.equals(pincodeHash)) {
            account.wrongPins = 0;
            account.locks = 0;
            return;
        }
        account.wrongPins++;
        if (account.wrongPins < PIN_TRIES) {
            throw fail(ErrorCodes.ATTEMPT_WRONG_PIN_CODE, "Wrong PIN. " + (PIN_TRIES - account.wrongPins) + " tries left.");
        }
        account.wrongPins = 0;
        if (account.locks++ > 0) {
            account.permanentlyLocked = true;
            throw fail(ErrorCodes.PERMANENT_MODE_LOCKED, "Your account is locked. Reset your PIN to unlock it.");
        }
        account.lockedUntil = now + PIN_LOCK_MS;
        throw lockedFor(PIN_LOCK_MS);
    }

    private Failure lockedFor(long ms) {
        return new Failure(ErrorCodes.TOO_MANY_ATTEMPTS_LOGIN, "Too many wrong PINs. Try again later.",
                map("timeoutExpireMs", ms));
    }

    private void unlock(Account account) {
        account.wrongPins = 0;
        account.locks = 0;
        account.lockedUntil = 0;
        account.permanentlyLocked = false;
    }

    private Account sessionAccount(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        Map<String, Object> session = token == null ? null : sessions.get(token);
        if (session == null || (long) session.get("expireAt") < System.currentTimeMillis()
                || !accounts.containsKey(session.get("username"))) {
            throw fail(ErrorCodes.TOKEN_EXPIRED, "Your session has ended. Log in again.");
        }
        return accounts.get(session.get("username"));
    }

    private void endSessions(Account account) {
        sessions.values().removeIf(session -> account.username.equals(session.get("username")));
    }

    /** A new bearer token, with the user and the app-version block that LoginResponse reads. */
    private Map<String, Object> tokenAnswer(Account account) {
        String token = newId() + newId();
        long expireAt = System.currentTimeMillis() + SESSION_MS;
        sessions.put(token, map("username", account.username, "expireAt", expireAt));
        return map("accessToken", token, "durationInMs", SESSION_MS, "expireAt", expireAt,
                "user", map("fullname", account.fullname, "isLinked", account.publicKey != null),
                "appVersion", map("ANDROID", new LinkedHashMap<>(settings)));
    }

    private void addActivity(Account account, String title, String description) {
        account.activity.add(map("title", title, "description", description,
                "createdAt", String.valueOf(System.currentTimeMillis())));
    }

    private String newId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String required(JsonObject body, String name) {
        String value = text(body, name);
        if (value == null || value.isBlank()) {
            throw fail(ErrorCodes.ERROR, name + " is missing.");
        }
        return value;
    }

    private static Failure fail(int errorCode, String message) {
        return new Failure(errorCode, message, null);
    }

    private static Answer ok(String message, Object data) {
        return new Answer(message, data);
    }

    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}
