package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Test-side controls of the backend stand-in's calls: the doctors' lines, and a call order that a
 * doctor places to a user (before he calls the user over IM).
 */
public final class SdkCallsStandIn {

    /** Every doctor who takes plain calls has this many people waiting. */
    public static void lineUp(Backend b, int people) {
        for (JsonElement e : b.seed.getAsJsonObject("sdkCalls").getAsJsonArray("doctors")) {
            e.getAsJsonObject().addProperty("queue", people);
        }
    }

    /** The user of this token logs in as an account (isAccount), which has no relations to choose. */
    public static void accountLogin(Backend b, String userToken) {
        for (JsonElement e : b.seed.getAsJsonObject("sdk").getAsJsonArray("users")) {
            if (userToken.equals(Backend.str(e.getAsJsonObject(), "userToken"))) e.getAsJsonObject().addProperty("isAccount", true);
        }
    }

    /** A call order of this doctor to the user of this token, with its room; the order. */
    public static JsonObject doctorOrders(Backend b, String userToken, String doctorUuid) {
        JsonObject call = new JsonObject();
        call.addProperty("orderId", "HD" + System.nanoTime());
        call.addProperty("callee", userToken);
        JsonObject sdk = b.seed.getAsJsonObject("sdk");
        if (!sdk.has("calls")) sdk.add("calls", new com.google.gson.JsonArray());
        sdk.getAsJsonArray("calls").add(call);
        JsonObject calls = b.seed.getAsJsonObject("sdkCalls");
        int room = calls.get("nextRoom").getAsInt();
        calls.addProperty("nextRoom", room + 1);
        call.addProperty("roomId", String.valueOf(room));
        call.add("doctor", SdkCallApi.doctor(calls, doctorUuid).deepCopy());
        call.add("signals", new com.google.gson.JsonArray());
        return call;
    }
}
