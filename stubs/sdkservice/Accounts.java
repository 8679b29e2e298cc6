/*
 * Stand-in for the accounts part of the SDK maker's API server (see SdkServers): logins by type,
 * registration, tokens, bindings, guest reset, password reset and e-mail/phone association by
 * verification code. Accounts live in memory for the life of the stand-in. Codes that a real server
 * would mail or text are written to the stand-in's journal (SdkServers.journal()).
 */
package sdkservice;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Accounts {

    // server error codes of ErrorConstants
    static final int RECORD_NOT_FOUND = 101;
    static final int USER_NOT_REGISTERED = 102;
    static final int USER_REGISTERED = 103;
    static final int TOKEN_ILLEGAL = 107;
    static final int VERIFICATION_FAILED = 113;
    static final int UIN_BOUND = 114;
    static final int CODE_CHECK_FAILED = 116;
    static final int NO_ASSOCIATED_ID = 122;
    static final int PARAM_ERROR = 3;

    // LoginType.loginType values
    static final int TYPE_QUICK = 0;
    static final int TYPE_LILITH = 1;
    static final int TYPE_FACEBOOK = 2;
    static final int TYPE_AUTO = 7;
    static final int AUTH_ACCOUNT = 0;
    static final int AUTH_MOBILE = 1;

    /** One way into an account: login type, auth type and the player id sent with them. */
    static final class Identity {
        final int type;
        final int authType;
        final String playerId;
        /** Lilith password as the client sends it, or the last third-party token. */
        String pass;
        long uid;

        Identity(int type, int authType, String playerId, String pass, long uid) {
            this.type = type;
            this.authType = authType;
            this.playerId = playerId;
            this.pass = pass;
            this.uid = uid;
        }
    }

    static final class Account {
        final long uid;
        String token;
        String email;
        String phone;

        Account(long uid) {
            this.uid = uid;
        }
    }

    private final SdkServers servers;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new HashMap<>();
    private final Map<String, Identity> identities = new HashMap<>();
    /** Pending verification codes, keyed by purpose and target. */
    private final Map<String, String> codes = new HashMap<>();
    private long lastUid = 100000;

    Accounts(SdkServers servers) {
        this.servers = servers;
    }

    void registerPaths() {
        servers.register("/api/sdk/login", this::login);
        servers.register("/api/sdk/register", this::register);
        servers.register("/api/sdk/account/bind", this::bind);
        servers.register("/api/sdk/account/reset_quick", this::resetQuick);
        servers.register("/api/sdk/send_code/find_pass", this::sendFindPassCode);
        servers.register("/api/sdk/find_pass/check", params -> checkFindPassCode(params, false));
        servers.register("/api/sdk/find_pass/reset", params -> checkFindPassCode(params, true));
        servers.register("/api/sdk/send_code/associate", this::sendAssociateCode);
        servers.register("/api/sdk/account/associate", this::associate);
        servers.register("/api/sdk/account/dissociate", this::dissociate);
        servers.register("/api/sdk/send_code/login", this::sendLoginCode);
    }

    /** /api/sdk/login: type 7 logs in again with app_uid/app_token; other types by their identity. */
    synchronized JSONObject login(Map<String, String> params) throws SdkServers.ApiError {
        int type = intParam(params, "type", -1);
        if (type == TYPE_AUTO) {
            return session(account(params), false);
        }
        int authType = intParam(params, "auth_type", -1);
        String playerId = required(params, "player_id");
        String pass = params.getOrDefault("pass", "");
        Identity identity = identities.get(key(type, authType, playerId));
        if (type == TYPE_LILITH && authType == AUTH_MOBILE) {
            checkCode("login:" + playerId, pass, VERIFICATION_FAILED);
        } else if (type == TYPE_LILITH) {
            if (identity == null) {
                throw new SdkServers.ApiError(USER_NOT_REGISTERED, "user not registered");
            }
            if (!identity.pass.equals(pass)) {
                throw new SdkServers.ApiError(VERIFICATION_FAILED, "wrong password");
            }
            return session(accounts.get(identity.uid), false);
        } else if (type < 0) {
            throw new SdkServers.ApiError(PARAM_ERROR, "type missing");
        }
        // quick, mobile and third-party identities are created on their first login
        boolean created = identity == null;
        if (created) {
            identity = new Identity(type, authType, playerId, pass, newAccount().uid);
            identities.put(key(type, authType, playerId), identity);
        }
        identity.pass = pass;
        return session(accounts.get(identity.uid), created);
    }

    /** /api/sdk/register: a new Lilith account; 103 when the player id is taken. */
    synchronized JSONObject register(Map<String, String> params) throws SdkServers.ApiError {
        int authType = intParam(params, "auth_type", AUTH_ACCOUNT);
        String playerId = required(params, "player_id");
        String key = key(TYPE_LILITH, authType, playerId);
        if (identities.containsKey(key)) {
            throw new SdkServers.ApiError(USER_REGISTERED, "user registered");
        }
        Account account = newAccount();
        identities.put(key, new Identity(TYPE_LILITH, authType, playerId, required(params, "pass"), account.uid));
        return session(account, true);
    }

    /** /api/sdk/account/bind: adds an identity to the caller's account; 114 when another account holds it. */
    synchronized JSONObject bind(Map<String, String> params) throws SdkServers.ApiError {
        Account account = account(params);
        int type = intParam(params, "type", -1);
        int authType = intParam(params, "auth_type", -1);
        String key = key(type, authType, required(params, "player_id"));
        Identity identity = identities.get(key);
        if (identity != null && identity.uid != account.uid) {
            throw new SdkServers.ApiError(UIN_BOUND, "uin already bound");
        }
        if (identity == null) {
            identity = new Identity(type, authType, params.get("player_id"), "", account.uid);
            identities.put(key, identity);
        }
        identity.pass = params.getOrDefault("pass", "");
        return describe(account, false);
    }

    /** /api/sdk/account/reset_quick: the guest identity leaves the account, so the device starts afresh. */
    synchronized JSONObject resetQuick(Map<String, String> params) throws SdkServers.ApiError {
        Account account = account(params);
        if (!identities.values().removeIf(i -> i.uid == account.uid && i.type == TYPE_QUICK)) {
            throw new SdkServers.ApiError(RECORD_NOT_FOUND, "no guest login on this account");
        }
        return new JSONObject();
    }

    /** /api/sdk/send_code/find_pass: mails a 6-digit code to the e-mail associated with the Lilith account. */
    synchronized JSONObject sendFindPassCode(Map<String, String> params) throws SdkServers.ApiError {
        Identity identity = lilithIdentity(params);
        Account account = accounts.get(identity.uid);
        if (account.email == null) {
            throw new SdkServers.ApiError(NO_ASSOCIATED_ID, "no associated email");
        }
        sendCode("find_pass:" + identity.playerId, account.email);
        return new JSONObject();
    }

    /** /api/sdk/find_pass/check and /reset: 116 for a wrong code; reset then sets the new password. */
    synchronized JSONObject checkFindPassCode(Map<String, String> params, boolean reset) throws SdkServers.ApiError {
        Identity identity = lilithIdentity(params);
        String purpose = "find_pass:" + identity.playerId;
        if (!reset) {
            if (!params.getOrDefault("code", "").equals(codes.get(purpose))) {
                throw new SdkServers.ApiError(CODE_CHECK_FAILED, "code check failed");
            }
            return new JSONObject();
        }
        String pass = required(params, "pass");
        checkCode(purpose, params.get("code"), CODE_CHECK_FAILED);
        identity.pass = pass;
        return new JSONObject();
    }

    /** /api/sdk/send_code/associate: sends a code to the e-mail (or phone) to be associated. */
    synchronized JSONObject sendAssociateCode(Map<String, String> params) throws SdkServers.ApiError {
        Account account = account(params);
        String target = contact(params);
        sendCode("associate:" + account.uid + ":" + target, target);
        return new JSONObject();
    }

    /** /api/sdk/account/associate: with the code sent before, the e-mail (or phone) joins the account. */
    synchronized JSONObject associate(Map<String, String> params) throws SdkServers.ApiError {
        Account account = account(params);
        String target = contact(params);
        checkCode("associate:" + account.uid + ":" + target, params.get("code"), CODE_CHECK_FAILED);
        if (params.containsKey("email")) {
            account.email = target;
        } else {
            account.phone = target;
        }
        return describe(account, false);
    }

    /** /api/sdk/account/dissociate: removes the e-mail (or phone); 122 when it is not the associated one. */
    synchronized JSONObject dissociate(Map<String, String> params) throws SdkServers.ApiError {
        Account account = account(params);
        String target = contact(params);
        boolean email = params.containsKey("email");
        if (!target.equals(email ? account.email : account.phone)) {
            throw new SdkServers.ApiError(NO_ASSOCIATED_ID, "not associated");
        }
        if (email) {
            account.email = null;
        } else {
            account.phone = null;
        }
        return describe(account, false);
    }

    /** /api/sdk/send_code/login: texts a code for the mobile login (type 1, auth_type 1, pass = code). */
    synchronized JSONObject sendLoginCode(Map<String, String> params) throws SdkServers.ApiError {
        String phone = params.containsKey("phone") ? params.get("phone") : required(params, "player_id");
        sendCode("login:" + phone, phone);
        return new JSONObject();
    }

    /** The account of the Facebook identity whose last login sent this token, or null. */
    synchronized Long facebookUser(String token, StringBuilder facebookId) {
        for (Identity identity : identities.values()) {
            if (identity.type == TYPE_FACEBOOK && identity.pass.equals(token)) {
                facebookId.append(identity.playerId);
                return identity.uid;
            }
        }
        return null;
    }

    /** The account whose current token the request carries in app_uid/app_token; 107 otherwise. */
    synchronized Account account(Map<String, String> params) throws SdkServers.ApiError {
        Account account = null;
        try {
            account = accounts.get(Long.parseLong(params.getOrDefault("app_uid", "")));
        } catch (NumberFormatException e) {
            // no account
        }
        if (account == null || account.token == null || !account.token.equals(params.get("app_token"))) {
            throw new SdkServers.ApiError(TOKEN_ILLEGAL, "token illegal");
        }
        return account;
    }

    private Identity lilithIdentity(Map<String, String> params) throws SdkServers.ApiError {
        Identity identity = identities.get(key(TYPE_LILITH, AUTH_ACCOUNT, required(params, "player_id")));
        if (identity == null) {
            throw new SdkServers.ApiError(RECORD_NOT_FOUND, "record not found");
        }
        return identity;
    }

    private Account newAccount() {
        Account account = new Account(++lastUid);
        accounts.put(account.uid, account);
        return account;
    }

    /** A fresh token for each login; the one before stops working. */
    private JSONObject session(Account account, boolean created) {
        account.token = String.format(Locale.ROOT, "%016x%016x", random.nextLong(), random.nextLong());
        return describe(account, created);
    }

    /** What the client reads after a login or binding: app_uid, app_token, is_reg, user_name, bindings. */
    private JSONObject describe(Account account, boolean created) {
        JSONArray bindings = new JSONArray();
        String userName = null;
        for (Identity identity : identities.values()) {
            if (identity.uid == account.uid) {
                bindings.put(json("type", identity.type, "auth_type", identity.authType, "player_id", identity.playerId));
                if (identity.type == TYPE_LILITH && identity.authType == AUTH_ACCOUNT) {
                    userName = identity.playerId;
                }
            }
        }
        JSONObject answer = json("app_uid", account.uid, "app_token", account.token, "is_reg", created,
                "bindings", bindings);
        return put(answer, "user_name", userName, "email", account.email, "phone", account.phone);
    }

    private void sendCode(String purpose, String target) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(purpose, code);
        servers.log("verification code " + code + " sent to " + target + " (" + purpose + ")");
    }

    /** A code is good once; anything else fails with the given error code. */
    private void checkCode(String purpose, String code, int failure) throws SdkServers.ApiError {
        String expected = codes.get(purpose);
        if (expected == null || !expected.equals(code)) {
            throw new SdkServers.ApiError(failure, "code check failed");
        }
        codes.remove(purpose);
    }

    private static String contact(Map<String, String> params) throws SdkServers.ApiError {
        return params.containsKey("email") ? params.get("email") : required(params, "phone");
    }

    private static String key(int type, int authType, String playerId) {
        return type + "/" + authType + "/" + playerId;
    }

    static String required(Map<String, String> params, String name) throws SdkServers.ApiError {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new SdkServers.ApiError(PARAM_ERROR, name + " missing");
        }
        return value;
    }

    static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return params.containsKey(name) ? Integer.parseInt(params.get(name).trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Builds a JSON object from name/value pairs. */
    static JSONObject json(Object... pairs) {
        return put(new JSONObject(), pairs);
    }

    /** Adds name/value pairs, leaving out null values. */
    static JSONObject put(JSONObject object, Object... pairs) {
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                object.putOpt((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }
}
