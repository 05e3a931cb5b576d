package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in, doctor-video SDK part (the calls): the doctors on duty and the call orders
 * (seed-sdkcalls.json, key "sdkCalls"; the orders are SdkApi's "calls"). A call order goes to the
 * free doctor with the shortest line, and waits in line when he has people before it (those the
 * seed has waiting for him, and his orders still open: the statistics log's hangup, cancel or fail
 * closes an order); each order has its video room; the call signals sent to the doctor, a change of doctor and the order's
 * status are kept on the order, and so is the multi-party call's heartbeat (status, room members); the server's
 * time is this machine's clock plus the seed's clockAhead; a multi-party order also names the member who placed it (callUser);
 * an order's QR code (for a TV's or tablet's photo upload) is a picture the stand-in serves. The doctor's side of the call itself (joining the room, an
 * incoming call over IM) is the TRTC and IM stand-ins', driven by the test.
 */
class SdkCallApi {

    /** Gives a new call order its doctor, its room and its place in the doctor's line. */
    static void assign(Backend b, Backend.Received r, JsonObject call) {
        JsonObject calls = b.seed.getAsJsonObject("sdkCalls");
        JsonObject sdk = b.seed.getAsJsonObject("sdk");
        JsonObject doctor = shortestLine(calls, sdk, null);
        int before = line(sdk, doctor);
        call.add("doctor", doctor.deepCopy());
        call.addProperty("callMode", r.param("callMode") == null ? 0 : Integer.parseInt(r.param("callMode")));
        call.addProperty("isQueuing", before > 0);
        call.addProperty("queueSize", before);
        call.addProperty("queueTotal", before + 1);
        int room = calls.get("nextRoom").getAsInt();
        calls.addProperty("nextRoom", room + 1);
        call.addProperty("roomId", String.valueOf(room));
        call.addProperty("status", "calling");
        call.add("signals", new JsonArray());
    }

    static JsonObject answer(Backend b, Backend.Received r, String path, JsonObject sdk) {
        JsonObject calls = b.seed.getAsJsonObject("sdkCalls");
        JsonObject order = order(sdk, r.param("orderId"));
        switch (path) {
            case "/order/getRoomId":
                if (order == null) return SdkApi.fail(400, "订单不存在");
                return SdkApi.data(order.get("roomId"));
            case "/wmp/wmp/getCalledInfoByOrderId": {
                JsonObject doctor = doctor(calls, r.param("doctorId"));
                if (doctor == null && order != null) doctor = order.getAsJsonObject("doctor");
                if (doctor == null) return SdkApi.fail(400, "医生不存在");
                return SdkApi.data(doctor);
            }
            case "/miniprogram/sendNetMsgByWx": {
                if (order == null) return SdkApi.fail(400, "订单不存在");
                JsonObject signal = r.json();
                signal.addProperty("toUuid", r.param("toUuid"));
                order.getAsJsonArray("signals").add(signal);
                return SdkApi.data(null);
            }
            case "/feedback/changeDoctor": {
                if (order == null) return SdkApi.fail(400, "订单不存在");
                String old = Backend.str(order.getAsJsonObject("doctor").getAsJsonObject("login"), "uuid");
                order.add("doctor", shortestLine(calls, sdk, old).deepCopy());
                return SdkApi.data(null);
            }
            case "/order/info": {
                if (order == null) return SdkApi.fail(400, "订单不存在");
                JsonObject info = new JsonObject();
                info.add("callUser", order.get("callUser"));
                info.add("doctor", order.get("doctor"));
                info.addProperty("timeout", "timeout".equals(Backend.str(order, "status")));
                return SdkApi.data(info);
            }
            case "/order/getQrCode": {
                if (order == null) return SdkApi.fail(400, "订单不存在");
                JsonObject qr = new JsonObject();
                qr.addProperty("codeUrl", b.url() + "images/sdkcalls_qr.png?orderId=" + Backend.str(order, "orderId"));
                return SdkApi.data(qr);
            }
            case "/wmp/trtc/orderHearbeat": {
                JsonObject beat = order(sdk, r.param("famOrderId"));
                if (beat == null) return SdkApi.fail(400, "订单不存在");
                beat.addProperty("heartbeat", r.param("status"));
                beat.addProperty("patientCount", Integer.parseInt(r.param("patientCount")));
                return SdkApi.data(null);
            }
            case "/login/sdkInitTime": {
                JsonObject time = new JsonObject();
                time.addProperty("time", System.currentTimeMillis() + calls.get("clockAhead").getAsLong());
                return SdkApi.data(time);
            }
            case "/order/updateOrderStatus":
                if (order == null) return SdkApi.fail(400, "订单不存在");
                order.addProperty("status", r.param("status"));
                return SdkApi.data(null);
            default:
                return null;
        }
    }

    /** The SDK's statistics log: a call's end (hung up, cancelled, failed) closes its order. */
    static JsonObject logged(JsonObject sdk, Backend.Received r) {
        JsonObject order = order(sdk, r.param("orderId"));
        if (order != null && java.util.Arrays.asList("hangup", "cancel", "fail").contains(r.param("action"))) {
            order.addProperty("status", r.param("action"));
        }
        return SdkApi.data(null);
    }

    /** The people before a new call to this doctor: those the seed has waiting, and his orders still open. */
    private static int line(JsonObject sdk, JsonObject doctor) {
        int line = doctor.get("queue").getAsInt();
        String uuid = Backend.str(doctor.getAsJsonObject("login"), "uuid");
        for (JsonElement e : sdk.has("calls") ? sdk.getAsJsonArray("calls") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("doctor") && java.util.Arrays.asList("calling", "accept").contains(Backend.str(o, "status"))
                    && uuid.equals(Backend.str(o.getAsJsonObject("doctor").getAsJsonObject("login"), "uuid"))) line++;
        }
        return line;
    }

    /** The doctor (other than the one given) with the shortest line; experts take no plain calls. */
    private static JsonObject shortestLine(JsonObject calls, JsonObject sdk, String except) {
        JsonObject best = null;
        for (JsonElement e : calls.getAsJsonArray("doctors")) {
            JsonObject d = e.getAsJsonObject();
            if ("zhuanke".equals(Backend.str(d, "serviceTypeStatus"))) continue;
            if (Backend.str(d.getAsJsonObject("login"), "uuid").equals(except)) continue;
            if (best == null || line(sdk, d) < line(sdk, best)) best = d;
        }
        return best;
    }

    static JsonObject doctor(JsonObject calls, String uuid) {
        for (JsonElement e : calls.getAsJsonArray("doctors")) {
            if (Backend.str(e.getAsJsonObject().getAsJsonObject("login"), "uuid").equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject order(JsonObject sdk, String orderId) {
        if (orderId == null || !sdk.has("calls")) return null;
        for (JsonElement e : sdk.getAsJsonArray("calls")) {
            if (Backend.str(e.getAsJsonObject(), "orderId").equals(orderId)) return e.getAsJsonObject();
        }
        return null;
    }
}
