package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The insurance part's endpoints of the backend stand-in: the card's policies, its claims (direct
 * pay, traditional and photo claims) with their details, images, notices and recall, answered from
 * the state seeded by seed-insurance.json. Claims are kept per card; a claim's "daysAgo" dates it
 * relative to today.
 */
public final class InsuranceApi {

    private InsuranceApi() {
    }

    /** Retrofit endpoints under PKECUser/ of a logged-in user; null when the path is not one of this part's. */
    static JsonObject retrofit(Backend b, Backend.Received r, String path, JsonObject user) {
        return user == null ? null : own(b, r, path, user);
    }

    private static JsonObject own(Backend b, Backend.Received r, String path, JsonObject user) {
        String card = Backend.str(user, "cardCode");
        if (path.matches("tpc/case/[^/]+/commit")) {
            // a quick-reimbursement case is committed: listed, waiting for review
            JsonObject c = claim(b, card, "pclaimCode", path.split("/")[2]);
            if (c == null) return Backend.error(1, "未查询到该案件");
            c.addProperty("neededTypeCode", 3);
            return Backend.error(0, "提交成功");
        }
        switch (path) {
            case "system/confirmIsFieldShow": {
                JsonObject o = Backend.ok();
                o.add("showList", b.seed.getAsJsonArray("fieldShow"));
                return o;
            }
            case "user/get_my_slip": {
                JsonObject o = Backend.ok();
                JsonElement slips = b.seed.getAsJsonObject("slips").get(card);
                o.add("slipList", slips == null ? new JsonArray() : slips);
                return o;
            }
            case "user/getDirectPay":
            case "user/getDirectPayNew": {
                // pages of pageSize, counted from currentPage 1, within transBeginDate..transEndDate
                JsonArray all = claims(b, card, 1, r), page = new JsonArray();
                int size = Integer.parseInt(r.param("pageSize"));
                for (int i = (Integer.parseInt(r.param("currentPage")) - 1) * size; i < all.size() && page.size() < size; i++) {
                    page.add(all.get(i));
                }
                JsonObject o = Backend.ok();
                o.addProperty("total", all.size());
                o.add("claimList", page);
                return o;
            }
            case "user/getOfflineClaims":
            case "user/getOfflineClaimsNew": {
                JsonArray list = claims(b, card, 2, r);
                double paid = 0;
                for (JsonElement c : list) {
                    if ("赔付".equals(Backend.str(c.getAsJsonObject(), "pclaimConclusion"))) {
                        paid += c.getAsJsonObject().get("neededAmt").getAsDouble();
                    }
                }
                JsonObject o = Backend.ok();
                o.addProperty("total", list.size());
                o.addProperty("totalMoney", paid);
                o.add("claimList", list);
                return o;
            }
            case "user/getClaimListConf":
                return Backend.withData(b.seed.getAsJsonArray("claimFilters"));
            case "user/getDirectPay/detail": {
                JsonObject c = claim(b, card, "neededId", r.param("transCode"));
                return c == null ? Backend.error(1, "未查询到该记录") : Backend.withData(dated(c));
            }
            case "user/getOfflineClaimsDetail": {
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                return c == null ? Backend.error(1, "未查询到该案件") : Backend.withData(dated(c));
            }
            case "tpa/getOverClaimImages": {
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                JsonArray urls = new JsonArray();
                if (c != null && c.has("images")) {
                    for (JsonElement image : c.getAsJsonArray("images")) urls.add(b.url + image.getAsString());
                }
                return Backend.withData(urls);
            }
            case "tpa/getThisClaimInfo": {
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                if (c == null) return Backend.error(1, "未查询到该案件");
                JsonObject pclaim = c.getAsJsonObject("tpaPclaim");
                pclaim.addProperty("pclaimCreatetime", Backend.str(dated(c), "neededTime"));
                JsonArray details = new JsonArray();
                for (JsonElement image : c.has("images") ? c.getAsJsonArray("images") : new JsonArray()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("pclaimCode", Backend.str(c, "pclaimCode"));
                    d.addProperty("detailImgOssUrl", b.url + image.getAsString());
                    details.add(d);
                }
                JsonObject o = Backend.ok();
                o.add("tpaPclaim", pclaim);
                o.add("tpaPclaimDetail", details);
                return o;
            }
            case "tpa/claimDetailExtPayAmt": {
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                return c == null || !c.has("wholePay") ? Backend.error(1, "暂无统筹赔付信息")
                        : Backend.withData(c.get("wholePay"));
            }
            case "tpa/getClaimFile": {
                JsonObject c = claim(b, card, "pclaimCode", r.param("claimCode"));
                if (c == null) c = claim(b, card, "pclaimTpaClaimCode", r.param("claimCode"));
                if (c == null || !c.has("notice")) return Backend.error(1, "理赔通知书尚未生成");
                JsonObject o = Backend.ok();
                o.addProperty("informHtmlStr", "<html><body><h3>理赔通知书</h3><p>" + Backend.str(c, "notice") + "</p></body></html>");
                return o;
            }
            case "user/revocationCase":
            case "tpc/revocationCase": {
                // only a claim still waiting for review (status 0) can be recalled
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                if (c == null) return Backend.error(1, "未查询到该案件");
                JsonObject pclaim = c.getAsJsonObject("tpaPclaim");
                if (pclaim.get("pclaimStatus").getAsInt() != 0) return Backend.error(1, "该案件已受理，不能撤回");
                pclaim.addProperty("pclaimStatus", -4);
                pclaim.addProperty("pclaimUpdatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                c.addProperty("needStatusValue", "-4");
                c.addProperty("neededStatus", "已撤回");
                return Backend.error(0, "撤回成功");
            }
            case "system/sysCode/LYBao":   // the home's sign-authorisation switch: on with a slip code of type LYBao
            case "system/sysCode/findByType": {
                // the slip codes of a type (e.g. slipLimitClaimTyb) that this card's policies hold
                JsonArray slips = b.seed.getAsJsonObject("slips").getAsJsonArray(card);
                JsonArray typed = b.seed.getAsJsonObject("sysCodes").getAsJsonArray(path.endsWith("LYBao") ? "LYBao" : r.param("type"));
                String found = "";
                for (JsonElement s : slips == null ? new JsonArray() : slips) {
                    JsonElement code = s.getAsJsonObject().get("slipCode");
                    if (typed != null && typed.contains(code)) found = code.getAsString();
                }
                return Backend.withData(new JsonPrimitive(found));
            }
            case "accountChange/getByCardCode": {
                JsonArray all = b.seed.getAsJsonObject("accountChanges").getAsJsonArray(r.param("cardCode"));
                JsonArray page = new JsonArray();
                int per = Integer.parseInt(r.param("per"));
                int from = (Integer.parseInt(r.param("page")) - 1) * per;
                for (int i = from; all != null && i < all.size() && page.size() < per; i++) page.add(all.get(i));
                JsonObject data = new JsonObject();
                data.addProperty("count", all == null ? 0 : all.size());
                data.addProperty("has_more", all != null && from + per < all.size());
                data.add("items", page);
                return Backend.withData(data);
            }
            case "tpa/getClaimRulesByType":
                return Backend.merge(Backend.ok(), b.seed.getAsJsonObject("claimClauses").getAsJsonObject(r.param("claimType")));
            case "tpa/getClaimApplyInitialInfo": {
                // the card's policy in force is the one a claim is made on
                JsonArray slips = b.seed.getAsJsonObject("slips").getAsJsonArray(card);
                JsonObject data = new JsonObject();
                data.addProperty("fieldShowUseOldLogic", false);
                data.addProperty("fieldDisplaySlipCode", slips == null ? "" : Backend.str(slips.get(0).getAsJsonObject(), "slipCode"));
                return Backend.withData(data);
            }
            case "getRuleConfig":
                return Backend.withData(b.seed.getAsJsonObject("claimRuleConfig"));
            case "user/selectTreatmentPerson": {
                // the card holder and the family, as the claim's possible patients
                JsonObject person = user.getAsJsonObject("person");
                JsonArray rows = new JsonArray();
                rows.add(patient(b, Backend.str(person, "personId"), Backend.str(person, "personName"),
                        Backend.str(person, "personCertid"), person.get("personGender").getAsInt(), 0, "本人"));
                for (JsonElement e : user.getAsJsonArray("family")) {
                    JsonObject f = e.getAsJsonObject();
                    rows.add(patient(b, Backend.str(f, "personId"), Backend.str(f, "personName"), Backend.str(f, "personCertid"),
                            f.get("personGender").getAsInt(), f.get("familyRelation").getAsInt(), Backend.str(f, "familyRelationDisplay")));
                }
                JsonObject o = Backend.ok();
                o.add("row", rows);
                return o;
            }
            case "tpa/getBanks": {
                // the banks under their first letters, and the hot ones
                JsonObject byLetter = new JsonObject();
                JsonArray hot = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("banks")) {
                    String letter = Backend.str(e.getAsJsonObject(), "firstLetter");
                    if (!byLetter.has(letter)) byLetter.add(letter, new JsonArray());
                    byLetter.getAsJsonArray(letter).add(e);
                    if (e.getAsJsonObject().has("hot")) hot.add(e);
                }
                JsonObject data = new JsonObject(), sorted = new JsonObject();
                new java.util.TreeSet<>(byLetter.keySet()).forEach(letter -> sorted.add(letter, byLetter.get(letter)));
                data.add("banks", sorted);
                data.add("hotBanks", hot);
                return Backend.withData(data);
            }
            case "tpa/getBankDetails": {
                // a bank's branches whose name holds the typed words, pageSize a page from pageIndex 1
                String bank = r.param("bankCode"), words = r.param("bankDetailName");
                int size = Integer.parseInt(r.param("pageSize")), skip = (Integer.parseInt(r.param("pageIndex")) - 1) * size;
                JsonArray page = new JsonArray();
                for (JsonElement e : b.seed.getAsJsonArray("bankBranches")) {
                    JsonObject branch = e.getAsJsonObject();
                    if (bank != null && !bank.equals(Backend.str(branch, "bankCode"))) continue;
                    if (words != null && !Backend.str(branch, "bankDetailName").contains(words)) continue;
                    if (skip-- <= 0 && page.size() < size) page.add(branch);
                }
                return Backend.withData(page);
            }
            case "tpa/getPolicyNumByOutTime": {
                // the card's policies in force on the out time, for a patient among the card's people
                String day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(r.param("outTime"))));
                JsonArray policies = new JsonArray();
                JsonObject patient = person(user, r.param("relativeCerId"));
                JsonArray slips = b.seed.getAsJsonObject("slips").getAsJsonArray(card);
                for (JsonElement e : patient == null || slips == null ? new JsonArray() : slips) {
                    JsonObject s = e.getAsJsonObject();
                    if (day.compareTo(Backend.str(s, "beginDate")) < 0 || day.compareTo(Backend.str(s, "endDate")) > 0) continue;
                    JsonObject p = new JsonObject();
                    for (String k : new String[]{"slipCode", "beginDate", "endDate"}) p.addProperty(k, Backend.str(s, k));
                    p.addProperty("slipCodeTemp", Backend.str(s, "slipCode"));
                    p.addProperty("insuranceName", Backend.str(s, "coreName"));
                    p.addProperty("policyAttribute", 1);
                    policies.add(p);
                }
                return Backend.withData(policies);
            }
            case "tpa/slipCodeLimitInfo":
                return Backend.withData(new JsonPrimitive(""));
            case "tpa/checkClaimCommitCount": {
                // a patient may have pendingLimit claims of a policy waiting for review at once
                int waiting = 0;
                for (JsonElement e : b.seed.getAsJsonArray("claims")) {
                    JsonObject pclaim = e.getAsJsonObject().getAsJsonObject("tpaPclaim");
                    // a claim not yet committed (type 0) does not count
                    if (pclaim != null && Backend.str(e.getAsJsonObject(), "cardCode").equals(card) && pclaim.get("pclaimStatus").getAsInt() == 0
                            && e.getAsJsonObject().get("neededTypeCode").getAsInt() != 0
                            && Backend.str(pclaim, "pclaimSlipcode").equals(r.param("slipCode"))
                            && Backend.str(pclaim, "recognizeeCertid").equalsIgnoreCase(r.param("certId"))) waiting++;
                }
                return waiting >= b.seed.get("pendingLimit").getAsInt()
                        ? Backend.error(500, "该就诊人已有" + waiting + "件理赔待审核，请审核完成后再申请") : Backend.withData(new JsonPrimitive(""));
            }
            case "tpa/checkClaimApplyInfo": {
                // the patient, the payee and its bank and branch must still stand; an invoice over 3000 is asked about
                JsonObject body = r.json();
                if (person(user, body.get("recognizeeId").getAsString()) == null) {
                    JsonObject o = Backend.error(5, "就诊人需要重新选择");
                    JsonObject data = new JsonObject();
                    data.addProperty("bizId", body.get("recognizeeId").getAsString());
                    o.add("data", data);
                    return o;
                }
                if (body.has("payeeId")) {
                    JsonObject payee = payee(b, card, body.get("payeeId").getAsString());
                    if (payee == null) return Backend.error(4, "领款人需要重新选择");
                    String bank = null;
                    for (JsonElement e : b.seed.getAsJsonArray("banks")) {
                        if (Backend.str(e.getAsJsonObject(), "bankName").equals(Backend.str(payee, "payeeBank"))) bank = Backend.str(e.getAsJsonObject(), "bankCode");
                    }
                    if (bank == null) return Backend.error(2, "开户行已停用，请重新选择");
                    boolean branch = false;
                    for (JsonElement e : b.seed.getAsJsonArray("bankBranches")) {
                        branch |= Backend.str(e.getAsJsonObject(), "bankDetailName").equals(Backend.str(payee, "branchBank"));
                    }
                    if (!branch) return Backend.error(3, "分行已停用，请重新选择");
                }
                if (body.has("invoiceAmount") && body.get("invoiceAmount").getAsDouble() > 3000) return Backend.error(21, "");
                return Backend.withData(new JsonObject());
            }
            case "user/selectPayeePerson": {
                JsonObject o = Backend.ok();
                o.add("row", payees(b, card));
                return o;
            }
            case "user/updatePayeePerson": {
                // a new payee (no payeeId) or the one edited, its card photo served from the object store
                JsonObject payee = r.param("payeeId") == null ? new JsonObject() : payee(b, card, r.param("payeeId"));
                if (payee == null) return Backend.error(1, "领款人不存在");
                if (!payee.has("payeeId")) {
                    payee.addProperty("payeeId", 100 + payees(b, card).size());
                    payees(b, card).add(payee);
                }
                for (Map.Entry<String, String> q : r.query.entrySet()) {
                    if (!q.getKey().startsWith("static")) payee.addProperty(q.getKey(), q.getValue());
                }
                payee.addProperty("bankImgVisitAddress", b.url + Backend.str(payee, "payeeBankImgurl"));
                return Backend.ok();
            }
            case "tpa/getTpaPclaimCode": {
                JsonObject o = Backend.ok();
                o.addProperty("code", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                return o;
            }
            case "tpa/getImageMaxCount": {
                JsonObject o = Backend.ok();
                o.addProperty("maxCount", 20);
                return o;
            }
            case "tpa/getInsuSlipSignAuthApply": {
                // whether a policy's claim takes the applicant's signed claim form (1: this endpoint's preview)
                JsonElement apply = b.seed.getAsJsonObject("signApply").get(r.param("slipCode"));
                return Backend.withData(new JsonPrimitive(apply == null ? 0 : apply.getAsInt()));
            }
            case "user/queryUserSignatureImage":
                return Backend.withData(new JsonPrimitive(Backend.str(b.seed.getAsJsonObject("userSigns"), card)));
            case "tpa/validSignature":
                return r.body.contains("name=\"signImgFile\"") ? Backend.ok() : Backend.error(1, "签名不清晰，请重新签名");
            case "tpa/generateAssignmentOfBenefits": {
                // the patient's signed assignment of the claim's payout to a payee of the card: stored, shown as the placeholder form
                JsonObject patient = person(user, part(r, "recognizeeCertId")), payee = null;
                for (JsonElement e : payees(b, card)) {
                    if (Backend.str(e.getAsJsonObject(), "payeeCertid").equalsIgnoreCase(part(r, "payeeCertId"))) payee = e.getAsJsonObject();
                }
                if (patient == null || payee == null || !r.body.contains("name=\"recognizeeSignImgFile\"")) return Backend.error(1, "授权书生成失败");
                String file = "assignment/" + card + "/" + part(r, "recognizeeCertId") + "-" + part(r, "payeeCertId") + ".png";
                b.uploads.put(file, b.uploads.get("images/insurance_form.png"));
                return Backend.withData(new JsonPrimitive(b.url + file));
            }
            case "tpa/previewClaimInfo": {
                // the applicant's signature joins the claim; the claim form made of it is shown as a placeholder image
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                if (c == null || !r.body.contains("name=\"file\"")) return Backend.error(1, "申请书生成失败");
                c.addProperty("applySigned", true);
                return Backend.withData(new JsonPrimitive(b.url + "images/insurance_form.png"));
            }
            case "tpa/insertTapPclaimWithDetail": {
                // each photo joins its claim, which is made at the first one and waits for the commit
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                if (c == null) c = newClaim(b, card, r.param("pclaimCode"), r.param("recognizeeName"), r.param("recognizeeCertId"),
                        r.param("slipCode"), r.param("type"), r.param("invoiceAmount"), r.param("payeeId"), r.param("recognizeeId"), r.param("outTime"));
                c.getAsJsonArray("images").add(r.param("path"));
                return Backend.ok();
            }
            case "tpa/commitClaimToPending": {
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                if (c == null) return Backend.error(1, "未查询到该案件");
                c.addProperty("neededTypeCode", 3);
                return Backend.error(0, "提交成功");
            }
            case "tpa/previewClaimInfoNoticeCPI": {
                // the supervision notice signed at the start goes with the claim
                JsonObject c = claim(b, card, "pclaimCode", r.param("pclaimCode"));
                if (c == null) return Backend.error(1, "未查询到该案件");
                c.addProperty("noticeSignUrl", r.param("signUrl"));
                return Backend.withData(new JsonPrimitive(r.param("signUrl")));
            }
            case "tpc/client/create": {
                // a quick-reimbursement case for a patient of the card under the policy
                JsonObject patient = person(user, r.param("identityNo"));
                if (patient == null) return Backend.error(1, "就诊人不在本卡保障范围内");
                String code = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                newClaim(b, card, code, r.param("realName"), r.param("identityNo"), r.param("slipCode"), r.param("caseType"), null, null,
                        Backend.str(patient, "personId"), null);
                return Backend.withData(new JsonPrimitive(code));
            }
            case "tpc/photo/uploadUrl": {
                JsonObject c = claim(b, card, "pclaimCode", part(r, "caseId"));
                if (c == null || !r.body.contains("name=\"file\"")) return Backend.error(1, "上传失败");
                String image = "tpcImage/" + part(r, "caseId") + "/" + c.getAsJsonArray("images").size() + ".jpg";
                c.getAsJsonArray("images").add(image);
                return Backend.withData(new JsonPrimitive(b.url + image));
            }
            case "tpc/photo/previewClaimInfo": {
                // the case's claim form from the form's answers (payee, type); shown as the placeholder image
                JsonObject c = claim(b, card, "pclaimCode", part(r, "caseId"));
                if (c == null) return Backend.error(1, "未查询到该案件");
                JsonObject payee = payee(b, card, part(r, "payeeId"));
                for (String k : new String[]{"payeeName", "payeeBank", "payeeBankAccount"}) c.getAsJsonObject("tpaPclaim").addProperty(k, Backend.str(payee, k));
                JsonObject data = new JsonObject();
                data.addProperty("imageUrl", b.url + "images/insurance_form.png");
                return Backend.withData(data);
            }
            case "tpa/createClaimInfoNotice":
                return Backend.merge(Backend.ok(), b.seed.getAsJsonObject("claimNotice"));
            default:
                return null;
        }
    }

    /** The card's claims of one list (1: direct pay, 2: traditional and photo claims) in the asked dates and filter. */
    private static JsonArray claims(Backend b, String card, int list, Backend.Received r) {
        String from = r.param("transBeginDate"), to = r.param("transEndDate"), type = r.param("responsibilityType");
        JsonArray out = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray("claims")) {
            JsonObject c = dated(e.getAsJsonObject());
            String day = Backend.str(c, "neededTime").substring(0, 10);
            int code = c.get("neededTypeCode").getAsInt();
            if (!Backend.str(c, "cardCode").equals(card) || (list == 1) != (code == 1) || code == 0) continue;
            if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
            if (type != null && !type.equals(Backend.str(c, "responsibilityType"))) continue;
            // the newer lists ask for the current claims (queryType 1) or the history (0)
            if (r.param("queryType") != null && c.has("history") != r.param("queryType").equals("0")) continue;
            out.add(c);
        }
        return out;
    }

    /** The card holder or a family member of the card with this ID number or person id, or null. */
    private static JsonObject person(JsonObject user, String certOrId) {
        JsonArray people = new JsonArray();
        people.add(user.getAsJsonObject("person"));
        people.addAll(user.getAsJsonArray("family"));
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            if (Backend.str(p, "personCertid").equalsIgnoreCase(certOrId) || Backend.str(p, "personId").equals(certOrId)) return p;
        }
        return null;
    }

    private static JsonArray payees(Backend b, String card) {
        if (!b.seed.getAsJsonObject("payees").has(card)) b.seed.getAsJsonObject("payees").add(card, new JsonArray());
        return b.seed.getAsJsonObject("payees").getAsJsonArray(card);
    }

    private static JsonObject payee(Backend b, String card, String payeeId) {
        for (JsonElement e : payees(b, card)) {
            if (Backend.str(e.getAsJsonObject(), "payeeId").equals(payeeId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A photo claim as the records list it; not listed (type 0) until committed. */
    private static JsonObject newClaim(Backend b, String card, String code, String name, String certId, String slip,
                                       String type, String invoiceAmount, String payeeId, String recognizeeId, String outTime) {
        JsonObject payee = payee(b, card, String.valueOf(payeeId));
        String amount = invoiceAmount == null ? "0.00" : String.format("%.2f", Double.parseDouble(invoiceAmount));
        JsonObject c = new JsonObject(), pclaim = new JsonObject();
        c.addProperty("cardCode", card);
        c.addProperty("neededTypeCode", 0);
        c.addProperty("pclaimCode", code);
        c.addProperty("claimCaseSubmitWay", 1);
        c.addProperty("neededTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.addProperty("responsibilityType", "2".equals(type) ? "ZY" : "MZ");
        c.addProperty("needStatusValue", "0");
        c.addProperty("neededStatus", "待审核");
        c.addProperty("neededAmt", amount);
        c.addProperty("applyMoney", amount);
        c.addProperty("claimPersonName", name);
        c.add("images", new JsonArray());
        pclaim.addProperty("pclaimCode", code);
        pclaim.addProperty("pclaimStatus", 0);
        pclaim.addProperty("pclaimSlipcode", slip);
        pclaim.addProperty("recognizeeName", name);
        pclaim.addProperty("recognizeeCertid", certId);
        pclaim.addProperty("pclaimTotalamt", Double.parseDouble(amount));
        pclaim.addProperty("pclaimType", type == null ? 1 : Integer.parseInt(type));
        for (String k : new String[]{"payeeName", "payeeBank", "payeeBankAccount"}) pclaim.addProperty(k, Backend.str(payee, k));
        // the patient, payee and out time sent with the claim, which a resubmit fills the form with again
        pclaim.addProperty("pclaimRecognizeeid", Long.parseLong(recognizeeId));
        if (payeeId != null) pclaim.addProperty("pclaimPayeeid", Long.parseLong(payeeId));
        if (outTime != null) pclaim.addProperty("pclaimOutTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(outTime))));
        c.add("tpaPclaim", pclaim);
        b.seed.getAsJsonArray("claims").add(c);
        return c;
    }

    /** A field of a multipart form body, or null. */
    private static String part(Backend.Received r, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"" + name + "\"[^\\n]*\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").matcher(r.body);
        return m.find() ? m.group(1) : null;
    }

    /** A claim patient row; the mobile and ID photos the stand-in holds for the person (patientInfo) join it. */
    private static JsonObject patient(Backend b, String id, String name, String certId, int gender, int relation, String relationName) {
        JsonObject row = new JsonObject();
        row.addProperty("gender", gender == 1 ? "男" : "女");
        row.addProperty("relation", relationName);
        JsonObject info = b.seed.getAsJsonObject("patientInfo").getAsJsonObject(id);
        for (String k : info == null ? new String[0] : new String[]{"imgVisitAddress1", "imgVisitAddress2"}) row.addProperty(k, b.url + Backend.str(info, k));
        if (info != null && info.has("recognizeeMobile")) row.add("recognizeeMobile", info.get("recognizeeMobile"));
        row.addProperty("recognizeeId", Long.parseLong(id));
        row.addProperty("recognizeeName", name);
        row.addProperty("recognizeeCertid", certId);
        row.addProperty("recognizeeCerttype", "0");
        row.addProperty("recognizeeGender", gender);
        row.addProperty("recognizeeRelation", relation);
        return row;
    }

    static JsonObject claim(Backend b, String card, String field, String value) {
        for (JsonElement e : b.seed.getAsJsonArray("claims")) {
            JsonObject c = e.getAsJsonObject();
            if (Backend.str(c, "cardCode").equals(card) && value != null && value.equals(Backend.str(c, field))) return c;
            JsonObject pclaim = c.getAsJsonObject("tpaPclaim");
            if (pclaim != null && Backend.str(c, "cardCode").equals(card) && value != null
                    && value.equals(Backend.str(pclaim, field))) return c;
        }
        return null;
    }

    /** The claim with its neededTime set from daysAgo (seeded claims) when it has one. */
    private static JsonObject dated(JsonObject c) {
        if (c.has("daysAgo")) {
            Date day = new Date(System.currentTimeMillis() - c.get("daysAgo").getAsLong() * 86_400_000L);
            c.addProperty("neededTime", new SimpleDateFormat("yyyy-MM-dd 10:30:00").format(day));
        }
        return c;
    }
}
